package com.teldelix.app.callback;

/**
 * Gets the paging of a VideoLayoutManager: first page laid out, page settled after a swipe, page
 * left.
 */
public interface IndexListener {
    void onPageSelected(int index, boolean isNext);

    void onInitComplete(int index);

    void onPageRelease(boolean isNext, int index);
}
