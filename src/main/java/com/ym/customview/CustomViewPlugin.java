/*
 * Passes init and each ad event unchanged to whatever CustomViewSDK.getInstance() returns; the
 * plugin itself keeps no state.
 */
package com.ym.customview;

import android.app.Activity;

/**
 * The plug-in's entry point that the game's SDK calls.
 */
public class CustomViewPlugin {

    public void init(Activity activity) {
        CustomViewSDK.getInstance().init(activity);
    }

    public void ADEvent(String adType, String position) {
        CustomViewSDK.getInstance().ADEvent(adType, position);
    }
}
