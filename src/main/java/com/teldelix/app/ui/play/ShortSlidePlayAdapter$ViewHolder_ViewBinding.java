/*
 * Connects the adapter's row holder to its layout. The constructor looks up nineteen views by
 * resource id in the inflated row and stores each one in the matching holder field. unbind later
 * releases all of them. The constructor must run first, and unbind may run only once; after it,
 * every view field of the holder is null.
 */
package com.teldelix.app.ui.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.thumbup.LikeAnimationView;

public class ShortSlidePlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind clears it, so a null value means the
   * bindings are gone and makes a second unbind an error.
   */
  private ShortSlidePlayAdapter.ViewHolder target;

  public ShortSlidePlayAdapter$ViewHolder_ViewBinding(ShortSlidePlayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source, the row's root view. It fails at once, with the quoted field
    // name in its message, if the id is absent or the view is of another class. So a layout edit
    // that drops or retypes one of these ids breaks row creation instead of leaving a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", ImageView.class);
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'mCoverImg'", ImageView.class);
    target.mPlayQuality = Utils.findRequiredViewAsType(source, R.id.play_quality, "field 'mPlayQuality'", ImageView.class);
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'mLikeView'", LinearLayout.class);
    target.mLikeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'mLikeImg'", LikeAnimationView.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'mLikeCount'", TextView.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'mCommentView'", LinearLayout.class);
    target.mCommentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'mCommentImg'", ImageView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    target.mTransferView = Utils.findRequiredViewAsType(source, R.id.transfer_view, "field 'mTransferView'", LinearLayout.class);
    target.mTransferImg = Utils.findRequiredViewAsType(source, R.id.transfer_img, "field 'mTransferImg'", ImageView.class);
    target.mTransferCount = Utils.findRequiredViewAsType(source, R.id.transfer_count, "field 'mTransferCount'", TextView.class);
    target.mMusicHeadImg = Utils.findRequiredViewAsType(source, R.id.music_head_img, "field 'mMusicHeadImg'", ImageView.class);
    target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", LinearLayout.class);
    target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'mUserHeadImg'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
    target.mConcern = Utils.findRequiredViewAsType(source, R.id.concern, "field 'mConcern'", ImageView.class);
    target.mMusicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'mMusicName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is nulled before the holder's fields are
    // cleared. A repeat call therefore hits the check and throws instead of clearing twice.
    ShortSlidePlayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views reachable
    // through these fields.
    target.mTitleBar = null;
    target.mPlay = null;
    target.mCoverImg = null;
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
    target.mMusicHeadImg = null;
    target.mUserInfo = null;
    target.mUserHeadImg = null;
    target.mNickName = null;
    target.mConcern = null;
    target.mMusicName = null;
  }
}
