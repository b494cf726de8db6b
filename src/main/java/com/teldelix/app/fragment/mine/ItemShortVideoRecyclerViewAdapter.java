/*
 * Shows short videos in a grid and fills each cell either from a video file or from stored
 * metadata. Items with neither a composition code nor a data id are read through one shared
 * MediaMetadataRetriever for a frame and the length, and they show an upload button. Every other
 * item loads its cover picture and stored duration and hides that button. Clicks on the cell or
 * the button pass through a debounced listener to OnItemClickListener, with the constructor's mode
 * and the position kept in the view's tag.
 */
package com.teldelix.app.fragment.mine;

import android.content.Context;
import android.media.MediaMetadataRetriever;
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
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.model.ShortVideoBean;

import java.util.List;

/**
 * short video list adapter
 */
public class ItemShortVideoRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private final Context context;
    private List<ShortVideoBean> shortVideos;
    private OnItemClickListener listener = null;
    private MediaMetadataRetriever retriever;
    private int mode;

    public ItemShortVideoRecyclerViewAdapter(Context context, List<ShortVideoBean> shortVideos, int mode) {
        this.context = context;
        this.shortVideos = shortVideos;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_short_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (AppUtils.isListEmpty(shortVideos)) return;

        ViewHolder viewHolder = (ViewHolder) holder;
        ShortVideoBean video = shortVideos.get(position);
        // No composition code and no data id: cover and duration are read from the file at the
        // download link.
        if (StringUtils.isEmpty(video.getX066Compositioncode()) && StringUtils.isEmpty(video.getX066Dataid())) {
            // Created on first need and reused for every such item.
            if (retriever == null)
                retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(video.getX066DownloadLink());
                viewHolder.mShortsCover.setImageBitmap(retriever.getFrameAtTime());

                // METADATA_KEY_DURATION is in milliseconds and integer division floors it to
                // seconds, so "65432" becomes 65. A missing value makes parseInt throw; the catch
                // below logs it and the title keeps its earlier text.
                int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
                viewHolder.mShortsTitle.setText(String.format(context.getString(R.string.video_duration_tip), duration));
            } catch (Exception e) {
                LogUtils.logException(e);
            }

            // Shown even when reading the file failed.
            viewHolder.mWorksUpload.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mShortsTitle.setText(String.format(context.getString(R.string.video_duration_tip), video.getX066Durationsecond()));
            ImageLoader.loadImage(context, video.getX066Coverpicture(), viewHolder.mShortsCover);

            viewHolder.mWorksUpload.setVisibility(View.GONE);
        }

        // Tags keep the position at bind time; onClick reads them back.
        viewHolder.mWorksUpload.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.mWorksUpload.setTag(position);
        viewHolder.mShortVideo.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.mShortVideo.setTag(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List payloads) {
        // With payloads present only the first one is checked, and only "upload_end" changes
        // anything.
        if (!AppUtils.isListEmpty(payloads)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ShortVideoBean video = shortVideos.get(position);
            if (payloads.get(0).equals("upload_end")) {
                // Here the visibility depends only on the composition code, while the full bind
                // also checks the data id.
                viewHolder.mWorksUpload.setVisibility(StringUtils.isEmpty(video.getX066Compositioncode()) ? View.VISIBLE : View.GONE);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows any change the caller makes to it.
        return shortVideos.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is set; the cast relies on setTag(position) in
        // onBindViewHolder.
        if (listener != null)
            listener.onItemClick(v, mode, (int) v.getTag());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_short_video)
        LinearLayout mShortVideo;
        @BindView(R.id.works_cover)
        ImageView mShortsCover;
        @BindView(R.id.works_title)
        TextView mShortsTitle;
        @BindView(R.id.works_upload)
        ImageView mWorksUpload;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields through the generated
            // ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * mode is the value given to the adapter's constructor.
         */
        void onItemClick(View view, int mode, int position);
    }
}
