/*
 * Finds a tips row's container and text views in the inflated row, stores them in the view
 * holder's fields, and clears them again on unbind.
 */
package com.teldelix.app.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class TipsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TipsRecyclerViewAdapter.ViewHolder target;

  public TipsRecyclerViewAdapter$ViewHolder_ViewBinding(TipsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails the bind if no view has this id or the view is of another type.
    target.mTipsView = Utils.findRequiredViewAsType(source, R.id.mTipsView, "field 'mTipsView'", LinearLayout.class);
    target.mTipsContent = Utils.findRequiredViewAsType(source, R.id.mTipsContent, "field 'mTipsContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TipsRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipsView = null;
    target.mTipsContent = null;
  }
}
