/*
 * Hands each life-cycle step of the game's activity to Ads, always after the super call, so Ads
 * works with an activity that has already been created, paused, resumed or destroyed.
 */
package com.zenbevio.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity. Its own view is the engine's; here it starts the ads and hands them its
 * life cycle.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ads.init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Ads.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ads.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ads.onDestroy();
    }
}
