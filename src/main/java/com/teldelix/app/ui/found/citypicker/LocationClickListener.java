/*
 * Forwards a debounced click on the location view to the activity's onClicked handler, which
 * returns the selected city and closes the screen.
 */
package com.teldelix.app.ui.found.citypicker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationClickListener extends DebouncingOnClickListener {
  final CityPickerActivity_ViewBinding binding;

  final CityPickerActivity activity;

  LocationClickListener(CityPickerActivity_ViewBinding binding, CityPickerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClicked(p0);
  }
}
