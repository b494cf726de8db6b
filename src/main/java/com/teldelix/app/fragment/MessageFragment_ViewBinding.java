package com.teldelix.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires MessageFragment's views; each clickable view forwards to the screen's click method.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View viewCommentView;

  private View viewThumbupView;

  private View viewFansView;

  private View viewContactsView;

  /**
   * findRequiredView throws if an id is missing from the layout, and the field name goes into the
   * message.
   */
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.message_comment_view, "field 'mCommentView' and method 'onClicked'");
    target.mCommentView = view;
    viewCommentView = view;
    // The debounced listener drops a second tap that comes before the first is handled, so a list
    // is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.message_comment_count, "field 'mCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_thumbup_view, "field 'mThumbupView' and method 'onClicked'");
    target.mThumbupView = view;
    viewThumbupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mThumbupCount = Utils.findRequiredViewAsType(source, R.id.message_thumbup_count, "field 'mThumbupCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_fans_view, "field 'mFansView' and method 'onClicked'");
    target.mFansView = view;
    viewFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mFansCount = Utils.findRequiredViewAsType(source, R.id.messge_fans_count, "field 'mFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_contacts, "field 'mContactsView' and method 'onClicked'");
    target.mContactsView = view;
    viewContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws. target is cleared first, so the check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets onResume and showCounts see that the views are gone.
    target.mTitleBar = null;
    target.mCommentView = null;
    target.mCommentCount = null;
    target.mThumbupView = null;
    target.mThumbupCount = null;
    target.mFansView = null;
    target.mFansCount = null;
    target.mContactsView = null;

    // Removing the listeners stops the views from holding the fragment through the click
    // callbacks.
    viewCommentView.setOnClickListener(null);
    viewCommentView = null;
    viewThumbupView.setOnClickListener(null);
    viewThumbupView = null;
    viewFansView.setOnClickListener(null);
    viewFansView = null;
    viewContactsView.setOnClickListener(null);
    viewContactsView = null;
  }
}
