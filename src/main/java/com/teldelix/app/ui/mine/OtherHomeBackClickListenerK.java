/*
 * Debounced click listener: after ButterKnife's DebouncingOnClickListener filters rapid repeat
 * clicks, it passes the clicked view to OtherHomeActivity.onClicked, which decides by id.
 */
package com.teldelix.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherHomeBackClickListenerK extends DebouncingOnClickListener {
  final OtherHomeActivity_ViewBinding binding;
  final OtherHomeActivity activity;

  OtherHomeBackClickListenerK(OtherHomeActivity_ViewBinding binding,
      OtherHomeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClicked(p0);
  }
}
