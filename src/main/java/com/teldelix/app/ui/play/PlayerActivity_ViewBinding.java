/*
 * Binds PlayerActivity's views: the constructor looks each one up in the source tree, assigns it
 * to the activity's field and attaches a separate click listener to eight of them, keeping those
 * clickable views for later. unbind reverses this exactly once, clearing the activity's fields and
 * detaching the listeners. The description strings name the field and method for the error
 * ButterKnife raises when a view is missing or of the wrong type.
 */
package com.teldelix.app.ui.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.aliyunplayer.widget.AliyunVodPlayerView;
import com.teldelix.app.R;
import com.teldelix.app.view.MarqueeView;
import com.teldelix.app.view.music.MusicView;
import com.teldelix.app.view.music.RotateView;
import com.teldelix.app.view.thumbup.LikeAnimationView;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private PlayerActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are already cleared.
   */
  private View backView;

  private View playQualityView;

  private View likeView;

  private View commentView;

  private View transferView;

  private View userInfoView;

  private View concernView;

  private View moreView;

  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type; the string names the field in that message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'mTitleBar'", LinearLayout.class);
    // Views with a click binding are fetched untyped first, then cast, so one view object is both
    // stored here and cast with its own error text.
    view = Utils.findRequiredView(source, R.id.iv_back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.iv_back_to_previous, "field 'mBackToPrevious'", ImageView.class);
    backView = view;
    // Each clickable view gets its own listener instance holding this binding and the activity.
    view.setOnClickListener(new PlayerClickListener1(this, target));
    target.mAliPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mAliPlayerView'", AliyunVodPlayerView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_quality, "field 'mPlayQuality' and method 'onClicked'");
    target.mPlayQuality = Utils.castView(view, R.id.iv_play_quality, "field 'mPlayQuality'", ImageView.class);
    playQualityView = view;
    view.setOnClickListener(new PlayerClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.layout_like, "field 'mLikeView' and method 'onClicked'");
    target.mLikeView = Utils.castView(view, R.id.layout_like, "field 'mLikeView'", LinearLayout.class);
    likeView = view;
    view.setOnClickListener(new PlayerClickListener3(this, target));
    target.mLikeImg = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mLikeImg'", LikeAnimationView.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'mCommentView' and method 'onClicked'");
    target.mCommentView = Utils.castView(view, R.id.layout_comment, "field 'mCommentView'", LinearLayout.class);
    commentView = view;
    view.setOnClickListener(new PlayerClickListener4(this, target));
    target.mCommentImg = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mCommentImg'", ImageView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_transfer, "field 'mTransferView' and method 'onClicked'");
    target.mTransferView = Utils.castView(view, R.id.layout_transfer, "field 'mTransferView'", LinearLayout.class);
    transferView = view;
    view.setOnClickListener(new PlayerClickListener5(this, target));
    target.mTransferImg = Utils.findRequiredViewAsType(source, R.id.iv_transfer, "field 'mTransferImg'", ImageView.class);
    target.mTransferCount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_count, "field 'mTransferCount'", TextView.class);
    target.mRatateView = Utils.findRequiredViewAsType(source, R.id.rateview, "field 'mRatateView'", RotateView.class);
    target.mMusicHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_music_headimg, "field 'mMusicHeadimg'", ImageView.class);
    target.mMusicAni = Utils.findRequiredViewAsType(source, R.id.music_ani, "field 'mMusicAni'", MusicView.class);
    view = Utils.findRequiredView(source, R.id.layout_userinfo, "field 'muserInfo' and method 'onClicked'");
    target.muserInfo = Utils.castView(view, R.id.layout_userinfo, "field 'muserInfo'", LinearLayout.class);
    userInfoView = view;
    view.setOnClickListener(new PlayerClickListener6(this, target));
    target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_userheadImg, "field 'mUserHeadImg'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_concerned, "field 'mConcern' and method 'onClicked'");
    target.mConcern = Utils.castView(view, R.id.iv_concerned, "field 'mConcern'", ImageView.class);
    concernView = view;
    view.setOnClickListener(new PlayerClickListener7(this, target));
    target.mMusicName = Utils.findRequiredViewAsType(source, R.id.iv_music_name, "field 'mMusicName'", MarqueeView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mPlay'", ImageView.class);
    // iv_more has a click binding but no activity field, so it is only stored here and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClicked'");
    moreView = view;
    view.setOnClickListener(new PlayerClickListener8(this, target));
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including the non-clickable ones.
    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mAliPlayerView = null;
    target.mPlayQuality = null;
    target.mLikeView = null;
    target.mLikeImg = null;
    target.mLikeCount = null;
    target.mCommentView = null;
    target.mCommentImg = null;
    target.mCommentCount = null;
    target.mTransferView = null;
    target.mTransferImg = null;
    target.mTransferCount = null;
    target.mRatateView = null;
    target.mMusicHeadimg = null;
    target.mMusicAni = null;
    target.muserInfo = null;
    target.mUserHeadImg = null;
    target.mNickName = null;
    target.mConcern = null;
    target.mMusicName = null;
    target.mPlay = null;

    // Removing each listener drops the view's reference to it, and with it to this binding and the
    // activity, before the stored view is cleared.
    backView.setOnClickListener(null);
    backView = null;
    playQualityView.setOnClickListener(null);
    playQualityView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    transferView.setOnClickListener(null);
    transferView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    concernView.setOnClickListener(null);
    concernView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
