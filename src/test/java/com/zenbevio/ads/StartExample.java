/*
 * Runs the whole ad flow once with the real timer, printing Robolectric's logs and its own ==
 * lines to standard output. It waits for the timer to init the SDK and show a banner, then calls
 * each Ads entry point in turn, building by hand each activity a call asks for. It asserts
 * nothing; the printed lines are its result.
 */
package com.zenbevio.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: MainApplication and MainActivity under Robolectric with the real timer, then the
 * game's calls into Ads in turn. Run by name (see README); not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private MainActivity activity;

    @Test
    public void start() throws Exception {
        // Sends all log calls, ad events included, to the console.
        ShadowLog.stream = System.out;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        say("MainActivity started; waiting for the timer to init the SDK and show a banner");
        // No time limit: if init or the banner never comes, this loops for good.
        while (!Ads.isSdkInit || Ads.shouldLoadBannerAd) {
            waitABit();
        }

        say("showNativeAd3(), then HideNativeAd3()");
        Ads.showNativeAd3();
        waitABit();
        Ads.HideNativeAd3();
        waitABit();
        say("hideBanner(), then displayBanner()");
        Ads.hideBanner();
        Ads.displayBanner();
        waitABit();
        say("showNativeAd2()");
        Ads.showNativeAd2();
        startNext();
        say("showSplash() twice");
        Ads.showSplash();
        Activity splash = startNext();
        // Within ten seconds of the first, so expected to open nothing.
        Ads.showSplash();
        say("showInterstitial(\"level\") in its cooldown, and again once it has passed");
        Ads.showInterstitial("level");
        // Waits out the 30 s cooldown in real time, against lastAdTime in milliseconds.
        while (System.currentTimeMillis() - Ads.lastAdTime <= 30 * 1000) {
            waitABit();
        }
        Ads.showInterstitial("level");
        startNext();
        say("SplashActivity finished by itself: " + splash.isFinishing());
        say("isRewardReady() = " + Ads.isRewardReady() + "; showRewardVideo()");
        Ads.showRewardVideo();
        waitABit();
        say("toast: " + ShadowToast.getTextOfLatestToast());
        say("exitGame(), cancelled, then confirmed");
        Ads.exitGame();
        waitABit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Ads.exitGame();
        waitABit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitABit();
        say("MainActivity finishing: " + activity.isFinishing());
    }

    /** Starts the activity that the last call asked for, as Android would. */
    @SuppressWarnings("unchecked")
    private Activity startNext() throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, such as after a video interstitial.
        if (intent == null) {
            return null;
        }
        say("started " + intent.getComponent().getShortClassName());
        // Unchecked cast: the class is looked up by the name in the intent.
        Activity started = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        waitABit();
        return started;
    }

    private static void waitABit() throws InterruptedException {
        // The sleep lets the real timer's thread run; idleFor then advances the main looper 200 ms
        // so delayed posts run too.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void say(String text) {
        System.out.println("== " + text);
    }
}
