package com.teldelix.app.callback;

/**
 * Gets the ids added or removed; either list may be empty.
 */
public interface ArrayActionListener {
    void onAdd(String... ids);

    void onRemove(String... ids);

}
