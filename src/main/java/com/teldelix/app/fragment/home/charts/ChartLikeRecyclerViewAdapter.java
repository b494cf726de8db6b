package com.teldelix.app.fragment.home.charts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.Authors;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.StringUtils;

import java.util.List;

/**
 * Like-chart rows: cover, class name, title, the author with a follow button, and the like count
 * with its icon. The list is the caller's own, never copied. Row, follow and like taps all report
 * (view, position); the caller tells them apart by view id.
 */
public class ChartLikeRecyclerViewAdapter extends RecyclerView.Adapter<ChartLikeRecyclerViewAdapter$ViewHolder>
        implements ViewClickListener {
    private final Context context;
    private final List<CompositionBean> compositions;
    private OnItemClickListener itemClickListener;

    public ChartLikeRecyclerViewAdapter(Context context, List<CompositionBean> compositions) {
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
    public ChartLikeRecyclerViewAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_chart_like, parent, false);
        return new ChartLikeRecyclerViewAdapter$ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChartLikeRecyclerViewAdapter$ViewHolder holder, int position) {
        CompositionBean composition = compositions.get(position);
        ImageLoader.loadRoundedImage(context, composition.getCoverURL(), 3, holder.mChartLikeCover);
        holder.mChartLikeType.setText(composition.getClassCodeName());
        holder.mChartLikeTitle.setText(composition.getTitle());
        // A composition may come without an author.
        Authors author = composition.getAuthors();
        // Without an author, the avatar and name are not touched by this bind.
        if (author != null) {
            ImageLoader.loadCircleImage(context, author.getPhotoUrl(), holder.mChartLikeHeadImg);
            holder.mChartLikeName.setText(author.getNickName());
        }
        // isCancel() marks an author already followed and isDeleted() a composition already liked,
        // as in the recommend feed.
        holder.mChartLikeConcern.setSelected(composition.isCancel());
        holder.mLikeThumbupView.setSelected(composition.isDeleted());
        // The count is formatted for display; the raw number stays in the composition.
        holder.mLikeThumbupCount.setText(StringUtils.formatCount(composition.getThumbUpCount()));

        // Each clickable view carries the bind-time position as its tag, read back in onClick.
        holder.mChartsLikeView.setTag(position);
        holder.mChartsLikeView.setOnClickListener(new DebouncedClickListener(this));
        holder.mChartLikeConcern.setTag(position);
        holder.mChartLikeConcern.setOnClickListener(new DebouncedClickListener(this));
        holder.mLikeThumbupView.setTag(position);
        holder.mLikeThumbupView.setOnClickListener(new DebouncedClickListener(this));
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // Every view bound above has an Integer tag, so the cast holds for row, follow and
            // like taps.
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    /**
     * Callers tell row, follow and like apart by view id, since all three report the same
     * position.
     */
    public interface OnItemClickListener {
        /**
         * position indexes the adapter's list; the view is the row, follow button or like icon.
         */
        void onItemClick(View view, int position);
    }
}
