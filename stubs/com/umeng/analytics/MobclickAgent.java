// Stand-in for Umeng analytics, a service that cannot be had here: it logs each event and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        Log.d("MobclickAgent", eventId + " " + values);
    }
}
