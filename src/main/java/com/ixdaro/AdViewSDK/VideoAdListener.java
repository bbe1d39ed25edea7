/*
 * Relays the SDK's rewarded-video events to the shared AdManager: caching sets isVideoReady,
 * watching to the end reports to the stored game callback, and a close click loads the next video.
 * In the stub a close fires onComplete before onClick(1), so the game gets onFinish before the
 * reload starts.
 */
package com.ixdaro.AdViewSDK;

import com.duoku.alone.ssp.listener.CallBackListener;

import org.json.JSONObject;

class VideoAdListener extends CallBackListener
{
    @Override
    public void onReady() {
        // Read by isVideoReady(); nothing in this listener sets it back to false.
        this.adManager.isVideoReady = true;
    }
    
    @Override
    public void onComplete() {
        // Reports a finished video with Status true to whichever callback showVideo stored last.
        if (this.adManager.adCallbBack != null) {
            final JSONObject data = new JSONObject();
            // put declares JSONException, so the call must sit in a try block.
            try {
                data.put("Status", true);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // If put threw, the callback still runs, with an empty object.
            this.adManager.adCallbBack.onFinish(data);
        }
    }
    
    @Override
    public void onClick(final int n) {
        // Click code 1 starts loading the next rewarded video.
        if (n == 1) {
            this.adManager.loadRewardAds();
        }
    }
    
    /**
     * Failure messages are dropped, so isVideoReady keeps its last value.
     */
    @Override
    public void onFailMsg(final String s) {
    }
    
    final AdManager adManager;
    
    VideoAdListener(final AdManager adManager) {
        this.adManager = adManager;
    }
}
