/*
 * Relays change events from an inner adapter to the wrapping adapter, shifting each position by
 * the number of header views so inner indices match wrapper rows.
 */
package com.teldelix.app.helper;

import androidx.recyclerview.widget.RecyclerView;

class HeaderAdapterObserver extends RecyclerView.AdapterDataObserver {

    final WrapperAdapter adapter;

    HeaderAdapterObserver(WrapperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // A full change needs no offset, so it is forwarded as a whole-list refresh.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        // With 2 headers, an insert of 3 items at inner position 0 is announced at wrapper
        // positions 2 to 4.
        adapter.notifyItemRangeInserted(positionStart + adapter.getHeaderViewsCount(), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        adapter.notifyItemRangeRemoved(positionStart + adapter.getHeaderViewsCount(), itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        adapter.notifyItemRangeChanged(positionStart + adapter.getHeaderViewsCount(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        int headerCount = adapter.getHeaderViewsCount();
        // Both ends of the move get the same header offset.
        adapter.notifyItemMoved(fromPosition + headerCount, toPosition + headerCount);
    }
}
