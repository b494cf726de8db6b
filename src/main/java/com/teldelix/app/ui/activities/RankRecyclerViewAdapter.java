/*
 * Shows ranked ChartItemBean entries as rows with a rank number, a circular photo, a nickname and
 * a formatted thumb-up count, and reports row taps by position. onCreateViewHolder inflates
 * item_rank. onBindViewHolder fills a row from the item at its position, tints the rank number
 * according to the item's top value and tags the row with the position. A tap passes through a
 * DebouncedClickListener to this adapter's onClick, which hands the tagged position to any
 * listener set through setItemClickListener.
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
import com.teldelix.app.util.StringUtils;

import java.util.List;

public class RankRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private final List<ChartItemBean> chartItems;
    private final Context context;
    /**
     * Stays null until setItemClickListener is called, and onClick ignores taps until then.
     */
    private RankItemClickListener itemClickListener = null;

    public RankRecyclerViewAdapter(Context context, List<ChartItemBean> chartItems) {
        this.context = context;
        this.chartItems = chartItems;
    }

    public void setItemClickListener(RankItemClickListener itemClickListener) {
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
        ImageLoader.loadCircleImage(context, rankItemBean.getPhoto(), viewHolder.mRankHeadImg);
        // Top values 1, 2 and 3 get the frequent, unfrequent and rare colours, and any other
        // value, including 0 or a negative number, falls to common. The colour is set on every
        // bind, so a recycled row never keeps a colour from its last item.
        if (rankItemBean.getTop() == 1) {
            viewHolder.mRankNum.setTextColor(context.getResources().getColor(R.color.frequent));
        } else if (rankItemBean.getTop() == 2) {
            viewHolder.mRankNum.setTextColor(context.getResources().getColor(R.color.unfrequent));
        } else if (rankItemBean.getTop() == 3) {
            viewHolder.mRankNum.setTextColor(context.getResources().getColor(R.color.rare));
        } else {
            viewHolder.mRankNum.setTextColor(context.getResources().getColor(R.color.common));
        }
        // Concatenating with an empty string turns the int into its decimal text; for example, a
        // top value of 7 displays as "7".
        viewHolder.mRankNum.setText(rankItemBean.getTop() + "");
        viewHolder.mRankUserName.setText(rankItemBean.getNickName());
        viewHolder.mRankVote.setText(StringUtils.formatCount(rankItemBean.getThumbUpCount()));
        // Each bind creates a new listener, which replaces the one left from the row's earlier
        // binding.
        viewHolder.mItemView.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.mItemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The position comes from the tag set at bind time, and the cast assumes that tag is
            // an Integer.
            itemClickListener.onRankItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.item_rank, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_num)
        TextView mRankNum;
        @BindView(R.id.rank_head_img)
        ImageView mRankHeadImg;
        @BindView(R.id.rank_user_name)
        TextView mRankUserName;
        @BindView(R.id.rank_vote)
        TextView mRankVote;
        @BindView(R.id.item_view)
        LinearLayout mItemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface RankItemClickListener {
        void onRankItemClick(View view, int position);
    }
}
