/*
 * Fills a FoundVideoRecyclerViewAdapter row holder with its cover, title, like count, comment
 * count and item container views, found by id in the row view. The holder's constructor triggers
 * this through ButterKnife.bind. unbind clears those fields once, and unlike the activity binding,
 * no listeners are attached or removed.
 */
package com.teldelix.app.ui.found;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class FoundVideoRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoundVideoRecyclerViewAdapter.ViewHolder target;

  public FoundVideoRecyclerViewAdapter$ViewHolder_ViewBinding(
      FoundVideoRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mFoundCover = Utils.findRequiredViewAsType(source, R.id.found_video_item_cover, "field 'mFoundCover'", ImageView.class);
    target.mFoundTitle = Utils.findRequiredViewAsType(source, R.id.found_video_item_title, "field 'mFoundTitle'", TextView.class);
    target.mThumbupCount = Utils.findRequiredViewAsType(source, R.id.found_video_item_like_count, "field 'mThumbupCount'", TextView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.found_video_item_comment_count, "field 'mCommentCount'", TextView.class);
    target.mFoundItem = Utils.findRequiredViewAsType(source, R.id.found_video_item, "field 'mFoundItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoundVideoRecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind again after the fields are cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoundCover = null;
    target.mFoundTitle = null;
    target.mThumbupCount = null;
    target.mCommentCount = null;
    target.mFoundItem = null;
  }
}
