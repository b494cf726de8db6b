/*
 * Butterknife binding for one row of ResumeListAdapter. The constructor fills the holder's seven
 * view fields from the inflated row, failing on any missing id. unbind clears them again and
 * throws if called a second time.
 */
package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class ResumeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResumeListAdapter.ViewHolder holder;

  public ResumeListAdapter$ViewHolder_ViewBinding(ResumeListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup is cast to the declared field type; a view of another type under that id fails
    // the bind with the quoted field name.
    holder.mWordChoose = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mWordChoose'", CheckBox.class);
    holder.mWordIcon = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mWordIcon'", ImageView.class);
    holder.mWordTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mWordTitle'", TextView.class);
    holder.mWordSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'mWordSize'", TextView.class);
    holder.mWordTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mWordTime'", TextView.class);
    holder.mWordMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mWordMore'", ImageView.class);
    holder.mItemView = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mItemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResumeListAdapter.ViewHolder target = holder;
    // A null holder means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.mWordChoose = null;
    target.mWordIcon = null;
    target.mWordTitle = null;
    target.mWordSize = null;
    target.mWordTime = null;
    target.mWordMore = null;
    target.mItemView = null;
  }
}
