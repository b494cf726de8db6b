/*
 * Shows the outcome of a payment from the intent extras. initData reads an error code and, on
 * success, the paid amount. initEvents uses them to choose the title, icon, message and detail
 * line, and it styles the two return buttons. The back button and "return to offers" both close
 * the screen, while "my coupons" opens MyCouponActivity and then closes this one.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.util.AppUtils;

public class OrderResultActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.result_icon)
    ImageView mResultIcon;
    @BindView(R.id.result)
    TextView mResult;
    @BindView(R.id.result_details)
    TextView mResultDetails;
    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.return_offers)
    TextView mReturnOffers;
    @BindView(R.id.return_my_coupon)
    TextView mReturnMyCoupon;
    /**
     * Only 0 means success. Any other value, including the default of 1000 for a missing extra,
     * shows the failure texts.
     */
    private int resultCode;
    /**
     * Set only when resultCode is 0, and otherwise left at 0.0.
     */
    private double money;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    protected void initEvents() {
        // These views depend on resultCode, so initData must run before this method, or resultCode
        // would still be 0 and the success texts would show.
        mTitleText.setText(getString(resultCode == 0 ? R.string.pay_success : R.string.pay_failed));
        mResultIcon.setImageResource(resultCode == 0 ? R.mipmap.success : R.mipmap.failed);
        mResult.setText(getString(resultCode != 0 ? R.string.pay_failed : R.string.pay_success));
        // Success detail text: pay label, coupon_equal label, the amount and the rmb string. For
        // example, 12.5 gives "… 12.5" followed by the currency text, and 10 gives "10.0" because
        // money is a double.
        mResultDetails.setText(resultCode == 0
                ? (getString(R.string.pay) + " " + getString(R.string.coupon_equal) + " " + money + getString(R.string.rmb))
                : getString(R.string.pay_failed_details)
        );
        mReturnOffers.setBackground(AppUtils.createRoundedStrokeDrawable(3, getResources().getColor(R.color.app_dark), true, 0));
        mReturnMyCoupon.setBackground(AppUtils.createRoundedStrokeDrawable(3, getResources().getColor(R.color.app_main), true, 0));
    }

    @Override
    protected void initData() {
        // A missing extra yields 1000, which is treated as a failure.
        resultCode = getIntent().getIntExtra("wxpay_errcode", 1000);
        if (resultCode == 0)
            money = getIntent().getDoubleExtra("wxpay_money", 0);
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void reloadOnResume() {

    }

    /**
     * A single handler for three views, told apart by view id.
     */
    @OnClick({R.id.back_to_previous, R.id.return_offers, R.id.return_my_coupon})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
            case R.id.return_offers:
                finish();
                break;
            // Finishing after opening MyCouponActivity takes the result screen off the back stack.
            case R.id.return_my_coupon:
                openActivity(MyCouponActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_result;
    }
}
