/*
 * Shows one paged, two-column staggered grid of compositions. The grid is filled by either the
 * getHotRecommend request or the guessYouLike request, chosen by the int argument
 * "found_type_list": 0 picks the first, any other value the second. initView sets up the grid,
 * footer and state view, then asks for page 1; onLoadMore asks for the next page, while the footer
 * retry and the state-view retry repeat the current page. Each response either replaces the list
 * (page 1) or appends to it, then switches among content, empty and retry screens or footer
 * states. Both loaders share compositionList, noMoreData and the page counters, and EventBus
 * messages can force a reload from page 1.
 */
package com.teldelix.app.fragment.found;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.statusview.StateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoundContentFragment extends BaseFragment implements FoundRecyclerViewAdapter.ItemClickListener {
    private Context context;
    @BindView(R.id.found_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.found_state_view)
    StateView mStateView;

    /**
     * Column count handed to StaggeredGridLayoutManager in initView.
     */
    private int spanCount = 2;
    private String memberCode;
    private String token;
    /**
     * Items requested per page. A response shorter than this counts as the last page: 4 items back
     * from a request for 6 sets noMoreData.
     */
    private int pageSize = 6;
    /**
     * Set when a short or empty page arrives, and it stops LoadMoreScrollListener from requesting
     * more. It is cleared only when page 1 comes back with data.
     */
    private boolean noMoreData;
    private WrapperAdapter wrapperAdapter;
    /**
     * Backing list handed to FoundRecyclerViewAdapter. The field is assigned only in initData;
     * after that the list is changed in place and each change is reported through wrapperAdapter.
     */
    private List<CompositionBean> compositionList;
    /**
     * Last page number requested for each list. Both start at 0 and are raised to 1 before the
     * first request. A failed page keeps its number, so a retry asks for that page again.
     */
    private int hotPageNo;
    private int recommendPageNo;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_found_content;
    }

    @Override
    protected void initData() {
        // memberCode and token are read once here and sent with every request this fragment makes.
        memberCode = PrefsHelper.getString("memberCode");
        this.token = PrefsHelper.getString("token");
        // The adapter built in initView receives this same list object, so the list must exist
        // before initView runs.
        compositionList = new ArrayList<>();
        // Pairs with the unregister in onDestroyView; while registered, onMyEvent receives posted
        // MessageEvent objects.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Bundle.getInt returns 0 when the key is missing, so a bundle without it shows the hot
        // list.
        int type = getArguments().getInt("found_type_list");
        //初始化状态页
        mStateView.setLoadingResource(R.layout.pub_loading_view);
        mStateView.setRetryResource(R.layout.pub_failed_view);
        mStateView.setEmptyResource(R.layout.pub_empty_view);
        //配置StateView的retry点击监听
        mStateView.setOnRetryClickListener(() -> {
            // Repeats the current page without advancing it, because the failed request already
            // used that number.
            if (type == 0) {
                loadHotList(hotPageNo);
            } else {
                loadRecommendList(recommendPageNo);
            }
        });

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // 0 is GAP_HANDLING_NONE, so the layout manager does not move items to close gaps between
        // columns.
        staggeredGridLayoutManager.setGapStrategy(0);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, the full refresh and the range inserts in the loaders redraw
        // without animation.
        mRecyclerView.setItemAnimator(null);
        //用WrapperAdapter来包裹原Adapter
        FoundRecyclerViewAdapter adapter = new FoundRecyclerViewAdapter(context, compositionList);
        wrapperAdapter = new WrapperAdapter(adapter);
        // Every later change notification goes to wrapperAdapter, the adapter attached here, not
        // to the inner adapter.
        mRecyclerView.setAdapter(wrapperAdapter);
        //设置item点击事件
        adapter.setOnItemClickListener(this);
        //设置滑动监听，进行底部上拉加载更多
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener());
        //初始化footerView
        FooterUtils.setFooterState(context, mRecyclerView, FooterView.FooterState.Normal, new RetryClickListener());
        //刚开始加载数据的时候要把mRecyclerView设置为隐藏的
        AppUtils.hideView(mRecyclerView);
        mStateView.showLoading();

        // The counters start at 0, so this first call sends pageNo 1, and the response then
        // replaces the list instead of appending to it.
        if (type == 0) {
            hotPageNo = hotPageNo + 1;
            loadHotList(hotPageNo);
        } else {
            recommendPageNo = recommendPageNo + 1;
            loadRecommendList(recommendPageNo);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {
        switch (event.getMessage()) {
            // Resetting to 1 makes the response clear and refill the list, and clear noMoreData if
            // data comes back.
            case "update_hot_list":
                hotPageNo = 1;
                loadHotList(hotPageNo);
                break;
            case "update_recommand_list":
                recommendPageNo = 1;
                loadRecommendList(recommendPageNo);
                break;
            default:
                break;
        }
    }

    /**
     * 获取热门列表
     *
     * @param pageNo 页码
     */
    private void loadHotList(int pageNo) {
        //接口参数
        Map<String, String> stringParams = new HashMap<>();
        stringParams.put("memberCode", memberCode);
        stringParams.put("classifyCode", "HotRecommend");
        stringParams.put("definition", "FD");
        stringParams.put("pageNo", "" + pageNo);
        stringParams.put("pageSize", "" + pageSize);
        stringParams.put("token", token);

        // signStringParams sees only the six entries above; "sign" goes into a separate copy so it
        // is not part of its own input.
        Map<String, String> params = new HashMap<>();
        params.putAll(stringParams);
        params.put("sign", AppUtils.signStringParams(stringParams));
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views are touched. The subscription is passed to addDisposable.
        addDisposable(ApiClient.getInstance().getHotRecommend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.logInfo("热门/喜欢 - " + response.getCode() + response.getMessage());
                    // Posted for every response, successful or not, but never from the error
                    // callback below.
                    EventBus.getDefault().post(new MessageEvent("close_refresh"));
                    // Only flag true together with code 20000 counts as success; anything else
                    // takes the same path as a failed request.
                    if (response.isFlag() && response.getCode() == 20000) {
                        List<CompositionBean> dataList = response.getData();
                        if (!AppUtils.isListEmpty(dataList)) {
                            mStateView.showContent();
                            AppUtils.showView(mRecyclerView);
                            // Page 1 replaces the list and clears noMoreData; later pages append.
                            // Example: 12 items are shown and 6 arrive, so positions 12 to 17 are
                            // reported as inserted.
                            if (pageNo == 1) {
                                noMoreData = false;
                                compositionList.clear();
                                compositionList.addAll(dataList);
                                wrapperAdapter.notifyDataSetChanged();
                            } else {
                                int startIndex = compositionList.size();
                                compositionList.addAll(dataList);
                                wrapperAdapter.notifyItemRangeInserted(startIndex, dataList.size());
                            }
                            // With pageSize 6, a page of 4 sets noMoreData and shows the TheEnd
                            // footer. A full page of 6 leaves paging open, so the next request may
                            // come back empty, which the else branch handles.
                            if (dataList.size() < pageSize) {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        } else {
                            // An empty first page hides the grid and shows the empty screen; an
                            // empty later page only marks the end of paging.
                            if (pageNo == 1) {
                                AppUtils.hideView(mRecyclerView);
                                mStateView.showEmpty();
                            } else {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        }
                    } else {
                        // On page 1 the grid gives way to the retry screen. On later pages only
                        // the footer shows NetWorkError, and the items already loaded stay
                        // visible.
                        if (pageNo == 1) {
                            AppUtils.hideView(mRecyclerView);
                            mStateView.showRetry();
                        } else {
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        }
                    }
                }, throwable -> {
                    // Same page-1 and later-page split as the non-success branch, but no
                    // close_refresh is posted here.
                    LogUtils.logThrowable(throwable);
                    if (pageNo == 1) {
                        AppUtils.hideView(mRecyclerView);
                        mStateView.showRetry();
                    } else {
                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                    }
                }));
    }

    /**
     * 获取推荐列表
     *
     * @param pageNo 页码
     */
    private void loadRecommendList(int pageNo) {
        //接口参数
        Map<String, String> stringParams = new HashMap<>();
        // The request is built and handled as in loadHotList, but this one carries only
        // memberCode, pageNo, pageSize and token before signing.
        stringParams.put("memberCode", memberCode);
        stringParams.put("pageNo", "" + pageNo);
        stringParams.put("pageSize", "" + pageSize);
        stringParams.put("token", token);

        Map<String, String> params = new HashMap<>();
        params.putAll(stringParams);
        params.put("sign", AppUtils.signStringParams(stringParams));
        // Like the hot list, this request sends params, which includes "sign".
        addDisposable(ApiClient.getInstance().guessYouLike(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.logInfo("为你推荐 - " + response.getCode() + response.getMessage());
                    EventBus.getDefault().post(new MessageEvent("close_refresh"));
                    // Same success test, replace-or-append rule and end-of-paging check as in
                    // loadHotList.
                    if (response.isFlag() && response.getCode() == 20000) {
                        List<CompositionBean> dataList = response.getData();
                        if (!AppUtils.isListEmpty(dataList)) {
                            mStateView.showContent();
                            AppUtils.showView(mRecyclerView);
                            if (pageNo == 1) {
                                noMoreData = false;
                                compositionList.clear();
                                compositionList.addAll(dataList);
                                wrapperAdapter.notifyDataSetChanged();
                            } else {
                                int startIndex = compositionList.size();
                                compositionList.addAll(dataList);
                                wrapperAdapter.notifyItemRangeInserted(startIndex, dataList.size());
                            }
                            if (dataList.size() < pageSize) {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        } else {
                            if (pageNo == 1) {
                                AppUtils.hideView(mRecyclerView);
                                mStateView.showEmpty();
                            } else {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        }
                    } else {
                        if (pageNo == 1) {
                            AppUtils.hideView(mRecyclerView);
                            mStateView.showRetry();
                        } else {
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        }
                    }
                }, throwable -> {
                    LogUtils.logThrowable(throwable);
                    if (pageNo == 1) {
                        AppUtils.hideView(mRecyclerView);
                        mStateView.showRetry();
                    } else {
                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                    }
                }));
    }

    /**
     * Callers put the int "found_type_list" in this bundle. initView, RetryClickListener and
     * LoadMoreScrollListener all read it from the fragment's arguments.
     */
    public static FoundContentFragment newInstance(Bundle bundle) {
        FoundContentFragment fragment = new FoundContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is used directly as an index into compositionList.
        CompositionBean composition = compositionList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("composition_code", composition.getCompositionCode());
        // PlayerActivity receives the composition code, with is_open_comment set to false.
        bundle.putBoolean("is_open_comment", false);
        openActivityWithExtras(PlayerActivity.class, bundle);
    }

    /**
     * Footer retry. It shows Loading, then repeats the current page number, which a failed
     * load-more has already advanced.
     */
    class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            int type = getArguments().getInt("found_type_list");
            if (type == 0) {
                loadHotList(hotPageNo);
            } else {
                loadRecommendList(recommendPageNo);
            }
        }
    }

    /**
     * When onLoadMore fires and noMoreData is not set, it advances the right counter and loads
     * that page. Example: hotPageNo 2 becomes 3, and page 3 is requested.
     */
    class LoadMoreScrollListener extends BaseScrollListener {
        @Override
        public void onLoadMore(View currentBottomView) {
            if (noMoreData) {
                LogUtils.logDebugWithTag("LogUtil", "the data is empty...");
                return;
            }
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            int type = getArguments().getInt("found_type_list");
            if (type == 0) {
                hotPageNo = hotPageNo + 1;
                loadHotList(hotPageNo);
            } else {
                recommendPageNo = recommendPageNo + 1;
                loadRecommendList(recommendPageNo);
            }
        }
    }
}
