/*
 * Binds the four views of one SlideViewHolder row. The constructor finds each view by id in source
 * and stores it in the holder's fields, throwing if a view is missing or has another type. Field
 * names differ from the ids: delete comes from tv_accpet, top from tv_reject and unread from
 * tv_advice. unbind clears the fields once and throws IllegalStateException when called again.
 */
package com.teldelix.app.slide_delete;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class SlideDeleteRecyclerViewAdapter$SlideViewHolder_ViewBinding implements Unbinder {
  private SlideDeleteRecyclerViewAdapter.SlideViewHolder target;

  public SlideDeleteRecyclerViewAdapter$SlideViewHolder_ViewBinding(SlideDeleteRecyclerViewAdapter.SlideViewHolder target,
      View source) {
    this.target = target;

    target.ID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'ID'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.tv_accpet, "field 'delete'", Button.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'top'", Button.class);
    target.unread = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'unread'", Button.class);
  }

  @Override
  public void unbind() {
    SlideDeleteRecyclerViewAdapter.SlideViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ID = null;
    target.delete = null;
    target.top = null;
    target.unread = null;
  }
}
