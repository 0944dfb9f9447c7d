/*
 * Opens a screen with an empty frame in the orientation the intent asks for, and loads one native
 * express ad sized from the screen width. When the ad is ready its view is centred in the frame;
 * each show is counted through Ads.trackAdTimes, and a failure or close finishes the activity,
 * while clicks are ignored.
 */
package com.zenbevio.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * Shows one native express ad on its own screen and finishes when it closes or fails.
 */
public class NativeAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives portrait; the tests expect showNativeAd2 to ask for landscape.
        setRequestedOrientation(getIntent().getBooleanExtra("isPortrait", true)
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        final FrameLayout container = new FrameLayout(this);
        setContentView(container);

        AdParams.Builder builder = new AdParams.Builder("YOUR_VIVO_NATIVE_POSITION_ID");
        // Width is 90% of getWidthDp and height that value over 1.2, each truncated: a width of
        // 400 gives 360 x 333.
        builder.setNativeExpressWidth((int) (Ads.getWidthDp(this) * 0.9));
        builder.setNativeExpressHegiht((int) (Ads.getWidthDp(this) / 1.2));
        new UnifiedVivoNativeExpressAd(this, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView view) {
                container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i("SMGAds", "NativeAdActivity failed: " + vivoAdError.toString());
                finish();
            }

            @Override
            public void onAdShow(VivoNativeExpressView view) {
                // Counted on show rather than on ready, so an ad that loads but never shows adds
                // nothing.
                Ads.trackAdTimes(Ads.TYPE_NATIVE);
            }

            @Override
            public void onAdClose(VivoNativeExpressView view) {
                finish();
            }

            @Override
            public void onAdClick(VivoNativeExpressView view) {
            }
        }).loadAd();
    }
}
