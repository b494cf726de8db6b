package com.teldelix.app.slide_delete;

import com.teldelix.app.base.Task;

/**
 * Paging contract the activity calls from its pull-down and pull-up callbacks.
 */
public interface SlideDeletePresenter extends Task {
    void refresh();

    void loadMore();
}
