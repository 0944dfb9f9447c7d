// Stand-in for the vivo ad SDK, which cannot be had here: no ad network, no real ads.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

import java.util.function.Consumer;

/** What the stand-in's ads share. */
public abstract class StandInAd {
    protected final Activity activity;

    protected StandInAd(Activity activity) {
        this.activity = activity;
    }

    /** Reports the load on the main thread: ready once VivoAdManager.init has succeeded, else failed. */
    protected void load(final Runnable ready, final Consumer<VivoAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (VivoAdManager.getInstance().isInited(activity)) {
                ready.run();
            } else {
                failed.accept(new VivoAdError(402, "SDK not initialized"));
            }
        });
    }

    /** A plain solid view with the word AD where an ad would show; a tap on it closes it. */
    protected TextView adView(int color, View.OnClickListener close) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setOnClickListener(close);
        return view;
    }
}
