/*
 * Callback run when something is dismissed; it takes no arguments.
 */
package com.teldelix.app.callback;

public interface DismissListener {
    void dismiss();
}
