/*
 * Gives header and footer rows of a wrapped adapter the full row width in a grid while every other
 * item takes one span; with spanCount 3 a header returns 3.
 */
package com.teldelix.app.helper;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

    private WrapperAdapter adapter;
    private int spanCount = 1;

    public GridSpanSizeLookup(WrapperAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter == null) {
            throw new RuntimeException("you must setAdapter for RecyclerView first.");
        }
        final boolean isHeaderOrFooter =  adapter.isHeader(position) || adapter.isFooter(position);
        return isHeaderOrFooter ? spanCount : 1;
    }
}
