package com.teldelix.app.base;

/**
 * A callback that hands back a single value of type T.
 */
public interface ValueCallback<T> {
    void onValue(T value);
}
