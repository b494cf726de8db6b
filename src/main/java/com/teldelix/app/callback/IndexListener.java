package com.teldelix.app.callback;

/**
 * Gets an index with its check state, selection or toggle state.
 */
public interface IndexListener {
    void onIndexChecked(int index, boolean check);

    void onIndexSelected(int index);

    void onToggleIndex(boolean on, int idx);
}
