/*
 * Gives wall-clock time in whole seconds, truncated from milliseconds.
 */
package com.zenbevio.ads;

public class TimeUtil {

    /**
     * Now in seconds, the unit of the splash and banner cooldowns.
     */
    public static long getSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
