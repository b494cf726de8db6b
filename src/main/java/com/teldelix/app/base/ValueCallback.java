package com.teldelix.app.base;

/**
 * A callback that hands back a single value of type T: a presenter hands itself to its view.
 * Views implement setPresenter; some presenters call it under the name onValue.
 */
public interface ValueCallback<T> {
    void setPresenter(T value);

    default void onValue(T value) {
        setPresenter(value);
    }
}
