/*
 * Binds works to grid cells showing a cover image, play count and title. Each cell's position is
 * stored as a view tag, and the adapter's own onClick reads it back and hands it to the registered
 * ItemClickListener. The items list is kept by reference, so the owner changes the data by
 * changing that list and notifying.
 */
package com.teldelix.app.fragment.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.MyWorksBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;

import java.util.List;

public class OtherWorksRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {
    private final Context context;
    private final List<MyWorksBean> items;
    private ItemClickListener itemClickListener = null;

    public OtherWorksRecyclerViewAdapter(Context context, List<MyWorksBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Item Click Listener
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only guards an empty list; getItemCount is then 0, so this normally only runs with items
        // present.
        if (!AppUtils.isListEmpty(items)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            MyWorksBean item = items.get(position);
            ImageLoader.loadImage(context, item.getX010Coverpicture(), viewHolder.mImageView);
            // Appending an empty string makes the count a String, so setText shows it as text
            // whatever the getter's type.
            viewHolder.mPlayCount.setText(item.getX010Playcount() + "");
            viewHolder.mWorksTitle.setText(item.getX010Title());
            // A new debounced listener is set on each bind, wrapping this adapter so rapid taps
            // reach onClick only once.
            viewHolder.mItemMineWorks.setOnClickListener(new DebouncedClickListener(this));
            // Refreshed on every bind, so a recycled cell reports its current position, which
            // onClick reads.
            viewHolder.mItemMineWorks.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_other_works, parent, false);
        return new ViewHolder(view);
    }

    public interface ItemClickListener {
        public void onItemClick(View v, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_mine_works)
        LinearLayout mItemMineWorks;
        @BindView(R.id.iv_works_cover)
        ImageView mImageView;
        @BindView(R.id.tv_works_play_count)
        TextView mPlayCount;
        @BindView(R.id.tv_works_title)
        TextView mWorksTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
