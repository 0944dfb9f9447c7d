// Stand-in for the vivo ad SDK, which cannot be had here: no ad network, no real ads.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** A tap on the banner closes it: it leaves its parent. */
    public void loadAd() {
        load(() -> {
            if (destroyed) {
                return;
            }
            listener.onAdReady(adView(Color.rgb(21, 101, 192), (View view) -> {
                ((ViewGroup) view.getParent()).removeView(view);
                listener.onAdClose();
            }));
            listener.onAdShow();
        }, listener::onAdFailed);
    }

    public void destroy() {
        destroyed = true;
    }
}
