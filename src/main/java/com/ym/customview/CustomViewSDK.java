/*
 * Singleton that owns a MoreGameView and a CustomerServiceView for one activity and routes ad
 * events to them by type. init must run before ADEvent, because the views are created there. For
 * "MoreGame" or "ServiceButton", the position string chooses the placement: two comma-separated
 * parts give integer x and y, one part gives a named position, and anything else gives the default
 * placement. Other ad types are ignored.
 */
package com.ym.customview;

import android.app.Activity;

import com.ym.customview.view.CustomerServiceView;
import com.ym.customview.view.MoreGameView;
import com.ym.sdk.YMSDK;
import com.ym.sdk.base.IActivityCallback;

class CustomViewSDK {
    private static CustomViewSDK instance;
    private MoreGameView moreGameView;
    private Activity activity;
    private CustomerServiceView serviceView;

    private static final String MORE_GAME="MoreGame";
    private static final String SERVICE_BUTTON="ServiceButton";


    private CustomViewSDK() {
    }

    /**
     * Creates the instance lazily, and the synchronized re-check keeps two threads that both see
     * null from creating two instances.
     */
    static CustomViewSDK getInstance() {
        if (instance == null) {
            synchronized (CustomViewSDK.class) {
                if (instance == null) {
                    instance = new CustomViewSDK();
                }
            }
        }
        return instance;
    }

    void init(Activity activity) {
        this.activity = activity;
        moreGameView = new MoreGameView(activity);
        serviceView = new CustomerServiceView(activity);
        // Registers an IActivityCallback that overrides nothing with the SDK.
        YMSDK.getInstance().setActivityCallback(new IActivityCallback() {
        });
    }

    /**
     * A null adType throws NullPointerException, because a Java string switch calls hashCode on
     * it.
     */
    void ADEvent(String adType, String position) {
        switch (adType) {
            case MORE_GAME:
                showMoreGameView(position);
                break;
            case SERVICE_BUTTON:
                showServiceButton(position);
                break;
            default:
                break;
        }
    }

    private void showMoreGameView(String position) {
        if (position != null) {
            // "100,200" places the view at x=100, y=200, and "right" passes a named position.
            // "1,2,3" or an empty string with no comma falls through to the default. A two-part
            // value that is not numeric throws NumberFormatException from parseInt.
            String positions[] = position.split(",");
            if (positions.length == 2) {
                moreGameView.showMoreGameView(Integer.parseInt(positions[0]), Integer.parseInt(positions[1]));
                return;
            }
            if (positions.length == 1) {
                moreGameView.showMoreGameView(positions[0]);
                return;
            }
        }
        moreGameView.showMoreGameView();
    }


    /**
     * Follows the same parsing rules as showMoreGameView, applied to the customer service button.
     */
    private void showServiceButton(String position) {
        if (position != null) {
            String positions[] = position.split(",");
            if (positions.length == 2) {
                serviceView.showServiceButton(Integer.parseInt(positions[0]), Integer.parseInt(positions[1]));
                return;
            }
            if (positions.length == 1) {
                serviceView.showServiceButton(positions[0]);
                return;
            }
        }
        serviceView.showServiceButton();
    }

}
