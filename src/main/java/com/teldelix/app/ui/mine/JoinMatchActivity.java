/*
 * Shows the matches the signed-in member has joined, as a vertical list that is fetched from the
 * server ten rows per page. The initData method creates the matches list, and initEvents hands
 * that list to the adapter, so initData must run first. Loading-state retry, footer retry and
 * BaseScrollListener's onLoadMore all call loadPage. Each response writes into the shared matches
 * list and updates pageNo and noMoreData. Tapping a row opens ActDetailsActivity with that match.
 */
package com.teldelix.app.ui.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.fragment.home.activities.ActivitiesAdapter;
import com.teldelix.app.model.MatchBean;
import com.teldelix.app.ui.activities.ActDetailsActivity;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.statusview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已报名/参加过的活动
 */
public class JoinMatchActivity extends BaseActivity implements ActivitiesAdapter.ItemClickListener {

    @BindView(R.id.tv_activity_title) TextView mTitleText;
    @BindView(R.id.rl_back_to_previous) RelativeLayout mBackToPrevious;
    @BindView(R.id.rv_match_list) RecyclerView mRecyclerView;
    @BindView(R.id.state_view) StateView mStateView;
    @BindView(R.id.rl_activity_title_bar) RelativeLayout mTitleBar;

    /**
     * Backing rows, shared by reference with ActivitiesAdapter; cleared when page 1 arrives and
     * appended to for each later page.
     */
    private List<MatchBean> matches;
    private String memberCode;
    private String token;
    /**
     * Last page requested, 1-based: it starts at 0 and is incremented before each fresh load, so
     * the first request asks for page 1, while retries resend the current value.
     */
    private int pageNo;
    /**
     * A page holding fewer rows than this marks the end of the data.
     */
    private int pageSize = 10;
    /**
     * Set after a short page, or after an empty or failed page beyond the first; while it is true,
     * onLoadMore sends nothing.
     */
    private boolean noMoreData;
    /**
     * Set true when a request is sent and false when the success callback runs.
     */
    private boolean loading;

    /**
     * Outer adapter around ActivitiesAdapter; data changes are announced through it.
     */
    private WrapperAdapter wrapperAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_match;
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(R.string.title_participated_in_the_activity);

        // The adapter keeps the same list object, so a later clear or addAll plus a notify on the
        // wrapper refreshes the rows without building a new adapter.
        ActivitiesAdapter adapter = new ActivitiesAdapter(activity, matches);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        adapter.setOnItemClickListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A tap on the footer runs RetryClickListener, for example after a NetWorkError footer.
        FooterUtils.setFooterState(activity, mRecyclerView, FooterView.FooterState.Normal, new RetryClickListener());
        mRecyclerView.addOnScrollListener(new LoadMoreClickListener());


        mStateView.showLoading();
        // Retries the current pageNo, which is still 1 when the first page failed.
        mStateView.setOnRetryClickListener(() -> loadPage(pageNo));

        AppUtils.hideView(mRecyclerView);
        // The list stays hidden until a page with rows arrives; ++pageNo turns 0 into 1.
        loadPage(++pageNo);
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        matches = new ArrayList<>();
    }

    @OnClick(R.id.rl_back_to_previous)
    public void onClicked(View v) {
        int id = v.getId();
        if (id == R.id.rl_back_to_previous) {
            finish();
        }
    }

    /**
     * Resends the same page number, because pageNo was already advanced when the failed request
     * went out; if page 3 failed, pageNo is 3 and page 3 is asked for again. This works even
     * though the failure set noMoreData.
     */
    class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            loadPage(pageNo);
        }

    }

    class LoadMoreClickListener extends BaseScrollListener {

        @Override
        public void onLoadMore(View v) {
            if (noMoreData) {
                LogUtils.logDebugWithTag("LogUtil", "the data is empty...");
                return;
            }
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            // Advances pageNo first, so the request and the later pageNo == 1 checks agree.
            loadPage(++pageNo);
        }

    }

    /**
     * Sends a signed page request on the io scheduler and handles the result on the main thread;
     * the subscription is registered through addDisposable.
     */
    private void loadPage(int page) {

        Map<String, String> params = new HashMap<>();
        params.put("memberCode",  memberCode);
        params.put("pageNo", page + "");
        params.put("pageSize", pageSize + "");
        params.put("token",token);

        // The sign is computed over the four plain parameters before "sign" is added, so the
        // signature never covers itself.
        Map<String, String> signParams = new HashMap<>();
        signParams.putAll(params);
        signParams.put("sign", AppUtils.signStringParams(params));

        loading = true;
        addDisposable(ApiClient.getInstance().getAlreadySubjects(signParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    loading = false;
                    LogUtils.logInfo("已参加活动列表 - " + res.getCode() + res.getMessage());
                    // Only code 20000 with the flag set is read as data; every other response goes
                    // to the else branch.
                    if (res.getCode() == 20000 && res.isFlag()) {
                        if (!AppUtils.isListEmpty(res.getData())) {
                            AppUtils.showView(mRecyclerView);
                            mStateView.showContent();

                            List<MatchBean> data = res.getData();
                            // Checks the pageNo field, not the page argument; they match because
                            // every caller passes pageNo. Page 1 replaces the rows, and later
                            // pages append.
                            if (pageNo == 1) {
                                matches.clear();
                            }
                            matches.addAll(data);
                            wrapperAdapter.notifyDataSetChanged();
                            noMoreData = false;

                            // With pageSize 10, a page of 7 rows ends the paging; a page of
                            // exactly 10 keeps it open, so the next page may come back empty and
                            // fall into the else branch.
                            if (data.size() < pageSize) {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        } else {
                            // An empty first page shows the full-screen retry; an empty later page
                            // shows the NetWorkError footer, which can still be tapped to retry.
                            if (pageNo == 1) {
                                mStateView.showRetry();
                            } else {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                            }
                        }
                    } else {
                        if (pageNo == 1) {
                            mStateView.showRetry();
                        } else {
                            noMoreData = true;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        }
                    }
                }, throwable -> {
                    LogUtils.logThrowable(throwable);
                    // Errors follow the same split as a rejected response, but loading stays true.
                    if (pageNo == 1) {
                        mStateView.showRetry();
                    } else {
                        noMoreData = true;
                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                    }
                }));

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle extras = new Bundle();
        // Assumes the adapter position equals the index in matches, which holds because the
        // adapter is built on that list.
        extras.putSerializable("match_details", matches.get(position));
        extras.putBoolean("join_match", true);
        openActivityWithExtras(ActDetailsActivity.class, extras);
    }

    @Override
    protected void reloadOnResume() {

    }
}
