package com.ym.sdk;

import com.ym.sdk.base.IActivityCallback;

/**
 * Stand-in for the game's SDK, which is not served: it only keeps the activity callback that a
 * plug-in registers.
 */
public class YMSDK {
    private static final YMSDK instance = new YMSDK();
    private IActivityCallback activityCallback;

    public static YMSDK getInstance() {
        return instance;
    }

    public void setActivityCallback(IActivityCallback callback) {
        this.activityCallback = callback;
    }

    public IActivityCallback getActivityCallback() {
        return activityCallback;
    }
}
