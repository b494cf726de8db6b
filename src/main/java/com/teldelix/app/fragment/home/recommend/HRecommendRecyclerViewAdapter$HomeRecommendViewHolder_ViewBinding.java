/*
 * Connects each view field of the recommend item holder to its view in the inflated item layout,
 * and later disconnects them. The constructor looks up every id inside the given root view, casts
 * it to the field's type and stores it on the holder. unbind clears the holder reference and every
 * field. The ids and types here must match the @BindView annotations on the holder, because
 * ButterKnife.bind in the holder's constructor creates this class by name.
 */
package com.teldelix.app.fragment.home.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.FullWindowVideoView;
import com.teldelix.app.view.MarqueeView;
import com.teldelix.app.view.thumbup.LikeAnimationView;

/**
 * ButterKnife finds this class by appending _ViewBinding to the target's binary class name,
 * including the $ of the nested holder. It then calls the (target, View) constructor, so renaming
 * either class breaks the lookup.
 */
public class HRecommendRecyclerViewAdapter$HomeRecommendViewHolder_ViewBinding implements Unbinder {
  private HRecommendRecyclerViewAdapter.HomeRecommendViewHolder target;

  public HRecommendRecyclerViewAdapter$HomeRecommendViewHolder_ViewBinding(
      HRecommendRecyclerViewAdapter.HomeRecommendViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the item layout or its view has
    // another type, and the quoted field text is what that error names.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.v_video, "field 'mVideoView'", FullWindowVideoView.class);
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'mLikeView'", LinearLayout.class);
    target.mLikeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'mLikeImg'", LikeAnimationView.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'mLikeCount'", TextView.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'mCommentView'", LinearLayout.class);
    target.mCommentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'mCommentImg'", ImageView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    target.mTransferView = Utils.findRequiredViewAsType(source, R.id.transfer_view, "field 'mTransferView'", LinearLayout.class);
    target.mTransferImg = Utils.findRequiredViewAsType(source, R.id.transfer_img, "field 'mTransferImg'", ImageView.class);
    target.mTransferCount = Utils.findRequiredViewAsType(source, R.id.transfer_count, "field 'mTransferCount'", TextView.class);
    // mCDPoster binds cover_text while mCoverImg binds cover_img, matching the holder's
    // annotations.
    target.mCDPoster = Utils.findRequiredViewAsType(source, R.id.cover_text, "field 'mCDPoster'", ImageView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", RelativeLayout.class);
    target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'mUserHeadImg'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
    target.mConcern = Utils.findRequiredViewAsType(source, R.id.concerned_img, "field 'mConcern'", ImageView.class);
    target.mMusicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'mMusicName'", MarqueeView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", ImageView.class);
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'mCoverImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HRecommendRecyclerViewAdapter.HomeRecommendViewHolder target = this.target;
    // A second unbind finds the null target and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item views.
    target.mVideoView = null;
    target.mLikeView = null;
    target.mLikeImg = null;
    target.mLikeCount = null;
    target.mCommentView = null;
    target.mCommentImg = null;
    target.mCommentCount = null;
    target.mTransferView = null;
    target.mTransferImg = null;
    target.mTransferCount = null;
    target.mCDPoster = null;
    target.mUserAvatar = null;
    target.mUserHeadImg = null;
    target.mNickName = null;
    target.mConcern = null;
    target.mMusicName = null;
    target.mPlay = null;
    target.mCoverImg = null;
  }
}
