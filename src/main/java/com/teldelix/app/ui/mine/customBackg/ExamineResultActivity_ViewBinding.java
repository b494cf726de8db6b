/*
 * Wires an ExamineResultActivity to its layout: finds five views by id, stores them on the
 * activity, and hooks the back button to a debounced listener that calls the activity's onClicked.
 * unbind reverses this once, clearing the fields and the back button's listener.
 */
package com.teldelix.app.ui.mine.customBackg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class ExamineResultActivity_ViewBinding implements Unbinder {
  private ExamineResultActivity target;

  private View backToPreviousView;

  public ExamineResultActivity_ViewBinding(final ExamineResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", RelativeLayout.class);
    // The back button is fetched as a plain View first so the same reference can be cast for the
    // field and also kept for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.mBackToPrevious, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.mBackToPrevious, "field 'mBackToPrevious'", RelativeLayout.class);
    backToPreviousView = view;
    view.setOnClickListener(new ExamineResultClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.mTitleText, "field 'mTitleText'", TextView.class);
    target.mExamineImage = Utils.findRequiredViewAsType(source, R.id.mExamineImage, "field 'mExamineImage'", ImageView.class);
    target.mExamineReason = Utils.findRequiredViewAsType(source, R.id.mExamineReason, "field 'mExamineReason'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamineResultActivity target = this.target;
    // A second call throws since target is already null, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mExamineImage = null;
    target.mExamineReason = null;

    backToPreviousView.setOnClickListener(null);
    backToPreviousView = null;
  }
}
