/*
 * Callback with separate no-argument methods for confirm and cancel.
 */
package com.teldelix.app.callback;

public interface ConfirmCancelListener {
    void confirm();

    void cancel();
}
