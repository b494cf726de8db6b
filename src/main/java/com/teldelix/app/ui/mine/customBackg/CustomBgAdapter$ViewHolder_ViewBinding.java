/*
 * Looks up each of the seven views of a background list row by id, casts it to its widget type and
 * stores it on the row's view holder. unbind later clears those same fields and may run only once
 * per binding.
 */
package com.teldelix.app.ui.mine.customBackg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class CustomBgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomBgAdapter.ViewHolder target;

  public CustomBgAdapter$ViewHolder_ViewBinding(CustomBgAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so a layout edit that drops or retypes any of these ids fails as soon as a row
    // is bound.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.mCover, "field 'mCover'", ImageView.class);
    target.mExamineView = Utils.findRequiredViewAsType(source, R.id.mExamineView, "field 'mExamineView'", LinearLayout.class);
    target.mExamineStatus = Utils.findRequiredViewAsType(source, R.id.mExamineStatus, "field 'mExamineStatus'", ImageView.class);
    target.mExamineText = Utils.findRequiredViewAsType(source, R.id.mExamineText, "field 'mExamineText'", TextView.class);
    target.mChooseBg = Utils.findRequiredViewAsType(source, R.id.mChooseBg, "field 'mChooseBg'", LinearLayout.class);
    target.mImgbox = Utils.findRequiredViewAsType(source, R.id.mImgbox, "field 'mImgbox'", ImageView.class);
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.mItemView, "field 'mItemView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomBgAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCover = null;
    target.mExamineView = null;
    target.mExamineStatus = null;
    target.mExamineText = null;
    target.mChooseBg = null;
    target.mImgbox = null;
    target.mItemView = null;
  }
}
