/*
 * Gives each install a lasting random id, kept in private preferences named install, and holds a
 * static handle to the running application, set in onCreate.
 */
package com.zenbevio.ads;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.UUID;

public class MainApplication extends Application {

    /**
     * Made once for this install and kept in its preferences. Every ad event carries it.
     */
    public static String userId;
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferences prefs = getSharedPreferences("install", MODE_PRIVATE);
        userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            // apply saves in the background; userId is already set, so later reads in this process
            // don't wait on it.
            prefs.edit().putString("user_id", userId).apply();
        }
    }
}
