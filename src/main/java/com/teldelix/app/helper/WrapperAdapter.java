package com.teldelix.app.helper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and adds header views before its rows and footer views after them (the
 * lists use one footer, a FooterView showing the load-more state, see FooterUtils). Changes of
 * the wrapped adapter are forwarded through {@link HeaderAdapterObserver}. Payloads of partial
 * rebinds (notifyItemChanged(position, payload)) are passed on to the wrapped adapter.
 * With a GridLayoutManager, {@link GridSpanSizeLookup} gives headers and footers the full row.
 */
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of headers and footers: base + index, far below any type a list adapter uses. */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    /**
     * Header types run up from Integer.MIN_VALUE and footer types from MIN_VALUE / 2
     * (-1073741824), so the two ranges cannot meet for any real number of headers.
     */
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public WrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // The observer is registered once, here, and is never removed by this class.
        innerAdapter.registerAdapterDataObserver(new HeaderAdapterObserver(this));
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View header) {
        if (header == null) {
            throw new IllegalArgumentException("header is null");
        }
        headerViews.add(header);
        // Every inner row and footer moves down by one, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footer == null) {
            throw new IllegalArgumentException("footer is null");
        }
        footerViews.add(footer);
        notifyDataSetChanged();
    }

    public void removeFooterView(View footer) {
        // Nothing is refreshed when the view was not a footer.
        if (footerViews.remove(footer)) {
            notifyDataSetChanged();
        }
    }

    /** The first footer, or null when there is none. */
    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    /** The first header, or null when there is none. */
    public View getHeaderView() {
        return headerViews.isEmpty() ? null : headerViews.get(0);
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < headerViews.size();
    }

    public boolean isFooter(int position) {
        // Footers follow the headers and all inner rows; with 1 header and 5 rows the footers
        // start at 6.
        int footerStart = headerViews.size() + innerAdapter.getItemCount();
        return position >= footerStart && position < footerStart + footerViews.size();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        int innerCount = innerAdapter.getItemCount();
        if (position < headers) {
            // Example with 1 header, 5 inner rows and 1 footer: position 0 gives MIN_VALUE,
            // positions 1 to 5 give the inner types of rows 0 to 4, and position 6 gives MIN_VALUE
            // / 2.
            return TYPE_HEADER_BASE + position;
        }
        if (position < headers + innerCount) {
            return innerAdapter.getItemViewType(position - headers);
        }
        return TYPE_FOOTER_BASE + (position - headers - innerCount);
    }

    @Override
    public long getItemId(int position) {
        int headers = headerViews.size();
        // Only inner rows have ids, shifted back by the header count.
        if (position >= headers && position < headers + innerAdapter.getItemCount()) {
            return innerAdapter.getItemId(position - headers);
        }
        // Headers and footers have no stable id.
        return RecyclerView.NO_ID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The index is recovered from the type, matching getItemViewType; the check must use the
        // same bounds.
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            return new FixedViewHolder(prepare(headerViews.get(viewType - TYPE_HEADER_BASE)));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            return new FixedViewHolder(prepare(footerViews.get(viewType - TYPE_FOOTER_BASE)));
        }
        // Any other type belongs to the inner adapter, which creates its own holder.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /** Headers and footers fill the width unless they bring their own layout params. */
    private static View prepare(View view) {
        // Params the view already has are kept as they are.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A view can have one parent only; detach it if an old holder still holds it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int headers = headerViews.size();
        if (position >= headers && position < headers + innerAdapter.getItemCount()) {
            // Header and footer holders are never bound; their views are shown as added.
            innerAdapter.onBindViewHolder(holder, position - headers);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        int headers = headerViews.size();
        if (position >= headers && position < headers + innerAdapter.getItemCount()) {
            // Payloads go to the inner adapter unchanged, with the position shifted past the
            // headers.
            innerAdapter.onBindViewHolder(holder, position - headers, payloads);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Header and footer holders are never passed to the inner adapter.
        if (holder instanceof FixedViewHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid a header or footer takes the whole row; other layout managers
            // are left alone.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The inner adapter only ever sees holders it created itself.
        if (!(holder instanceof FixedViewHolder)) {
            innerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            innerAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The inner adapter learns of the RecyclerView as if it were attached directly.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /** Holder of a header or footer view; nothing to bind. */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
