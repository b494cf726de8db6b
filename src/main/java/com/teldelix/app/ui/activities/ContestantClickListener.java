/*
 * Hands a click on a bound view to ContestantActivity.onClicked, but only after the debouncing
 * base class lets it through, so a rapid second tap is dropped.
 */
package com.teldelix.app.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContestantClickListener extends DebouncingOnClickListener {
  final ContestantActivity_ViewBinding binding;
  final ContestantActivity activity;

  ContestantClickListener(ContestantActivity_ViewBinding binding, ContestantActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
