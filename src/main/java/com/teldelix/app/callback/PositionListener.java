package com.teldelix.app.callback;

/**
 * Gets the option chosen in DialogHelper.showListDialog and the position the dialog was opened
 * for.
 */
public interface PositionListener {
    void onOptionChosen(int option, int position);
}
