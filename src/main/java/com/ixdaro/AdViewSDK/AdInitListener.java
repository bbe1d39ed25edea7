package com.ixdaro.AdViewSDK;

import android.os.Message;

import com.duoku.alone.ssp.listener.InitListener;

class AdInitListener implements InitListener
{
    @Override
    public void onBack(final int initStatus, final String s) {
        // Marks init done even when initStatus reports failure, then posts 110 so the handler
        // starts the loads.
        this.adManager.isInit = true;
        final Message obtain = Message.obtain();
        obtain.what = 110;
        this.adManager.mHandler.sendMessage(obtain);
    }
    
    final AdManager adManager;
    
    AdInitListener(final AdManager adManager) {
        this.adManager = adManager;
    }
}
