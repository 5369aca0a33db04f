package com.ym.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ym.customview.util.CoordinateUtil;
import com.ym.customview.view.CustomerServiceView;
import com.ym.customview.view.MoreGameView;
import com.ym.sdk.YMSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomViewPluginTest {
    private final CustomViewPlugin plugin = new CustomViewPlugin();
    private Activity activity;
    private ViewGroup decor;

    @Before
    public void init() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        decor = (ViewGroup) activity.getWindow().getDecorView();
        YMSDK.getInstance().setActivityCallback(null);
        plugin.init(activity);
    }

    /** The views of the given class in the decor view, found by walking the tree. */
    private static void collect(ViewGroup group, Class<?> type, java.util.List<View> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getClass() == type) {
                found.add(child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, type, found);
            }
        }
    }

    /** The one shown view of the type; fails when it is shown twice or not at all. */
    private View shown(Class<?> type) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(decor, type, found);
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void initRegistersActivityCallbackAndShowsNothingYet() {
        assertNotNull(YMSDK.getInstance().getActivityCallback());
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(decor, MoreGameView.class, found);
        collect(decor, CustomerServiceView.class, found);
        assertTrue(found.isEmpty());
    }

    @Test
    public void moreGameShowsAtPixelsNamedPlaceOrUnderStatusBar() {
        plugin.ADEvent("MoreGame", "30,80");
        View button = shown(MoreGameView.class);
        assertSame(decor, button.getParent());
        assertEquals(30f, button.getX(), 0f);
        assertEquals(80f, button.getY(), 0f);
        // Sized from the 160x64 placeholder's bounds, halved by the default scale.
        button.measure(0, 0);
        assertEquals(CoordinateUtil.dip2px(80, activity), button.getMeasuredWidth());
        assertEquals(CoordinateUtil.dip2px(32, activity), button.getMeasuredHeight());

        plugin.ADEvent("MoreGame", "right_center");
        assertSame(button, shown(MoreGameView.class));
        assertSame(decor, button.getParent().getParent());

        plugin.ADEvent("MoreGame", null);
        assertSame(decor, shown(MoreGameView.class).getParent());
        assertEquals(0f, button.getX(), 0f);
        assertEquals(CoordinateUtil.getStatusBarHeight(activity), button.getY(), 0f);
    }

    @Test
    public void namedPlacesSetGravityAndUnknownNameKeepsTopStart() {
        String[] names = {"right_center", "center", "bottom", "right", "left"};
        // A LinearLayout completes a gravity that lacks an axis with START or TOP.
        int[] gravities = {Gravity.END | Gravity.CENTER_VERTICAL, Gravity.START | Gravity.CENTER_VERTICAL,
                Gravity.START | Gravity.BOTTOM, Gravity.END | Gravity.TOP, Gravity.START | Gravity.TOP};
        for (int i = 0; i < names.length; i++) {
            plugin.ADEvent("ServiceButton", names[i]);
            View button = shown(CustomerServiceView.class);
            LinearLayout layout = (LinearLayout) button.getParent();
            assertEquals(names[i], gravities[i], layout.getGravity());
            assertEquals(CoordinateUtil.getStatusBarHeight(activity), button.getY(), 0f);
        }
    }

    @Test
    public void moreGameClickOpensMoreGames() {
        plugin.ADEvent("MoreGame", "0,0");
        shown(MoreGameView.class).performClick();
        assertEquals("moreGame", ShadowLog.getLogsForTag("YMUser").get(0).msg);
        assertEquals("go to more game", ShadowLog.getLogsForTag("CustomView").get(0).msg);
    }

    @Test
    public void serviceButtonShowsLikeMoreGameAndItsClickShowsAlertThatOkCloses() {
        plugin.ADEvent("ServiceButton", "12,34");
        View button = shown(CustomerServiceView.class);
        assertEquals(12f, button.getX(), 0f);
        assertEquals(34f, button.getY(), 0f);
        plugin.ADEvent("ServiceButton", null);
        assertSame(decor, shown(CustomerServiceView.class).getParent());
        assertEquals(CoordinateUtil.getStatusBarHeight(activity), button.getY(), 0f);

        button.performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.service_title_tv), ((TextView) alert.findViewById(R.id.service_alert_tv_title)).getText().toString());
        assertEquals(activity.getString(R.string.service_qq_tv), ((TextView) alert.findViewById(R.id.service_alert_tv_qq)).getText().toString());
        assertEquals(activity.getString(R.string.service_mail_tv), ((TextView) alert.findViewById(R.id.service_alert_tv_mail)).getText().toString());
        TextView ok = alert.findViewById(R.id.service_alert_bt_ok);
        assertEquals(activity.getString(R.string.service_button_tv), ok.getText().toString());
        ok.performClick();
        assertFalse(alert.isShowing());
    }

    @Test
    public void otherAdTypesAreIgnoredAndNonNumericPixelsThrow() {
        plugin.ADEvent("Banner", "1,2");
        assertThrows(NumberFormatException.class, () -> plugin.ADEvent("MoreGame", "a,b"));
        assertThrows(NumberFormatException.class, () -> plugin.ADEvent("ServiceButton", "a,b"));
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(decor, MoreGameView.class, found);
        collect(decor, CustomerServiceView.class, found);
        assertTrue(found.isEmpty());
    }
}
