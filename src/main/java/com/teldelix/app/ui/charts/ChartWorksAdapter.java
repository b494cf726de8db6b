/*
 * Shows ranked chart works in a RecyclerView, one row per ChartItemBean. A full bind fills rank,
 * cover, top-three badge, title, author, play count, thumb-up state and follow button. A bind with
 * a "thumbup" or "concerned" payload refreshes only that part. The row, thumb-up area and follow
 * button all share one debounced listener, which is this adapter; their tag holds the row
 * position, and onClick passes the view and that position to the ItemClickListener set by the
 * caller.
 */
package com.teldelix.app.ui.charts;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.StringUtils;

import java.util.List;

/**
 * Description: 榜单作品item适配器
 */

public class ChartWorksAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private List<ChartItemBean> chartItems;
    private Context context;

    private ItemClickListener itemClickListener = null;

    /**
     * Fixed at construction; when false every row hides the thumb-up area.
     */
    private boolean showThumbUp;

    public ChartWorksAdapter(Context context, List<ChartItemBean> chartItems, boolean showThumbUp) {
        this.context = context;
        this.chartItems = chartItems;
        this.showThumbUp = showThumbUp;
    }

    @Override
    public int getItemCount() {
        return chartItems.size();
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_chart_work_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ChartItemBean diyChartBean = chartItems.get(position);

        // Rank shown is position plus one, e.g. the first row shows 1.
        viewHolder.rankingNum.setText(String.valueOf(position + 1));
        ImageLoader.loadRoundedImage(context, diyChartBean.getCompositionCover(), 5, viewHolder.itemCover);

        // Visibility is set on every bind because holders are recycled; a holder reused from a
        // top-three row must lose its badge. Positions 0, 1 and 2 then choose the first, second
        // and third badge images.
        viewHolder.itemRankNum.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
        if (position == 0) {
            viewHolder.itemRankNum.setImageResource(R.drawable.chart_rank_no1);
        } else if (position == 1) {
            viewHolder.itemRankNum.setImageResource(R.drawable.chart_rank_no2);
        } else if (position == 2) {
            viewHolder.itemRankNum.setImageResource(R.drawable.chart_rank_no3);
        }

        viewHolder.itemTitle.setText(diyChartBean.getCompositionTitle());
        viewHolder.itemName.setText(diyChartBean.getNickName());
        ImageLoader.loadCircleImage(context, diyChartBean.getPhoto(), viewHolder.itemAvatar);

        // The play count is printed as is and followed by two string resources; no scaling is
        // applied here.
        viewHolder.itemPlayCount.setText(diyChartBean.getPlayCount() + context.getString(R.string.str_wan) + context.getString(R.string.str_play));

        // The flag picks the icon: 0 means not thumbed up, any other value means active.
        if (showThumbUp) {
            int drawableRes = diyChartBean.getIsThumbup() == 0 ? R.drawable.thumb_up_small_10x10 : R.drawable.thumb_up_small_active;
            viewHolder.itemThumbupIcon.setImageResource(drawableRes);
            viewHolder.itemThumbupCount.setText(StringUtils.formatCount(diyChartBean.getThumbUpCount()));
        }else {
            viewHolder.itemThumbupView.setVisibility(View.GONE);
        }

        //没关注的类型：有底色，没关注的文字颜色
        String followStr1 = context.getString(diyChartBean.getIsThumbup() == 0 ? R.string.str_followed : R.string.str_un_follow);
        viewHolder.itemFollow.setText(followStr1);

        // An isAttention of 0 picks one gray stroke and label, any other value the other; the same
        // choice is repeated in the "concerned" payload branch so both paths look alike.
        int strokeColor = context.getResources().getColor(diyChartBean.getIsAttention() == 0 ? R.color.GRAY_H6V1 : R.color.GRAY_H8V2);
        GradientDrawable drawable1 = AppUtils.createRoundedStrokeDrawable(12, strokeColor,
                true, GradientDrawable.RECTANGLE);
        viewHolder.itemFollow.setBackground(drawable1);

        String followStr = context.getString(diyChartBean.getIsAttention() == 0 ? R.string.str_followed : R.string.str_un_follow);
        viewHolder.itemFollow.setText(followStr);

        // The views are re-tagged with the current position on each full bind; a partial bind
        // keeps the tag from the last full bind.
        viewHolder.ItemView.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.ItemView.setTag(position);

        viewHolder.itemThumbupView.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.itemThumbupView.setTag(position);

        viewHolder.itemFollow.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.itemFollow.setTag(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // With no payload the full bind runs; otherwise only the first payload is read, and it
        // must be a String. Any string other than "thumbup" or "concerned" changes nothing.
        if (AppUtils.isListEmpty(payloads)) {
            onBindViewHolder(holder, position);
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            ChartItemBean bean = chartItems.get(position);
            String result = (String) payloads.get(0);
            if (result.equals("thumbup")) {
                int drawableRes = bean.getIsThumbup() == 0 ? R.drawable.thumb_up_small_10x10 : R.drawable.thumb_up_small_active;
                viewHolder.itemThumbupIcon.setImageResource(drawableRes);
                viewHolder.itemThumbupCount.setText(StringUtils.formatCount(bean.getThumbUpCount()));
            }else if (result.equals("concerned")) {
                int strokeColor = context.getResources().getColor(bean.getIsAttention() == 0 ? R.color.GRAY_H6V1 : R.color.GRAY_H8V2);
                GradientDrawable drawable1 = AppUtils.createRoundedStrokeDrawable(12, strokeColor,
                        true, GradientDrawable.RECTANGLE);
                viewHolder.itemFollow.setBackground(drawable1);
                String followStr = context.getString(bean.getIsAttention() == 0 ? R.string.str_followed : R.string.str_un_follow);
                viewHolder.itemFollow.setText(followStr);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is cast to int without a check, so every view using this listener must have
            // been tagged with its position as onBindViewHolder does.
            int p = (int) v.getTag();
            itemClickListener.onItemClick(v, p);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.child_item_rankNum)
        TextView rankingNum;
        @BindView(R.id.child_item_cover)
        ImageView itemCover;
        @BindView(R.id.child_item_rank_no)
        ImageView itemRankNum;
        @BindView(R.id.child_item_title)
        TextView itemTitle;
        @BindView(R.id.child_item_name)
        TextView itemName;
        @BindView(R.id.child_item_avatar)
        ImageView itemAvatar;
        @BindView(R.id.child_play_count)
        TextView itemPlayCount;
        @BindView(R.id.child_item_thumb_up_view)
        LinearLayout itemThumbupView;
        @BindView(R.id.child_item_thumb_up_icon)
        ImageView itemThumbupIcon;
        @BindView(R.id.child_thumb_up_count)
        TextView itemThumbupCount;
        @BindView(R.id.child_concerned_author)
        TextView itemFollow;
        @BindView(R.id.item_work_unit)
        LinearLayout ItemView;

        /**
         * ButterKnife.bind fills the annotated fields from itemView before the holder is returned
         * to the RecyclerView.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callers receive the clicked view as well as the position, so they can tell a row click from
     * a thumb-up or follow click by the view's id.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
