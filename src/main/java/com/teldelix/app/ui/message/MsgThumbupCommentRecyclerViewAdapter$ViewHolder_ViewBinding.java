/*
 * Copies the seven views of a thumb-up or comment row into a ViewHolder and clears them on unbind.
 * The constructor finds each view by id under the source view and casts it to the field's type,
 * and it throws if a view is missing or has the wrong type. unbind first drops its target
 * reference, so a second call fails, and then nulls every field.
 */
package com.teldelix.app.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

import sj.keyboard.widget.EmoticonsEditText;

public class MsgThumbupCommentRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgThumbupCommentRecyclerViewAdapter.ViewHolder target;

  public MsgThumbupCommentRecyclerViewAdapter$ViewHolder_ViewBinding(
      MsgThumbupCommentRecyclerViewAdapter.ViewHolder target, View source) {
    // The target is kept so that unbind clears exactly the holder that was filled here.
    this.target = target;

    target.mTCHeadImg = Utils.findRequiredViewAsType(source, R.id.tc_headImg, "field 'mTCHeadImg'", ImageView.class);
    target.mTCName = Utils.findRequiredViewAsType(source, R.id.tc_name, "field 'mTCName'", TextView.class);
    // The content view is cast to EmoticonsEditText, so the tc_content view in the layout must be
    // of that type or a subclass of it.
    target.mTCContent = Utils.findRequiredViewAsType(source, R.id.tc_content, "field 'mTCContent'", EmoticonsEditText.class);
    target.mTCTime = Utils.findRequiredViewAsType(source, R.id.tc_time, "field 'mTCTime'", TextView.class);
    target.mTCCover = Utils.findRequiredViewAsType(source, R.id.tc_cover, "field 'mTCCover'", ImageView.class);
    target.mTCAvatar = Utils.findRequiredViewAsType(source, R.id.tc_avatar, "field 'mTCAvatar'", LinearLayout.class);
    // The avatar container and the whole item are separate LinearLayouts, and each is a click
    // target in the adapter.
    target.mTCItem = Utils.findRequiredViewAsType(source, R.id.tc_item, "field 'mTCItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgThumbupCommentRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTCHeadImg = null;
    target.mTCName = null;
    target.mTCContent = null;
    target.mTCTime = null;
    target.mTCCover = null;
    target.mTCAvatar = null;
    target.mTCItem = null;
  }
}
