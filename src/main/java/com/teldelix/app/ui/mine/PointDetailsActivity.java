/*
 * Shows the member's point history as a paged list. The page number and noMoreData flag are shared
 * by the scroll listener, the footer click, the retry button and loadPoints. initEvents moves
 * pageNo from 0 to 1 and loads the first page. Reaching the bottom of the scroll view loads the
 * next page unless noMoreData is set. Each response either appends rows or changes the state view
 * and footer, with page 1 handled differently.
 */
package com.teldelix.app.ui.mine;

import io.reactivex.schedulers.Schedulers;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.PointDetailsBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.statusview.StateView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointDetailsActivity extends BaseActivity {
    /**
     * Set after a short page, an empty page or any failure. It stops bottom-scroll loading but not
     * the footer click.
     */
    private boolean noMoreData;
    /**
     * Starts at 0 and is incremented before each new page is requested, so the first request is
     * page 1.
     */
    private int pageNo;
    /**
     * List handed to PointDetailsAdapter. loadPoints appends into it and then notifies the
     * wrapper.
     */
    private List<PointDetailsBean> pointList;

    @BindView(R.id.all_layout)
    LinearLayout mAllLayout;

    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;

    @BindView(R.id.point_num)
    TextView mPointNum;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;

    @BindView(R.id.title_text)
    TextView mTitleText;
    private String memberCode;
    private String token;
    private WrapperAdapter wrapperAdapter;
    /**
     * Rows requested per page. A response with fewer rows than this marks the last page.
     */
    private int pageSize = 10;

    @Override // com.teldelix.app.base.BaseActivity
    protected void onNetworkAvailable() {
    }

    @Override // com.teldelix.app.base.BaseActivity
    protected void onNoNetwork() {
    }

    @Override // com.teldelix.app.base.BaseActivity
    protected void reloadOnResume() {
    }

    @Override // com.teldelix.app.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.activity_point_details;
    }

    @Override // com.teldelix.app.base.BaseActivity
    protected void initData() {
        this.memberCode = PrefsHelper.getString("memberCode");
        this.token = PrefsHelper.getString("token");
        // The point total comes from the caller's "point" extra as a string, not from the list.
        this.mPointNum.setText(getIntent().getStringExtra("point"));
        this.pointList = new ArrayList<>();
    }

    @Override // com.teldelix.app.base.BaseActivity
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(this.mTitleBar).statusBarDarkFont(true).init();
    }

    @Override // com.teldelix.app.base.BaseActivity
    protected void initEvents() {
        this.mTitleText.setText(getString(R.string.point_details));
        PointDetailsAdapter pointDetailsAdapter = new PointDetailsAdapter(this.activity, this.pointList);
        this.wrapperAdapter = new WrapperAdapter(pointDetailsAdapter);
        this.mRecyclerView.setAdapter(this.wrapperAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 1 is the vertical orientation for LinearLayoutManager.
        linearLayoutManager.setOrientation(1);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        // The footer starts in its normal state, and clicking it runs LoadMoreListener.
        FooterUtils.setFooterState(this.activity, this.mRecyclerView, FooterView.FooterState.Normal, new LoadMoreListener());
        this.mScrollView.setOnScrollChangeListener(new ScrollListener());
        this.mStateView.setLoadingResource(R.layout.layout_state_loading);
        this.mStateView.setEmptyResource(R.layout.layout_state_empty);
        this.mStateView.setRetryResource(R.layout.layout_state_retry);
        // Retry reloads the current pageNo without incrementing it, which is page 1 when the first
        // load failed.
        this.mStateView.setOnRetryClickListener(() -> loadPoints(this.pageNo));
        // pageNo becomes 1 before the first request.
        int i = this.pageNo + 1;
        this.pageNo = i;
        loadPoints(i);
    }

    @OnClick({R.id.back_to_previous})
    public void onClicked(View view) {
        if (view.getId() == R.id.back_to_previous) {
            finish();
        }
    }

    class ScrollListener implements NestedScrollView.OnScrollChangeListener {
        @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
        public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Fires only at the exact bottom. For example, a content height of 2400 in a
            // 1600-pixel viewport triggers at scrollY 800.
            if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                LogUtils.logInfo("------------------ BOTTOM SCROLL");
                if (PointDetailsActivity.this.noMoreData) {
                    LogUtils.logDebug("the data is empty...");
                    return;
                }
                FooterUtils.updateFooterState(PointDetailsActivity.this.mRecyclerView, FooterView.FooterState.Loading);
                // The page number advances before the request, so a failed page stays current for
                // the footer click to retry.
                PointDetailsActivity.this.pageNo++;
                PointDetailsActivity.this.loadPoints(PointDetailsActivity.this.pageNo);
            }
            if (scrollY <= 0) {
                LogUtils.logInfo("------------------ TOP SCROLL");
            }
        }
    }

    /**
     * Retries the current page from the footer. It does not check noMoreData, so it still works
     * after an error set that flag.
     */
    class LoadMoreListener implements View.OnClickListener {
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            FooterUtils.updateFooterState(PointDetailsActivity.this.mRecyclerView, FooterView.FooterState.Loading);
            PointDetailsActivity.this.loadPoints(PointDetailsActivity.this.pageNo);
        }
    }

    /**
     * Requests one page of point records. The handlers check the field pageNo rather than this
     * argument, and every caller passes the field.
     */
    private void loadPoints(int pageNo) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("memberCode", this.memberCode);
        paramsMap.put("pageNo", "" + pageNo);
        paramsMap.put("pageSize", this.pageSize + "");
        paramsMap.put("token", this.token);
        Map<String, String> map = new HashMap<>();
        map.putAll(paramsMap);
        map.put("sign", AppUtils.signStringParams(paramsMap));
        addDisposable(ApiClient.getInstance().fetchPointDetails(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            LogUtils.logInfo("积分明细 - " + result.getCode() + result.getMessage());
            // Only code 20000 with a set flag is success. A failed first page shows the retry
            // state and hides the list, and a later page shows the network-error footer.
            if (result.getCode() != 20000 || !result.isFlag()) {
                LogUtils.logInfo(result.getMessage());
                if (this.pageNo == 1) {
                    this.mStateView.showRetry();
                    AppUtils.hideView(this.mRecyclerView);
                    return;
                }
                this.noMoreData = true;
                FooterUtils.updateFooterState(this.mRecyclerView, FooterView.FooterState.NetWorkError);
                return;
            }
            List<PointDetailsBean> list = result.getData();
            if (!AppUtils.isListEmpty(list)) {
                this.mStateView.showContent();
                AppUtils.showView(this.mRecyclerView);
                // Page 1 replaces any earlier rows, so a retry of the first page does not
                // duplicate them.
                if (this.pageNo == 1) {
                    this.pointList.clear();
                }
                this.pointList.addAll(list);
                this.wrapperAdapter.notifyDataSetChanged();
                this.noMoreData = false;
                // With 23 records, pages 1 and 2 return 10 each and page 3 returns 3. Because 3 is
                // less than 10, noMoreData is set and loading stops.
                if (list.size() < this.pageSize) {
                    this.noMoreData = true;
                    FooterUtils.updateFooterState(this.mRecyclerView, FooterView.FooterState.Normal);
                    return;
                }
                return;
            }
            // An empty first page shows the empty state. An empty later page only marks the end.
            int i = this.pageNo;
            if (i == 1) {
                this.mStateView.showEmpty();
                AppUtils.hideView(this.mRecyclerView);
                return;
            }
            this.noMoreData = true;
            FooterUtils.updateFooterState(this.mRecyclerView, FooterView.FooterState.Normal);
        }, throwable -> {
            // Transport errors follow the same page-1 and later-page split as a rejected response.
            LogUtils.logThrowable(throwable);
            if (this.pageNo == 1) {
                this.mStateView.showRetry();
                AppUtils.hideView(this.mRecyclerView);
                return;
            }
            this.noMoreData = true;
            FooterUtils.updateFooterState(this.mRecyclerView, FooterView.FooterState.NetWorkError);
        }));
    }
}
