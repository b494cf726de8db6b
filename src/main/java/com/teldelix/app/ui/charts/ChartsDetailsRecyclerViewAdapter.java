/*
 * Turns the activity's list of compositions into rows that show the cover, title, author nickname,
 * class code and formatted play count. The adapter holds the same list instance that the activity
 * fills and keeps no data of its own. Each bound row stores its position in a tag. A debounced
 * click lands in onClick, which reads that tag and passes the position to the registered
 * OnItemClickListener.
 */
package com.teldelix.app.ui.charts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.model.CompositionBean;

import java.util.List;

/**
 * 排行榜榜-详情 - 作品列表 - 适配器
 */
public class ChartsDetailsRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {
    private final Context context;
    /**
     * Null until setItemClickListener is called; clicks before then are ignored.
     */
    private OnItemClickListener itemClickListener = null;
    /**
     * Same list object that the activity appends to; it is never replaced here.
     */
    private final List<CompositionBean> items;

    public ChartsDetailsRecyclerViewAdapter(Context context, List<CompositionBean> items) {
        this.context = context;
        this.items = items;
    }

    /** adding click events */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!AppUtils.isListEmpty(this.items)) {
            ViewHolder mHolder = (ViewHolder) holder;
            CompositionBean mData = this.items.get(position);
            ImageLoader.loadRoundedImage(context, mData.getCoverURL(), 3, mHolder.mDetailsCover);
            mHolder.mDetailsTitle.setText(mData.getTitle());
            // getAuthors() must return a non-null value, because its nickname is read directly.
            mHolder.mDetailsUsername.setText(mData.getAuthors().getNickName());
            mHolder.mDetailsType.setText(mData.getClassCode());
            // The formatted count is followed by the watch label string.
            mHolder.mDetailsPlayCount.setText(StringUtils.formatCount(mData.getPlayCount()) + context.getString(R.string.charts_details_watch));

            // click event
            mHolder.mDetailsItemView.setOnClickListener(new DebouncedClickListener(this));
            mHolder.mDetailsItemView.setTag(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item_charts_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        if (null != itemClickListener) {
            // The tag is the bound position boxed as an Integer. The activity uses it as an index
            // into its own list.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * custom interface to achieve click events
     */
    public interface OnItemClickListener {
        /**
         * Receives the clicked row view and the position that row was bound with.
         */
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.details_item_view) RelativeLayout mDetailsItemView;           // item view
        @BindView(R.id.inside_details_cover) ImageView mDetailsCover;                // item cover
        @BindView(R.id.inside_details_title) TextView mDetailsTitle;                 // item title
        @BindView(R.id.inside_details_type) TextView mDetailsType;                   // item type
        @BindView(R.id.inside_details_username) TextView mDetailsUsername;           // item username
        @BindView(R.id.inside_details_play_count) TextView mDetailsPlayCount;        // item play count

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
