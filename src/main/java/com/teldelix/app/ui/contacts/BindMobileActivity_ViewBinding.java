package com.teldelix.app.ui.contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires BindMobileActivity's views; back and the bind button forward to onClicked.
 */
public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View viewBack;

  private View viewNext;

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = view;
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mMobileEdit = Utils.findRequiredViewAsType(source, R.id.bind_mobile_edit, "field 'mMobileEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.contacts_bind, "field 'mNextBtn' and method 'onClicked'");
    target.mNextBtn = Utils.castView(view, R.id.contacts_bind, "field 'mNextBtn'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackToPrevious = null;
    target.mMobileEdit = null;
    target.mNextBtn = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
