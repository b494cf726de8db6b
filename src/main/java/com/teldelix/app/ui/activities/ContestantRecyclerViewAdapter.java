/*
 * Shows ChartItemBean entries as rows with a circular photo and a nickname, and turns a row tap
 * into a callback carrying that row's position. onCreateViewHolder inflates item_contestants into
 * a ViewHolder. onBindViewHolder fills that holder from the list item and tags the row with its
 * position. A tap passes through a DebouncedClickListener to this adapter's onClick, which reads
 * the tag and notifies any listener set through setItemClickListener.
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

public class ContestantRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {

    /**
     * Stored exactly as passed in, and getItemCount and onBindViewHolder read it directly.
     */
    private final List<ChartItemBean> chartItems;
    private final Context context;
    /**
     * Stays null until setItemClickListener is called, and onClick ignores taps until then.
     */
    private ContestantItemClickListener itemClickListener = null;

    public ContestantRecyclerViewAdapter(Context context, List<ChartItemBean> chartItems) {
        this.context = context;
        this.chartItems = chartItems;
    }

    public void setItemClickListener(ContestantItemClickListener itemClickListener) {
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
        ImageLoader.loadCircleImage(context, rankItemBean.getPhoto(), viewHolder.mDetailsCover);
        viewHolder.mDetailsTitle.setText(rankItemBean.getNickName());
        // Each bind creates a new listener, which replaces the one from the row's earlier binding.
        viewHolder.mActDetailsItem.setOnClickListener(new DebouncedClickListener(this));
        // The tag carries the bound position to onClick; for example, a row bound at position 4
        // reports 4 when tapped.
        viewHolder.mActDetailsItem.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // This unboxing cast relies on the tag being the Integer that was set during binding.
            itemClickListener.onContestantItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context)
                        .inflate(R.layout.item_contestants, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.details_cover)
        ImageView mDetailsCover;
        @BindView(R.id.item_details_title)
        TextView mDetailsTitle;
        @BindView(R.id.act_details_item)
        LinearLayout mActDetailsItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ContestantItemClickListener {
        void onContestantItemClick(View view, int position);
    }
}
