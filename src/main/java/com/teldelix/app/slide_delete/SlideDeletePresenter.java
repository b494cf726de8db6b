/*
 * Actions a view asks of its presenter: replace or extend the list.
 */
package com.teldelix.app.slide_delete;

public interface SlideDeletePresenter {
    void refresh();

    void loadMore();
}
