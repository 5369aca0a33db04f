package com.ym.sdk.utils;

import android.util.Log;

/**
 * Stand-in for the game SDK's logger: writes through android.util.Log.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
