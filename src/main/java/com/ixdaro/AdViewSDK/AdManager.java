/*
 * Wraps the DuoKu ad SDK for a Unity game as a lazily created singleton. It loads and shows
 * banner, interstitial, rewarded video and native ads on the current Unity activity. initAd hands
 * the SDK an init listener, and until isInit is true most methods return early. Each ad kind keeps
 * a ViewEntity: a show method displays the entity when it is present and otherwise calls the
 * matching load method. A single adCallbBack receives start and finish events for the interstitial
 * and video ads.
 */
package com.ixdaro.AdViewSDK;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duoku.alone.ssp.DuoKuAdSDK;
import com.duoku.alone.ssp.data.NativeADInfo;
import com.duoku.alone.ssp.entity.ViewEntity;
import com.duoku.alone.ssp.listener.TimeOutListener;
import com.unity3d.player.UnityPlayer;
import com.ixdaro.NativeUtil;

import org.json.JSONObject;

public class AdManager {
    private static AdManager _ins ;
    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static AdManager ins(){
        if(_ins == null){
            _ins = new AdManager();
        }
        return _ins;
    }
    /**
     * showInter and showVideo pass only empty JSON objects to both methods.
     */
    public interface AdCallbBack{
        public void onFinish(JSONObject message);
        public void onStart(JSONObject message);
    }

    boolean isInit = false;

    /**
     * Holds the callback from the latest showInter or showVideo call, so a newer call replaces an
     * older one before its events arrive.
     */
    AdCallbBack adCallbBack;

    /**
     * Posted by the init callback to start the first loads.
     */
    static final int MSG_AD_INIT = 0x6E;


    private ViewEntity mBannerAd;
    private ViewEntity mNativeAd;
    private ViewEntity mVideoAd;
    private ViewEntity mInterstitialAd;
    /**
     * A null container means the next load must build and attach a new one.
     */
    FrameLayout mBannerView;
    private ViewGroup mNativeView;


    private int mOrientation;
    boolean isVideoReady = false;
    /**
     * Records whether the banner was last asked to show or hide, even when asked before init.
     */
    boolean isTryShowBanner = false;
    Handler mHandler;

    public void initAd(){
        // Once init has finished, further calls are ignored.
        if(isInit) return;
        // The handler is created before the SDK init so that the init callback has somewhere to
        // post MSG_AD_INIT.
        mHandler = new AdInitHandler(this);
        DuoKuAdSDK.getInstance().init(UnityPlayer.currentActivity, new AdInitListener(this));
    }

    public void onDestroy(){
        if(isInit){
            DuoKuAdSDK.getInstance().onDestoryBanner();
            DuoKuAdSDK.getInstance().onDestoryBlock();
            DuoKuAdSDK.getInstance().onDestoryVideo();
        }
    }

    public void showBanner(){
        isTryShowBanner = true;
        if(!isInit) return;
        // A missing container or entity means no banner is loaded yet, so a load starts instead of
        // a show.
        if (null == mBannerView || null == mBannerAd) {
            loadBannerAds();
        } else {
            mBannerView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBanner(){
        isTryShowBanner = false;
        if(!isInit) return;
        if (null != mBannerView) {
            mBannerView.setVisibility(View.GONE);
            // The container is detached and nulled, so the next showBanner rebuilds it through
            // loadBannerAds.
            NativeUtil.removeSelfFromParent(mBannerView);
            DuoKuAdSDK.getInstance().hideBannerView(UnityPlayer.currentActivity,mBannerView);
            mBannerView = null;
        }
    }

    public void showInter(AdCallbBack cb){
        if(!isInit) return;
        adCallbBack = cb;
        // Without an entity nothing is shown on this call, and an entity is only prepared for a
        // later call.
        if(mInterstitialAd !=null){
            DuoKuAdSDK.getInstance().showBlockView(UnityPlayer.currentActivity,mInterstitialAd,new TimeOutListener() {
                @Override
                public void onSuccess(String s) {
                    if(adCallbBack != null){
                        adCallbBack.onStart(new JSONObject());
                    }
                }

                @Override
                public void onFailed(int i) {

                }

                @Override
                public void onClick(int i) {
                    // Only click code 1 reports the finish and prepares a fresh entity for the
                    // next show.
                    if(i == 1){
                        if(adCallbBack != null){
                            adCallbBack.onFinish(new JSONObject());
                        }
                        loadInterAds();
                    }
                }
            });
        }else{
            loadInterAds();
        }
    }

    public boolean isVideoReady(){
        if(!isInit) return false;
        // A miss starts caching, so the first query returns false while loading begins.
        if(!isVideoReady){
            loadRewardAds();
        }
        return isVideoReady;
    }

    public void showVideo(AdCallbBack cb){
        if(!isInit) return;
        adCallbBack = cb;
        if(mVideoAd !=null){
            // onStart is reported before the SDK is asked to play the video.
            if(adCallbBack != null){
                adCallbBack.onStart(new JSONObject());
            }
            DuoKuAdSDK.getInstance().showVideoImmediate(UnityPlayer.currentActivity,mVideoAd);
        }else{
            loadRewardAds();
        }
    }

    public void showNative(ViewGroup viewGroup){
        // Stored before the init check, so the latest container is kept even when the call returns
        // early.
        mNativeView = viewGroup;
        if(!isInit) return;

        if (null == mNativeAd) {
            loadNativeAds();
        } else {
            NativeADInfo nativeADInfo = new NativeADInfo();
            nativeADInfo.container = viewGroup;
            DuoKuAdSDK.getInstance().showNativeView(UnityPlayer.currentActivity,mNativeAd,nativeADInfo,new TimeOutListener() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onFailed(int i) {

                }

                @Override
                public void onClick(int i) {

                }
            });
        }
    }

    public void hideNative(){
        if(!isInit) return;

        if (null != mNativeView) {
            mNativeView.setVisibility(View.GONE);
            // Only the container is dropped, and mNativeAd stays for the next showNative.
            NativeUtil.removeSelfFromParent(mNativeView);
            mNativeView = null;
        }
    }


    final void loadBannerAds(){
        if(!isInit) return;
        if (null == mBannerView) {
            // The container spans the full width, takes its content's height and is pinned to the
            // bottom of the activity content.
            mBannerView = new FrameLayout(UnityPlayer.currentActivity);
            UnityPlayer.currentActivity.addContentView(mBannerView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // Each load uses a fresh entity, and BannerAdListener receives the banner result.
        mBannerAd = new ViewEntity();
        DuoKuAdSDK.getInstance().showBannerView(UnityPlayer.currentActivity, mBannerAd, mBannerView, new BannerAdListener(this));
    }

    final void loadInterAds(){
        if(!isInit) return;
        // This creates the entity without an SDK request; showInter passes it to showBlockView
        // later.
        mInterstitialAd = new ViewEntity();
    }

    final void loadRewardAds(){
        if(!isInit) return;
        mVideoAd = new ViewEntity();
        // VideoAdListener receives the result of caching the video.
        DuoKuAdSDK.getInstance().cacheVideo(UnityPlayer.currentActivity, mVideoAd, new VideoAdListener(this));
    }

    final void loadNativeAds(){
        if(!isInit) return;
        mNativeAd = new ViewEntity();
    }
}
