/*
 * Each click that ButterKnife's debouncing accepts reaches onClicked of the held
 * ActPlayerActivity, whose view binding is stored next to it.
 */
package com.teldelix.app.ui.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActPlayerClickListener5 extends DebouncingOnClickListener {
  final ActPlayerActivity_ViewBinding target;

  final ActPlayerActivity activity;

  ActPlayerClickListener5(ActPlayerActivity_ViewBinding target, ActPlayerActivity activity) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
