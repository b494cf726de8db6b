/*
 * Shows the signed-in member's viewing history as a two-column staggered grid that loads page by
 * page and opens PlayerActivity for a tapped entry. initData reads memberCode and token from
 * preferences and creates historyList. initEvents builds the HistoryAdapter on that list, wraps it
 * in a WrapperAdapter and requests page 1. loadHistory fetches a page on the io scheduler and
 * appends it on the main thread. The page, noMoreData and historyList fields are shared by the
 * first load, the scroll listener's load-more and the footer's retry.
 */
package com.teldelix.app.ui.mine;

import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.HistoryBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.play.PlayerActivity;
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

/**
 * 浏览历史
 */
public class HistoryActivity extends BaseActivity implements HistoryAdapter.OnItemClickListener {

    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;

    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;

    @BindView(R.id.title_text)
    TextView mTitleText;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * Set once a page comes back short or empty, or once a later page fails; after that the scroll
     * listener stops requesting pages.
     */
    private boolean noMoreData;

    /**
     * A page with fewer than pageSize entries is taken as the last one.
     */
    private int pageSize = 6;

    /**
     * Starts at 0 and is pre-incremented before each new request, so the first request asks for
     * page 1; retry resends the current value.
     */
    private int page;

    private String memberCode;

    private String token;

    private List<HistoryBean> historyList;

    /**
     * All notifications go to this wrapper rather than to the inner HistoryAdapter.
     */
    private WrapperAdapter adapter;

    private int spanCount = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_history;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        this.memberCode = PrefsHelper.getStringOrNull("memberCode");
        this.token = PrefsHelper.getStringOrNull("token");
        historyList = new ArrayList<>();
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.my_look_history));
        mRootLayout.setBackgroundColor(getResources().getColor(R.color.general_text_F2));

        HistoryAdapter mAdapter = new HistoryAdapter(HistoryActivity.this, historyList);
        adapter = new WrapperAdapter(mAdapter);
        mRecyclerView.setAdapter(adapter);
        mAdapter.setOnItemClickListener(this);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from moving items between columns to close
        // gaps, so cards with the varying heights HistoryAdapter sets stay where they were placed.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener());

        FooterUtils.setFooterState(HistoryActivity.this, mRecyclerView, FooterView.FooterState.Normal, new RetryClickListener());

        // loading
        AppUtils.hideView(mRecyclerView);
        mStateView.showLoading();

        // The pre-increment turns the initial 0 into 1 before the call.
        loadHistory(++page);
    }

    @OnClick({R.id.back_to_previous})
    public void onClicked(View v) {
        if (R.id.back_to_previous == v.getId()) {
            finish();
        }
    }

    private void loadHistory(int page) {

        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("pageNo", page + "");
        params.put("pageSize", pageSize + "");
        params.put("token", token);

        Map<String, String> parameters = new HashMap<>();
        parameters.putAll(params);
        // The sign is computed from params before it is added to the copy, so it covers every
        // other request value and is not part of its own input.
        parameters.put("sign", AppUtils.signStringParams(params));

        //浏览列表
        addDisposable(ApiClient.getInstance().fetchHistory(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResult -> {
                            // The callback reads the field this.page, not the parameter that
                            // shadows it inside loadHistory; the two hold the same number while no
                            // other load has moved the field on.
                            LogUtils.logInfo("浏览列表 - " + httpResult.getCode() + httpResult.getMessage());
                            // Success needs both code 20000 and the flag; anything else goes to
                            // the error branch below.
                            if (20000 == httpResult.getCode() && httpResult.isFlag()) {
                                List<HistoryBean> tempList = httpResult.getData();
                                if (!AppUtils.isListEmpty(tempList)) {

                                    //show data
                                    mStateView.showContent();
                                    AppUtils.showView(mRecyclerView);

                                    //add to list
                                    if (this.page == 1) {
                                        historyList.clear();
                                    }
                                    int startIndex = historyList.size();
                                    historyList.addAll(tempList);
                                    // Worked example with pageSize 6: page 1 returns 6 items,
                                    // inserted at 0 to 5 with no end marker. Page 2 returns 4,
                                    // inserted at index 6 with a count of 4, and since 4 < 6 the
                                    // footer shows TheEnd.
                                    adapter.notifyItemRangeInserted(startIndex, tempList.size());

                                    if (tempList.size() < pageSize) {
                                        this.noMoreData = true;
                                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                                    }
                                } else {
                                    // An empty first page shows the empty state; an empty later
                                    // page only ends further loading.
                                    if (this.page == 1) {
                                        mStateView.showEmpty();
                                    } else {
                                        this.noMoreData = true;
                                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                                    }
                                }
                            } else {
                                // A failed first page shows the full error view. A failed later
                                // page sets noMoreData and shows the footer's NetWorkError state,
                                // whose RetryClickListener reloads that same page.
                                if (this.page == 1) {
                                    mStateView.showError();
                                } else {
                                    this.noMoreData = true;
                                    FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                                }
                            }
                        }
                        , throwable -> {
                            // A thrown error hides the grid and shows the error view on any page,
                            // not only the first.
                            LogUtils.logThrowable(throwable);
                            AppUtils.hideView(mRecyclerView);
                            mStateView.showError();
                        })
        );
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void reloadOnResume() {

    }

    @Override
    public void onItemClick(View v, int position) {
        // position comes from the adapter's tag, and historyList is the same list the adapter
        // holds, so the index matches the tapped card.
        HistoryBean historyBean = historyList.get(position);
        Bundle extras = new Bundle();
        extras.putString("composition_code", historyBean.getCompositionCode());
        extras.putBoolean("is_open_comment", false);
        openActivityWithExtras(PlayerActivity.class, extras);
    }

    class LoadMoreScrollListener extends BaseScrollListener {
        @Override
        public void onLoadMore(View view) {
            // Stops load-more once the end has been reached or a later page has failed.
            if (noMoreData) {
                LogUtils.logDebugWithTag("LogUtil", "the data is empty...");
                return;
            }
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            loadHistory(++page);
        }
    }

    class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            // Resends the current page without incrementing, because the failed request already
            // advanced the counter.
            loadHistory(page);
        }
    }
}
