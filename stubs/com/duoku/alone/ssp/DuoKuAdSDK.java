// Stand-in for the ad SDK, which a game build brings: no network; each ad is a plain view with
// its kind as text, and a click on that view stands for the player closing it (click code 1).
package com.duoku.alone.ssp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duoku.alone.ssp.data.NativeADInfo;
import com.duoku.alone.ssp.entity.ViewEntity;
import com.duoku.alone.ssp.listener.CallBackListener;
import com.duoku.alone.ssp.listener.InitListener;
import com.duoku.alone.ssp.listener.TimeOutListener;

public class DuoKuAdSDK {
    private static final DuoKuAdSDK INSTANCE = new DuoKuAdSDK();

    private View banner;
    private View block;
    private View video;
    private CallBackListener videoListener;

    public static DuoKuAdSDK getInstance() {
        return INSTANCE;
    }

    public void init(final Activity activity, final InitListener listener) {
        listener.onBack(0, "init done");
    }

    public void showBannerView(final Activity activity, final ViewEntity ad, final ViewGroup container,
            final TimeOutListener listener) {
        onDestoryBanner();
        banner = show(activity, container, "banner", () -> listener.onClick(1));
        listener.onSuccess("banner");
    }

    public void hideBannerView(final Activity activity, final ViewGroup container) {
        onDestoryBanner();
    }

    public void showBlockView(final Activity activity, final ViewEntity ad, final TimeOutListener listener) {
        block = show(activity, null, "interstitial", () -> listener.onClick(1));
        listener.onSuccess("interstitial");
    }

    public void cacheVideo(final Activity activity, final ViewEntity ad, final CallBackListener listener) {
        videoListener = listener;
        listener.onReady();
    }

    public void showVideoImmediate(final Activity activity, final ViewEntity ad) {
        final CallBackListener listener = videoListener;
        if (listener == null) return;
        video = show(activity, null, "video", () -> {
            listener.onComplete();
            listener.onClick(1);
        });
    }

    public void showNativeView(final Activity activity, final ViewEntity ad, final NativeADInfo info,
            final TimeOutListener listener) {
        show(activity, info.container, "native", () -> listener.onClick(1));
        listener.onSuccess("native");
    }

    public void onDestoryBanner() {
        banner = remove(banner);
    }

    public void onDestoryBlock() {
        block = remove(block);
    }

    public void onDestoryVideo() {
        video = remove(video);
        videoListener = null;
    }

    /** Puts the ad into the container, or over the activity when there is none; a click closes it. */
    private static View show(final Activity activity, final ViewGroup container, final String kind,
            final Runnable closed) {
        final TextView view = new TextView(activity);
        view.setText(kind);
        view.setOnClickListener(v -> {
            remove(v);
            closed.run();
        });
        if (container == null) {
            activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        } else {
            container.addView(view);
        }
        return view;
    }

    private static View remove(final View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return null;
    }
}
