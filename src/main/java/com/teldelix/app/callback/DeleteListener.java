/*
 * Callback asking to delete the item with the given id.
 */
package com.teldelix.app.callback;

public interface DeleteListener {
    void delete(String id);
}
