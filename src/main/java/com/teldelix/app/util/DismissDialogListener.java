/*
 * Cancel-button handler for a dialog: closes it through DialogHelper.dismiss and then tells the
 * optional InputConfirmListener that input was cancelled.
 */
package com.teldelix.app.util;

import android.app.Dialog;
import android.view.View;

import com.teldelix.app.callback.InputConfirmListener;
import com.teldelix.app.callback.ViewClickListener;

final class DismissDialogListener implements ViewClickListener {
    final Dialog dialog;
    final InputConfirmListener callback;

    DismissDialogListener(Dialog dialog, InputConfirmListener listener) {
        this.dialog = dialog;
        this.callback = listener;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so onCancel runs with the dialog already closed.
        DialogHelper.dismiss(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }
}
