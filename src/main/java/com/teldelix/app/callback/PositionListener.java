package com.teldelix.app.callback;

/**
 * Gets an item's old and new position after a move.
 */
public interface PositionListener {
    void onPositionChanged(int from, int to);
}
