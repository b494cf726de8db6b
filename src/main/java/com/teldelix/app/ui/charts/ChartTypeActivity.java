/*
 * Shows the works of one chart category as a two-column grid that loads page by page, with
 * pull-to-refresh and load-more on scroll. initData reads the member code, token, title and
 * category code. initEvents wires the adapter, footer and listeners, then requests page 1. Every
 * request goes through loadPage, which signs the parameters, and then requestCharts. Its callback
 * uses the shared pageNo to decide whether to replace or append to compositions, and which state
 * to show: content, empty, retry or a footer. noMoreData stops further scroll loads until a
 * refresh or a footer retry clears it.
 */
package com.teldelix.app.ui.charts;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.helper.GridSpanSizeLookup;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.ui.play.ShortSlidePlayerActivity;
import com.teldelix.app.ui.search.VideoRecyclerViewAdapter;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.RefreshView;
import com.teldelix.app.view.statusview.StateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新榜不同类别的作品列表
 */
public class ChartTypeActivity extends BaseActivity implements VideoRecyclerViewAdapter.VideoItemListener {

    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.ability_back_to_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.current_charts_title)
    TextView mTitleText;
    @BindView(R.id.charts_title_name)
    TextView mChartsTitleName;

    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.list_items)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * Wraps the video adapter so the footer row set by FooterUtils sits after the items; list
     * changes are announced through this wrapper.
     */
    private WrapperAdapter adapter;
    private String chartsTitle, memberCode, token, classifyCode;

    /**
     * Backing list handed to the video adapter, so filling it and notifying the wrapper is how
     * rows appear. It is cleared only when page 1 returns data; any other page is appended.
     */
    private List<CompositionBean> compositions;
    private int pageSize = 10;
    /**
     * Page most recently requested. It starts at 0, so the increment in initEvents asks for page
     * 1, and the response handlers compare against this field to tell a first page from a later
     * one.
     */
    private int pageNo;
    /**
     * Set when a later page comes back short, empty or failed; onLoadMore then returns early until
     * a refresh or a footer retry resets it.
     */
    private boolean noMoreData;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //状态栏深色字体
                .statusBarColor(R.color.white) //状态栏颜色
                .titleBar(mTitleBar)
                .init(); //应用以上所配置的参数
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart_type;
    }

    @Override
    protected void initEvents() {
        // The list stays hidden behind the loading view until the first page with data arrives and
        // the response handler reveals it.
        AppUtils.hideView(mRefreshLayout);
        mStateView.showLoading();
        // Retry re-requests the current pageNo without advancing it, so a failed page 1 is fetched
        // again as page 1.
        mStateView.setOnRetryClickListener(() -> loadPage(pageNo));

        VideoRecyclerViewAdapter recyclerViewAdapter = new VideoRecyclerViewAdapter(this, compositions);
        adapter = new WrapperAdapter(recyclerViewAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setAdapter(adapter);
        // The span lookup receives the wrapper and the span count of 2, so the footer row can take
        // the full width instead of one column.
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup((WrapperAdapter) mRecyclerView.getAdapter(), layoutManager.getSpanCount())); //添加尾部 把尾部设置独占一行
        mRecyclerView.setLayoutManager(layoutManager);

        FooterUtils.setFooterState(activity, mRecyclerView, FooterView.FooterState.Normal, new LoadRetryListener());
        mRecyclerView.addOnScrollListener(new LoadMoreListener());
        recyclerViewAdapter.setListener(this);
        mRefreshLayout.setOnRefreshListener(new PullRefreshListener()); //刷新或加载新数据

        RefreshView headerView = new RefreshView(activity);
        headerView.setArrowResource(R.drawable.loading);
        mRefreshLayout.setHeaderView(headerView);

        // Moves pageNo from 0 to 1 before the first request.
        ++pageNo;
        loadPage(pageNo);
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getString("memberCode");
        token = PrefsHelper.getString("token");
        // Both extras are read from getExtras() without a null check, so this screen must be
        // started with a bundle holding charts_title and classify_code.
        chartsTitle = getIntent().getExtras().getString("charts_title");
        classifyCode = getIntent().getExtras().getString("classify_code");
        mTitleText.setText(chartsTitle);
        // Builds the heading from the first two characters of the title plus a string resource; a
        // title shorter than two characters makes substring throw StringIndexOutOfBoundsException.
        String title = chartsTitle.substring(0, 2) + getString(R.string.str_due_boards);
        mChartsTitleName.setText(title);

        compositions = new ArrayList<>();
    }

    @OnClick({R.id.ability_back_to_previous})
    public void onClicked(View view) {
        if (view.getId() == R.id.ability_back_to_previous) {
            finish();
        }
    }

    class LoadRetryListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Re-requests the same page that failed, since a failed load leaves pageNo on that
            // page, and clears noMoreData, which the failure had set.
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            noMoreData = false;

            //加载更多数据
            loadPage(pageNo);
        }
    }

    //上拉加载更多
    class LoadMoreListener extends BaseScrollListener {
        @Override
        public void onLoadMore(View view) {
            if (noMoreData) {
                LogUtils.logInfo("the data is empty...");
                return;
            }
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            //加载更多数据
            ++pageNo;
            loadPage(pageNo);
        }
    }

    //下拉刷新，从第一页重新加载
    private class PullRefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
            noMoreData = false;
            // Going back to page 1 makes the next successful response clear the list instead of
            // appending to it.
            pageNo = 1;
            loadPage(pageNo);
        }
    }

    private void loadPage(int thePageNo) {
        Map<String, String> urlParms = new HashMap<>();
        urlParms.put("memberCode", memberCode);
        urlParms.put("definition", "FD");
        urlParms.put("classifyCode", classifyCode);
        urlParms.put("pageNo", "" + thePageNo);
        urlParms.put("pageSize", "" + pageSize);
        urlParms.put("token", token);
        Map<String, String> params = new HashMap<>();
        // The signature is computed over the parameters without the sign entry, so a copy is
        // filled first and sign is added only to that copy.
        params.putAll(urlParms);
        params.put("sign", AppUtils.signStringParams(urlParms));
        requestCharts(params);
    }

    //获取某个榜单
    private void requestCharts(Map<String, String> params) {
        addDisposable(ApiClient.getInstance().getByWhatCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo(chartsTitle + "列表 - " + result.getCode() + result.getMessage());
                    // Refreshing ends on every response, good or bad, so the pull-to-refresh
                    // header does not keep spinning.
                    mRefreshLayout.finishRefreshing();
                    // A page counts as a success only when the flag is set and the code equals
                    // 20000; anything else goes to the failure branch below.
                    if (result.isFlag() && result.getCode() == 20000) {
                        if (!AppUtils.isListEmpty(result.getData())) {
                            // Only the first page with data finds the list still GONE and switches
                            // from the loading or error view to content.
                            if (mRefreshLayout.getVisibility() == View.GONE) {
                                mStateView.showContent();
                                AppUtils.showView(mRefreshLayout);
                            }

                            List<CompositionBean> items = result.getData();
                            // Checks the field pageNo, not the page that was requested, so a
                            // refresh that resets pageNo to 1 makes its response replace the list.
                            if (pageNo == 1) compositions.clear();
                            compositions.addAll(items);
                            adapter.notifyDataSetChanged();
                            //如果本页数据条数 < pageSize 则停止加载
                            if (items.size() < pageSize) {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        } else {
                            //--如果集合第一页数据为空，显示空布局--
                            if (pageNo == 1) {
                                // An empty first page shows the empty layout; an empty later page
                                // only ends paging.
                                mStateView.showEmpty();
                            } else {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        }
                    } else {
                        //--如果第一页请求失败，显示异常布局--
                        if (pageNo == 1) {
                            mStateView.showRetry();
                        } else {
                            noMoreData = true;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        }
                    }
                }, error -> {
                    // A thrown error on the first page shows the retry view; later pages show the
                    // error footer, like the per-page handling above.
                    LogUtils.logInfo(error.getMessage());
                    mRefreshLayout.finishRefreshing();
                    // A thrown error on page 1 also hides the list again, so the next successful
                    // page 1 passes the GONE check above and shows the content.
                    if (pageNo == 1) {
                        mStateView.showRetry();
                        AppUtils.hideView(mRefreshLayout);
                    } else {
                        noMoreData = true;
                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                    }
                }));
    }

    @Override
    public void onItemClick(View v, int position) {
        Bundle bundle = new Bundle();
        // The position indexes compositions directly, so it must match the adapter's item order.
        CompositionBean composition = compositions.get(position);
        String ucm = composition.getParentCompositionCode();
        // A parent composition code of "0" opens the single player for that work; any other value
        // opens the sliding player.
        if ("0".equals(ucm)) {
            bundle.putString("composition_code", composition.getCompositionCode());
            bundle.putBoolean("is_open_comment", false);
            openActivityWithExtras(PlayerActivity.class, bundle);
        } else {
            Map<String, String> parmsMap = new HashMap<>();
            parmsMap.put("memberCode", memberCode);
            parmsMap.put("definition", "FD");
            parmsMap.put("classifyCode", classifyCode);

            // The sliding player gets the whole loaded list, the tapped position and the request
            // path, parameters and paging values, so it can keep fetching from the same chart. The
            // casts rely on compositions being an ArrayList and the parameters a HashMap, both of
            // which are serializable.
            bundle.putSerializable("object", (Serializable) compositions);
            bundle.putInt("position", position);
            bundle.putString("request_url_path", "getByWhatCount");
            bundle.putSerializable("request_parms", (Serializable) parmsMap);
            bundle.putInt("request_No", pageNo);
            bundle.putInt("request_size", pageSize);
            openActivityWithExtras(ShortSlidePlayerActivity.class, bundle);
        }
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
}
