/*
 * Passes each click that gets through ButterKnife's DebouncingOnClickListener to the
 * MatchChartActivity's onClicked; repeated clicks in quick succession are dropped by the base
 * class before doClick runs.
 */
package com.teldelix.app.ui.charts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchChartClickListener extends DebouncingOnClickListener {
    final MatchChartActivity_ViewBinding binding;
    final MatchChartActivity activity;

    MatchChartClickListener(MatchChartActivity_ViewBinding binding, MatchChartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClicked(view);
    }
}
