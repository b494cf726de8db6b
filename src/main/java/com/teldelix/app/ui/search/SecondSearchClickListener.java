/*
 * Sends debounced clicks to the search activity's onClicked with the clicked view, so the activity
 * decides what to do by which view it was.
 */
package com.teldelix.app.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecondSearchClickListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;
  final SearchActivity activity;

  SecondSearchClickListener(SearchActivity_ViewBinding binding,
      SearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
