/*
 * Lets a staggered grid honour grid-style span sizes: before each measure pass it marks every item
 * whose span size exceeds one as full span, then measures normally.
 */
package com.teldelix.app.helper;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    protected MyStaggeredGridLayoutManager() {
        super(0, 0);
    }

    /**
     * Must be assigned before the first measure, since onMeasure queries it for every position.
     */
    GridLayoutManager.SpanSizeLookup spanSizeLookup;

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Items spanning more than one column are laid out across the full width
        for (int pos = 0; pos < getItemCount(); pos++) {
            int spanSize = spanSizeLookup.getSpanSize(pos);
            if (spanSize > 1) {
                // Fetching a view can fail for some positions; the error is printed and the loop
                // moves on to the next item.
                try {
                    View itemView = recycler.getViewForPosition(pos);
                    if (itemView != null) {
                        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
                        lp.setFullSpan(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
