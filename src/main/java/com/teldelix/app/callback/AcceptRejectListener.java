/*
 * Callback taking the ids a user accepts or rejects, as varargs.
 */
package com.teldelix.app.callback;

public interface AcceptRejectListener {
    void onAccept(String... idsToAccept);

    void onReject(String... idsToReject);
}
