/*
 * Fills each RecyclerView row with one CompositionBean from a shared list: author avatar, cover,
 * nickname, title, formatted like, comment and share counts, and a concern button. The button's
 * visibility depends on the member code read from preferences. onCreateViewHolder inflates the
 * row, and its ViewHolder binds the views. A full bind fills every field, while a payload bind
 * redraws only the part named by the first payload tag. Clickable parts carry their row position
 * as a tag and route through onClick to the registered OnItemClickListener.
 */
package com.teldelix.app.ui.play;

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
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ViewUtils;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.view.thumbup.LikeAnimationView;

import java.util.List;

public class ShortSlidePlayAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private Context context;

    /**
     * The list is held by reference, not copied. getItemCount reads its size and both bind methods
     * index into it, so whoever changes it must notify the adapter.
     */
    private List<CompositionBean> compositions;

    /**
     * Null until setOnItemClickListener runs; while it is null, onClick drops every click.
     */
    private ShortSlidePlayAdapter.OnItemClickListener itemClickListener = null;

    public ShortSlidePlayAdapter(Context context, List<CompositionBean> compositions) {
        this.context = context;
        this.compositions = compositions;
    }

    @Override
    public int getItemCount() {
        return compositions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShortSlidePlayAdapter.ViewHolder viewHolder = (ShortSlidePlayAdapter.ViewHolder) holder;
        // The title bar and quality icon are hidden and the cover is shown on every full bind,
        // because holders are recycled between rows and may carry earlier visibility.
        viewHolder.mTitleBar.setVisibility(View.GONE);
        viewHolder.mPlayQuality.setVisibility(View.GONE);
        viewHolder.mCoverImg.setVisibility(View.VISIBLE);
        // This guard only skips the filling when the list is empty; the visibility resets above
        // still apply.
        if (!AppUtils.isListEmpty(compositions)) {
            String memberCode = PrefsHelper.getStringOrNull("memberCode");
            CompositionBean compositionBean = compositions.get(position);
            // The author photo is loaded twice: as a circle into the user avatar and as a circle
            // into the music head image.
            ImageLoader.loadCircleImage(context, compositionBean.getAuthors().getPhotoUrl(), viewHolder.mUserHeadImg);
            ImageLoader.loadImage(context, compositionBean.getCoverURL(), viewHolder.mCoverImg);
            ImageLoader.loadCircleImage(context, compositionBean.getAuthors().getPhotoUrl(), viewHolder.mMusicHeadImg);
            // One DebouncedClickListener, given this adapter as its ViewClickListener, is shared
            // by the four clickable parts of the row. Each part's tag holds the position that
            // onClick reads back.
            DebouncedClickListener clickListener = new DebouncedClickListener(this);
            // The concern button hides when the stored member code equals the author's or when
            // isCancel is true. Otherwise it is reset to icon_concern, since a payload bind may
            // have left the icon_delete_concerned image on a recycled holder.
            if (memberCode.equals(compositionBean.getAuthors().getMemberCode()) || compositionBean.isCancel())
                viewHolder.mConcern.setVisibility(View.GONE);
            else {
                viewHolder.mConcern.setImageResource(R.mipmap.icon_concern);
                viewHolder.mConcern.setVisibility(View.VISIBLE);
            }
            viewHolder.mConcern.setOnClickListener(clickListener);
            viewHolder.mConcern.setTag(position);
            viewHolder.mNickName.setText(compositionBean.getAuthors().getNickName());
            viewHolder.mUserInfo.setOnClickListener(clickListener);
            viewHolder.mUserInfo.setTag(position);
            viewHolder.mLikeView.setOnClickListener(clickListener);
            viewHolder.mLikeView.setTag(position);
            // This matches the thumbup payload branch: isDeleted true shows icon_play_btn_like_bg,
            // false shows icon_thumb_up.
            viewHolder.mLikeImg.setImageResource(compositionBean.isDeleted() ? R.mipmap.icon_play_btn_like_bg : R.mipmap.icon_thumb_up);
            viewHolder.mLikeCount.setText(StringUtils.formatCount(compositionBean.getThumbUpCount()));
            viewHolder.mCommentView.setOnClickListener(clickListener);
            viewHolder.mCommentView.setTag(position);
            viewHolder.mCommentCount.setText(StringUtils.formatCount(compositionBean.getCommentCount()));
            viewHolder.mTransferView.setOnClickListener(clickListener);
            viewHolder.mTransferView.setTag(position);
            viewHolder.mTransferCount.setText(StringUtils.formatCount(compositionBean.getShareCount()));
            viewHolder.mMusicName.setText(compositionBean.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag was set to a boxed position in the full bind, and the cast unboxes it. Any
            // view wired to this listener without an integer tag would throw here.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(ShortSlidePlayAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ShortSlidePlayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false so that RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_short_slide_play, parent, false);
        return new ShortSlidePlayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Partial refresh keyed by the first payload; a full bind otherwise
        if (!AppUtils.isListEmpty(payloads)) {
            ShortSlidePlayAdapter.ViewHolder viewHolder = (ShortSlidePlayAdapter.ViewHolder) holder;
            CompositionBean compositionBean = compositions.get(position);
            // Only the first payload is read, and it must be a String. Later payloads in the same
            // batch are ignored, and a tag matching none of the four branches changes nothing.
            String tag = (String) payloads.get(0);
            if ("thumbup".equals(tag)) {
                // The animation plays only when isDeleted is true, just before the image is set to
                // icon_play_btn_like_bg. The count is refreshed either way.
                if (compositionBean.isDeleted()) {
                    viewHolder.mLikeImg.playAnimation();
                }
                viewHolder.mLikeImg.setImageResource(compositionBean.isDeleted() ? R.mipmap.icon_play_btn_like_bg : R.mipmap.icon_thumb_up);
                viewHolder.mLikeCount.setText(StringUtils.formatCount(compositionBean.getThumbUpCount()));
            } else if ("concerned".equals(tag)) {
                // When isCancel is true, the button switches to icon_delete_concerned and fades
                // out, and the callback given to fadeOutView sets it GONE. Otherwise it is
                // restored to icon_concern and shown.
                if (compositionBean.isCancel()) {
                    viewHolder.mConcern.setImageResource(R.mipmap.icon_delete_concerned);
                    ViewUtils.fadeOutView(viewHolder.mConcern, () ->
                            viewHolder.mConcern.setVisibility(View.GONE));
                } else {
                    viewHolder.mConcern.setImageResource(R.mipmap.icon_concern);
                    viewHolder.mConcern.setVisibility(View.VISIBLE);
                }
            } else if ("comment".equals(tag)) {
                viewHolder.mCommentCount.setText(StringUtils.formatCount(compositionBean.getCommentCount()));
            } else if ("transfer".equals(tag)) {
                viewHolder.mTransferCount.setText(StringUtils.formatCount(compositionBean.getShareCount()));
            }
        } else {
            // With no payload, the row gets a full redraw through the two-argument bind.
            onBindViewHolder(holder, position);
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_bar)
        LinearLayout mTitleBar;
        @BindView(R.id.play)
        ImageView mPlay;
        @BindView(R.id.cover_img)
        ImageView mCoverImg;
        @BindView(R.id.play_quality)
        ImageView mPlayQuality;
        @BindView(R.id.like_view)
        LinearLayout mLikeView;
        @BindView(R.id.like_img)
        LikeAnimationView mLikeImg;
        @BindView(R.id.like_count)
        TextView mLikeCount;
        @BindView(R.id.comment_view)
        LinearLayout mCommentView;
        @BindView(R.id.comment_img)
        ImageView mCommentImg;
        @BindView(R.id.comment_count)
        TextView mCommentCount;
        @BindView(R.id.transfer_view)
        LinearLayout mTransferView;
        @BindView(R.id.transfer_img)
        ImageView mTransferImg;
        @BindView(R.id.transfer_count)
        TextView mTransferCount;
        @BindView(R.id.music_head_img)
        ImageView mMusicHeadImg;
        @BindView(R.id.user_info)
        LinearLayout mUserInfo;
        @BindView(R.id.user_head_img)
        ImageView mUserHeadImg;
        @BindView(R.id.nick_name)
        TextView mNickName;
        @BindView(R.id.concern)
        ImageView mConcern;
        @BindView(R.id.music_name)
        TextView mMusicName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // ShortSlidePlayAdapter$ViewHolder_ViewBinding, which throws if an id is missing. The
            // Unbinder it returns is not kept.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the clicked view and the position stored in its tag. The view tells apart the
     * concern, user info, like, comment and transfer parts of the same row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
