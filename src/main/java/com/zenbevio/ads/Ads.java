/*
 * Drives every ad format of one game activity through the vivo ad SDK, all through static state.
 * Banners sit at the bottom of the content view, reward and interstitial videos load and then show
 * themselves, a native express ad goes into an inflated overlay, and the splash and full-screen
 * native ads open as separate activities. init stores the activity, checks the network, attaches
 * the banner container and starts a timer task. That task keeps retrying SDK init, then reloads
 * the banner when allowed. Shared timestamps give cooldowns, and listener callbacks show loaded
 * ads, report each shown ad to Umeng analytics and reset the flags.
 */
package com.zenbevio.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ky.cqwzl.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Ads {

    /**
     * Ad-type codes for trackAdTimes; each selects which one of the five counters in the analytics
     * event is set to 1.
     */
    public final static int TYPE_SPLASH = 1;
    public final static int TYPE_BANNER = 2;
    public final static int TYPE_INTERSTITIAL = 3;
    public final static int TYPE_REWARD = 4;
    public final static int TYPE_NATIVE = 5;
    /**
     * Wall-clock millis used as the interstitial cooldown base. It starts at class-load time, so
     * the first 30 s after first use of the class are already in cooldown. onPause, onResume,
     * showInterstitial and the video close callbacks all reset it.
     */
    public static long lastAdTime = System.currentTimeMillis();
    /**
     * While true, the timer task may reload the banner. Banner onAdShow clears it; banner
     * onAdClose and HideNativeAd3 set it again.
     */
    public static boolean shouldLoadBannerAd = true;
    /**
     * Set only by the SDK init success callback; until then each timer tick calls initVivoAdSdk
     * again.
     */
    public static boolean isSdkInit = false;
    /**
     * Set when a native express ad is attached; HideNativeAd3 acts only while it is true.
     */
    public static boolean isNative3Showing = false;

    private static Timer timer;
    /**
     * Created by ensureBannerContainer and dropped by onDestroy, so the next init attaches a fresh
     * container to the new activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static FrameLayout bannerContainer;
    /**
     * Most entry points read this and return early while it is null, so init must run before ads
     * are requested.
     */
    @SuppressLint("StaticFieldLeak")
    private static MainActivity currentActivity;
    /**
     * In seconds, compared with TimeUtil.getSeconds() in showSplash; only setLastSplashTime
     * changes it.
     */
    private static long lastSplashTime;
    /**
     * Set by onPause and cleared by onResume; the timer task skips banner reloads while it is
     * true.
     */
    private static boolean paused;
    /**
     * Wall-clock millis recorded by onPause.
     */
    public static long onPauseTime;
    /**
     * Seconds from TimeUtil.getSeconds() at the last banner close; 0 until the first close.
     */
    private static long lastBannerCloseTime;
    /**
     * The single live banner; loadBanner and hideBanner destroy it before replacing or dropping
     * it.
     */
    @SuppressLint("StaticFieldLeak")
    private static UnifiedVivoBannerAd bannerAd;
    @SuppressLint("StaticFieldLeak")
    private static UnifiedVivoRewardVideoAd rewardVideoAd;
    @SuppressLint("StaticFieldLeak")
    private static UnifiedVivoInterstitialAd interstitialAd;
    @SuppressLint("StaticFieldLeak")
    private static UnifiedVivoNativeExpressAd nativeExpressAd;
    @SuppressLint("StaticFieldLeak")
    private static VivoNativeExpressView nativeExpressView;
    /**
     * The view with id native_container inside nativeInsertView, looked up after the overlay is
     * added to the decor view.
     */
    @SuppressLint("StaticFieldLeak")
    private static FrameLayout nativeContainer;
    /**
     * Overlay inflated from a layout resolved by name and added directly to the window decor view.
     */
    @SuppressLint("StaticFieldLeak")
    private static View nativeInsertView;

    /**
     * The view removal is posted to the UI thread, but shouldLoadBannerAd is set at once on the
     * calling thread, so the next timer tick may reload the banner. A second call before the
     * runnable runs posts another removal; the null checks make that second run do nothing.
     */
    public static void HideNativeAd3() {
        Log.d("SMGAds", "HideNativeAd");
        if (currentActivity == null)
            return;
        if (isNative3Showing) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (nativeContainer != null) {
                        isNative3Showing = false;
                        if (nativeContainer.getChildCount() > 0) {
                            nativeContainer.removeAllViews();
                        }
                        if (nativeContainer.getParent() != null) {
                            ((ViewGroup) nativeContainer.getParent()).removeView(nativeContainer);
                        }
                        nativeContainer = null;
                    }
                    // nativeInsertView is nulled only when it still had a parent; onAdClose may
                    // already have removed it and set it to null.
                    if (nativeInsertView != null && nativeInsertView.getParent() != null) {
                        ((ViewGroup) nativeInsertView.getParent()).removeView(nativeInsertView);
                        nativeInsertView = null;
                    }
                }
            });
            shouldLoadBannerAd = true;
        }
    }

    /**
     * Reloads at once, ignoring shouldLoadBannerAd and the 30 s close cooldown the timer uses.
     */
    public static void displayBanner() {
        Log.d("SMGAds", "displayBanner");

        loadBannerAsync();
    }

    /**
     * Posts the vivo exit dialog to the UI thread, then calls showInterstitial on the calling
     * thread. An interstitial may therefore start alongside the dialog if its cooldown has passed.
     * Confirming finishes the activity and kills the process; cancelling does nothing. There is no
     * null check on currentActivity here.
     */
    public static void exitGame() {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.exit(currentActivity, new VivoExitCallback() {
                    @Override
                    public void onExitConfirm() {
                        currentActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }

                    @Override
                    public void onExitCancel() {
                    }
                });
            }
        });

        showInterstitial("exitGame");
    }

    /**
     * The container stays attached and shouldLoadBannerAd is not touched. If that flag is still
     * true, the timer loads a new banner on a later tick.
     */
    public static void hideBanner() {
        Log.d("SMGAds", "hideBanner");
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
    }

    /**
     * The activity is stored first because ensureNetwork and ensureBannerContainer read it. The
     * timer's first tick comes after 5 s and then every 10 s; a timer from an earlier init is
     * cancelled.
     */
    public static void init(MainActivity mainActivity) {
        currentActivity = mainActivity;
        // If offline, ensureNetwork finishes the activity, yet init carries on attaching the
        // container and starting the timer.
        ensureNetwork();
        ensureBannerContainer();
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        timer.scheduleAtFixedRate(new AdCheckTask(), 5000, 10000);
    }

    /**
     * Only the isSdkInit flag guards re-entry, and it is set asynchronously in the callback. A
     * tick that arrives while an earlier init is pending calls init again; a failure is only
     * logged, and the next tick retries.
     */
    public static void initVivoAdSdk() {
        if (isSdkInit)
            return;
        // The controller allows every listed permission-based use but returns null from
        // getLocation and getImei, so the SDK receives no values from those two getters.
        VAdConfig vivoAdConfig = new VAdConfig.Builder().setMediaId("YOUR_VIVO_MEDIA_ID").setDebug(false).setCustomController(new VCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public VLocation getLocation() {
                return null;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public String getImei() {
                return null;
            }

            @Override
            public boolean isCanUseImsi() {
                return true;
            }

            @Override
            public boolean isCanPersonalRecommend() {
                return true;
            }

            @Override
            public boolean isCanUseApplist() {
                return true;
            }

            @Override
            public boolean isCanUseWifiState() {
                return true;
            }
        }).build();
        // Initialised with the application instance rather than the activity, so SDK setup does
        // not depend on which activity is current.
        VivoAdManager.getInstance().init(MainApplication.getInstance(), vivoAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("SMGAds", "VivoAd SDKInit suceess");
                isSdkInit = true;
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                Log.e("SMGAds", "VivoAd SDKInit failed: " + vivoAdError.toString());
            }
        });
    }

    /**
     * Does nothing when a network is active. Otherwise it shows a long toast on the UI thread,
     * opens the system wireless settings and finishes currentActivity.
     */
    private static void ensureNetwork() {
        if (!isNetworkAvailable(currentActivity)) {
            currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(currentActivity, "请打开网络连接！！", Toast.LENGTH_LONG).show();
                }
            });
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            currentActivity.startActivity(intent);
            currentActivity.finish();
        }
    }

    /**
     * Creates the container only once per activity, using the application context. It is added
     * through addContentView as full width, wrap-content height, at bottom centre.
     */
    private static void ensureBannerContainer() {
        if (currentActivity == null)
            return;
        if (bannerContainer == null) {
            bannerContainer = new FrameLayout(currentActivity.getApplicationContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            currentActivity.addContentView(bannerContainer, params);
        }
    }

    /**
     * Only the native express view and the container reference are released here; the banner ad,
     * timer and activity reference are left as they are.
     */
    public static void onDestroy() {
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            nativeExpressView = null;
        }
        bannerContainer = null;
    }

    /**
     * Resetting lastAdTime here restarts the interstitial cooldown from the moment of pausing.
     */
    public static void onPause() {
        paused = true;
        onPauseTime = System.currentTimeMillis();
        lastAdTime = System.currentTimeMillis();
    }

    /**
     * lastAdTime is reset again, so no interstitial runs for 30 s after returning. For example, a
     * showInterstitial call 20 s after resume only logs the cooldown message.
     */
    public static void onResume() {
        paused = false;
        lastAdTime = System.currentTimeMillis();
    }

    /**
     * Inflates the overlay once and detaches it from any earlier parent. It is then added to the
     * decor view at bottom centre, lifted by a margin of one seventh of the screen width, the same
     * height the banner uses. For example, a 1080 px wide screen gives a 154 px margin.
     * findViewById then finds native_container inside it.
     */
    private static void addNativeInsertView() {
        if (currentActivity == null)
            return;
        if (nativeInsertView == null) {
            nativeInsertView = LayoutInflater.from(currentActivity).inflate(getLayoutResId("native_insert_ad_layout", currentActivity), null);
        }
        if (nativeInsertView != null && nativeInsertView.getParent() != null) {
            ((ViewGroup) nativeInsertView.getParent()).removeView(nativeInsertView);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        WindowManager wm = (WindowManager) currentActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        // When no WindowManager is returned, metric stays zeroed, so the bottom margin becomes 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metric);
        }
        params.bottomMargin = metric.widthPixels / 7;
        getDecorView(currentActivity).addView(nativeInsertView, params);
        nativeContainer = currentActivity.findViewById(R.id.native_container);
    }

    /**
     * Must run on the UI thread, which is why callers go through loadBannerAsync. The old banner
     * is destroyed and the container emptied first, so only one banner view exists. The SDK is
     * asked to refresh the banner every 30 s.
     */
    private static void loadBanner() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        AdParams.Builder builder = new AdParams.Builder("YOUR_VIVO_BANNER_POSITION_ID");
        builder.setRefreshIntervalSeconds(30);

        bannerAd = new UnifiedVivoBannerAd(currentActivity, builder.build(), bannerListener);
        bannerAd.loadAd();
    }

    /**
     * Needed because the timer task runs on the Timer thread, not the UI thread.
     */
    private static void loadBannerAsync() {
        if (currentActivity == null)
            return;
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }

    /**
     * Builds a new interstitial on each call and replaces the previous reference. The video shows
     * only from interstitialListener.onAdReady, after loading completes.
     */
    private static void showFullVideoAd() {
        Log.d("SMGAds", "showFullVideoAd");
        if (currentActivity == null)
            return;
        AdParams.Builder builder = new AdParams.Builder("YOUR_VIVO_INTERSTITIAL_POSITION_ID");
        interstitialAd = new UnifiedVivoInterstitialAd(currentActivity, builder.build(), interstitialListener);
        interstitialAd.setMediaListener(interstitialMediaListener);
        interstitialAd.loadVideoAd();
    }

    public static void setLastSplashTime(long splashTime) {
        lastSplashTime = splashTime;
    }

    /**
     * Proceeds only when more than 30 s have passed since lastAdTime. For example, 31000 ms passes
     * and 29000 ms is in cooldown. nextInt(100) < 50 matches 0–49 of 0–99, an even split between
     * the native ad activity and the interstitial video. lastAdTime is updated before loading, so
     * a failed load still uses up the cooldown.
     */
    public static void showInterstitial(String action) {
        Log.d("SMGAds", "showInterstitial, " + action);
        if (System.currentTimeMillis() - lastAdTime > 30 * 1000) {
            lastAdTime = System.currentTimeMillis();
            if (new Random().nextInt(100) < 50) {
                showNativeAd2();
            } else {
                showFullVideoAd();
            }
        } else {
            Log.d("SMGAds", "showInterstitial in cd: " + action);
        }
    }

    public static void showNativeAd() {
        if (currentActivity == null)
            return;
    }

    /**
     * Opens NativeAdActivity with isPortrait set to false; this has no cooldown of its own, which
     * is applied only through showInterstitial.
     */
    public static void showNativeAd2() {
        if (currentActivity == null)
            return;
        Intent intent = new Intent(currentActivity, NativeAdActivity.class);
        intent.putExtra("isPortrait", false);
        currentActivity.startActivity(intent);
    }

    /**
     * The width is 90% of the screen width in dp and the height is that width divided by 1.2. For
     * example, 1080 px at density 3 gives 360.5 dp, so width 324 and height 300 after truncation.
     * The ad is attached in nativeExpressListener.onAdReady.
     */
    public static void showNativeAd3() {
        if (currentActivity == null)
            return;
        AdParams.Builder builder = new AdParams.Builder("YOUR_VIVO_NATIVE_POSITION_ID");
        builder.setVideoPolicy(1);
        builder.setNativeExpressWidth((int) (getWidthDp(currentActivity) * 0.9));
        builder.setNativeExpressHegiht((int) (getWidthDp(currentActivity) / 1.2));

        nativeExpressAd = new UnifiedVivoNativeExpressAd(currentActivity, builder.build(), nativeExpressListener);
        nativeExpressAd.loadAd();
    }

    /**
     * Loads a new reward video on each call; it shows itself from rewardVideoListener.onAdReady
     * once loaded.
     */
    public static void showRewardVideo() {
        Log.d("SMGAds", "showRewardVideo");
        ensureNetwork();
        if (currentActivity == null)
            return;
        AdParams.Builder builder = new AdParams.Builder("YOUR_VIVO_REWARD_POSITION_ID");
        rewardVideoAd = new UnifiedVivoRewardVideoAd(currentActivity, builder.build(), rewardVideoListener);
        rewardVideoAd.setMediaListener(rewardMediaListener);
        rewardVideoAd.loadAd();
    }

    /**
     * Uses a 10-second cooldown. With lastSplashTime 100, a check at 108 only logs, while a check
     * at 111 opens the splash. This method does not update lastSplashTime itself.
     */
    public static void showSplash() {
        if (TimeUtil.getSeconds() - lastSplashTime > 10) {
            openSplash();
        } else {
            Log.d("SMGAds", "in splash cd");
        }
    }

    private static void openSplash() {
        if (currentActivity == null)
            return;
        Intent intent = new Intent(currentActivity, SplashActivity.class);
        currentActivity.startActivity(intent);
    }

    /**
     * Sends one event with all five counters, where only the counter matching type is 1; an
     * unknown type sends all zeros. It reads currentActivity without a null check, so init must
     * have run.
     */
    public static void trackAdTimes(int type) {
        int splashTimes = 0;
        int bannerTimes = 0;
        int interstitialTimes = 0;
        int rewardTimes = 0;
        int nativeTimes = 0;

        if (type == TYPE_SPLASH) {
            splashTimes = 1;
        } else if (type == TYPE_BANNER) {
            bannerTimes = 1;
        } else if (type == TYPE_INTERSTITIAL) {
            interstitialTimes = 1;
        } else if (type == TYPE_REWARD) {
            rewardTimes = 1;
        } else if (type == TYPE_NATIVE) {
            nativeTimes = 1;
        }

        Map<String, Object> eventData = new HashMap<>();
        eventData.put("user_id", MainApplication.userId);
        eventData.put("splash_times", splashTimes);
        eventData.put("banner_times", bannerTimes);
        eventData.put("interstitial_times", interstitialTimes);
        eventData.put("reward_times", rewardTimes);
        eventData.put("native_times", nativeTimes);

        MobclickAgent.onEventObject(currentActivity.getApplicationContext(), "jjzsmnq-ads", eventData);

        Log.d("SMGAds", "umeng trackAdTimes type " + type);
    }

    private static ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * Returns false when there is no connectivity service or no active network; a network that is
     * still connecting counts as available.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr == null) {
            return false;
        }
        NetworkInfo info = mgr.getActiveNetworkInfo();
        return (info != null && info.isConnectedOrConnecting());
    }

    /**
     * Resolves a layout by name at runtime; getIdentifier returns 0 when no layout of that name
     * exists.
     */
    private static int getLayoutResId(String layoutName, Activity activity) {
        return activity.getResources().getIdentifier(layoutName, "layout", activity.getPackageName());
    }

    /**
     * Divides the pixel width by density and adds 0.5; a density of 0 or below falls back to 1.
     * For example, 1080 px at density 3 gives 360.5, and callers truncate the result.
     */
    static float getWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (context.getResources().getDisplayMetrics().widthPixels / (density <= 0 ? 1 : density)) + 0.5f;
    }

    /**
     * Always true, because reward videos are loaded on demand in showRewardVideo rather than
     * preloaded.
     */
    public static boolean isRewardReady(){
        return true;
    }

    // Periodically initializes the SDK and reloads the banner after it was closed.
    private static class AdCheckTask extends TimerTask {

        /**
         * Runs on the Timer thread and posts banner loads through loadBannerAsync. With
         * lastBannerCloseTime 1000, a tick at 1025 skips and one at 1035 loads. Until onAdShow
         * clears shouldLoadBannerAd, each tick starts a fresh load and destroys the previous
         * banner.
         */
        @Override
        public void run() {
            if (isSdkInit) {
                if (paused) {
                    return;
                }
                if (shouldLoadBannerAd) {
                    if (TimeUtil.getSeconds() - lastBannerCloseTime > 30) {
                        Log.d("SMGAds", "to load banner");
                        loadBannerAsync();
                    }
                }
            } else {
                initVivoAdSdk();
            }
        }
    }

    /**
     * Reacts to banner loads started by loadBanner; its show and close callbacks switch the
     * timer's reloading off and on.
     */
    private static UnifiedVivoBannerAdListener bannerListener = new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdReady(@NonNull View view) {
            Log.d("SMGAds", "onBannerAdReady");
            // Sizes the banner to the full screen width and one seventh of it in height; for
            // example, 1080 px wide gives 1080×154. It is added to bannerContainer at bottom
            // centre.
            if (view != null) {
                WindowManager wm = (WindowManager) currentActivity.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metric = new DisplayMetrics();
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(metric);
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        metric.widthPixels,
                        metric.widthPixels / 7
                );
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                bannerContainer.addView(view, layoutParams);
            }
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d("SMGAds", "onBannerAdFailed:" + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            Log.d("SMGAds", "onBannerAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d("SMGAds", "onBannerAdShow");
            // Clearing the flag stops the timer from reloading while a banner is visible.
            shouldLoadBannerAd = false;
            trackAdTimes(TYPE_BANNER);
        }

        @Override
        public void onAdClose() {
            Log.d("SMGAds", "onBannerAdClose");
            // Recording the close time delays the timer's next reload by 30 s.
            lastBannerCloseTime = TimeUtil.getSeconds();
            shouldLoadBannerAd = true;
        }
    };

    /**
     * Shows the video as soon as it is ready. Closing resets lastAdTime, so an interstitial waits
     * 30 s after a reward video. Reward verification only shows a short toast here.
     */
    private static UnifiedVivoRewardVideoAdListener rewardVideoListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.d("SMGAds", "onAdReady");
            if (rewardVideoAd != null) {
                rewardVideoAd.showAd(currentActivity);
            }
        }

        @Override
        public void onAdShow() {
            Log.d("SMGAds", "onAdShow");

            trackAdTimes(TYPE_REWARD);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("SMGAds", "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdClose() {
            Log.d("SMGAds", "onAdClose");
            lastAdTime = System.currentTimeMillis();
        }

        @Override
        public void onAdClick() {
            Log.d("SMGAds", "onAdClick");
        }

        @Override
        public void onRewardVerify() {
            Log.d("SMGAds", "onRewardVerify");
            Toast.makeText(currentActivity, "领取成功！", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Only logs the video playback events of the reward ad.
     */
    private static MediaListener rewardMediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d("SMGAds", "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d("SMGAds", "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d("SMGAds", "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d("SMGAds", "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCached() {
            Log.d("SMGAds", "onVideoCached");
        }

        @Override
        public void onVideoCompletion() {
            Log.d("SMGAds", "onVideoCompletion");
        }
    };

    /**
     * Follows the same show-on-ready pattern; closing restarts the 30 s interstitial cooldown.
     */
    private static UnifiedVivoInterstitialAdListener interstitialListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d("SMGAds", "onAdReady");
            if (interstitialAd != null) {
                interstitialAd.showVideoAd(currentActivity);
            }
        }

        @Override
        public void onAdShow() {
            Log.d("SMGAds", "onAdShow");

            trackAdTimes(TYPE_INTERSTITIAL);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("SMGAds", "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdClose() {
            Log.d("SMGAds", "onAdClose");
            lastAdTime = System.currentTimeMillis();
        }

        @Override
        public void onAdClick() {
            Log.d("SMGAds", "onAdClick");
        }
    };

    /**
     * Only logs the interstitial video's playback events.
     */
    private static MediaListener interstitialMediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d("SMGAds", "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d("SMGAds", "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d("SMGAds", "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d("SMGAds", "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCached() {
            Log.d("SMGAds", "onVideoCached");
        }

        @Override
        public void onVideoCompletion() {
            Log.d("SMGAds", "onVideoCompletion");
        }

    };

    private static UnifiedVivoNativeExpressAdListener nativeExpressListener = new UnifiedVivoNativeExpressAdListener() {

        // The flag is set and the banner hidden before the overlay is attached. nativeContainer is
        // available only after addNativeInsertView has run, so the order of these steps matters.
        @Override
        public void onAdReady(VivoNativeExpressView view) {
            Log.i("SMGAds", "onNativeAdReady................");
            nativeExpressView = view;
            if (nativeExpressView != null) {
                isNative3Showing = true;
                hideBanner();
                nativeExpressView.setMediaListener(nativeMediaListener);
                addNativeInsertView();
                // Clears leftovers from an earlier native ad so only the new view sits in the
                // container.
                if (nativeContainer.getChildCount() > 0) {
                    nativeContainer.removeAllViews();
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                nativeContainer.addView(nativeExpressView, layoutParams);
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i("SMGAds", "onNativeAdFailed................" + vivoAdError.toString());
        }

        @Override
        public void onAdShow(VivoNativeExpressView view) {
            Log.i("SMGAds", "onNativeAdShow................");
            trackAdTimes(TYPE_NATIVE);
        }

        // Removes only the overlay. isNative3Showing stays true and shouldLoadBannerAd is
        // unchanged, so the banner comes back only after HideNativeAd3 runs or a banner close sets
        // the flag.
        @Override
        public void onAdClose(VivoNativeExpressView view) {
            Log.i("SMGAds", "onNativeAdClose................");
            if (nativeInsertView != null) {
                getDecorView(currentActivity).removeView(nativeInsertView);
                nativeInsertView = null;
            }
        }

        @Override
        public void onAdClick(VivoNativeExpressView view) {
            Log.i("SMGAds", "onNativeAdClick................");
        }
    };

    /**
     * Only logs the native express ad's video events.
     */
    private static MediaListener nativeMediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            Log.i("SMGAds", "onNativeVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i("SMGAds", "onNativeVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i("SMGAds", "onNativeVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i("SMGAds", "onNativeVideoError:" + vivoAdError.toString());
        }

        @Override
        public void onVideoCached() {
            Log.i("SMGAds", "onNativeVideoCached................");
        }

        @Override
        public void onVideoCompletion() {
            Log.i("SMGAds", "onNativeVideoCompletion................");
        }

    };
}
