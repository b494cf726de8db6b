/*
 * Forwards a debounced click on the search image to HomeFragment.onClicked, which opens the search
 * screen for the img_search id.
 */
package com.teldelix.app.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;

  SearchClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicked(view);
  }
}
