/*
 * Binds the four views of a short-video grid item, looked up by id in the inflated item view, onto
 * the ViewHolder's fields, and nulls them again in unbind. findRequiredViewAsType fails with a
 * message naming the field when an id is absent or has another view type. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.teldelix.app.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class ItemShortVideoRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemShortVideoRecyclerViewAdapter.ViewHolder target;

  public ItemShortVideoRecyclerViewAdapter$ViewHolder_ViewBinding(ItemShortVideoRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mShortVideo = Utils.findRequiredViewAsType(source, R.id.card_short_video, "field 'mShortVideo'", LinearLayout.class);
    target.mShortsCover = Utils.findRequiredViewAsType(source, R.id.works_cover, "field 'mShortsCover'", ImageView.class);
    target.mShortsTitle = Utils.findRequiredViewAsType(source, R.id.works_title, "field 'mShortsTitle'", TextView.class);
    target.mWorksUpload = Utils.findRequiredViewAsType(source, R.id.works_upload, "field 'mWorksUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemShortVideoRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.mShortVideo = null;
    target.mShortsCover = null;
    target.mShortsTitle = null;
    target.mWorksUpload = null;
  }
}
