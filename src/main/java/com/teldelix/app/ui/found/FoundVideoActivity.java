/*
 * Shows a two-column, paged grid of compositions for one subject class, which is chosen from the
 * list type passed in the intent. initData reads stored credentials and intent extras and creates
 * the shared list, and initEvents then builds the adapter around that list and requests page 1.
 * Start-up, pull-to-refresh, scrolling near the end and both retry buttons all request pages
 * through loadVideoList. Its main-thread callbacks update the list, the footer and the state view.
 * The pageNo and noMoreData fields carry the paging position between these triggers, and a tapped
 * item opens one of two player screens.
 */
package com.teldelix.app.ui.found;

import android.os.Bundle;
import android.view.View;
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
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.RefreshView;
import com.teldelix.app.view.statusview.StateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 发现视频列表
 */
public class FoundVideoActivity extends BaseActivity implements FoundVideoRecyclerViewAdapter.ItemClickListener {

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;

    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;

    @BindView(R.id.title_text)
    TextView mTitleText;

    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * The one list the grid shows. The adapter keeps this same reference, so loadVideoList changes
     * it in place and then notifies the wrapper adapter.
     */
    private List<CompositionBean> compositions;

    /**
     * Page last requested. It starts at 0, so the first load in initEvents asks for page 1. Scroll
     * loading raises it before the request, so after a failed later page it already points at that
     * page, and a retry asks for it again.
     */
    private int pageNo;
    /**
     * Rows requested per page, and also the end-of-data threshold: with 10, a page of 7 rows marks
     * the end, while a full page of 10 lets scrolling ask for the next page.
     */
    private int pageSize = 10;

    /**
     * Set when a page comes back short, empty or failed. Scroll loading stops until
     * pull-to-refresh or a later page with items clears it.
     */
    private boolean noMoreData;
    private boolean loading;

    /**
     * Read from preferences in initData and sent with every page request.
     */
    private String memberCode;
    private String token;
    private String cityCode;

    private WrapperAdapter wrapperAdapter;
    /**
     * Sent as subjectClass on every request; initData picks it from the list type.
     */
    private String subjectClass;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_found_video;
    }

    @Override
    protected void initImmersionBar() {
        //通过titleBar()关联title id,可以android:fitsSystemWindows="true"同时起作用，以达到机型适配效果
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initEvents() {
        // Needs compositions to have been created in initData, because the adapter stores this
        // list itself rather than a copy.
        FoundVideoRecyclerViewAdapter viewAdapter = new FoundVideoRecyclerViewAdapter(activity, compositions);
        wrapperAdapter = new WrapperAdapter(viewAdapter);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 2);
        mRecyclerView.setAdapter(wrapperAdapter);
        viewAdapter.setItemClickListener(this);
        // The span lookup gets the wrapper adapter set just above and the grid's span count of 2.
        linearLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup((WrapperAdapter) mRecyclerView.getAdapter(), linearLayoutManager.getSpanCount()));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Adds the footer in its normal state; the footer's retry button reloads the current
        // pageNo.
        FooterUtils.setFooterState(activity, mRecyclerView, FooterView.FooterState.Normal, new FoundVideoActivity.RetryClickListener());
        mRecyclerView.addOnScrollListener(new FoundVideoActivity.LoadMoreScrollListener());

        mRefreshLayout.setOnRefreshListener(new FoundVideoActivity.RefreshLoadListener());

        RefreshView headerView = new RefreshView(activity);
        headerView.setArrowResource(R.drawable.ic_arrow_refresh);
        mRefreshLayout.setHeaderView(headerView);
        // The list stays hidden behind the loading state until a page with items arrives.
        AppUtils.hideView(mRefreshLayout);

        mStateView.showLoading();

        // A retry from the state view repeats the request for the current pageNo without changing
        // it.
        mStateView.setOnRetryClickListener(() -> {
            loadVideoList(pageNo);
        });

        // pageNo goes from 0 to 1 here, so the first request is for page 1.
        loadVideoList(++pageNo);
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getString("memberCode");
        token = PrefsHelper.getString("token");

        compositions = new ArrayList<>();

        // Expects the starting intent to carry city_code and found_list_type extras.
        cityCode = getIntent().getExtras().getString("city_code");
        String listType = getIntent().getExtras().getString("found_list_type");

        mTitleText.setText(listType);
        // The list type is both the title and the selector for the subjectClass code. A type
        // matching none of the three strings gets the last code.
        if (listType.equals(getString(R.string.found_act_video))){
            subjectClass = "01";
        } else if (listType.equals(getString(R.string.found_love_video))){
            subjectClass = "03";
        } else if (listType.equals(getString(R.string.found_job_video))){
            subjectClass = "04";
        } else {
            subjectClass = "02";
        }

    }

    @Override
    protected void reloadOnResume() {

    }

    @OnClick({R.id.back_to_previous})
    public void onClicked(View view) {
        // Only the back view is bound to this handler, and it closes the screen.
        if (view.getId() == R.id.back_to_previous) {
            finish();
        }
    }

    /**
     * 加载视频列表
     *
     */
    private void loadVideoList(int pageNo) {

        // The success and error callbacks both reset this flag.
        loading = true;

        final Map<String, String> requestParams = new HashMap<>();
        requestParams.put("memberCode", memberCode);
        requestParams.put("definition", "FD");
        requestParams.put("cityCode", cityCode);
        // The request uses the parameter, but the callbacks test the field this.pageNo. Every
        // caller passes the field's current value, so the two agree.
        requestParams.put("pageNo", pageNo + "");
        requestParams.put("pageSize", pageSize + "");
        requestParams.put("subjectClass", subjectClass);
        requestParams.put("token", token);

        // The sign is computed over requestParams and put only into this copy, so the sign is not
        // part of its own input.
        Map<String,String> params = new HashMap<>();
        params.putAll(requestParams);
        params.put("sign", AppUtils.signStringParams(requestParams));

        // The request runs on the IO scheduler and both callbacks run on the main thread, so they
        // can touch views directly. The subscription is handed to addDisposable at the end.
        Disposable disposable = ApiClient.getInstance()
                .getCompositionsBySubjectClass(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            loading = false;
                            LogUtils.logInfo("视频列表 - " + result.getCode() + result.getMessage());

                            // Ends the pull-to-refresh animation for every response, including
                            // responses the pull did not trigger.
                            mRefreshLayout.finishRefreshing();

                            // Only code 20000 with the flag set counts as a successful page.
                            // Anything else takes the retry or footer-error path.
                            if (result.getCode() == 20000 && result.isFlag()) {
                                List<CompositionBean> data = result.getData();

                                if (!AppUtils.isListEmpty(data)) {
                                    AppUtils.showView(mRefreshLayout);
                                    mStateView.showContent();

                                    // Page 1 replaces the list, so pull-to-refresh does not
                                    // duplicate rows; later pages append to it.
                                    if (this.pageNo == 1) {
                                        compositions.clear();
                                    }

                                    compositions.addAll(result.getData());
                                    wrapperAdapter.notifyDataSetChanged();
                                    // A page with items clears the end flag, and the short-page
                                    // check just below can set it again.
                                    noMoreData = false;

                                    if (data.size() < pageSize) {
                                        noMoreData = true;
                                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                                    }
                                } else{
                                    // An empty first page shows the empty state. An empty later
                                    // page sets the end flag and switches the footer to its end
                                    // state.
                                    if (this.pageNo == 1) {
                                        mStateView.showEmpty();
                                    } else {
                                        noMoreData = true;
                                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                                    }
                                }
                            } else {
                                // A failed first page offers retry on the state view. A failed
                                // later page sets noMoreData so scrolling stops, and the footer
                                // shows the network error with its retry button.
                                if (this.pageNo == 1) {
                                    mStateView.showRetry();
                                } else {
                                    noMoreData = true;
                                    FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                                }
                            }
                        },
                        throwable -> {
                            LogUtils.logInfo(throwable.getMessage());

                            loading = false;

                            // unbind in the view binding nulls mRefreshLayout, so an error that
                            // arrives after that skips every view update.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefreshing();
                                // An error on page 1 hides the list; a later page keeps the loaded
                                // rows and shows the footer error.
                                if (this.pageNo == 1) {
                                    AppUtils.hideView(mRefreshLayout);
                                    mStateView.showRetry();
                                } else {
                                    noMoreData = true;
                                    FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                                }
                            }
                        });
        addDisposable(disposable);

    }


    /**
     * Footer retry shows the loading state and repeats the current pageNo. After a failed scroll
     * load, pageNo already points at the failed page.
     */
    class RetryClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            loadVideoList(pageNo);
        }
    }

    /**
     * Pull-to-refresh resets paging: the footer returns to normal, the end flag is cleared and
     * page 1 is requested, and its result replaces the list.
     */
    class RefreshLoadListener extends RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {

            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
            noMoreData = false;
            pageNo = 1;
            loadVideoList(pageNo);
        }
    }

    class LoadMoreScrollListener extends BaseScrollListener {

        @Override
        public void onLoadMore(View currentView) {
            // Runs when BaseScrollListener reports the end of the list. While noMoreData is set it
            // only logs, so nothing more is requested past the end or after an error until a
            // refresh, or a retry that returns items.
            if (noMoreData) {
                LogUtils.logDebug("the data is empty...");
            } else {
                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
                // Advances pageNo before the request; for example, after pages 1 and 2 it asks for
                // page 3.
                pageNo += 1;
                loadVideoList(pageNo);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position comes from the row's tag and indexes the same list the grid shows.
        CompositionBean bean = compositions.get(position);

        // An item whose parent code is not "0" opens ShortSlidePlayerActivity with the whole list,
        // the tapped position and the request path, parameters, page and size. An item with "0"
        // opens PlayerActivity for its own composition code, with is_open_comment set to false.
        if (!"0".equals(bean.getParentCompositionCode())){
            // These parameters leave out pageNo, pageSize, token and sign; page and size are
            // passed as separate extras.
            HashMap<String, String> requestParams = new HashMap<>();
            requestParams.put("memberCode", memberCode);
            requestParams.put("definition", "FD");
            requestParams.put("cityCode", cityCode);
            requestParams.put("subjectClass", subjectClass);

            // The cast to Serializable holds for the ArrayList created in initData.
            bundle.putSerializable("object", (Serializable) compositions);
            bundle.putInt("position", position);
            bundle.putString("request_url_path","getCompositionOrShortBySubjectClass");
            bundle.putSerializable("request_parms",requestParams);
            bundle.putInt("request_No",pageNo);
            bundle.putInt("request_size",pageSize);

            openActivityWithExtras(ShortSlidePlayerActivity.class, bundle);
        } else{
            bundle.putString("composition_code", bean.getCompositionCode());
            bundle.putBoolean("is_open_comment", false);

            openActivityWithExtras(PlayerActivity.class, bundle);
        }

    }
}
