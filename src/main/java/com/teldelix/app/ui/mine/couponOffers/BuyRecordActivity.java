/*
 * Lists the member's purchase records as coupon rows. initData reads memberCode and token and
 * creates the coupons list. initEvents wraps a MyCouponAdapter over that same list in a
 * WrapperAdapter, sets up pull-to-refresh and the state view, and starts the first load.
 * loadBuyRecords signs the parameters, requests getPurchaseHistory on an IO thread, and on the
 * main thread refills the list and switches between content, empty and retry. Pull-to-refresh and
 * the retry button both rerun that load.
 */
package com.teldelix.app.ui.mine.couponOffers;

import io.reactivex.schedulers.Schedulers;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.CouponBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.RefreshView;
import com.teldelix.app.view.statusview.StateView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyRecordActivity extends BaseActivity {

    @BindView(R.id.title_bar) RelativeLayout mTitleBar;
    @BindView(R.id.back_to_previous) RelativeLayout mBackToPrevious;
    @BindView(R.id.title_text) TextView mTitleText;
    @BindView(R.id.refresh_layout) TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.state_view) StateView mStateView;
    @BindView(R.id.other) LinearLayout mOther;

    /**
     * Shared with MyCouponAdapter. loadBuyRecords refills it in place and notifies couponAdapter,
     * so it must not be reassigned after initEvents.
     */
    private List<CouponBean> coupons;
    private WrapperAdapter couponAdapter;
    private String token, memberCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_record;
    }

    @Override
    protected void reloadOnResume() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        // Read once here and reused by every later load, including refreshes and retries.
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        coupons = new ArrayList<>();
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.buy_records));
        mOther.setVisibility(View.GONE);

        MyCouponAdapter adapter = new MyCouponAdapter(this, coupons);
        // Change notifications in loadBuyRecords go to this wrapper, the adapter actually set on
        // the RecyclerView.
        couponAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(couponAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(llm);

        // The footer starts in Normal, and the refresh listener resets it to Normal before each
        // reload.
        FooterUtils.setFooterState(this, mRecyclerView,
                FooterView.FooterState.Normal, null);
        mRefreshLayout.setOnRefreshListener(new RefreshListener());
        RefreshView refreshView = new RefreshView(activity);
        refreshView.setArrowResource(R.drawable.ic_arrow_downward_black_24dp);
        mRefreshLayout.setHeaderView(refreshView);
        // The list stays hidden behind the loading state until a load returns records.
        AppUtils.hideView(mRefreshLayout);
        mStateView.showLoading();
        // Retry reruns the whole load with the same stored memberCode and token.
        mStateView.setOnRetryClickListener(() -> loadBuyRecords());
        loadBuyRecords();
    }

    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout layout) {
            // 加载更多视图的初始状态
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
            loadBuyRecords();
        }
    }

    // 加载购买记录
    private void loadBuyRecords() {
        // params holds only the fields that are signed. map copies them and then receives sign, so
        // the signature is computed before sign exists and never covers itself.
        final Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("token", token);
        final Map<String, String> map = new HashMap<>();
        map.putAll(params);
        String sign = AppUtils.signStringParams(params);
        map.put("sign", sign);
        // The request runs on Schedulers.io() and its callbacks run on the main thread, because
        // they update views.
        addDisposable(ApiClient.getInstance().getPurchaseHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("购买历史 - " + result.getCode() + result.getMessage());
                    // Called first, so the refresh header closes on every response whatever its
                    // code.
                    mRefreshLayout.finishRefreshing();
                    // Success needs both code 20000 and isFlag() true. Any other code, or a false
                    // flag, falls to the retry state.
                    if (result.getCode() == 20000 && result.isFlag()) {
                        if (!AppUtils.isListEmpty(result.getData())) {
                            AppUtils.showView(mRefreshLayout);
                            mStateView.showContent();
                            // clear followed by addAll replaces the rows, so a refresh never
                            // appends duplicates of earlier records.
                            coupons.clear();
                            coupons.addAll(result.getData());
                            couponAdapter.notifyDataSetChanged();
                        } else {
                            // On success with no records the list is hidden and the empty state
                            // shows. Earlier rows remain in coupons but are not visible.
                            AppUtils.hideView(mRefreshLayout);
                            mStateView.showEmpty();
                        }
                    } else {
                        LogUtils.logInfo(result.getMessage());
                        AppUtils.hideView(mRefreshLayout);
                        mStateView.showRetry();
                    }
                }, e -> {
                    // Any error emitted by the request ends here and shows retry, the same as a
                    // failed response code.
                    LogUtils.logInfo(e.getMessage());
                    AppUtils.hideView(mRefreshLayout);
                    mStateView.showRetry();
                }));
    }

    @OnClick({R.id.back_to_previous})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
        }
    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void onNetworkAvailable() {

    }
}
