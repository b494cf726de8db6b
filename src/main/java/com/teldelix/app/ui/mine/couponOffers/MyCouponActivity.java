package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.CouponBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * My coupons (/ticket2/getcouponApp) in MyCouponAdapter, with two filters: not yet used
 * (ticketStatus "00") and used or expired ("01"). Links to the purchase records and back to the
 * coupons on sale. Reached from OffersActivity and from the pay result.
 */
public class MyCouponActivity extends BaseActivity {

    /**
     * These codes go to the server as ticketStatus. The adapter compares them with each coupon's
     * status: only "01" reads as used, and any other value reads as not used.
     */
    static final String STATUS_UNUSED = "00";
    static final String STATUS_USED = "01";

    View mTitleBar;
    View mBackToPrevious;
    TextView mTitleText;
    View mBuyRecordView;
    TextView mUnusedTab;
    TextView mUsedTab;
    View mReturnOffers;
    RecyclerView mRecyclerView;
    TextView mEmptyView;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private final List<CouponBean> coupons = new ArrayList<>();
    private MyCouponAdapter adapter;
    private String ticketStatus = STATUS_UNUSED;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.my_coupon));
        mUnusedTab.setText(getString(R.string.coupon_no_use));
        mUsedTab.setText(getString(R.string.coupon_used));
        adapter = new MyCouponAdapter(this, coupons);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The first load runs only after the adapter is attached, because the reply calls
        // notifyDataSetChanged on it.
        selectTab(STATUS_UNUSED);
    }

    @Override
    protected void reloadOnResume() {
    }

    @Override
    protected void onNoNetwork() {
        ToastUtils.showToast(getString(R.string.networks_no_setting));
    }

    @Override
    protected void onNetworkAvailable() {
        // Captured when the request is made, so the reply can be checked against whichever tab is
        // selected when it arrives.
        String status = ticketStatus;
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", PrefsHelper.getStringOrNull("memberCode"));
        params.put("ticketStatus", status);
        params.put("token", PrefsHelper.getStringOrNull("token"));
        // The sign covers memberCode, ticketStatus and token only. The copy keeps the sign out of
        // what is signed.
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().fetchCoupons(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("my coupons - " + result.getMessage() + " - " + result.getCode());
                    // A reply for a tab that is no longer selected is dropped.
                    if (!status.equals(ticketStatus)) {
                        return;
                    }
                    // Any failed reply empties the list and shows the empty view, so a failure
                    // never leaves the other tab's coupons on screen.
                    coupons.clear();
                    if (result.isFlag() && result.getCode() == 20000 && result.getData() != null) {
                        coupons.addAll(result.getData());
                    }
                    adapter.notifyDataSetChanged();
                    if (coupons.isEmpty()) {
                        AppUtils.showView(mEmptyView);
                    } else {
                        AppUtils.hideView(mEmptyView);
                    }
                }, LogUtils::logThrowable));
    }

    /**
     * There is no guard against the current tab, so tapping the selected tab again reloads it.
     */
    private void selectTab(String status) {
        ticketStatus = status;
        mUnusedTab.setSelected(STATUS_UNUSED.equals(status));
        mUsedTab.setSelected(STATUS_USED.equals(status));
        loadDataByNetwork();
    }

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.title_right:
                openActivity(BuyRecordActivity.class);
                break;
            case R.id.coupon_other_one:
                selectTab(STATUS_UNUSED);
                break;
            case R.id.coupon_other_two:
                selectTab(STATUS_USED);
                break;
            // This screen closes after opening the offers screen, so it is not left on the stack
            // behind it.
            case R.id.return_offers:
                openActivity(OffersActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
