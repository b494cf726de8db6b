package com.teldelix.app.fragment.found;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.StringUtils;

import java.util.List;

/**
 * Two-column grid of compositions on the found page (hot and recommended tabs): cover, title,
 * like and comment counts. The list is the fragment's own, never copied.
 */
public class FoundRecyclerViewAdapter extends RecyclerView.Adapter<FoundRecyclerViewAdapter$ViewHolder>
        implements ViewClickListener {
    private final Context context;
    /**
     * Changes made by the fragment show only after it notifies the adapter.
     */
    private final List<CompositionBean> compositions;
    private ItemClickListener itemClickListener;
    /**
     * Set once the empty list has been reported, so onDataEmpty fires once per empty spell.
     */
    private boolean emptyReported;

    public FoundRecyclerViewAdapter(Context context, List<CompositionBean> compositions) {
        this.context = context;
        this.compositions = compositions;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this often, so the flag limits onDataEmpty to once until items appear
        // again. A null list counts as empty. Without a listener the flag stays false, so a
        // listener set later still hears of it.
        int count = compositions == null ? 0 : compositions.size();
        if (count > 0) {
            emptyReported = false;
        } else if (!emptyReported && itemClickListener != null) {
            emptyReported = true;
            itemClickListener.onDataEmpty();
        }
        return count;
    }

    @Override
    public FoundRecyclerViewAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_found_content, parent, false);
        return new FoundRecyclerViewAdapter$ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoundRecyclerViewAdapter$ViewHolder holder, int position) {
        CompositionBean composition = compositions.get(position);
        ImageLoader.loadRoundedImage(context, composition.getCoverURL(), 3, holder.mFoundCover);
        holder.mFoundTitle.setText(composition.getTitle());
        holder.mThumbupCount.setText(StringUtils.formatCount(composition.getThumbUpCount()));
        holder.mCommentCount.setText(StringUtils.formatCount(composition.getCommentCount()));
        // The tag carries the bind-time position, read back in onClick.
        holder.mItemView.setTag(position);
        // A new listener on every bind; the adapter itself handles the click through onClick.
        holder.mItemView.setOnClickListener(new DebouncedClickListener(this));
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The position is the one tagged at bind time and indexes the list as it was then.
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public interface ItemClickListener {
        /**
         * position indexes the list handed to the constructor.
         */
        void onItemClick(View view, int position);

        /**
         * The list has no items to show.
         */
        void onDataEmpty();
    }
}
