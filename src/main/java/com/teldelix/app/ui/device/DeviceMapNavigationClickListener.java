/*
 * Forwards debounced clicks on the map screen's navigation text to DeviceMapActivity.onClicked,
 * the same handler the back view uses; ButterKnife's base suppresses rapid repeat clicks.
 */
package com.teldelix.app.ui.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceMapNavigationClickListener extends DebouncingOnClickListener {
  final DeviceMapActivity_ViewBinding binding;
  final DeviceMapActivity activity;

  DeviceMapNavigationClickListener(DeviceMapActivity_ViewBinding binding, DeviceMapActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
