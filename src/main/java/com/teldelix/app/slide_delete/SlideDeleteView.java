/*
 * Contract the presenter uses to push list data to the screen, either whole or appended.
 */
package com.teldelix.app.slide_delete;

import com.teldelix.app.base.ValueCallback;

import java.util.List;

public interface SlideDeleteView extends ValueCallback<SlideDeleteListPresenter> {
    void showItems(final List items);
    void appendItems(final List items);
}
