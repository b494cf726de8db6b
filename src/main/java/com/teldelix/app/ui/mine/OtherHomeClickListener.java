/*
 * Forwards a click on an OtherHomeActivity view to the activity's onClicked. ButterKnife's
 * DebouncingOnClickListener runs doClick for one click and drops further clicks until the next
 * frame.
 */
package com.teldelix.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherHomeClickListener extends DebouncingOnClickListener {
  final OtherHomeActivity_ViewBinding binding;

  final OtherHomeActivity target;

  OtherHomeClickListener(OtherHomeActivity_ViewBinding binding, OtherHomeActivity target
  ) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClicked(view);
  }
}
