/*
 * Provides a Button drawn with the more_game image whose click calls YMUser.moreGame. The
 * constructor reads only the image's bounds to fix the button's size, and onMeasure forces that
 * size. Showing it either puts it at given coordinates directly on the window's decor view, or
 * wraps it in a full-screen LinearLayout whose gravity comes from a position name. Each show first
 * removes the button from its current parent, because a view can have only one parent.
 */
package com.ym.customview.view;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ym.customview.R;
import com.ym.customview.util.CoordinateUtil;
import com.ym.sdk.plugins.YMUser;
import com.ym.sdk.utils.LogUtil;

public class MoreGameView extends Button {
    private Activity activity;
    private int width;
    private int height;
    /**
     * Used as inSampleSize, so 2 makes the bounds decode report about half the image's width and
     * height.
     */
    private int scale;
    private static final String RIGHT_CENTER = "right_center";
    private static final String BOTTOM = "bottom";
    private static final String CENTER = "center";
    private static final String RIGHT = "right";


    public MoreGameView(Activity context) {
        this(context, 2);
    }

    public MoreGameView(Activity activity, int scale) {
        this(activity, scale, R.drawable.more_game);
        setOnClickListener(v -> {
            YMUser.getInstance().moreGame();
            LogUtil.d("CustomView", "go to more game");

        });
    }

    /**
     * Takes any drawable but sets no click listener; only the two-argument constructor adds the
     * more-game click.
     */
    protected MoreGameView(Activity activity, int scale, int drawable) {
        super(activity);
        this.activity = activity;
        this.scale = scale;
        BitmapFactory.Options emptyOpt = new BitmapFactory.Options();
        emptyOpt.inSampleSize = this.scale;
        emptyOpt.inJustDecodeBounds = true;
        // Only reads the image bounds to size the button
        BitmapFactory.decodeResource(activity.getResources(), drawable, emptyOpt);
        // The sampled pixel size is passed through dip2px as if it were in dp units.
        width = CoordinateUtil.dip2px(emptyOpt.outWidth, activity);
        height = CoordinateUtil.dip2px(emptyOpt.outHeight, activity);

        setBackground(activity.getDrawable(drawable));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured, so the button keeps its image-derived size whatever
        // the layout params ask for.
        setMeasuredDimension(width, height);
    }


    public void showMoreGameView() {
        // The default placement is the left edge, just below the status bar.
        showMoreGameView(0, CoordinateUtil.getStatusBarHeight(activity));
    }

    public void showMoreGameView(String position) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Any name not listed leaves the layout's default top-start gravity, and a null position
        // throws NullPointerException.
        switch (position) {
            case RIGHT_CENTER:
                layout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            case CENTER:
                layout.setGravity(Gravity.CENTER_VERTICAL);
                break;
            case BOTTOM:
                layout.setGravity(Gravity.BOTTOM);
                break;
            case RIGHT:
                layout.setGravity(Gravity.END);
                break;

            default:
                break;
        }
        // Shifts the button down by the status bar height from where the gravity places it.
        setY(CoordinateUtil.getStatusBarHeight(activity));
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        layout.addView(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout);
    }

    public void showMoreGameView(int x, int y) {
        // Changes to the view hierarchy must happen on the UI thread, and callers may run on
        // another thread.
        activity.runOnUiThread(() -> {
            setX(x);
            setY(y);
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this);
        });
    }

}
