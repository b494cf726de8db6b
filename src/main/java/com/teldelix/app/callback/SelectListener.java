/*
 * Callback taking the index of the chosen item.
 */
package com.teldelix.app.callback;

public interface SelectListener {
    void onSelect(int idx);
}
