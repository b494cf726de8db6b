/*
 * Callback taking the names a user chose, as varargs.
 */
package com.teldelix.app.callback;

public interface ChosenNamesListener {
    void onNamesChosen(String... names);
}
