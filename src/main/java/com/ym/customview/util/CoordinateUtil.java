/*
 * Two stateless helpers that turn density-independent sizes and the system status bar into pixels.
 */
package com.ym.customview.util;

import android.content.Context;
import android.content.res.Resources;

public class CoordinateUtil {

    /**
     * Converts dp to pixels by the display density, rounded to the nearest pixel.
     */
    public static int dip2px(float dp, Context context) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 33 dp
        // at density 1.5 gives 49.5 + 0.5 = 50.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The platform's status bar height in pixels, or 0 where it has none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no such resource exists, which the check turns into a
        // height of 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
