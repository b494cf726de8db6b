/*
 * Butter Knife binding for AddTagActivity. It fills the activity's view fields from the source
 * view and attaches a debouncing click listener to the back, add and save views, all three of
 * which route to onClicked. unbind() clears the fields and listeners and can succeed only once.
 * Every lookup is required, so the source must already contain all six ids.
 */
package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddTagActivity_ViewBinding implements Unbinder {
  private AddTagActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View viewBackToPrevious;

  private View viewAddFlowTag;

  private View viewTagSave;

  public AddTagActivity_ViewBinding(final AddTagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.main_titlebar, "field 'mTitleBar'", LinearLayout.class);
    // Each clickable view is looked up once as a plain View, then cast for the field and kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_back_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.rl_back_previous, "field 'mBackToPrevious'", RelativeLayout.class);
    viewBackToPrevious = view;
    view.setOnClickListener(new AddTagClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_flow_tag, "field 'mAddFlowTag' and method 'onClicked'");
    target.mAddFlowTag = Utils.castView(view, R.id.ll_add_flow_tag, "field 'mAddFlowTag'", LinearLayout.class);
    viewAddFlowTag = view;
    view.setOnClickListener(new AddTagButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_tag_save, "field 'mTagSave' and method 'onClicked'");
    target.mTagSave = Utils.castView(view, R.id.tv_tag_save, "field 'mTagSave'", TextView.class);
    viewTagSave = view;
    view.setOnClickListener(new TagSaveClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddTagActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mFlowLayout = null;
    target.mAddFlowTag = null;
    target.mTagSave = null;

    // Detaching the listeners stops these views from keeping the activity reachable through them.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewAddFlowTag.setOnClickListener(null);
    viewAddFlowTag = null;
    viewTagSave.setOnClickListener(null);
    viewTagSave = null;
  }
}
