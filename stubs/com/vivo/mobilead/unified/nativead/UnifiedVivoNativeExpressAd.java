// Stand-in for the vivo ad SDK, which cannot be had here: no ad network, no real ads.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd extends StandInAd {
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity);
        this.params = params;
        this.listener = listener;
    }

    /** The view is the AdParams width and height in dp; a tap on it closes it. */
    public void loadAd() {
        load(() -> {
            final VivoNativeExpressView view = new VivoNativeExpressView(activity);
            float density = activity.getResources().getDisplayMetrics().density;
            view.addView(adView(Color.rgb(46, 125, 50), v -> listener.onAdClose(view)), new FrameLayout.LayoutParams(
                    (int) (params.nativeExpressWidth * density), (int) (params.nativeExpressHeight * density)));
            listener.onAdReady(view);
            listener.onAdShow(view);
        }, listener::onAdFailed);
    }
}
