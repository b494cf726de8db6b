/*
 * Forwards a click on a second OtherHomeActivity view to the same onClicked, which tells the views
 * apart. ButterKnife's DebouncingOnClickListener runs doClick once per click burst.
 */
package com.teldelix.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherHomeSecondClickListener extends DebouncingOnClickListener {
  final OtherHomeActivity_ViewBinding binding;

  final OtherHomeActivity target;

  OtherHomeSecondClickListener(OtherHomeActivity_ViewBinding binding,
      OtherHomeActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClicked(view);
  }
}
