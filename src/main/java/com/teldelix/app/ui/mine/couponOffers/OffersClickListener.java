/*
 * Forwards a click on a view bound by OffersActivity_ViewBinding to OffersActivity.onClicked.
 * DebouncingOnClickListener drops quick repeat clicks before doClick runs.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OffersClickListener extends DebouncingOnClickListener {
    final OffersActivity_ViewBinding binding;
    final OffersActivity activity;

    OffersClickListener(OffersActivity_ViewBinding binding, OffersActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
