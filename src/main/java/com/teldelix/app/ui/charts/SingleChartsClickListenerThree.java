/*
 * Debouncing click listener, like SingleChartsClickListener, that passes each click it accepts and
 * the clicked view to SingleChartsActivity.onClicked.
 */
package com.teldelix.app.ui.charts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleChartsClickListenerThree extends DebouncingOnClickListener {
  final SingleChartsActivity_ViewBinding binding;
  final SingleChartsActivity activity;

  SingleChartsClickListenerThree(SingleChartsActivity_ViewBinding binding, SingleChartsActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
