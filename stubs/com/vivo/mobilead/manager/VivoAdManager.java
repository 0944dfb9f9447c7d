// Stand-in for the vivo ad SDK, which cannot be had here: no ad network, no real ads.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.VAdConfig;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private volatile Context initedApp;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /** Succeeds, reported on the main thread; from then on this application's ads load. */
    public void init(final Application application, VAdConfig config, final VInitCallback callback) {
        // Ignores config and never calls failed; the real SDK can report a failed init.
        new Handler(Looper.getMainLooper()).post(() -> {
            initedApp = application;
            callback.suceess();
        });
    }

    public boolean isInited(Context context) {
        return initedApp == context.getApplicationContext();
    }
}
