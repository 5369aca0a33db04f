/*
 * Resolves the package's launch intent each time it is created, starts it when there is one, and
 * always finishes itself so nothing of its own stays on screen.
 */
package com.xs.strong.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by a tap on the foreground notification: brings up the app and closes itself.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the package declares no launcher activity; then only finish() runs.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            startActivity(launch);
        }
        finish();
    }
}
