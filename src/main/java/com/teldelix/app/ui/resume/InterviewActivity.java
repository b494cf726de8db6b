/*
 * Shows a paged, pull-to-refresh list of interview entries for the resume whose code arrives in
 * the launching intent, and opens a details screen for the tapped entry. initData reads the member
 * code and token from preferences and creates the backing list. initEvents builds the adapter
 * around that list, wires the footer, scroll and refresh listeners, shows the loading state and
 * requests page 1. loadInterviews signs the request, fetches a page on an IO thread and, on the
 * main thread, appends the page, ends the footer, or swaps the list for an empty or retry view.
 * pageNo and noMoreData are paging state shared by the listeners and the response callback.
 */
package com.teldelix.app.ui.resume;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.InterviewBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.RefreshView;
import com.teldelix.app.view.statusview.StateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * @description：面试日程
 */
public class InterviewActivity extends BaseActivity implements InterviewAdapter.OnItemClickListener {
    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.title)
    TextView mTitleText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.state_view)
    StateView mStateView;

    private WrapperAdapter adapter;

    /**
     * This is the same list instance the adapter renders. It is only changed in place with clear
     * and addAll, so the adapter always sees the current contents.
     */
    private List<InterviewBean> interviews;

    private String resumeCode;

    /**
     * Last page requested. It starts at 0 so the first pre-increment asks for page 1. The response
     * handler compares this field, not its parameter, with 1 to decide between replacing and
     * appending.
     */
    private int pageNo;
    /**
     * Also the end-of-data threshold: a page with fewer than 10 entries means there are no further
     * pages.
     */
    private int pageSize = 10;
    /**
     * Set once a short, empty or rejected later page arrives. It blocks scroll-triggered loading
     * until a refresh clears it.
     */
    private boolean noMoreData;

    private String memberCode;
    private String token;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interviews;
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.interview_schedule));

        // The adapter keeps the interviews reference directly, so interviews must already be
        // non-null when this runs.
        InterviewAdapter interviewAdapter = new InterviewAdapter(this, interviews);
        adapter = new WrapperAdapter(interviewAdapter);
        mRecyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        interviewAdapter.setOnItemClickListener(this);

        // The footer starts in its normal state; its click listener requests the current page
        // again.
        FooterUtils.setFooterState(activity, mRecyclerView, FooterView.FooterState.Normal, new FooterRetryClickListener());
        mRecyclerView.addOnScrollListener(new ScrollLoadMoreListener());

        mRefreshLayout.setOnRefreshListener(new InterviewRefreshListener());
        RefreshView refreshView = new RefreshView(activity);
        refreshView.setArrowResource(R.drawable.activity_layout_refresh);
        mRefreshLayout.setHeaderView(refreshView);

        mStateView.showLoading();
        mRefreshLayout.setVisibility(View.GONE);
        // Retry from the full-screen state reloads the same page number rather than advancing it.
        mStateView.setOnRetryClickListener(() -> loadInterviews(pageNo));
        // The pre-increment moves pageNo from 0 to 1 before the first request.
        loadInterviews(++pageNo);
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        resumeCode = getIntent().getStringExtra("resume_code");
        interviews = new ArrayList<>();
    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void reloadOnResume() {

    }

    @OnClick({R.id.back_to_previous})
    public void onClicked(View view) {
        if (view.getId() == R.id.back_to_previous) {
            finish();
        }
    }

    //面试日程列表
    private void loadInterviews(int pageNo) {
        // TreeMap keeps the parameters sorted by key, so they reach signStringParams in a fixed
        // order: memberCode, pageNo, pageSize, resumeCode, token.
        Map<String, String> params = new TreeMap<>();
        params.put("memberCode", memberCode);
        params.put("resumeCode", resumeCode);
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        params.put("token", token);
        // The sign is computed from params before it is added, so the signature never covers
        // itself; objectMap is the sorted copy that also carries it.
        Map<String, String> objectMap = new TreeMap<>();
        objectMap.putAll(params);
        objectMap.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().fetchInterviews(objectMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("面试日程列表 - " + result.getCode() + result.getMessage());
                    // Stops any pull-to-refresh animation, whatever the outcome.
                    mRefreshLayout.finishRefreshing();
                    // Only code 20000 together with a true flag counts as a usable response;
                    // anything else goes to the retry or footer-error branch.
                    if (result.getCode() == 20000 && result.isFlag()) {
                        List<InterviewBean> interviewBeans = result.getData();
                        if (!AppUtils.isListEmpty(interviewBeans)) {
                            mStateView.showContent();
                            AppUtils.showView(mRefreshLayout);
                            // Page 1 replaces the list and later pages append. For example, after
                            // pages 1 and 2 with 10 entries each the list holds 20; a refresh sets
                            // pageNo to 1, so the next response clears the list first.
                            if (this.pageNo == 1) {
                                this.interviews.clear();
                            }
                            this.interviews.addAll(interviewBeans);
                            adapter.notifyDataSetChanged();
                            noMoreData = false;

                            // With pageSize 10, a page of 7 entries marks the end. A full page of
                            // 10 leaves loading enabled, and the next scroll asks for page pageNo
                            // plus 1.
                            if (interviewBeans.size() < pageSize) {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        } else {
                            //数据为空
                            if (this.pageNo == 1) {
                                // An empty first page hides the list and shows the empty message.
                                // An empty later page only marks the end in the footer, so the
                                // entries already loaded stay visible.
                                AppUtils.hideView(mRefreshLayout);
                                mStateView.showEmpty(getString(R.string.empty_interview));
                            } else {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        }
                    } else {
                        LogUtils.logInfo(result.getMessage());
                        // A rejected first page replaces the list with the retry view. For later
                        // pages the footer shows a network error and scroll loading stops, but
                        // tapping the footer requests the same page again.
                        if (this.pageNo == 1) {
                            AppUtils.hideView(mRefreshLayout);
                            mStateView.showRetry();
                        } else {
                            noMoreData = true;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        }
                    }
                }, throwable -> {
                    // A failed request hides the list and shows the full-screen retry view,
                    // whatever the page.
                    LogUtils.logThrowable(throwable);
                    AppUtils.hideView(mRefreshLayout);
                    mStateView.showRetry();
                }));
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position comes from the row's tag and indexes this same list. InterviewDetailsActivity
        // reads the entry back under the key "object".
        bundle.putSerializable("object", interviews.get(position));
        openActivityWithExtras(InterviewDetailsActivity.class, bundle);
    }

    /***************************************************Scroll Load*****************************************************/
    // 加载更多点击
    class FooterRetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            // pageNo is not incremented here, so the page that failed is requested again.
            loadInterviews(pageNo);
        }
    }

    class ScrollLoadMoreListener extends BaseScrollListener {
        @Override
        public void onLoadMore(View currentView) {
            // Scroll loading stays off after the last page until a refresh resets this flag.
            if (noMoreData) {
                LogUtils.logDebugWithTag("LogUtil", "the data is empty...");
                return;
            }
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            // pageNo is incremented before the call, so both the request and the callback's check
            // of this.pageNo use the new page.
            loadInterviews(++pageNo);
        }
    }

    /***************************************************Refresh*****************************************************/
    // 下拉刷新
    class InterviewRefreshListener extends RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            mRefreshLayout.finishRefreshing();
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);

            noMoreData = false;
            // Resetting pageNo to 1 makes the next response clear the list before adding to it.
            // Clearing noMoreData above turns scroll loading back on.
            pageNo = 1;
            loadInterviews(pageNo);
        }
    }
}
