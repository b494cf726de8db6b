/*
 * Butterknife view binding for PreViewActivity. The constructor looks up the title bar, back
 * button, title text and file view in source and assigns them to the activity's fields. It wires
 * the back button to a click listener that receives this binding and the activity. unbind nulls
 * those fields and detaches the listener, and may run only once.
 */
package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.SuperFileView;

public class PreViewActivity_ViewBinding implements Unbinder {
  private PreViewActivity activity;

  private View backView;

  public PreViewActivity_ViewBinding(PreViewActivity activity, View source) {
    this.activity = activity;

    activity.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    activity.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
    backView = view;
    backView.setOnClickListener(new PreViewClickListener(this, activity));
    activity.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    activity.mFileView = Utils.findRequiredViewAsType(source, R.id.mFileView, "field 'mFileView'", SuperFileView.class);
  }

  @Override
  public void unbind() {
    PreViewActivity target = activity;
    // A second unbind finds the activity reference already null and throws instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mFileView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
