/*
 * Debouncing click listener that forwards each accepted click, with its view, to
 * SingleChartsActivity.onClicked, the same as the other SingleCharts listeners.
 */
package com.teldelix.app.ui.charts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleChartsClickListenerTwo extends DebouncingOnClickListener {
  final SingleChartsActivity_ViewBinding binding;
  final SingleChartsActivity activity;

  SingleChartsClickListenerTwo(SingleChartsActivity_ViewBinding binding, SingleChartsActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
