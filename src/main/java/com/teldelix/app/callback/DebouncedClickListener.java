/*
 * Passes clicks to a ViewClickListener, dropping any within 500 ms of the last one passed.
 */
package com.teldelix.app.callback;

import android.view.View;

import java.util.Calendar;

public class DebouncedClickListener implements View.OnClickListener {
    private ViewClickListener listener = null;
    private long lastClickTime = 0;

    public DebouncedClickListener(ViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        // Timed from the last accepted click: clicks at 1000, 1300 and 1600 ms pass, drop, pass.
        if (currentClickTime - lastClickTime > 500) {
            lastClickTime = currentClickTime;
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
