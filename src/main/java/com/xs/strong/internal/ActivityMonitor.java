/*
 * Once install() registers an instance on the Application, every activity lifecycle callback
 * becomes one debug line through Logcat, built from the callback name and the activity's class
 * name. It keeps no state, so each registered instance logs every event on its own.
 */
package com.xs.strong.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Hears the lifecycle events of every activity of the application and logs them.
 */
public class ActivityMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Only activities whose events happen after this call are reported; earlier ones are not
     * replayed.
     */
    public static void install(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityMonitor());
    }

    private void log(String event, Activity activity) {
        // Produces lines such as ActivityMonitor.onActivityCreated:android.app.Activity, the exact
        // prefix the tests match on.
        Logcat.d("ActivityMonitor." + event + ":" + activity.getClass().getName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log("onActivityCreated", activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log("onActivityStarted", activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log("onActivityResumed", activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log("onActivityPaused", activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log("onActivityStopped", activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        log("onActivitySaveInstanceState", activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log("onActivityDestroyed", activity);
    }
}
