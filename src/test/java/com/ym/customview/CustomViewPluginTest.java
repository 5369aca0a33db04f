/*
 * Robolectric tests of the plug-in as the game SDK drives it: init with an activity, then ADEvent
 * naming a button type and a position. Pixel coordinates "x,y" put the button straight into the
 * decor view, a named place wraps it in a LinearLayout whose gravity places it, and null returns
 * it to the decor at x 0 just under the status bar. Every event must reuse the single button of
 * its type.
 */
package com.ym.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import java.util.ArrayList;
import java.util.List;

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
        // setup() brings the activity to resumed, so the decor view the plug-in adds to exists.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        decor = (ViewGroup) activity.getWindow().getDecorView();
        // The SDK stub is a process-wide singleton, so the callback is cleared first to make the
        // init check mean something.
        YMSDK.getInstance().setActivityCallback(null);
        plugin.init(activity);
    }

    /** The buttons of exactly this class under the group. */
    private static List<View> find(ViewGroup group, Class<?> type, List<View> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Exact class, not instanceof, because CustomerServiceView extends MoreGameView and
            // must not be counted as one.
            if (child.getClass() == type) {
                found.add(child);
            } else if (child instanceof ViewGroup) {
                find((ViewGroup) child, type, found);
            }
        }
        return found;
    }

    /** The one shown button of the class: fails when it stands twice or not at all. */
    private View shown(Class<?> type) {
        List<View> found = find(decor, type, new ArrayList<>());
        // Exactly one enforces reuse: a later ADEvent must move the button, not add another.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private void assertAt(View button, float x, float y) {
        assertEquals(x, button.getX(), 0f);
        assertEquals(y, button.getY(), 0f);
    }

    @Test
    public void initRegistersActivityCallback() {
        assertNotNull(YMSDK.getInstance().getActivityCallback());
    }

    @Test
    public void moreGameShowsAtPixelsNamedPlaceOrUnderStatusBarAndMoves() {
        // The numbers are pixels, not dp, so x and y come out as 30 and 80 unchanged.
        plugin.ADEvent("MoreGame", "30,80");
        View button = shown(MoreGameView.class);
        assertSame(decor, button.getParent());
        assertAt(button, 30, 80);
        // Sized from the 160x64 placeholder's bounds, halved by the default scale.
        button.measure(0, 0);
        // The expected size goes through dip2px: 80x32 pixels at density 1, 160x64 at density 2.
        assertEquals(CoordinateUtil.dip2px(80, activity), button.getMeasuredWidth());
        assertEquals(CoordinateUtil.dip2px(32, activity), button.getMeasuredHeight());

        plugin.ADEvent("MoreGame", "right_center");
        // Same object: a named place re-parents the existing button into a wrapper inside the
        // decor.
        assertSame(button, shown(MoreGameView.class));
        assertSame(decor, button.getParent().getParent());

        plugin.ADEvent("MoreGame", null);
        assertSame(decor, shown(MoreGameView.class).getParent());
        // Null places it at x 0 and y equal to the status-bar height.
        assertAt(button, 0, CoordinateUtil.getStatusBarHeight(activity));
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
            // The wrapper's gravity carries the place, while the button's y inside it stays at the
            // status-bar height for every name; "left" expects START|TOP, a LinearLayout's
            // default.
            assertEquals(names[i], gravities[i], ((LinearLayout) button.getParent()).getGravity());
            assertEquals(CoordinateUtil.getStatusBarHeight(activity), button.getY(), 0f);
        }
    }

    @Test
    public void moreGameClickOpensMoreGames() {
        plugin.ADEvent("MoreGame", "0,0");
        shown(MoreGameView.class).performClick();
        // get(0) needs the click to be the first line logged under each tag in this test.
        assertEquals("moreGame", ShadowLog.getLogsForTag("YMUser").get(0).msg);
        assertEquals("go to more game", ShadowLog.getLogsForTag("CustomView").get(0).msg);
    }

    @Test
    public void serviceButtonShowsLikeMoreGameAndItsClickShowsAlertThatOkCloses() {
        plugin.ADEvent("ServiceButton", "12,34");
        View button = shown(CustomerServiceView.class);
        assertAt(button, 12, 34);
        plugin.ADEvent("ServiceButton", null);
        assertSame(decor, shown(CustomerServiceView.class).getParent());
        assertAt(button, 0, CoordinateUtil.getStatusBarHeight(activity));

        button.performClick();
        // No other dialog is shown in this test, so the latest one is the alert the click just
        // built.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        int[] views = {R.id.service_alert_tv_title, R.id.service_alert_tv_qq, R.id.service_alert_tv_mail, R.id.service_alert_bt_ok};
        int[] texts = {R.string.service_title_tv, R.string.service_qq_tv, R.string.service_mail_tv, R.string.service_button_tv};
        for (int i = 0; i < views.length; i++) {
            // Each alert view must show its string resource; the OK button's label is
            // service_button_tv.
            assertEquals(activity.getString(texts[i]), ((TextView) alert.findViewById(views[i])).getText().toString());
        }
        alert.findViewById(R.id.service_alert_bt_ok).performClick();
        assertFalse(alert.isShowing());
    }

    @Test
    public void otherAdTypesAreIgnoredAndNonNumericPixelsThrow() {
        // An unknown ad type must neither throw nor add a view.
        plugin.ADEvent("Banner", "1,2");
        // Non-numeric coordinates surface from ADEvent as NumberFormatException; nothing on the
        // way catches it.
        assertThrows(NumberFormatException.class, () -> plugin.ADEvent("MoreGame", "a,b"));
        assertThrows(NumberFormatException.class, () -> plugin.ADEvent("ServiceButton", "a,b"));
        // The nested find collects both types into one list, which must stay empty: no event,
        // ignored or throwing, added a button.
        assertTrue(find(decor, MoreGameView.class, find(decor, CustomerServiceView.class, new ArrayList<>())).isEmpty());
    }
}
