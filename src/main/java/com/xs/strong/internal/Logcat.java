/*
 * Sends every message at debug level under the one tag the tests filter on.
 */
package com.xs.strong.internal;

import android.util.Log;

/**
 * Writes the library's debug messages to Logcat under one tag.
 */
public class Logcat {
    private static final String TAG = "XsStrong";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
