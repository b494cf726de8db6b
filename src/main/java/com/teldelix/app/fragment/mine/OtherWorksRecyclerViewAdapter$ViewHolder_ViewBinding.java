/*
 * Finds the four child views of one grid item in its inflated layout and stores them in the
 * holder's fields. findRequiredViewAsType throws if an id is missing or has the wrong type, so the
 * layout must contain all four. unbind nulls the fields and the target, so a second call throws.
 */
package com.teldelix.app.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class OtherWorksRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherWorksRecyclerViewAdapter.ViewHolder target;

  public OtherWorksRecyclerViewAdapter$ViewHolder_ViewBinding(OtherWorksRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemMineWorks = Utils.findRequiredViewAsType(source, R.id.item_mine_works, "field 'mItemMineWorks'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_works_cover, "field 'mImageView'", ImageView.class);
    target.mPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_works_play_count, "field 'mPlayCount'", TextView.class);
    target.mWorksTitle = Utils.findRequiredViewAsType(source, R.id.tv_works_title, "field 'mWorksTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherWorksRecyclerViewAdapter.ViewHolder target = this.target;
    // The null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemMineWorks = null;
    target.mImageView = null;
    target.mPlayCount = null;
    target.mWorksTitle = null;
  }
}
