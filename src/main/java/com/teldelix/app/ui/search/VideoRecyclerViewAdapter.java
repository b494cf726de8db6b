/*
 * Lists videos found by a search, each with a cover, author avatar and name, thumb-up icon,
 * formatted count and title. Each bind tags the thumb-up area and the whole row with the position
 * and sends their debounced clicks to onClick. That method passes the view and position to the
 * optional VideoItemListener, which tells a thumb-up tap from an open tap by the view. A bind with
 * payloads repaints just the thumb-up icon and count, so a like change on one item does not reload
 * its images.
 */
package com.teldelix.app.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.teldelix.app.model.CompositionBean;

import java.util.List;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private final Context context;
    private final List<CompositionBean> videos;

    public interface VideoItemListener {
        void onItemClick(View view, int position);
    }

    private VideoItemListener listener = null;

    public void setListener(VideoItemListener listener) {
        this.listener = listener;
    }

    public VideoRecyclerViewAdapter(Context context, List<CompositionBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View layout = LayoutInflater.from(context).inflate(R.layout.list_item_search_video, viewGroup, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        CompositionBean video = videos.get(position);

        ImageLoader.loadImage(context, video.getCoverURL(), holder.mVideoCover);
        // getAuthors() must be non-null for every item, because its photo and nickname are read
        // without a check.
        ImageLoader.loadCircleImage(context,
                video.getAuthors().getPhotoUrl(), holder.mAuthorsHeadimg);

        holder.mAuthorsName.setText(video.getAuthors().getNickName());

        // isDeleted() true selects the highlighted thumb-up icon and false the normal one; the
        // payload bind below uses the same rule, so both paths agree.
        holder.mThumbupImg.setImageResource(video.isDeleted()
                ? R.mipmap.search_thumbup_selected : R.mipmap.search_thumbup_normal);
        holder.mThumbupCount.setText(StringUtils.formatCount(video.getThumbUpCount()));

        holder.mVideoTitle.setText(video.getTitle());

        holder.mThumbupView.setOnClickListener(new DebouncedClickListener(this));
        // The tag is the position at bind time and is what onClick reports, so after items are
        // inserted or removed the list must be rebound for taps to map to the right video.
        holder.mThumbupView.setTag(position);

        holder.mSearchView.setOnClickListener(new DebouncedClickListener(this));
        holder.mSearchView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        // Reads the position back from the tag; with no listener set, the tap is ignored.
        if (listener != null) listener.onItemClick(view, (int) view.getTag());
    }

    // With payloads only the thumb-up state is refreshed
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List payloads) {
        // Any non-empty payload takes this path without being read. For example,
        // notifyItemChanged(4, payload) after updating item 4's like state changes only its icon
        // and count, while notifyItemChanged(4) with no payload rebinds the full row.
        if (!AppUtils.isListEmpty(payloads)) {
            ViewHolder viewHolder = (ViewHolder) holder;

            CompositionBean video = videos.get(position);

            viewHolder.mThumbupImg.setImageResource(video.isDeleted()
                    ? R.mipmap.search_thumbup_selected : R.mipmap.search_thumbup_normal);
            viewHolder.mThumbupCount.setText(StringUtils.formatCount(video.getThumbUpCount()));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mSearchView)
        LinearLayout mSearchView;
        @BindView(R.id.mVideoCover)
        ImageView mVideoCover;
        @BindView(R.id.mAuthorsHeadimg)
        ImageView mAuthorsHeadimg;
        @BindView(R.id.mAuthorsName)
        TextView mAuthorsName;
        @BindView(R.id.mThumbupView)
        LinearLayout mThumbupView;
        @BindView(R.id.mThumbupImg)
        ImageView mThumbupImg;
        @BindView(R.id.mThumbupCount)
        TextView mThumbupCount;
        @BindView(R.id.mVideoTitle)
        TextView mVideoTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
