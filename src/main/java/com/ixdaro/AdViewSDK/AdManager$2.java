package com.ixdaro.AdViewSDK;

import android.os.Message;

import com.duoku.alone.ssp.listener.InitListener;

class AdManager$2 implements InitListener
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
    
    AdManager$2(final AdManager this$0) {
        this.adManager = this$0;
    }
}
