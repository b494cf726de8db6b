/*
 * Callback taking the entered id on confirm, or nothing on cancel.
 */
package com.teldelix.app.callback;

public interface InputConfirmListener {
    void confirm(String inputId);

    void onCancel();
}
