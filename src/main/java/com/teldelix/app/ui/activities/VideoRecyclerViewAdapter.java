/*
 * Shows ChartItemBean entries as video rows with a cover image, a circular author photo, the
 * author's name and a labelled rank, and reports row taps by position. onCreateViewHolder inflates
 * item_video. onBindViewHolder fills the row from the item at its position and tags the row with
 * that position. A tap passes through a DebouncedClickListener to onClick, which passes the tagged
 * position to any listener that has been set.
 */
package com.teldelix.app.ui.activities;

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
import com.teldelix.app.model.ChartItemBean;
import com.teldelix.app.util.ImageLoader;

import java.util.List;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter
        implements ViewClickListener {

    private final List<ChartItemBean> chartItems;
    private final Context context;
    private VideoItemClickListener itemClickListener = null;

    public VideoRecyclerViewAdapter(Context context, List<ChartItemBean> chartItems) {
        this.context = context;
        this.chartItems = chartItems;
    }

    public void setItemClickListener(VideoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return chartItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ChartItemBean rankItemBean = chartItems.get(position);
        // The composition cover loads as a normal image, while the author photo uses the circular
        // loader.
        ImageLoader.loadImage(context, rankItemBean.getCompositionCover(), viewHolder.mVideoCover);
        ImageLoader.loadCircleImage(context, rankItemBean.getPhoto(), viewHolder.mAuthorsHeadimg);
        viewHolder.mAuthorsName.setText(rankItemBean.getNickName());
        // A top value of 10 or less gets the R.string.first prefix, and anything above 10 gets
        // R.string.second. For example, 10 shows first's text followed by "10", and 11 shows
        // second's text followed by "11".
        viewHolder.mRankNum.setText(
                (rankItemBean.getTop() <= 10 ? context.getString(R.string.first) : context.getString(R.string.second)) +
                        "" + rankItemBean.getTop());
        viewHolder.mItemView.setOnClickListener(new DebouncedClickListener(this));
        // The position tag is what onClick later reports, so it must be set on every bind.
        viewHolder.mItemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The cast assumes the tag is the Integer position stored during binding.
            itemClickListener.onVideoItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_cover)
        ImageView mVideoCover;
        @BindView(R.id.authors_headimg)
        ImageView mAuthorsHeadimg;
        @BindView(R.id.authors_name)
        TextView mAuthorsName;
        @BindView(R.id.video_rank_num)
        TextView mRankNum;
        @BindView(R.id.video_item_view)
        LinearLayout mItemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface VideoItemClickListener {
        void onVideoItemClick(View view, int position);
    }
}
