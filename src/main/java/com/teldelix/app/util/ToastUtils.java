/*
 * Shows toasts against the application context, either as a plain platform Toast or through the
 * app's CustomToast with a short or long duration.
 */
package com.teldelix.app.util;

import android.widget.Toast;

import com.teldelix.app.MyApplication;
import com.teldelix.app.view.CustomToast;

public class ToastUtils {
    /**
     * Replaced on each showToast call; the custom variants leave it unchanged.
     */
    private static Toast lastToast;

    public static void showToast(String text) {
        lastToast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
        lastToast.show();
    }

    public static void showCustomShortToast(String text) {
        CustomToast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showCustomLongToast(String text) {
        CustomToast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
