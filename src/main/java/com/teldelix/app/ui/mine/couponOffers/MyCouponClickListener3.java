/*
 * Relays a debounced click from a MyCouponActivity_ViewBinding view to MyCouponActivity.onClicked.
 * A repeat click that follows the first too quickly is ignored.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCouponClickListener3 extends DebouncingOnClickListener {
    final MyCouponActivity_ViewBinding binding;
    final MyCouponActivity activity;

    MyCouponClickListener3(MyCouponActivity_ViewBinding binding, MyCouponActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
