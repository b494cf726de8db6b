/*
 * Turns the caller's composition list into grid rows. onCreateViewHolder inflates a row and binds
 * its views, and onBindViewHolder fills in the cover, title and formatted counts. Each bound row
 * stores its position as a tag and gets a debounced listener that calls this adapter's onClick.
 * onClick passes the view and the tagged position to the registered ItemClickListener. The caller
 * owns and changes the list and must notify the adapter after each change.
 */
package com.teldelix.app.ui.found;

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
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.StringUtils;

import java.util.List;

/**
 * Description: 发现视频二级页面-适配器
 */
public class FoundVideoRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {
    private final Context context;
    /**
     * The caller's own list. Its size is the item count, so new items appear only after the caller
     * notifies.
     */
    private final List<CompositionBean> compositions;

    //创建点击按钮监听
    private ItemClickListener itemClickListener = null;

    public FoundVideoRecyclerViewAdapter(Context context, List<CompositionBean> compositions) {
        this.context = context;
        this.compositions = compositions;
    }

    //监听点击事件
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return compositions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FoundVideoRecyclerViewAdapter.ViewHolder viewHolder = (FoundVideoRecyclerViewAdapter.ViewHolder) holder;
        CompositionBean compositionBean = compositions.get(i);

        ImageLoader.loadRoundedImage(context, compositionBean.getCoverURL(), 3, viewHolder.mFoundCover);
        viewHolder.mFoundTitle.setText(compositionBean.getTitle());
        viewHolder.mThumbupCount.setText(StringUtils.formatCount(compositionBean.getThumbUpCount()));
        viewHolder.mCommentCount.setText(StringUtils.formatCount(compositionBean.getCommentCount()));

        // Rows are recycled, so the listener and the tag are set again on every bind. The tag
        // holds the position at bind time; for example, row 4 is tagged 4 and a tap on it reports
        // position 4.
        viewHolder.mFoundItem.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.mFoundItem.setTag(i);
    }

    @Override
    public void onClick(View view) {
        // Taps that come before a listener is registered are ignored.
        if (itemClickListener != null) {
            // The tag is unboxed to int, so it must be the Integer set in onBindViewHolder.
            itemClickListener.onItemClick(view, (int) view.getTag());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.list_item_found_video, parent, false);

        return new FoundVideoRecyclerViewAdapter.ViewHolder(inflate);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.found_video_item_cover)
        ImageView mFoundCover;

        @BindView(R.id.found_video_item_title)
        TextView mFoundTitle;

        @BindView(R.id.found_video_item_like_count)
        TextView mThumbupCount;

        @BindView(R.id.found_video_item_comment_count)
        TextView mCommentCount;

        @BindView(R.id.found_video_item)
        LinearLayout mFoundItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /******************************************
     * item点击接口
     ****************************************/
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
