/*
 * Binds the upload screen's views into UploadResumeActivity and wires both clickable views to its
 * onClicked method, through separate debouncing listeners. unbind clears every injected field and
 * detaches the listeners, and may be called only once per binding.
 */
package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class UploadResumeActivity_ViewBinding implements Unbinder {
  private UploadResumeActivity target;

  private View viewBackToPrevious;

  private View viewMobileUpload;

  public UploadResumeActivity_ViewBinding(final UploadResumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, so a
    // layout without these ids fails during binding.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llBackToPrevious, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.llBackToPrevious, "field 'mBackToPrevious'", RelativeLayout.class);
    // Kept so unbind can remove the listener it sets next.
    viewBackToPrevious = view;
    view.setOnClickListener(new UploadClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMobileUpload, "field 'mMobileUploadView' and method 'onClicked'");
    target.mMobileUploadView = Utils.castView(view, R.id.rlMobileUpload, "field 'mMobileUploadView'", RelativeLayout.class);
    viewMobileUpload = view;
    view.setOnClickListener(new UploadViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    UploadResumeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mMobileUploadView = null;

    // Removing the listeners drops their references to the activity and to this binding.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewMobileUpload.setOnClickListener(null);
    viewMobileUpload = null;
  }
}
