/*
 * Takes the SDK's init callback, sets the shared AdManager's isInit and hands control to its
 * mHandler by message, so the loads run on that handler's thread instead of inside the callback.
 */
package com.ixdaro.AdViewSDK;

import android.os.Message;

import com.duoku.alone.ssp.listener.InitListener;

class AdInitListener implements InitListener
{
    @Override
    public void onBack(final int initStatus, final String s) {
        // Marks init done even when initStatus reports failure, then posts MSG_AD_INIT so the
        // handler starts the loads.
        this.adManager.isInit = true;
        // Message.obtain reuses a pooled message; only what is set, so the receiver must ignore
        // other fields.
        final Message message = Message.obtain();
        message.what = AdManager.MSG_AD_INIT;
        this.adManager.mHandler.sendMessage(message);
    }
    
    final AdManager adManager;
    
    AdInitListener(final AdManager adManager) {
        this.adManager = adManager;
    }
}
