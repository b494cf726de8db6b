package com.teldelix.app.fragment.home.charts;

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
 * Hot-chart rows: cover, title and play count of each composition. The list is the caller's own,
 * never copied; a row tap reports its position.
 */
public class ChartHotRecyclerViewAdapter extends RecyclerView.Adapter<ChartHotRecyclerViewAdapter$ViewHolder>
        implements ViewClickListener {
    /**
     * The caller's list itself, not a copy; changes to it show only after the caller notifies the
     * adapter.
     */
    private final Context context;
    private final List<CompositionBean> compositions;
    private OnItemClickListener itemClickListener;

    public ChartHotRecyclerViewAdapter(Context context, List<CompositionBean> compositions) {
        this.context = context;
        this.compositions = compositions;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before any data arrives.
        return compositions == null ? 0 : compositions.size();
    }

    @Override
    public ChartHotRecyclerViewAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_chart_hot, parent, false);
        return new ChartHotRecyclerViewAdapter$ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChartHotRecyclerViewAdapter$ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so the list is non-null here.
        CompositionBean composition = compositions.get(position);
        ImageLoader.loadRoundedImage(context, composition.getCoverURL(), 3, holder.mChartHotCover);
        holder.mChartHotTitle.setText(composition.getTitle());
        holder.mChartHotPlayCount.setText(StringUtils.formatCount(composition.getPlayCount()));
        // The tag carries the bind-time position, read back in onClick.
        holder.mChartHotView.setTag(position);
        holder.mChartHotView.setOnClickListener(new DebouncedClickListener(this));
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The tag is always an Integer, set in onBindViewHolder.
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public interface OnItemClickListener {
        /**
         * position indexes the adapter's list.
         */
        void onItemClick(View view, int position);
    }
}
