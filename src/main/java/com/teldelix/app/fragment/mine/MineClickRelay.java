/*
 * Debounced click handler for the head image view. Clicks that pass the debounce go to the
 * fragment's onClicked with that view, and the stored binding is never read.
 */
package com.teldelix.app.fragment.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineClickRelay extends DebouncingOnClickListener {
  final MineFragment_ViewBinding owner;

  final MineFragment fragment;

  MineClickRelay(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.owner = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClicked(view);
  }
}
