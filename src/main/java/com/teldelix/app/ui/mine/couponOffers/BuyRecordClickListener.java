/*
 * Forwards clicks on the bound back view to BuyRecordActivity.onClicked. Extending
 * DebouncingOnClickListener means quick repeat clicks are dropped before doClick runs.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyRecordClickListener extends DebouncingOnClickListener {
    final BuyRecordActivity_ViewBinding binding;
    final BuyRecordActivity activity;

    BuyRecordClickListener(BuyRecordActivity_ViewBinding binding, BuyRecordActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
