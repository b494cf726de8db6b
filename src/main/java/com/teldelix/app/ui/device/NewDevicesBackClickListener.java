/*
 * Wires the list screen's back icon to the activity: NewDevicesListActivity_ViewBinding installs
 * this listener, and onClicked matches back_to_pre and finishes the activity. ButterKnife's base
 * drops quick repeat taps.
 */
package com.teldelix.app.ui.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced back click forwarded to NewDevicesListActivity.onClicked.
 */
class NewDevicesBackClickListener extends DebouncingOnClickListener {
  final NewDevicesListActivity_ViewBinding binding;
  final NewDevicesListActivity activity;

  NewDevicesBackClickListener(NewDevicesListActivity_ViewBinding binding, NewDevicesListActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
