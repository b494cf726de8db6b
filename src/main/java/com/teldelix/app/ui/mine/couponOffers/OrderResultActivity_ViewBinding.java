/*
 * Binds the OrderResultActivity layout's views onto the activity's fields and routes the three
 * clickable views (back, return to offers, my coupons) through debounced listeners to onClicked.
 * The clickable views are kept separately, so unbind can remove their listeners after clearing the
 * activity fields. Unbind may run only once.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class OrderResultActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. Null after unbind, which makes a repeat call throw.
     */
    private OrderResultActivity target;
    private View backToPreviousView;
    private View returnOffersView;
    private View returnMyCouponView;

    public OrderResultActivity_ViewBinding(OrderResultActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
        // Found as a plain View and then cast, so the same reference can be stored for removing
        // the listener later. A missing id fails with the quoted description.
        view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
        backToPreviousView = view;
        view.setOnClickListener(new OrderResultBackListener(this, target));
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mResultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'mResultIcon'", ImageView.class);
        target.mResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'mResult'", TextView.class);
        target.mResultDetails = Utils.findRequiredViewAsType(source, R.id.result_details, "field 'mResultDetails'", TextView.class);
        view = Utils.findRequiredView(source, R.id.return_offers, "field 'mReturnOffers' and method 'onClicked'");
        target.mReturnOffers = Utils.castView(view, R.id.return_offers, "field 'mReturnOffers'", TextView.class);
        returnOffersView = view;
        view.setOnClickListener(new OrderResultReturnOffersListener(this, target));
        view = Utils.findRequiredView(source, R.id.return_my_coupon, "field 'mReturnMyCoupon' and method 'onClicked'");
        target.mReturnMyCoupon = Utils.castView(view, R.id.return_my_coupon, "field 'mReturnMyCoupon'", TextView.class);
        returnMyCouponView = view;
        view.setOnClickListener(new OrderResultReturnMyCouponListener(this, target));
    }

    @Override
    public void unbind() {
        OrderResultActivity target = this.target;
        // Clearing target before the fields marks the binding as spent, even for any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mTitleText = null;
        target.mResultIcon = null;
        target.mResult = null;
        target.mResultDetails = null;
        target.mReturnOffers = null;
        target.mReturnMyCoupon = null;

        // Removes each listener, so clicks after unbinding no longer reach the activity.
        backToPreviousView.setOnClickListener(null);
        backToPreviousView = null;
        returnOffersView.setOnClickListener(null);
        returnOffersView = null;
        returnMyCouponView.setOnClickListener(null);
        returnMyCouponView = null;
    }
}
