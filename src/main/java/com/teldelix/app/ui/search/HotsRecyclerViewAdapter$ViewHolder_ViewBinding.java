/*
 * Injects the four views of a hot-search list item into a HotsRecyclerViewAdapter.ViewHolder,
 * failing at bind time if any required id is missing or has the wrong type. unbind nulls those
 * fields and releases the holder, and a second call throws IllegalStateException because the
 * holder reference is already cleared.
 */
package com.teldelix.app.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class HotsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotsRecyclerViewAdapter.ViewHolder holder;

  /**
   * Called from ButterKnife.bind in the ViewHolder constructor, once per inflated item view.
   */
  public HotsRecyclerViewAdapter$ViewHolder_ViewBinding(HotsRecyclerViewAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mHotView = Utils.findRequiredViewAsType(source, R.id.hotView, "field 'mHotView'", LinearLayout.class);
    holder.mHotNumber = Utils.findRequiredViewAsType(source, R.id.hotNumber, "field 'mHotNumber'", TextView.class);
    holder.mHotContent = Utils.findRequiredViewAsType(source, R.id.hotContent, "field 'mHotContent'", TextView.class);
    holder.mHotImg = Utils.findRequiredViewAsType(source, R.id.hotImg, "field 'mHotImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotsRecyclerViewAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mHotView = null;
    holder.mHotNumber = null;
    holder.mHotContent = null;
    holder.mHotImg = null;
  }
}
