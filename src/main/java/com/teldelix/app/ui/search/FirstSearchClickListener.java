/*
 * Forwards a click to the search activity's onClicked, passing the view so one handler can serve
 * many views; ButterKnife's debouncing base class filters rapid repeats before doClick.
 */
package com.teldelix.app.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FirstSearchClickListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;
  final SearchActivity activity;

  FirstSearchClickListener(SearchActivity_ViewBinding binding,
      SearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
