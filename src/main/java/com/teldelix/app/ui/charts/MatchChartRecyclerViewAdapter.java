package com.teldelix.app.ui.charts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.MatchBean;
import com.teldelix.app.util.DateUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.StringUtils;

import java.util.List;

/**
 * Match ranking rows: cover, title, number of sign-ups, the match period and whether it is over.
 * The list is the activity's own, never copied; a row tap reports its position.
 */
public class MatchChartRecyclerViewAdapter extends RecyclerView.Adapter<MatchChartRecyclerViewAdapter.ViewHolder>
        implements ViewClickListener {
    private final Context context;
    private final List<MatchBean> items;
    /**
     * Optional; may stay null.
     */
    private OnItemClickListener itemClickListener;

    public MatchChartRecyclerViewAdapter(Context context, List<MatchBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_match_chart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MatchBean match = items.get(position);
        // Holders are recycled, so a row without a picture clears the cover; otherwise it could
        // keep the previous row's image or a load still in flight.
        if (!StringUtils.isEmpty(match.getX042Pic())) {
            ImageLoader.loadImage(context, match.getX042Pic(), holder.cover);
        } else {
            Glide.with(context).clear(holder.cover);
        }
        holder.title.setText(match.getX042Subjecttitle());
        holder.joinCount.setText(context.getString(R.string.sign_up_label)
                + StringUtils.formatCount(match.getApproveCount()) + context.getString(R.string.person));
        holder.time.setText(DateUtils.formatTime(match.getX042Begintime(), DateUtils.shortDatePattern) + " - "
                + DateUtils.formatTime(match.getX042Endtime(), DateUtils.shortDatePattern));
        // Ended matches show the over label, running ones the time left.
        holder.status.setText(DateUtils.isPast(match.getX042Endtime())
                ? context.getString(R.string.over) : DateUtils.getRemainingTime(match.getX042Endtime()));
        // The tag carries the bind-time position, read back in onClick.
        holder.itemView.setTag(position);
        // Each bind sets a fresh listener built on this adapter, so every row reports through
        // onClick below.
        holder.itemView.setOnClickListener(new DebouncedClickListener(this));
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until a listener is set; the position is the one stored at the row's
        // last bind.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    /**
     * Row views are looked up once when the holder is made, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView joinCount;
        final TextView time;
        final TextView status;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_chart_type_cover);
            title = itemView.findViewById(R.id.item_charts_type_title);
            joinCount = itemView.findViewById(R.id.item_charts_type_join_count);
            time = itemView.findViewById(R.id.item_charts_type_time);
            status = itemView.findViewById(R.id.item_charts_type_status);
        }
    }

    public interface OnItemClickListener {
        /**
         * position indexes the adapter's list.
         */
        void onItemClick(View view, int position);
    }
}
