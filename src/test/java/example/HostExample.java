/*
 * Runs both libraries end to end and prints what happens instead of asserting. It creates
 * MonitorService, drains and prints every service it started, sends two start commands and
 * destroys it, printing the wake-lock state before and after. Then a bare activity acts as the
 * game: the plug-in is initialised, each button type is moved through pixel, named and null
 * positions, both are clicked, and the service alert is read and closed with OK.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xs.strong.services.MonitorService;
import com.ym.customview.CustomViewPlugin;
import com.ym.customview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * The start: does the hosts' part. Android runs MonitorService, and an Activity stands for the game,
 * whose SDK calls the custom-view plug-in. Run it with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MonitorService> service = Robolectric.buildService(MonitorService.class).create();
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        System.out.println("wake lock held after create: " + wakeLock.isHeld());
        // getNextStartedService pops one intent per call and gives null once the queue is empty,
        // which ends the loop.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("service started: " + started.getComponent().getClassName());
        }
        // The second command runs the path after a successful setup; the notification read below
        // is the last one posted.
        service.startCommand(0, 1).startCommand(0, 2);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        System.out.println("foreground notification: channel " + notification.getChannelId()
                + ", title " + notification.extras.getString(Notification.EXTRA_TITLE));
        service.destroy();
        System.out.println("wake lock held after destroy: " + wakeLock.isHeld());

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        CustomViewPlugin plugin = new CustomViewPlugin();
        plugin.init(game);
        // Slot 0 holds the more-game button and slot 1 the service button, matching the types
        // array.
        View[] buttons = new View[2];
        String[] types = {"MoreGame", "ServiceButton"};
        for (int i = 0; i < types.length; i++) {
            for (String position : new String[] {"40,120", "right_center", null}) {
                plugin.ADEvent(types[i], position);
                // Takes the last decor child as the button or its wrapper; for a named place that
                // child is the LinearLayout, whose first child is the button.
                buttons[i] = decor.getChildAt(decor.getChildCount() - 1);
                if (buttons[i] instanceof ViewGroup) {
                    buttons[i] = ((ViewGroup) buttons[i]).getChildAt(0);
                }
                View parent = (View) buttons[i].getParent();
                System.out.println(types[i] + " at " + position + ": parent " + parent.getClass().getSimpleName()
                        + (parent == decor ? " (decor)" : "") + ", x " + buttons[i].getX() + ", y " + buttons[i].getY());
            }
        }
        // Both buttons are clicked in the state the null position left them, as direct decor
        // children.
        buttons[0].performClick();
        ShadowLog.getLogsForTag("YMUser").forEach(log -> System.out.println("more-game click: YMUser " + log.msg));
        buttons[1].performClick();
        // Each click builds a fresh dialog, which the shadow records as the latest.
        Dialog alert = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.service_alert_tv_title, R.id.service_alert_tv_qq, R.id.service_alert_tv_mail, R.id.service_alert_bt_ok}) {
            System.out.println("service alert: " + ((TextView) alert.findViewById(id)).getText());
        }
        alert.findViewById(R.id.service_alert_bt_ok).performClick();
        // Expected false, since OK dismisses the alert.
        System.out.println("service alert showing after OK: " + alert.isShowing());
    }
}
