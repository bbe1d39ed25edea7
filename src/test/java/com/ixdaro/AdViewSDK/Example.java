/*
 * Runs the whole ad flow once in a single Robolectric test and prints each state. The order
 * matters: currentActivity is set before AdManager.ins(), the init message is drained with idle()
 * before any show call, and each interstitial or video is closed before the next ad so that close
 * always picks the right top view. The native container is attached to content so isShown can
 * report true.
 */
package com.ixdaro.AdViewSDK;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does what the Unity host and a game's script do, under Robolectric, and prints what
 * the game gets back. Surefire's default includes leave it out; run it with -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private ViewGroup content;

    @Test
    public void run() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        content = activity.findViewById(android.R.id.content);
        final AdManager ads = AdManager.ins();
        final AdManager.AdCallbBack cb = new AdManager.AdCallbBack() {
            @Override
            public void onFinish(final JSONObject message) {
                System.out.println("  game got onFinish " + message);
            }

            @Override
            public void onStart(final JSONObject message) {
                System.out.println("  game got onStart " + message);
            }
        };

        ads.initAd();
        shadowOf(Looper.getMainLooper()).idle();
        // Prints false: the banner loaded at init was not asked for and is GONE.
        System.out.println("initAd: isInit=" + ads.isInit + ", banner shows: " + ads.mBannerView.isShown());

        ads.showBanner();
        final FrameLayout banner = ads.mBannerView;
        System.out.println("showBanner: banner shows: " + banner.isShown());
        // Closing the banner sends click code 1, which loads a replacement into the same
        // container.
        close(banner);
        System.out.println("  next banner shows: " + banner.getChildAt(0).isShown());
        ads.hideBanner();
        // False: hideBanner took the container out of content.
        System.out.println("hideBanner: banner shows: " + banner.isShown());

        System.out.println("showInter:");
        ads.showInter(cb);
        // The interstitial is content's last child; closing it prints its stub text, then onFinish
        // with {}.
        close(content);

        System.out.println("isVideoReady: " + ads.isVideoReady());
        System.out.println("showVideo:");
        ads.showVideo(cb);
        // Closing the video gives onFinish with {"Status":true} and starts loading the next one.
        close(content);

        final FrameLayout container = new FrameLayout(activity);
        // The container must be attached, or the native ad's isShown would be false.
        content.addView(container);
        ads.showNative(container);
        System.out.println("showNative: native shows: " + container.getChildAt(0).isShown());
        ads.hideNative();
        System.out.println("hideNative: container shows: " + container.isShown());

        ads.showBanner();
        // A new container is built, so this shows true even after the earlier hide.
        System.out.println("showBanner: a fresh banner shows: " + ads.mBannerView.getChildAt(0).isShown());
        ads.onDestroy();
        // Prints 0: onDestroy emptied the banner container.
        System.out.println("onDestroy: ads left in the banner: " + ads.mBannerView.getChildCount());
    }

    /** The player closes the ad on top of the group. */
    private static void close(final ViewGroup group) {
        // The cast holds for the stub's TextView ads; any other top child throws
        // ClassCastException.
        final TextView ad = (TextView) group.getChildAt(group.getChildCount() - 1);
        System.out.println("  player closes the " + ad.getText());
        ad.performClick();
    }
}
