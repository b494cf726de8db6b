/*
 * Debounced click handler: DebouncingOnClickListener drops rapid repeat clicks and passes each
 * accepted one to doClick, which hands the view to the fragment's onClicked.
 */
package com.teldelix.app.fragment.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSecondClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;
  final MineFragment fragment;

  MineSecondClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicked(view);
  }
}
