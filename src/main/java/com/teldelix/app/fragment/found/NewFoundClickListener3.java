package com.teldelix.app.fragment.found;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the devices entry. It forwards the view to onClicked, which switches on
 * the view id. The binding is stored but not read here.
 */
class NewFoundClickListener3 extends DebouncingOnClickListener {
  final NewFoundFragment_ViewBinding binding;
  final NewFoundFragment fragment;

  NewFoundClickListener3(NewFoundFragment_ViewBinding binding, NewFoundFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicked(view);
  }
}
