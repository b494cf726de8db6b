package com.teldelix.app.ui.mine.couponOffers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.model.CouponBean;
import com.teldelix.app.util.DateUtils;

import java.util.List;

/**
 * Coupon rows (purchase records and my coupons): discount, class name, ticket number, validity
 * period and status, with the rule text folded away behind a toggle (CouponRoleToggleListener).
 * The list is the activity's own, never copied.
 */
public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {
    /** Icon of a closed rule section; CouponRoleToggleListener swaps it when opened. */
    private static final int ROLE_CLOSED_ICON = R.mipmap.coupon_role_closed;

    private final Context context;
    /**
     * This is the activity's own list, so every change to it must be followed by a notify call.
     */
    private final List<CouponBean> coupons;

    public MyCouponAdapter(Context context, List<CouponBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_my_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponBean coupon = coupons.get(position);
        holder.mCouponPrice.setText(formatAmount(coupon.getAgio()));
        holder.mCouponType.setText(coupon.getTicketClassName());
        holder.mCouponCode.setText(coupon.getTicketNo());
        holder.mCouponValidityTime.setText(
                DateUtils.formatTime(coupon.getBeginTime(), DateUtils.dottedDateTimePattern) + " - "
                        + DateUtils.formatTime(coupon.getEndTime(), DateUtils.dottedDateTimePattern));
        // Comparing from the constant side makes a null status read as not used, without throwing.
        holder.mCouponStatusText.setText(MyCouponActivity.STATUS_USED.equals(coupon.getTicketStatus()) ? R.string.coupon_used : R.string.coupon_no_use);
        holder.mCouponRoleDetails.setText(coupon.getTicketNotes());
        // A recycled row starts closed again; its toggle keeps the open state from here on.
        holder.mCouponRoleDetails.setVisibility(View.GONE);
        holder.mCouponRoleIcon.setImageResource(ROLE_CLOSED_ICON);
        // Each bind sets a new listener, so it always acts on this holder's current views.
        holder.mCouponRoleView.setOnClickListener(new CouponRoleToggleListener(this, holder));
    }

    /** 12.0 -> "12", 12.5 -> "12.5". */
    private static String formatAmount(double amount) {
        // A value of -0.0 prints "0". NaN never equals its rint, so it prints "NaN".
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    /**
     * Row views are looked up once per inflated row, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mCouponPrice;
        final TextView mCouponType;
        final TextView mCouponCode;
        final TextView mCouponValidityTime;
        final TextView mCouponStatusText;
        final View mCouponRoleView;
        final ImageView mCouponRoleIcon;
        final TextView mCouponRoleDetails;

        ViewHolder(View itemView) {
            super(itemView);
            mCouponPrice = itemView.findViewById(R.id.item_coupon_price);
            mCouponType = itemView.findViewById(R.id.item_coupon_type);
            mCouponCode = itemView.findViewById(R.id.item_coupon_code);
            mCouponValidityTime = itemView.findViewById(R.id.item_coupon_validity_time);
            mCouponStatusText = itemView.findViewById(R.id.item_coupon_status_text);
            mCouponRoleView = itemView.findViewById(R.id.item_coupon_role_view);
            mCouponRoleIcon = itemView.findViewById(R.id.item_coupon_role_icon);
            mCouponRoleDetails = itemView.findViewById(R.id.item_coupon_role_details);
        }
    }
}
