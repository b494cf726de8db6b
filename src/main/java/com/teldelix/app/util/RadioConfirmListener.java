/*
 * Confirm-button handler for a dialog with a RadioGroup: with an option checked it closes the
 * dialog and passes the checked button's text to InputConfirmListener.confirm; with none checked
 * it keeps the dialog open and shows a toast.
 */
package com.teldelix.app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teldelix.app.R;
import com.teldelix.app.callback.InputConfirmListener;
import com.teldelix.app.callback.ViewClickListener;

final class RadioConfirmListener implements ViewClickListener {
    final RadioGroup radioGroup;
    final Dialog dialog;
    final Context context;
    final InputConfirmListener callback;

    RadioConfirmListener(RadioGroup rgg, Dialog dialog, InputConfirmListener listener, Context context) {
        this.radioGroup = rgg;
        this.dialog = dialog;
        this.callback = listener;
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        int radioButtonId = radioGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when no button is checked.
        if (radioButtonId != -1) {
            DialogHelper.dismiss(dialog);
            // With no callback the dialog is still dismissed, but the selection is never read.
            if (callback != null) {
                RadioButton radioButton = radioGroup.findViewById(radioButtonId);
                String selectedText = radioButton.getText().toString();
                callback.confirm(selectedText);
            }
        } else {
            // context is used only to load this message.
            String noError = context.getString(R.string.have_not_select);
            ToastUtils.showToast(noError);
        }
    }
}
