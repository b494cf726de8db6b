package com.teldelix.app.ui.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced search-icon click sent to onClicked, which runs only for a non-empty keyword.
 */
class NewDevicesSearchClickListener extends DebouncingOnClickListener {
  final NewDevicesListActivity_ViewBinding binding;
  final NewDevicesListActivity activity;

  NewDevicesSearchClickListener(NewDevicesListActivity_ViewBinding binding, NewDevicesListActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
