/*
 * Shows a pull-to-refresh list of activities, loaded page by page at five items per request, and
 * opens the detail screen for a tapped item. loadData is the single request path. initView asks
 * for page 1, scrolling to the end asks for the next page, and pull-to-refresh, the state view
 * retry and the footer retry ask again. pageNo and noMoreData are shared by all these callers. A
 * first-page result drives the whole-screen state view, while later pages change only the footer.
 */
package com.teldelix.app.fragment.home.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.MatchBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.activities.ActDetailsActivity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//活动家
public class ActivitiesFragment extends BaseFragment implements ActivitiesAdapter.ItemClickListener {

    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.stateView)
    StateView mStateView;

    private WrapperAdapter wrapperAdapter;
    /**
     * Set in onAttach and used by initView to build the adapter, the layout manager and the
     * refresh header, so attach must happen before the views are set up.
     */
    private Context context;
    private List<MatchBean> matches;
    /**
     * Read once in initData and sent with every page request.
     */
    private String token;
    private String memberCode;
    /**
     * The page most recently requested. It stays 0 until initView increments it to 1 for the first
     * load.
     */
    private int pageNo;
    private int pageSize = 5;
    /**
     * Set by a short, empty or failed page and checked by LoadMoreListener. Refresh clears it, and
     * so does any later page that returns items.
     */
    private boolean noMoreData;//是否已没有更多数据

    public static ActivitiesFragment newInstance() {
        return new ActivitiesFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activities;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initData() {
        ImmersionBar.setTitleBar(this, mTitleBar);
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        matches = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // The adapter gets the same matches list that loadData fills, so notifying the wrapper
        // shows the new items.
        ActivitiesAdapter mAdapter = new ActivitiesAdapter(context, matches);
        //包装Adapter
        wrapperAdapter = new WrapperAdapter(mAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置Footer视图
        FooterUtils.setFooterState(context, mRecyclerView, FooterView.FooterState.Normal, new RetryClickListener());
        mRecyclerView.addOnScrollListener(new LoadMoreListener());
        RefreshView refreshView = new RefreshView(context);
        refreshView.setArrowResource(R.drawable.ic_arrow_down_2);
        mRefreshLayout.setHeaderView(refreshView);
        mRefreshLayout.setOnRefreshListener(new RefreshListener());
        mStateView.showLoading();
        // Retry from the state view reloads the current pageNo, which is 1 when the first load
        // failed.
        mStateView.setOnRetryClickListener(() -> loadData(pageNo));
        // The list stays hidden behind the loading state until a first page with items arrives.
        AppUtils.hideView(mRefreshLayout);
        // The pre-increment moves pageNo from 0 to 1 before the call.
        loadData(++this.pageNo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void loadData(int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        params.put("token", token);
        // The signature is computed over the three plain parameters only and then added to a copy,
        // so sign is not part of what it signs.
        final Map<String, String> params2 = new HashMap<>();
        params2.putAll(params);
        params2.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().getAllSubjectList(params2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("活动列表 - " + result.getCode() + result.getMessage());
                    // The refresh header is finished on every outcome, in both the result handler
                    // and the error handler.
                    mRefreshLayout.finishRefreshing();
                    // Only code 20000 together with a true flag counts as success here. Any other
                    // pair is handled like a failed request.
                    if (result.getCode() == 20000 && result.isFlag()) {
                        List<MatchBean> items = result.getData();
                        if (!AppUtils.isListEmpty(items)) {
                            AppUtils.showView(mRefreshLayout);
                            mStateView.showContent();
                            // Page 1 replaces the list, so a pull-to-refresh does not append
                            // duplicates. Later pages append.
                            if (pageNo == 1) {
                                matches.clear();
                            }
                            matches.addAll(items);
                            wrapperAdapter.notifyDataSetChanged();
                            noMoreData = false;
                            // A page shorter than pageSize is taken as the last one. With 12 items
                            // on the server, pages 1 and 2 return 5 each and page 3 returns 2, so
                            // noMoreData becomes true and the footer shows the end. A total of
                            // exactly 10 needs an empty page 3 to reach the end state.
                            if (result.getData().size() < pageSize) {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        } else {
                            noMoreData = true;
                            // An empty first page switches to the empty state. An empty later page
                            // only marks the end.
                            if (pageNo == 1) {
                                AppUtils.hideView(mRefreshLayout);
                                mStateView.showEmpty();
                            } else {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        }
                    } else {
                        // A failed first page shows the retry state. A failed later page sets
                        // noMoreData so scrolling stops loading, and the footer retry reloads the
                        // same pageNo, which was already incremented.
                        if (pageNo == 1) {
                            AppUtils.hideView(mRefreshLayout);
                            mStateView.showRetry();
                        } else {
                            noMoreData = true;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        }
                    }
                }, throwable -> {
                    // Errors from the request itself get the same first-page and later-page
                    // handling as an unsuccessful code.
                    mRefreshLayout.finishRefreshing();
                    if (pageNo == 1) {
                        AppUtils.hideView(mRefreshLayout);
                        mStateView.showRetry();
                    } else {
                        noMoreData = true;
                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                    }
                }));
    }

    @Override
    public void onItemClick(View v, int position) {
        // position comes from the row tag and indexes the same matches list that the adapter
        // shows.
        MatchBean action = matches.get(position);
        Bundle bundle = new Bundle();
        // The detail screen receives the whole item as a Serializable under match_details.
        bundle.putSerializable("match_details", action);
        openActivity(ActDetailsActivity.class, bundle);
    }

    class LoadMoreListener extends BaseScrollListener {
        @Override
        public void onLoadMore(View loadMoreView) {
            // While the flag is set, reaching the end does nothing. It is cleared by refresh or by
            // a page that returns items.
            if (noMoreData) {
                LogUtils.logDebug("the data is empty...");
                return;
            }
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            // pageNo is increased before the request, so after a failure it already names the page
            // to retry.
            loadData(++pageNo);
        }
    }

    class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            // Reloads the page that failed, since pageNo was not moved back.
            loadData(pageNo);
        }
    }

    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // The footer and the flag are reset before the request, so the fresh page 1 can end in
            // any state.
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
            noMoreData = false;
            pageNo = 1;
            loadData(pageNo);
        }
    }
}
