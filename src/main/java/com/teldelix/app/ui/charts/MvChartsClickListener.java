/*
 * Sends clicks on a view to the MvChartsActivity's onClicked method. Because it extends
 * ButterKnife's DebouncingOnClickListener, rapid repeated clicks are dropped before doClick runs.
 */
package com.teldelix.app.ui.charts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MvChartsClickListener extends DebouncingOnClickListener {
    final MvChartsActivity_ViewBinding binding;
    final MvChartsActivity activity;

    MvChartsClickListener(MvChartsActivity_ViewBinding binding, MvChartsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClicked(view);
    }
}
