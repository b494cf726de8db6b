/*
 * Second debounced click forwarder for DeviceListActivity that behaves like
 * DeviceListClickListener: ButterKnife's base filters rapid repeats, then doClick passes the
 * clicked view to onClicked.
 */
package com.teldelix.app.ui.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceListSecondClickListener extends DebouncingOnClickListener {
    final DeviceListActivity_ViewBinding binding;
    final DeviceListActivity activity;

    DeviceListSecondClickListener(DeviceListActivity_ViewBinding binding, DeviceListActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
