package com.teldelix.app.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls {@link #onLoadMore(View)} when a list stops scrolling with its last item (the load-more
 * footer) in view. Subclasses check whether more pages exist, put the footer into its loading
 * state and request the next page.
 */
public abstract class BaseScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Updated on every scroll and read when scrolling stops.
     */
    private int lastVisibleItemPosition = RecyclerView.NO_POSITION;
    private int[] lastPositions;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            // The array is reused and reallocated only when the span count changes, since it needs
            // one slot per span.
            if (lastPositions == null || lastPositions.length != staggered.getSpanCount()) {
                lastPositions = new int[staggered.getSpanCount()];
            }
            staggered.findLastVisibleItemPositions(lastPositions);
            // Spans end at different items, so the largest position is the last one shown.
            int max = RecyclerView.NO_POSITION;
            for (int p : lastPositions) {
                max = Math.max(max, p);
            }
            lastVisibleItemPosition = max;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Checks only when the list comes to rest, so one fling asks for at most one load.
        if (layoutManager == null || newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // The last index is totalItemCount - 1: with 20 items, a last visible position of 19 loads
        // more. An empty list, no children, or NO_POSITION never triggers.
        if (visibleItemCount > 0 && totalItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1) {
            onLoadMore(recyclerView);
        }
    }

    /**
     * The list came to rest with its last item visible.
     *
     * @param view the RecyclerView that was scrolled
     */
    public abstract void onLoadMore(View view);
}
