/*
 * Passes each click that ButterKnife's debouncing base class lets through to the search activity's
 * onClicked, along with the clicked view.
 */
package com.teldelix.app.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThirdSearchClickListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;
  final SearchActivity activity;

  ThirdSearchClickListener(SearchActivity_ViewBinding binding,
      SearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
