/*
 * Callback with no arguments for a single user action.
 */
package com.teldelix.app.callback;

public interface ActionListener {
    void onAction();
}
