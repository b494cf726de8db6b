/*
 * Forwards a debounced click on a bound view to DeviceListActivity.onClicked; ButterKnife's
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.teldelix.app.ui.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceListClickListener extends DebouncingOnClickListener {
    final DeviceListActivity_ViewBinding binding;
    final DeviceListActivity activity;

    DeviceListClickListener(DeviceListActivity_ViewBinding binding, DeviceListActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
