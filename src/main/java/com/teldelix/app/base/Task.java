package com.teldelix.app.base;

/**
 * A callback with no arguments: a presenter's first load, which its implementers write as
 * onComplete and most views call as start.
 */
public interface Task {
    void onComplete();

    default void start() {
        onComplete();
    }
}
