/*
 * Handles the SDK's banner events for one AdManager. A successful load picks between showing and
 * hiding the shared mBannerView by isTryShowBanner, and a close click (code 1) asks for the next
 * banner.
 */
package com.ixdaro.AdViewSDK;

import android.view.View;

import com.duoku.alone.ssp.listener.TimeOutListener;

class BannerAdListener extends TimeOutListener
{
    @Override
    public void onSuccess(final String s) {
        // Banner loaded: show it if the game still wants it, otherwise keep it hidden unless
        // hideBanner already dropped the view.
        if (this.adManager.isTryShowBanner) {
            this.adManager.showBanner();
        }
        else if (this.adManager.mBannerView != null) {
            this.adManager.mBannerView.setVisibility(View.GONE);
        }
    }
    
    /**
     * A failed load is dropped: no retry, and the banner's visibility is left as it was.
     */
    @Override
    public void onFailed(final int n) {
    }
    
    @Override
    public void onClick(final int n) {
        // Click code 1 starts loading a new banner.
        if (n == 1) {
            this.adManager.loadBannerAds();
        }
    }
    
    final AdManager adManager;
    
    BannerAdListener(final AdManager adManager) {
        this.adManager = adManager;
    }
}
