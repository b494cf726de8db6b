/*
 * Binds the four offer views of an inflated list item onto a ViewHolder's fields. Unbind clears
 * those fields again. Unbind can run only once, because target is nulled on the first call and a
 * second call throws IllegalStateException.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class OffersRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound. Null after unbind.
     */
    private OffersRecyclerViewAdapter.ViewHolder target;

    public OffersRecyclerViewAdapter$ViewHolder_ViewBinding(OffersRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the item layout lacks that id.
        target.mOffersDiscountPrice = Utils.findRequiredViewAsType(source, R.id.offers_discount_price, "field 'mOffersDiscountPrice'", TextView.class);
        target.mOffersPrice = Utils.findRequiredViewAsType(source, R.id.offers_price, "field 'mOffersPrice'", TextView.class);
        target.mOfferType = Utils.findRequiredViewAsType(source, R.id.offer_type, "field 'mOfferType'", TextView.class);
        target.mOffersBg = Utils.findRequiredViewAsType(source, R.id.offers_bg, "field 'mOffersBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        OffersRecyclerViewAdapter.ViewHolder target = this.target;
        // A second unbind lands here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOffersDiscountPrice = null;
        target.mOffersPrice = null;
        target.mOfferType = null;
        target.mOffersBg = null;
    }
}
