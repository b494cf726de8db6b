/*
 * Feeds a RecyclerView with one full-screen page per composition: author avatar, cover, like,
 * comment and share counts, follow icon, scrolling music title and video path. A full bind fills
 * everything from the CompositionBean at that position, while a bind with a string payload updates
 * only the part it names. Clicks on the action views pass through a debounced wrapper to this
 * adapter's onClick. onClick reads the position from the view's tag and forwards it to the
 * listener set by setOnItemClickListener.
 */
package com.teldelix.app.fragment.home.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ViewUtils;
import com.teldelix.app.view.FullWindowVideoView;
import com.teldelix.app.view.MarqueeView;
import com.teldelix.app.view.thumbup.LikeAnimationView;

import java.util.List;

public class HRecommendRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {
    private Context context;
    /**
     * The list is kept by reference, so changes made by its owner appear in later counts and binds
     * once the adapter is notified.
     */
    private List<CompositionBean> items;
    private OnItemClickListener itemClickListener = null;

    public HRecommendRecyclerViewAdapter(Context context, List<CompositionBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The follow icon shows only for another member's work whose isCancel() is false, the same
     * rule the concerned payload uses; the current member code comes from preferences. One
     * debounced wrapper per bind is shared by all six clickable views and routes their clicks to
     * onClick. Only the video path is set, and nothing in this bind starts playback.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 非空判断
        if (AppUtils.isListEmpty(items)) return;

        // 获取用户编码
        String memberCode = PrefsHelper.getString("memberCode");

        // 视图持有者
        HomeRecommendViewHolder holder2 = (HomeRecommendViewHolder) holder;

        // 实体类
        CompositionBean item = items.get(position);
        // 设置用户头像
        ImageLoader.loadCircleImage(context, item.getAuthors().getPhotoUrl(), holder2.mUserHeadImg);
        // 设置作品封面
        ImageLoader.loadImage(context, item.getCoverURL(), holder2.mCoverImg);
        // 设置旋转图片
        ImageLoader.loadCircleImage(context, item.getAuthors().getPhotoUrl(), holder2.mCDPoster);

        // 拦截双击点击事件
        DebouncedClickListener doubleUtils = new DebouncedClickListener(this);

        // 关注按钮显示判断
        if (!memberCode.equals(item.getAuthors().getMemberCode())  // 作者是否本人
                && !item.isCancel()) {
            // 显示图片
            holder2.mConcern.setImageResource(R.mipmap.followed);
            // 是否显示添加图片
            holder2.mConcern.setVisibility(View.VISIBLE);
        } else {
            // 关注图标隐藏
            holder2.mConcern.setVisibility(View.GONE);
        }
        holder2.mConcern.setOnClickListener(doubleUtils);
        // The tag holds the bind-time position as an Integer; onClick casts it back to int, so
        // every clickable view must be tagged here.
        holder2.mConcern.setTag(position);

        // 用户头像
        holder2.mUserAvatar.setOnClickListener(doubleUtils);
        holder2.mUserAvatar.setTag(position);

        // 用户昵称
        holder2.mNickName.setText(item.getAuthors().getNickName());
        holder2.mNickName.setOnClickListener(doubleUtils);
        holder2.mNickName.setTag(position);

        // 点赞
        holder2.mLikeView.setOnClickListener(doubleUtils);
        holder2.mLikeView.setTag(position);
        // isDeleted() true selects had_like and false selects like, the same mapping the thumbup
        // payload uses.
        holder2.mLikeImg.setImageResource(item.isDeleted() ? R.mipmap.had_like : R.mipmap.like);
        holder2.mLikeCount.setText(StringUtils.formatCount(item.getThumbUpCount()));
        // 评论
        holder2.mCommentView.setOnClickListener(doubleUtils);
        holder2.mCommentView.setTag(position);
        holder2.mCommentCount.setText(StringUtils.formatCount(item.getCommentCount()));
        // 转发
        holder2.mTransferView.setOnClickListener(doubleUtils);
        holder2.mTransferView.setTag(position);
        holder2.mTransferCount.setText(StringUtils.formatCount(item.getShareCount()));

        // 音乐名称
        holder2.mMusicName.setContent(String.format(context.getString(R.string.music_text), item.getTitle()));

        // 视频
        holder2.mVideoView.setVideoPath(item.getPlayURL());
    }

    // handle button click of item card view
    @Override
    public void onClick(View view) {
        // With no listener set, clicks are dropped; otherwise the listener gets the clicked view
        // itself together with its tagged position.
        if (itemClickListener != null)
            itemClickListener.onItemClick(view, (int) view.getTag());
    }

    // 条目点击回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置条目点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; null turns click forwarding off.
        this.itemClickListener = listener;
    }

    @Override
    public HomeRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_recommend, parent, false);
        return new HomeRecommendViewHolder(itemView);
    }

    /**
     * Only the first payload is read, and it must be a String or the cast throws. For example, a
     * change notified with the payload comment rewrites just the comment count. An unknown string
     * updates nothing, and a null or empty payload list falls back to the full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (!AppUtils.isListEmpty(payloads)) {
            // 视图持有者
            HomeRecommendViewHolder holder2 = (HomeRecommendViewHolder) holder;
            CompositionBean data = this.items.get(position);
            String type = (String) payloads.get(0);
            if ("thumbup".equals(type)) {
                if (data.isDeleted()) {
                    // The like animation plays only when isDeleted() is true, just before the
                    // had_like image is set.
                    holder2.mLikeImg.playAnimation();
                }
                holder2.mLikeImg.setImageResource(data.isDeleted() ? R.mipmap.had_like : R.mipmap.like);
                holder2.mLikeCount.setText(StringUtils.formatCount(data.getThumbUpCount()));
            } else if ("concerned".equals(type)) {
                // isCancel() true swaps to the unfollow image and hides the icon once its
                // animation ends; false shows the followed icon again.
                if (data.isCancel()) {
                    holder2.mConcern.setImageResource(R.mipmap.unfollow);
                    // 取消关注动画结束后隐藏图标
                    ViewUtils.runAfterAnimation(holder2.mConcern, ()-> holder2.mConcern.setVisibility(View.GONE));
                } else {
                    holder2.mConcern.setImageResource(R.mipmap.followed);
                    holder2.mConcern.setVisibility(View.VISIBLE);
                }
            } else if ("comment".equals(type)) {
                holder2.mCommentCount.setText(StringUtils.formatCount(data.getCommentCount()));
            } else if ("transfer".equals(type)) {
                holder2.mTransferCount.setText(StringUtils.formatCount(data.getShareCount()));
            }
        } else {
            onBindViewHolder(holder, position);
        }

    }

    // 视图持有者
    class HomeRecommendViewHolder extends RecyclerView.ViewHolder {
        // 视频组件
        @BindView(R.id.v_video)
        FullWindowVideoView mVideoView;

        // 点赞按钮
        @BindView(R.id.like_view)
        LinearLayout mLikeView;
        // 点赞
        @BindView(R.id.like_img)
        LikeAnimationView mLikeImg;
        // 点赞数量
        @BindView(R.id.like_count)
        TextView mLikeCount;
        // 评论按钮
        @BindView(R.id.comment_view)
        LinearLayout mCommentView;
        // 评论图片
        @BindView(R.id.comment_img)
        ImageView mCommentImg;
        // 评论数量
        @BindView(R.id.comment_count)
        TextView mCommentCount;
        // 转发按钮
        @BindView(R.id.transfer_view)
        LinearLayout mTransferView;
        // 转发图片
        @BindView(R.id.transfer_img)
        ImageView mTransferImg;
        // 转发数量
        @BindView(R.id.transfer_count)
        TextView mTransferCount;

        // 旋转唱片图片
        @BindView(R.id.cover_text)
        ImageView mCDPoster;


        // 用户头像区域
        @BindView(R.id.user_avatar)
        RelativeLayout mUserAvatar;
        // 用户头像
        @BindView(R.id.user_avatar_img)
        ImageView mUserHeadImg;
        // 用户昵称
        @BindView(R.id.nick_name)
        TextView mNickName;
        // 关注
        @BindView(R.id.concerned_img)
        ImageView mConcern;
        // 音乐名称
        @BindView(R.id.music_name)
        MarqueeView mMusicName;
        // 播放图标
        @BindView(R.id.play)
        ImageView mPlay;

        // 封面
        @BindView(R.id.cover_img)
        ImageView mCoverImg;

        public HomeRecommendViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
