package com.teldelix.app.base;

/**
 * A callback with no arguments, run once some work has finished.
 */
public interface Task {
    void onComplete();
}
