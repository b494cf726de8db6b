/*
 * Forwards each click to MineFragment.onClicked once the library's debouncing lets it through; the
 * binding is only stored here.
 */
package com.teldelix.app.fragment.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineFragmentClickListener(MineFragment_ViewBinding viewBinding, MineFragment mineFragment) {
        this.binding = viewBinding;
        this.fragment = mineFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicked(view);
    }
}
