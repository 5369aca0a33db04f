/*
 * Reuses MoreGameView's creation and placement with its own drawable and the value 2, and sets a
 * click listener that replaces any the superclass set, since a View holds only one.
 */
package com.ym.customview.view;

import android.app.Activity;
import android.app.Dialog;

import com.ym.customview.R;

/**
 * A floating button sized from the service_button drawable and placed like the more-game button.
 * Clicking it shows the customer-service alert.
 */
public class CustomerServiceView extends MoreGameView {

    public CustomerServiceView(Activity activity) {
        super(activity, 2, R.drawable.service_button);
        setOnClickListener(v -> {
            // A new dialog is built on every click; its OK button dismisses only that dialog.
            Dialog dialog = new Dialog(activity, R.style.dialog);
            dialog.setContentView(R.layout.service_alert_layout);
            dialog.findViewById(R.id.service_alert_bt_ok).setOnClickListener(ok -> dialog.dismiss());
            dialog.show();
        });
    }

    /**
     * The three overloads just rename MoreGameView's show methods: default spot, pixel
     * coordinates, or a position string.
     */
    public void showServiceButton() {
        showMoreGameView();
    }

    public void showServiceButton(int x, int y) {
        showMoreGameView(x, y);
    }

    public void showServiceButton(String position) {
        showMoreGameView(position);
    }
}
