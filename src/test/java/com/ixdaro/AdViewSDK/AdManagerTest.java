/*
 * Robolectric tests that drive AdManager against the stub ad SDK on a fresh activity. Each test
 * resets the _ins singleton by reflection, sets UnityPlayer.currentActivity, then calls initAd and
 * drains the main looper so the init message reaches the handler. Ads shown over the activity are
 * added to its content view, so the tests find the newest ad as the last child and close it with a
 * click. cb records every onStart and onFinish payload as text in calls, so each check is one
 * exact string compare.
 */
package com.ixdaro.AdViewSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Each entry is the event name plus the JSON text, e.g. an empty payload to onStart gives
     * "start{}".
     */
    private final List<String> calls = new ArrayList<>();
    private final AdManager.AdCallbBack cb = new AdManager.AdCallbBack() {
        @Override
        public void onFinish(final JSONObject message) {
            calls.add("finish" + message);
        }

        @Override
        public void onStart(final JSONObject message) {
            calls.add("start" + message);
        }
    };
    private ViewGroup content;
    private AdManager ads;

    @Before
    public void setUp() throws Exception {
        // A new game each test: drop the singleton of the one before.
        final Field ins = AdManager.class.getDeclaredField("_ins");
        ins.setAccessible(true);
        ins.set(null, null);
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        content = UnityPlayer.currentActivity.findViewById(android.R.id.content);
        ads = AdManager.ins();
    }

    private void init() {
        ads.initAd();
        // The stub's init calls onBack at once, but the listener only posts MSG_AD_INIT; idle()
        // runs that message so all four loads finish before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View topAd() {
        // addContentView appends to content, so the ad shown last is its last child.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void initTurnsOnAndLoadsEveryAd() {
        init();
        assertTrue(ads.isInit);
        // True without a show call because the stub's cacheVideo calls onReady at once.
        assertTrue(ads.isVideoReady());
        // The banner loaded at init was never asked for, so BannerAdListener.onSuccess set it to
        // GONE.
        assertEquals(View.GONE, ads.mBannerView.getVisibility());
        ads.showInter(cb);
        // Only start is recorded: finish waits for the player to close the ad.
        assertEquals("[start{}]", calls.toString());
    }

    @Test
    public void callsBeforeInitWaitAndBannerAskedThenShows() {
        ads.showBanner();
        ads.showInter(cb);
        ads.showVideo(cb);
        ads.hideNative();
        // Before init nothing has loaded: no video, no banner view, no callbacks.
        assertFalse(ads.isVideoReady());
        assertNull(ads.mBannerView);
        assertTrue(calls.isEmpty());
        init();
        // The banner asked for before init is shown once init loads it.
        assertTrue(ads.mBannerView.isShown());
    }

    @Test
    public void bannerShowsHidesAndReloads() {
        init();
        ads.showBanner();
        final FrameLayout banner = ads.mBannerView;
        assertTrue(banner.isShown());
        final View first = banner.getChildAt(0);
        first.performClick();
        // The close click (code 1) reloads: the stub drops the old ad first, so one new child
        // replaces it.
        assertEquals(1, banner.getChildCount());
        assertNotSame(first, banner.getChildAt(0));
        ads.hideBanner();
        // hideBanner detached the container and the stub removed its ad.
        assertNull(banner.getParent());
        assertEquals(0, banner.getChildCount());
        // A load still pending at hide succeeds late: the banner stays hidden.
        new BannerAdListener(ads).onSuccess("banner");
        ads.showBanner();
        // After a hide, showBanner builds a new container instead of reusing the old one.
        assertNotSame(banner, ads.mBannerView);
        assertTrue(ads.mBannerView.getChildAt(0).isShown());
    }

    @Test
    public void interstitialStartsThenFinishesWhenClosed() {
        init();
        ads.showInter(cb);
        topAd().performClick();
        // Closing the interstitial adds finish{} with an empty payload.
        assertEquals("[start{}, finish{}]", calls.toString());
        // The interstitial is gone, so the banner container is on top again.
        assertEquals(ads.mBannerView, topAd());
    }

    @Test
    public void videoLoadsWhenAskedAndFinishesWithStatus() {
        init();
        ads.isVideoReady = false;
        // The test expects a false flag to trigger a load; the stub's cacheVideo calls onReady at
        // once, so the answer is already true.
        assertTrue(ads.isVideoReady());
        ads.showVideo(cb);
        topAd().performClick();
        // The stub fires onComplete on close, which puts Status true into the finish payload.
        assertEquals("[start{}, finish{\"Status\":true}]", calls.toString());
        assertEquals(ads.mBannerView, topAd());
    }

    @Test
    public void nativeShowsInContainerAndHides() {
        init();
        final FrameLayout box = new FrameLayout(UnityPlayer.currentActivity);
        content.addView(box);
        ads.showNative(box);
        assertTrue(box.getChildAt(0).isShown());
        ads.hideNative();
        assertEquals(View.GONE, box.getVisibility());
        // hideNative both hides the container and takes it out of content.
        assertNull(box.getParent());
        // A container with no parent is only hidden.
        ads.showNative(new FrameLayout(UnityPlayer.currentActivity));
        // NativeUtil skips a view with no parent, so this must not throw.
        ads.hideNative();
    }

    @Test
    public void destroyDropsBannerBlockAndVideo() {
        init();
        ads.showBanner();
        ads.showInter(cb);
        ads.showVideo(cb);
        ads.onDestroy();
        assertEquals(0, ads.mBannerView.getChildCount());
        // The interstitial and video were removed, so the emptied banner container is the top
        // child.
        assertEquals(ads.mBannerView, topAd());
    }
}
