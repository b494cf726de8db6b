/*
 * Forwards debounced clicks on the map screen's back view to DeviceMapActivity.onClicked; the
 * ButterKnife base class drops rapid repeat clicks before doClick.
 */
package com.teldelix.app.ui.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceMapBackClickListener extends DebouncingOnClickListener {
  final DeviceMapActivity_ViewBinding binding;
  final DeviceMapActivity activity;

  DeviceMapBackClickListener(DeviceMapActivity_ViewBinding binding, DeviceMapActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
