// Stand-in for the vivo ad SDK, which cannot be had here: no ad network, no real ads.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoSplashAd extends StandInAd {
    private final UnifiedVivoSplashAdListener listener;

    /**
     * As in the reward stub, params is ignored, so the position ID it carries picks no ad here,
     * unlike the vivo SDK.
     */
    public UnifiedVivoSplashAd(Activity activity, AdParams params, UnifiedVivoSplashAdListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** The splash ends by itself after 3 seconds; a tap on it skips it. */
    public void loadAd() {
        load(() -> {
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable timeOver = listener::onAdTimeOver;
            listener.onAdReady(adView(Color.rgb(230, 81, 0), v -> {
                handler.removeCallbacks(timeOver);
                listener.onAdSkip();
            }));
            listener.onAdShow();
            handler.postDelayed(timeOver, 3000);
        }, listener::onAdFailed);
    }
}
