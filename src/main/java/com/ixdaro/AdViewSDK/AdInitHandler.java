/*
 * Receives the init message on its Looper's thread and calls AdManager's four load methods in a
 * fixed order; any other message code is ignored.
 */
package com.ixdaro.AdViewSDK;

import android.os.Handler;
import android.os.Message;

class AdInitHandler extends Handler
{    
    public void handleMessage(final Message msg) {
        // After init, every ad type is loaded once.
        if (msg.what == AdManager.MSG_AD_INIT) {
            this.adManager.loadInterAds();
            this.adManager.loadBannerAds();
            this.adManager.loadRewardAds();
            this.adManager.loadNativeAds();
        }
    }
    
    final AdManager adManager;
    
    /**
     * Handler's no-argument constructor binds to the Looper of the creating thread, so that thread
     * must have one when the AdManager builds this handler.
     */
    AdInitHandler(final AdManager adManager) {
        this.adManager = adManager;
    }
}
