/*
 * Expands or collapses one MyCouponAdapter row's mCouponRoleDetails. Each click flips isChecked,
 * then either shows the details with the open icon or hides them with the closed icon. The state
 * starts unchecked and lives in this listener, not in the row data.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;

import com.teldelix.app.R;

class CouponRoleToggleListener implements View.OnClickListener {
    final MyCouponAdapter adapter;
    final MyCouponAdapter.ViewHolder holder;

    boolean isChecked;

    CouponRoleToggleListener(MyCouponAdapter adapter, MyCouponAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        isChecked = false;
    }

    @Override
    public void onClick(View view) {
        // The first click turns isChecked true, which opens the section. The second click closes
        // it again.
        isChecked = !isChecked;
        if (isChecked) {
            holder.mCouponRoleIcon.setImageResource(R.mipmap.coupon_role_open);
            holder.mCouponRoleDetails.setVisibility(View.VISIBLE);
        } else {
            holder.mCouponRoleIcon.setImageResource(R.mipmap.coupon_role_closed);
            holder.mCouponRoleDetails.setVisibility(View.GONE);
        }
    }
}
