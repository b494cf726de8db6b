/*
 * Fills the five view fields of FoundRecyclerViewAdapter$ViewHolder from an item view, by id and
 * with a type check for each, and clears them in unbind. The constructor throws if an id is
 * missing or the view has another type.
 */
package com.teldelix.app.fragment.found;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class FoundRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoundRecyclerViewAdapter$ViewHolder target;

  public FoundRecyclerViewAdapter$ViewHolder_ViewBinding(FoundRecyclerViewAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // source is the item view that the holder's constructor passes to ButterKnife.bind.
    target.mFoundCover = Utils.findRequiredViewAsType(source, R.id.found_cover, "field 'mFoundCover'", ImageView.class);
    target.mFoundTitle = Utils.findRequiredViewAsType(source, R.id.found_title, "field 'mFoundTitle'", TextView.class);
    target.mThumbupCount = Utils.findRequiredViewAsType(source, R.id.thumb_up_count, "field 'mThumbupCount'", TextView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoundRecyclerViewAdapter$ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoundCover = null;
    target.mFoundTitle = null;
    target.mThumbupCount = null;
    target.mCommentCount = null;
    target.mItemView = null;
  }
}
