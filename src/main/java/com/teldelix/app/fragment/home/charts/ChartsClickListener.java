/*
 * Butter Knife click listener that forwards each accepted click's view to
 * ChartsFragment.onClicked; the debouncing base class drops clicks that arrive in quick
 * succession.
 */
package com.teldelix.app.fragment.home.charts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChartsClickListener extends DebouncingOnClickListener {
    final ChartsFragment_ViewBinding binding;
    final ChartsFragment fragment;

    ChartsClickListener(ChartsFragment_ViewBinding binding, ChartsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicked(view);
    }
}
