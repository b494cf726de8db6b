/*
 * Lists MatchBean entries from the signed getSubjectList endpoint in a pull-to-refresh list, and
 * opens ChartsDetailsActivity for a tapped entry. initData reads the token and title and creates
 * items, which initEvents needs for the adapter before it requests page 1. Scrolling
 * pre-increments the shared page field, and pulling resets it to 1. loadRank reads that field, not
 * the request, to choose between clearing and appending and between the first-page empty or retry
 * screens and footer states. reachedEnd stops scroll loads after a short, empty or failed later
 * page.
 */
package com.teldelix.app.ui.charts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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
import com.teldelix.app.model.MatchBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.RefreshView;
import com.teldelix.app.view.statusview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchChartActivity extends BaseActivity implements MatchChartRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.common_back_to_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.charts_title_text)
    TextView mChartsTitleName;
    @BindView(R.id.tk_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * Notifications go to this wrapper, which is the adapter set on the RecyclerView.
     */
    private WrapperAdapter adapterWrapper;
    /**
     * Starts at 0, so the first ++page in initEvents asks for 1. Set by scrolling and pulling, and
     * read by loadRank and showPageFailure.
     */
    private int page;
    private List<MatchBean> items;
    /**
     * Each success clears it and then sets it again if the page is short. An empty or failed later
     * page also sets it, and a pull clears it.
     */
    private boolean reachedEnd;
    private String token;
    /**
     * Page size sent on every request. A shorter response is the last page.
     */
    private int pageSize = 10;

    @Override
    protected void initImmersionBar() {
        // Dark status bar icons on a white bar, with mTitleBar offset for the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    protected void initEvents() {
        // The list stays hidden until loadRank finds the layout GONE and has data to show.
        AppUtils.hideView(mRefreshLayout);
        mStateView.showLoading();
        // Retry reloads the current page number. The retry screen only appears when page is 1.
        mStateView.setOnRetryClickListener(() -> loadActivityPage(page));

        /*list logics*/
        MatchChartRecyclerViewAdapter adapter = new MatchChartRecyclerViewAdapter(this, items);
        adapterWrapper = new WrapperAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapterWrapper);
        adapter.setOnItemClickListener(this);
        // The footer is installed once in Normal state. Later code only switches its state.
        FooterUtils.setFooterState(activity, mRecyclerView, FooterView.FooterState.Normal, new MatchLoadMoreClickListener());
        mRecyclerView.addOnScrollListener(new MatchScrollLoadListener());

        /*refresh logics*/
        mRefreshLayout.setOnRefreshListener(new MatchRefreshListener());
        RefreshView headerView = new RefreshView(activity);
        headerView.setArrowResource(R.drawable.app_ic_refresh_view_arrow);
        mRefreshLayout.setHeaderView(headerView);

        /*load data*/
        loadActivityPage(++page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_vitality;
    }

    @Override
    protected void onNoNetwork() {
        //do nothing
    }

    @Override
    protected void onNetworkAvailable() {
        //do nothing
    }

    @Override
    protected void reloadOnResume() {
        //do nothing
    }

    @Override
    protected void initData() {
        token = PrefsHelper.getStringOrNull("token");
        // Extras must be present with a "charts_title" of at least two characters, because
        // substring(0, 2) throws on a shorter one. For example, "ABCD" gives "AB" followed by the
        // charts_title_user string.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("charts_title");
        mTitleText.setText(title);
        mChartsTitleName.setText(title.substring(0, 2) + getString(R.string.charts_title_user));
        // Created here because initEvents passes this list to the adapter.
        items = new ArrayList<>();
    }

    @OnClick({R.id.common_back_to_previous})
    public void onClicked(View view) {
        int btnId = view.getId();
        if (btnId == R.id.common_back_to_previous) finish();
    }

    /*上提了加载解析函数*/
    private void loadActivityPage(int page) {
        // The page parameter only fills pageNo. The sign is computed over these three fields
        // before "sign" is added to the copy.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + page);
        params.put("pageSize", pageSize + "");
        params.put("token", token);
        Map<String, String> map = new HashMap<>();
        map.putAll(params);
        String sign = AppUtils.signStringParams(params);
        map.put("sign", sign);
        loadRank(map);
    }

    /*item click*/
    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The whole MatchBean travels as a Serializable extra under "object".
        bundle.putSerializable("object", items.get(position));
        openActivityWithExtras(ChartsDetailsActivity.class, bundle);
    }

    private void loadRank(Map<String, String> map) {
        addDisposable(ApiClient.getInstance().getSubjectList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageBeanHttpResult -> {
                    LogUtils.logInfo("活动榜列表 - " + messageBeanHttpResult.getCode() + messageBeanHttpResult.getMessage());
                    // Called on every response, success or not, so a pull indicator always stops.
                    mRefreshLayout.finishRefreshing();
                    if (messageBeanHttpResult.isFlag() && messageBeanHttpResult.getCode() == 20000) {
                        if (!AppUtils.isListEmpty(messageBeanHttpResult.getData())) {
                            // Reveals the list only when it is still hidden, that is on the first
                            // data after the loading, empty or retry screen.
                            if (mRefreshLayout.getVisibility() == View.GONE) {
                                mStateView.showContent();
                                AppUtils.showView(mRefreshLayout);
                            }
                        } else if (page == 1) {
                            AppUtils.hideView(mRefreshLayout);
                            mStateView.showEmpty();
                            return;
                        } else {
                            reachedEnd = true;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            return;
                        }


                        List<MatchBean> data = messageBeanHttpResult.getData();
                        // Page 1 replaces the list, which also covers a pull to refresh.
                        if (page == 1) items.clear();
                        items.addAll(data);
                        adapterWrapper.notifyDataSetChanged();
                        // With pageSize 10, a full page of 10 keeps scrolling open, while a page
                        // of 4 sets reachedEnd and shows TheEnd.
                        reachedEnd = false;
                        if (data.size() < pageSize) {
                            reachedEnd = true;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                        }
                    } else {
                        // A flag or code other than true and 20000 takes the same path as a thrown
                        // error.
                        showPageFailure();
                    }
                }, throwable -> {
                    LogUtils.logInfo(throwable.getMessage());
                    mRefreshLayout.finishRefreshing();
                    showPageFailure();
                }));
    }

    /** A failed first page hides the list and shows retry; a failed later page shows the error footer. */
    private void showPageFailure() {
        if (page == 1) {
            AppUtils.hideView(mRefreshLayout);
            mStateView.showRetry();
        } else {
            reachedEnd = true;
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
        }
    }

    /*footer点击加载更多*/
    class MatchLoadMoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Reloads the current page number without incrementing. After a failed scroll load
            // page still holds that number, so this retries it, and the next success clears
            // reachedEnd.
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            loadActivityPage(page);
        }
    }

    /*刷新*/
    private class MatchRefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // Resets the footer and reachedEnd before refetching page 1, so scrolling works again
            // afterwards.
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
            reachedEnd = false;
            page = 1;
            loadActivityPage(page);
        }
    }

    /*滑动加载下一页*/
    class MatchScrollLoadListener extends BaseScrollListener {

        @Override
        public void onLoadMore(View v) {
            // While reachedEnd is set, only a pull or a footer tap loads more.
            if (reachedEnd) {
                LogUtils.logInfo("the data is empty...");
                return;
            }
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            // Pre-increments page, so loadRank and showPageFailure see the page being fetched.
            loadActivityPage(++page);
        }
    }
}
