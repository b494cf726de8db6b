package com.teldelix.app.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.util.ImageLoader;

/**
 * One order, opened from a row of OrderContentFragment with the row's fields as extras: number,
 * status, goods (cover, title, shop), unit price, count and sum.
 */
public class OrderDetailsActivity extends BaseActivity {

    View mTitleBar;
    View mBackToPrevious;
    TextView mTitleText;
    TextView mStatus;
    TextView mOrderNo;
    ImageView mCover;
    TextView mTitle;
    TextView mShopName;
    TextView mSinglePrice;
    TextView mCount;
    TextView mCurrentSum;

    private Bundle order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        // Without extras an empty bundle is used, so the strings read as null and the price, count
        // and sum as 0.
        order = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.order_details));
        // A missing or unknown code shows an empty status.
        mStatus.setText(statusText(order.getString("order_status")));
        mOrderNo.setText(String.format(getString(R.string.order_with_num), order.getString("order_no")));
        ImageLoader.loadImage(this, order.getString("com_url"), mCover);
        mTitle.setText(order.getString("com_title"));
        mShopName.setText(order.getString("shop_name"));
        // String.valueOf prints the double as is, for example 12.5 as "12.5" and 12 as "12.0".
        mSinglePrice.setText(String.valueOf(order.getDouble("sale_price")));
        // The count shows as "x" then the quantity, for example "x3".
        mCount.setText("x" + order.getLong("quantity"));
        mCurrentSum.setText(String.valueOf(order.getDouble("order_sum")));
    }

    /** The same status texts as the order list (OrderContentAdapter). */
    private String statusText(String code) {
        if ("00".equals(code)) return getString(R.string.wait_pay);
        if ("01".equals(code)) return getString(R.string.wait_distribute);
        if ("02".equals(code)) return getString(R.string.distributed);
        if ("03".equals(code)) return getString(R.string.order_success);
        if ("04".equals(code)) return getString(R.string.canneled);
        return "";
    }

    @Override
    protected void reloadOnResume() {
    }

    @Override
    protected void onNoNetwork() {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.back_to_previous) {
            finish();
        }
    }
}
