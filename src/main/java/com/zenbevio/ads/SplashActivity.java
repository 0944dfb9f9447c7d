/*
 * Records the time as the last splash, then fills its screen with one splash ad: its view is added
 * when ready, each show is counted through Ads.trackAdTimes, and a failure, skip or time over
 * finishes the activity.
 */
package com.zenbevio.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * Shows one splash ad and finishes when it ends, is skipped or fails.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stamped before loading, so even a failed splash holds off the next; the tests expect a
        // second showSplash within ten seconds to open nothing.
        Ads.setLastSplashTime(TimeUtil.getSeconds());
        final FrameLayout container = new FrameLayout(this);
        setContentView(container);

        new UnifiedVivoSplashAd(this, new AdParams.Builder("YOUR_VIVO_SPLASH_POSITION_ID").build(), new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(View view) {
                // With no params a FrameLayout gives the view match-parent size, unless the view
                // has its own.
                container.addView(view);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("SMGAds", "onSplashAdFailed: " + vivoAdError.toString());
                finish();
            }

            @Override
            public void onAdShow() {
                Ads.trackAdTimes(Ads.TYPE_SPLASH);
            }

            @Override
            public void onAdSkip() {
                finish();
            }

            @Override
            public void onAdTimeOver() {
                finish();
            }
        }).loadAd();
    }
}
