/*
 * Robolectric tests fixing MonitorService's lifecycle: onCreate takes a wake lock, starts three
 * services in order and installs the activity monitor; onStartCommand goes foreground with a
 * notification whose tap opens NotificationActivity; onDestroy releases the lock. A failed
 * foreground start must be logged and retried, but only until one succeeds. Logs are read back
 * from ShadowLog under the XsStrong tag.
 */
package com.xs.strong.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.PowerManager;

import com.xs.strong.activities.NotificationActivity;
import com.xs.strong.api.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class MonitorServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Any earlier line from the same test also counts, hence the clear() before the last check of
     * the retry test.
     */
    private boolean logged(String prefix) {
        return ShadowLog.getLogsForTag("XsStrong").stream().anyMatch(l -> l.msg.startsWith(prefix));
    }

    @Test
    public void createHoldsWakeLockStartsServicesAndMonitorsActivities() {
        ServiceController<MonitorService> controller = Robolectric.buildService(MonitorService.class).create();
        // Nothing else takes a wake lock before this point, so the latest one is the lock onCreate
        // acquired.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        // getNextStartedService pops intents in start order, so this also fixes the order Backend,
        // Push, MediaPlayer.
        for (Class<?> service : new Class<?>[] {BackendService.class, PushService.class, MediaPlayerService.class}) {
            assertEquals(service.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        }
        // An activity created after the service can only be logged if onCreate registered the
        // lifecycle callbacks.
        Robolectric.buildActivity(Activity.class).create();
        assertTrue(logged("ActivityMonitor.onActivityCreated:android.app.Activity"));

        controller.destroy();
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void startCommandGoesForegroundWithNotificationThatOpensNotificationActivity() {
        MonitorService service = Robolectric.buildService(MonitorService.class).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Android refuses foreground id 0, so a zero id here means no foreground notification was
        // posted.
        assertTrue(shadowOf(service).getLastForegroundNotificationId() != 0);
        assertEquals("MonitorService", notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("MonitorService"));
        assertEquals("服务标题", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("后台服务", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // Reads the intent saved in the PendingIntent, so its target can be checked without
        // sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        // setup() runs create through resume; isFinishing shows onCreate called finish().
        assertTrue(Robolectric.buildActivity(NotificationActivity.class, tap).setup().get().isFinishing());
    }

    @Test
    public void failedSetupIsLoggedAndRetriedOnlyUntilItSucceeds() {
        ServiceController<MonitorService> controller = Robolectric.buildService(MonitorService.class).create();
        ShadowService shadow = shadowOf(controller.get());
        // Makes startForeground throw, as a platform refusal would, to drive the logging path.
        shadow.setThrowInStartForeground(new IllegalStateException("refused"));
        controller.startCommand(0, 1);
        assertNull(shadow.getLastForegroundNotification());
        assertTrue(logged("MonitorService.onStartCommand:refused"));

        shadow.setThrowInStartForeground(null);
        controller.startCommand(0, 2);
        assertNotNull(shadow.getLastForegroundNotification());

        // Drops earlier lines so the check below sees only what the third command logs.
        ShadowLog.clear();
        shadow.setThrowInStartForeground(new IllegalStateException("again"));
        controller.startCommand(0, 3);
        // After one success the setup is not retried, so the new injected failure leaves no log
        // line.
        assertFalse(logged("MonitorService.onStartCommand"));
    }

    @Test
    public void installedServicesAreManifestServices() throws Exception {
        Robolectric.buildService(MonitorService.class).create();
        for (int i = 0; i < 3; i++) {
            Intent started = shadowOf(app).getNextStartedService();
            // resolveService gives null unless the component is declared in the manifest.
            assertNotNull(app.getPackageManager().resolveService(started, 0));
            Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, started).create().startCommand(0, 1).destroy();
        }
    }
}
