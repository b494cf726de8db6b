/*
 * Shows history entries as cards with cover, avatar, title, author name and play count, and
 * reports card taps to one OnItemClickListener. onCreateViewHolder inflates list_item_history, the
 * ViewHolder binds its views, and onBindViewHolder fills them from the HistoryBean at that
 * position. Each card is tagged with its position and routed through this adapter's onClick, which
 * passes that position to the listener.
 */
package com.teldelix.app.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.model.HistoryBean;

import java.util.List;
import java.util.Random;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewClickListener {

    private final List<HistoryBean> mData;
    private final Context mContext;
    private OnItemClickListener listener = null;
    /**
     * Tallest cover height in pixels; every card is this height or up to 49 dp shorter.
     */
    private int maxCoverHeight = AppUtils.dpToPx(300.0F);

    public HistoryAdapter(Context context, List<HistoryBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The whole bind is skipped for an empty list; otherwise position indexes mData directly.
        if (!AppUtils.isListEmpty(mData)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            HistoryBean historyBean = mData.get(position);

            // Worked example: if the seeded draw is 20, the height is dpToPx(300) minus
            // dpToPx(20), about 280 dp. Draws run from 0 to 49, so covers range from 300 dp down
            // to 251 dp.
            ViewGroup.LayoutParams layoutParams = viewHolder.mCover.getLayoutParams();
            // The height is drawn from a generator seeded by position, so a card keeps its height
            // when it is bound again.
            layoutParams.height = maxCoverHeight - AppUtils.dpToPx(new Random(position).nextInt(50));
            viewHolder.mCover.setLayoutParams(layoutParams);
            // CENTER_CROP fills the box whatever height was chosen, cropping the image rather than
            // leaving bands.
            viewHolder.mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(mContext, historyBean.getCompositionCover(), viewHolder.mCover);
            ImageLoader.loadCircleImage(mContext, historyBean.getPhoto(), viewHolder.mAvatar);

            viewHolder.mTitle.setText(historyBean.getCompositionTitle());
            viewHolder.mUsername.setText(historyBean.getNickName());
            // The play_count format string receives the count as text already shaped by
            // StringUtils.formatNumber.
            viewHolder.mPlayCount.setText(String.format(mContext.getString(R.string.play_count), StringUtils.formatNumber(historyBean.getPlayCount())));

            viewHolder.itemView.setOnClickListener(new DebouncedClickListener(this));
            // onClick reads this tag back as the position, so the tag must be set whenever the
            // listener is.
            viewHolder.itemView.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            // The tag is cast to Integer and holds the position from the last bind of this card.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.list_item_history, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover)
        ImageView mCover;

        @BindView(R.id.avatar)
        ImageView mAvatar;

        @BindView(R.id.title)
        TextView mTitle;

        @BindView(R.id.username)
        TextView mUsername;

        @BindView(R.id.play_count)
        TextView mPlayCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
