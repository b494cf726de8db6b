/*
 * ButterKnife view binding for ActPlayerActivity. The constructor finds each view in source, casts
 * it and stores it in the activity's fields; the nine clickable views each get their own click
 * listener, built with this binding and the target. unbind reverses this: it clears the target
 * fields, detaches the listeners and drops the stored views. A second unbind throws.
 */
package com.teldelix.app.ui.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.aliyunplayer.widget.AliyunVodPlayerView;
import com.teldelix.app.R;
import com.teldelix.app.view.thumbup.LikeAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects that it has
   * already run.
   */
  private ActPlayerActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener.
   */
  private View viewBackToPrevious;

  private View viewHeadimg;

  private View viewAuthorName;

  private View viewConcern;

  private View viewLike;

  private View viewComment;

  private View viewTransfer;

  private View viewVote;

  private View viewTitle;

  public ActPlayerActivity_ViewBinding(final ActPlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw when the id is missing or the view has the wrong type;
    // the description string names the field and method for that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    // Clickable views are found and cast in two steps so that the untyped View can be kept for
    // unbind and receive the listener.
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", ImageView.class);
    viewBackToPrevious = view;
    view.setOnClickListener(new ActPlayerClickListener(this, target));
    target.mAliPlayerView = Utils.findRequiredViewAsType(source, R.id.act_aliplayerview, "field 'mAliPlayerView'", AliyunVodPlayerView.class);
    view = Utils.findRequiredView(source, R.id.imgview_layout, "field 'mHeadimgView' and method 'onClicked'");
    target.mHeadimgView = Utils.castView(view, R.id.imgview_layout, "field 'mHeadimgView'", RelativeLayout.class);
    viewHeadimg = view;
    view.setOnClickListener(new ActPlayerOnClickListener(this, target));
    target.mAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.author_logo, "field 'mAuthorAvatar'", CircleImageView.class);
    target.mRankNum = Utils.findRequiredViewAsType(source, R.id.rank_num, "field 'mRankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.author_nickname, "field 'mAuthorName' and method 'onClicked'");
    target.mAuthorName = Utils.castView(view, R.id.author_nickname, "field 'mAuthorName'", TextView.class);
    viewAuthorName = view;
    view.setOnClickListener(new ActPlayerClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_concern, "field 'mConcern' and method 'onClicked'");
    target.mConcern = Utils.castView(view, R.id.btn_concern, "field 'mConcern'", TextView.class);
    viewConcern = view;
    view.setOnClickListener(new ActPlayerClickListener22(this, target));
    target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.play_toggle, "field 'mPlayBtn'", ImageView.class);
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.video_cover_imgview, "field 'mCoverImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.like_view, "field 'mLikeView' and method 'onClicked'");
    target.mLikeView = Utils.castView(view, R.id.like_view, "field 'mLikeView'", LinearLayout.class);
    viewLike = view;
    view.setOnClickListener(new ActPlayerClickListener3(this, target));
    target.mLikeImg = Utils.findRequiredViewAsType(source, R.id.like_imgview, "field 'mLikeImg'", LikeAnimationView.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'mLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_view, "field 'mCommentView' and method 'onClicked'");
    target.mCommentView = Utils.castView(view, R.id.comment_view, "field 'mCommentView'", LinearLayout.class);
    viewComment = view;
    view.setOnClickListener(new ActPlayerClickListener4(this, target));
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transfer_view, "field 'mTransferView' and method 'onClicked'");
    target.mTransferView = Utils.castView(view, R.id.transfer_view, "field 'mTransferView'", LinearLayout.class);
    viewTransfer = view;
    view.setOnClickListener(new ActPlayerClickListener5(this, target));
    target.mTransferCount = Utils.findRequiredViewAsType(source, R.id.transfer_count, "field 'mTransferCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vote_view, "field 'mVoteView' and method 'onClicked'");
    target.mVoteView = Utils.castView(view, R.id.vote_view, "field 'mVoteView'", LinearLayout.class);
    viewVote = view;
    view.setOnClickListener(new ActPlayerClickListener6(this, target));
    target.mVoteCount = Utils.findRequiredViewAsType(source, R.id.vote_count, "field 'mVoteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_view, "field 'mTitleView' and method 'onClicked'");
    target.mTitleView = Utils.castView(view, R.id.title_view, "field 'mTitleView'", LinearLayout.class);
    viewTitle = view;
    view.setOnClickListener(new ActPlayerClickListener7(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    ActPlayerActivity target = this.target;
    // The target is cleared before the fields, so calling unbind again throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mAliPlayerView = null;
    target.mHeadimgView = null;
    target.mAuthorAvatar = null;
    target.mRankNum = null;
    target.mAuthorName = null;
    target.mConcern = null;
    target.mPlayBtn = null;
    target.mCoverImg = null;
    target.mLikeView = null;
    target.mLikeImg = null;
    target.mLikeCount = null;
    target.mCommentView = null;
    target.mCommentCount = null;
    target.mTransferView = null;
    target.mTransferCount = null;
    target.mVoteView = null;
    target.mVoteCount = null;
    target.mTitleView = null;
    target.mTitleText = null;

    // Removing the listeners stops a click after unbind from reaching the activity through the
    // listener objects.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewHeadimg.setOnClickListener(null);
    viewHeadimg = null;
    viewAuthorName.setOnClickListener(null);
    viewAuthorName = null;
    viewConcern.setOnClickListener(null);
    viewConcern = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewTransfer.setOnClickListener(null);
    viewTransfer = null;
    viewVote.setOnClickListener(null);
    viewVote = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
