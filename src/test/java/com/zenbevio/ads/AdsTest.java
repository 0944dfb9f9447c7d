/*
 * Drives MainActivity under Robolectric with the vivo SDK classes of this build and checks what
 * the game sees: timer-driven SDK init and banner loads, the banner's close wait, native, splash,
 * interstitial and reward flows, counted events and the exit dialog. Ads keeps its state in
 * statics, so each test resets it first and cancels its timer after; most tests also stop the
 * timer at launch and run its AdCheckTask by reflection, so every tick happens where the test puts
 * it. Events are read back from the log tag MobclickAgent.
 */
package com.zenbevio.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ky.cqwzl.vivo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * What the ad layer does, from MainActivity's start or a call of the game's scripts. Robolectric's
 * default screen is 320 x 470 px at density 1: the banner is 320 x 45 px and a native express ad
 * 288 x 267 dp.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Ads keeps its state in statics, which outlive a test. */
    @Before
    public void resetAds() {
        // Back to the start state: SDK not initialized and a banner wanted.
        Ads.isSdkInit = false;
        Ads.shouldLoadBannerAd = true;
        Ads.onDestroy();
    }

    @After
    public void stopTimer() throws Exception {
        // The field is private, hence reflection; the null check covers a test where no timer was
        // made.
        Timer timer = (Timer) field("timer").get(null);
        if (timer != null) {
            // Left running, the timer's thread would tick into the next test.
            timer.cancel();
        }
    }

    @Test
    public void startAttachesBannerContainerAndFirstTickInitsSdk() throws Exception {
        long start = System.currentTimeMillis();
        // setup runs create through resume, so Ads.init has run when get returns.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerContainer().getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        // Polls for up to 12 s, idling the main looper every 100 ms so the SDK's posted callbacks
        // run, and expects init to take at least 5 s.
        while (!Ads.isSdkInit && System.currentTimeMillis() - start < 12000) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(Ads.isSdkInit);
        assertTrue(System.currentTimeMillis() - start >= 5000);
        Timer first = (Timer) field("timer").get(null);
        // A second start must cancel the earlier timer: scheduling on a cancelled Timer throws
        // IllegalStateException.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void noNetworkAtStartOpensWirelessSettingsAndFinishes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is read as no connection at start.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertEquals("请打开网络连接！！", ShadowToast.getTextOfLatestToast());
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLoadsOnTickOnceSdkIsReadyAndIsCounted() throws Exception {
        launch();
        // The SDK reports init success through the main looper, so before the idle this tick
        // cannot load a banner.
        tick();
        assertEquals(0, bannerContainer().getChildCount());
        idle();
        // Now the SDK is ready; the banner's ready callback needs one more idle to land.
        tick();
        idle();
        View banner = bannerContainer().getChildAt(0);
        assertEquals(320, banner.getLayoutParams().width);
        assertEquals(45, banner.getLayoutParams().height);
        // A shown banner clears the flag and is counted once.
        assertFalse(Ads.shouldLoadBannerAd);
        assertTrue(lastEvent().contains("banner_times=1"));
    }

    @Test
    public void closedBannerComesBackOnTickAfterThirtySeconds() throws Exception {
        launchWithSdk();
        tick();
        idle();
        // A tap closes the banner, which leaves its container.
        bannerContainer().getChildAt(0).performClick();
        assertEquals(0, bannerContainer().getChildCount());
        // A tick right after the close brings nothing back.
        tick();
        idle();
        assertEquals(0, bannerContainer().getChildCount());
        // Backdates the close by 31 s, past the 30 s wait named in this test.
        field("lastBannerCloseTime").set(null, TimeUtil.getSeconds() - 31);
        tick();
        idle();
        assertEquals(1, bannerContainer().getChildCount());
    }

    @Test
    public void displayBannerFailsBeforeSdkIsReadyThenLoadsPastTheFlag() throws Exception {
        launch();
        // Before init the load fails, logged under SMGAds as onBannerAdFailed.
        Ads.displayBanner();
        idle();
        assertEquals(0, bannerContainer().getChildCount());
        assertTrue(ShadowLog.getLogsForTag("SMGAds").stream().anyMatch(log -> log.msg.startsWith("onBannerAdFailed")));
        initSdk();
        // With the flag already false displayBanner still loads, so the call does not depend on
        // it.
        Ads.shouldLoadBannerAd = false;
        Ads.displayBanner();
        idle();
        assertEquals(1, bannerContainer().getChildCount());
    }

    @Test
    public void hideBannerEmptiesItsContainer() throws Exception {
        launchWithSdk();
        Ads.displayBanner();
        idle();
        Ads.hideBanner();
        assertEquals(0, bannerContainer().getChildCount());
    }

    @Test
    public void pauseStopsBannerReloadsAndDestroyDropsTheContainer() throws Exception {
        launchWithSdk();
        // Zeroed so the check below shows that pause stamped it.
        Ads.lastAdTime = 0;
        controller.pause();
        assertTrue(Ads.lastAdTime > 0);
        // While paused, a tick loads no banner; after resume the next one does.
        tick();
        idle();
        assertEquals(0, bannerContainer().getChildCount());
        controller.resume();
        tick();
        idle();
        assertEquals(1, bannerContainer().getChildCount());
        controller.pause().stop().destroy();
        // A fresh launch after destroy starts with an empty banner container.
        launch();
        assertEquals(0, bannerContainer().getChildCount());
    }

    @Test
    public void trackAdTimesSendsOneCounterAtOne() throws Exception {
        launch();
        Ads.trackAdTimes(Ads.TYPE_REWARD);
        // The event id comes first, then the value map, as logged here.
        String event = lastEvent();
        assertNotNull(MainApplication.userId);
        assertTrue(event.startsWith("jjzsmnq-ads "));
        assertTrue(event.contains("user_id=" + MainApplication.userId));
        assertTrue(event.contains("reward_times=1"));
        assertFalse(event.contains("splash_times=1") || event.contains("banner_times=1")
                || event.contains("interstitial_times=1") || event.contains("native_times=1"));
        // Type 0 matches no counter, so none is sent as 1.
        Ads.trackAdTimes(0);
        assertFalse(lastEvent().contains("_times=1"));
    }

    @Test
    public void interstitialHasOneCooldownAndOpensNativeOrVideo() throws Exception {
        launchWithSdk();
        // A fresh lastAdTime puts the call in its cooldown: nothing starts and nothing is counted.
        Ads.lastAdTime = System.currentTimeMillis();
        Ads.showInterstitial("cooldown");
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", lastEvent());
        int natives = 0;
        int videos = 0;
        // Native ad or video varies from call to call, so up to 60 tries are made to see both; a
        // started activity marks a native ad, an interstitial event a video.
        for (int i = 0; i < 60 && (natives == 0 || videos == 0); i++) {
            Ads.lastAdTime = 0;
            Ads.showInterstitial("test");
            idle();
            if (shadowOf(activity).getNextStartedActivity() != null) {
                natives++;
            } else if (lastEvent().contains("interstitial_times=1")) {
                videos++;
                // Clears the log so a later try is not counted as a video from this event.
                ShadowLog.reset();
            }
            assertTrue(System.currentTimeMillis() - Ads.lastAdTime < 1000);
        }
        assertTrue(natives > 0 && videos > 0);
    }

    @Test
    public void showNativeAd2OpensLandscapeNativeAdActivity() throws Exception {
        launchWithSdk();
        Ads.showNativeAd2();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NativeAdActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the intent, so the activity is built from it here.
        NativeAdActivity nativeAd = Robolectric.buildActivity(NativeAdActivity.class, intent).setup().get();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, nativeAd.getRequestedOrientation());
        assertTrue(lastEvent().contains("native_times=1"));
        // expressView is in fact the activity's frame; its first child is the express view, whose
        // first child is the tappable ad view.
        ViewGroup expressView = (ViewGroup) ((ViewGroup) nativeAd.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) expressView.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(nativeAd.isFinishing());
    }

    @Test
    public void showNativeAd3ShowsAboveBannerStripWithBannerHidden() throws Exception {
        launchWithSdk();
        Ads.displayBanner();
        idle();
        Ads.showNativeAd3();
        idle();
        assertEquals(0, bannerContainer().getChildCount());
        FrameLayout nativeContainer = activity.findViewById(R.id.native_container);
        // 45 px up keeps the native container clear of the banner strip.
        assertEquals(45, ((FrameLayout.LayoutParams) nativeContainer.getLayoutParams()).bottomMargin);
        View ad = ((ViewGroup) nativeContainer.getChildAt(0)).getChildAt(0);
        assertEquals(288, ad.getLayoutParams().width);
        assertEquals(267, ad.getLayoutParams().height);
        assertTrue(lastEvent().contains("native_times=1"));
        // A tap closes the ad and removes its container from the activity.
        ad.performClick();
        assertNull(activity.findViewById(R.id.native_container));
    }

    @Test
    public void hideNativeAd3RemovesItAndLetsBannerBack() throws Exception {
        launchWithSdk();
        Ads.displayBanner();
        idle();
        Ads.showNativeAd3();
        idle();
        Ads.HideNativeAd3();
        idle();
        assertNull(activity.findViewById(R.id.native_container));
        assertFalse(Ads.isNative3Showing);
        // With native ad 3 gone, the next tick brings the banner back.
        tick();
        idle();
        assertEquals(1, bannerContainer().getChildCount());
    }

    @Test
    public void rewardVideoShowsItselfRewardsAndIsCounted() throws Exception {
        launchWithSdk();
        Ads.lastAdTime = 0;
        Ads.showRewardVideo();
        // One idle covers load, play and reward here.
        idle();
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(lastEvent().contains("reward_times=1"));
        assertTrue(Ads.lastAdTime > 0);
    }

    @Test
    public void splashOpensAtMostOnceInTenSecondsAndEndsByItself() throws Exception {
        launchWithSdk();
        Ads.showSplash();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // Its onCreate stamps the splash time, so the second showSplash right after opens nothing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        assertTrue(lastEvent().contains("splash_times=1"));
        Ads.showSplash();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Three seconds of looper time are expected to end the splash without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitGameAsksAndEndsOnlyOnConfirm() throws Exception {
        launchWithSdk();
        Ads.lastAdTime = 0;
        Ads.exitGame();
        idle();
        // exitGame stamps lastAdTime before the dialog is answered.
        assertTrue(Ads.lastAdTime > 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        Ads.exitGame();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    private void launch() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The tests tick the timer's task themselves.
        stopTimer();
    }

    private void launchWithSdk() throws Exception {
        launch();
        initSdk();
    }

    private static void initSdk() throws Exception {
        // One tick starts init; the idle delivers its posted success, after which loads succeed.
        tick();
        idle();
    }

    /** One tick of the timer's own task. */
    private static void tick() throws Exception {
        // AdCheckTask is a private nested class of Ads, so it is found by name and its no-argument
        // constructor made accessible.
        Constructor<?> task = Class.forName("com.zenbevio.ads.Ads$AdCheckTask").getDeclaredConstructor();
        task.setAccessible(true);
        ((TimerTask) task.newInstance()).run();
    }

    private static void idle() {
        // Runs only what is due now on the main looper; delayed posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Field field(String name) throws Exception {
        Field field = Ads.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private ViewGroup bannerContainer() {
        // The banner container is the first child of the content view.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String lastEvent() {
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("MobclickAgent");
        // An empty string when nothing was logged, so contains checks simply fail.
        return events.isEmpty() ? "" : events.get(events.size() - 1).msg;
    }
}
