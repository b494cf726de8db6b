/*
 * Forwards each click to MineFragment.onClicked with the clicked view; DebouncingOnClickListener
 * suppresses clicks that follow one another too quickly.
 */
package com.teldelix.app.fragment.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineClickListenerTwo extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineClickListenerTwo(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicked(view);
    }
}
