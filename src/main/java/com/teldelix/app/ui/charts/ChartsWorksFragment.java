/*
 * Shows a paged list of chart entries, loaded from one of two signed endpoints chosen by the
 * "charts_type" argument: types 14 and 15 use loadChartList with a chart code, and types 16 and 17
 * use loadWorks with a subject code. initData reads the stored member code and token, creates
 * items and fires page 1. initView builds the adapter on that same items list, so initData has to
 * run before initView. Scrolling and footer taps share the page counter and reachedEnd. Item
 * clicks either toggle a like or follow through signed calls that patch items in place and post
 * EventBus messages, or open PlayerActivity.
 */
package com.teldelix.app.ui.charts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldelix.app.R;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.ChartItemBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.statusview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChartsWorksFragment extends BaseFragment implements ChartWorksAdapter.ItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * Every change notification goes to this wrapper, which is the adapter actually set on the
     * RecyclerView, rather than to the inner ChartWorksAdapter.
     */
    private WrapperAdapter adapterWrapper;
    /**
     * Last page number requested. It starts at 0, so the first ++page asks for 1. Scroll and
     * footer loads pre-increment it, the StateView retry reuses it, and showPageFailure steps it
     * back after a failed later page.
     */
    private int page;
    /**
     * Backing list shared with ChartWorksAdapter. A page 1 response replaces its contents and
     * later pages append, and click positions index straight into it.
     */
    private List<ChartItemBean> items;
    /**
     * Set by a short or empty page or by a failed later page. Only the scroll listener checks it,
     * and the footer retry clears it.
     */
    private boolean reachedEnd;
    /**
     * chartCode is set only for types 14 and 15, and subjectCode only for 16 and 17. Each goes
     * into its own request map unchanged.
     */
    private String memberCode, token, chartCode, subjectCode;
    /**
     * Page size for chart requests and for loadWorks without isWriting. A response shorter than
     * this counts as the last page.
     */
    private int pageSize = 10;
    /**
     * Page size sent when loadWorks runs with isWriting.
     */
    private int largePageSize = 20;
    /**
     * Captured in onAttach and used in initView for the adapter, the layout manager and the
     * footer.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The args must carry the int "charts_type", plus "charts_code" for types 14 and 15 or
     * "subject_code" for 16 and 17. initData, initView and both load listeners read these
     * arguments again.
     */
    public static ChartsWorksFragment newInstance(Bundle args) {
        ChartsWorksFragment fragment = new ChartsWorksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*charts details*/
    private void loadChartList(int aimPage) {
        // All values are sent as strings. For example, aimPage 2 sends pageNo "2" and pageSize
        // "10".
        Map<String, String> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("chartCode", chartCode);
        map.put("pageNo", "" + aimPage);
        map.put("pageSize", pageSize + "");
        map.put("token", token);

        Map<String, String> entity = new HashMap<>();
        entity.putAll(map);
        // The sign is computed over the five fields before it is added. The request therefore
        // carries those fields plus "sign" in the separate entity copy, while map itself stays
        // unsigned.
        String signString = AppUtils.signStringParams(map);
        entity.put("sign", signString);

        // The call runs on the io scheduler and the result is handled on the main thread, so every
        // view and items update below happens there.
        addDisposable(ApiClient.getInstance().getCompositionChartCrunchies(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chartsListResponse -> {
                    LogUtils.logInfo("列表 - " + chartsListResponse.getCode() + chartsListResponse.getMessage());
                    // Only flag true together with code 20000 counts as success. Any other
                    // response takes the same failure path as a thrown error.
                    if (chartsListResponse.isFlag() && chartsListResponse.getCode() == 20000) {
                        List<ChartItemBean> data = chartsListResponse.getData();
                        if (!AppUtils.isListEmpty(data)) {
                            AppUtils.showView(mRecyclerView);
                            mStateView.showContent();
                            // Page 1 replaces the list, which covers a retried first page. Later
                            // pages append.
                            if (aimPage == 1) items.clear();
                            items.addAll(data);
                            adapterWrapper.notifyDataSetChanged();
                            // With pageSize 10, a page of 7 sets reachedEnd and shows the TheEnd
                            // footer. A page of exactly 10 leaves scrolling open, so the next
                            // request may come back empty and take the last branch.
                            if (data.size() < pageSize) {
                                reachedEnd = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        } else if (aimPage == 1) {
                            AppUtils.hideView(mRecyclerView);
                            mStateView.showEmpty();
                        } else {
                            reachedEnd = true;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                        }
                    } else {
                        showPageFailure(aimPage);
                    }
                }, throwable -> {
                    LogUtils.logThrowable(throwable);
                    showPageFailure(aimPage);
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_items;
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        items = new ArrayList<>();
        // Bundle.getInt returns 0 when the key is absent. For 0 or any type other than 14 to 17,
        // no request starts and the StateView stays on loading.
        int chartType = getArguments().getInt("charts_type");

        if (chartType == 14 || chartType == 15) {
            chartCode = getArguments().getString("charts_code");
            // ++page turns 0 into 1, so the first request is page 1 and page then holds 1.
            loadChartList(++page);
            return;
        }

        if (chartType == 16 || chartType == 17) {
            subjectCode = getArguments().getString("subject_code");
            // Type 16 passes isWriting true and type 17 passes false.
            loadWorks(chartType == 16, ++page);
        }
    }

    @Override
    protected void initView() {
        // chartType is read once here and captured by the retry lambda.
        int chartType = getArguments().getInt("charts_type");
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setEmptyResource(R.layout.page_empty_works);
        mStateView.setRetryResource(R.layout.page_retry);
        // The list stays hidden behind the loading layout until the first response shows the
        // content, the empty layout or retry.
        AppUtils.hideView(mRecyclerView);
        mStateView.showLoading();
        // Retry sends page unchanged. The StateView retry only appears after a failed first page,
        // where page is still 1.
        mStateView.setOnRetryClickListener(() -> {
            if (chartType == 14 || chartType == 15) {
                loadChartList(page);
                return;
            }
            if (chartType == 16 || chartType == 17) {
                loadWorks(chartType == 16, page);
            }
        });

        /*list logics*/
        ChartWorksAdapter adapter = new ChartWorksAdapter(context, items,
                chartType == 16 || chartType == 17);
        adapterWrapper = new WrapperAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setAdapter(adapterWrapper);
        adapter.setItemClickListener(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The footer is installed once in Normal state with LoadMoreClickListener. Later code only
        // switches its state through updateFooterState.
        FooterUtils.setFooterState(context, mRecyclerView, FooterView.FooterState.Normal, new LoadMoreClickListener());
        mRecyclerView.addOnScrollListener(new ChartsScrollLoadListener());

    }

    public void onRefresh() {
    }

    /**
     * position indexes items directly, so it has to be a position in the inner adapter's list.
     */
    @Override
    public void onItemClick(View view, int position) {
        ChartItemBean bean = items.get(position);
        switch (view.getId()) {
            /*点赞*/
            case R.id.child_item_thumb_up_view:
                // Any nonzero isThumbup gives mark 0 and 0 gives 1. toggleThumbUp sends mark as
                // isDeleted and applies it locally only after success.
                int mark = bean.getIsThumbup() != 0 ? 0 : 1;
                toggleThumbUp(position, bean.getCompositionCode(), mark);
                break;
            /*关注*/
            case R.id.child_concerned_author:
                // The follow flag flips the same way: nonzero gives 0 and 0 gives 1. toggleFollow
                // sends it as isCancel.
                int subMark = bean.getIsAttention() != 0 ? 0 : 1;
                toggleFollow(position, bean.getAuthor(), subMark);
                break;
            case R.id.item_work_unit://player
                // Passes the composition code and is_open_comment false, and opens PlayerActivity
                // for result with request code 0x111.
                Bundle bundle = new Bundle();
                bundle.putString("composition_code", bean.getCompositionCode());
                bundle.putBoolean("is_open_comment", false);
                openActivityForResult(PlayerActivity.class, bundle, 0x111);
                break;
        }
    }

    /**
     * A footer tap clears reachedEnd and requests page + 1. After a failed later page
     * showPageFailure has already stepped page back, so this asks again. For example, page 3
     * fails, page becomes 2, and the tap loads 3.
     */
    class LoadMoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            reachedEnd = false;
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            int chartType = getArguments().getInt("charts_type");
            if (chartType == 14 || chartType == 15) {
                loadChartList(++page);
                return;
            }
            if (chartType == 16 || chartType == 17) {
                loadWorks(chartType == 16, ++page);
            }
        }
    }

    class ChartsScrollLoadListener extends BaseScrollListener {
        @Override
        public void onLoadMore(View v) {
            // While reachedEnd is set, an end or error footer stays put and only a footer tap
            // resumes loading.
            if (reachedEnd) {
                LogUtils.logDebug("the data is empty...");
                return;
            }
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            int chartType = getArguments().getInt("charts_type");
            if (chartType == 14 || chartType == 15) {
                // Pre-increments page, so page already holds the number being fetched before the
                // response arrives.
                loadChartList(++page);
                return;
            }
            if (chartType == 16 || chartType == 17) {
                loadWorks(chartType == 16, ++page);
            }
        }
    }

    /*点赞*/
    private void toggleThumbUp(int position, String compositionCode, int mark) {
        Map<String, String> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("compositionCode", compositionCode);
        // isDeleted carries the new state computed in onItemClick: 1 for a new like and 0 for an
        // undo.
        map.put("isDeleted", mark + "");
        map.put("token", token);

        Map<String, String> entity = new HashMap<>();
        entity.putAll(map);
        String signString = AppUtils.signStringParams(map);
        entity.put("sign", signString);

        addDisposable(ApiClient.getInstance().thumbupMember(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.logInfo("点赞 - " + response.getCode() + response.getMessage() + response.getData());
                    // On success, mark 1 sets the flag and adds one to the count, and mark 0
                    // clears it and subtracts one. For example, 12 likes become 11 on an undo.
                    if (response.getCode() == 20000 && response.isFlag()) {
                        ChartItemBean bean = items.get(position);
                        bean.setIsThumbup(mark);
                        bean.setThumbUpCount(mark == 0 ? bean.getThumbUpCount() - 1L : bean.getThumbUpCount() + 1L);
                        // The "thumbup" payload requests a partial rebind of that row only,
                        // instead of a full refresh.
                        adapterWrapper.notifyItemChanged(position, "thumbup");
                        // Posts "update_mylike_list" for other EventBus subscribers.
                        EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
                    } else {
                        LogUtils.logInfo(response.getMessage());
                    }
                }, throwable -> LogUtils.logThrowable(throwable)));

    }

    /**
     * With isWriting, every call requests page 1 with largePageSize and replaces the list.
     * Otherwise it pages like loadChartList with pageSize. title is always sent empty.
     */
    private void loadWorks(boolean isWriting, int aimPage) {
        Map<String, String> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("title", "");
        map.put("pageNo", isWriting ? ("1") : ("" + aimPage));
        map.put("pageSize", (isWriting ? (largePageSize) : (pageSize)) + "");
        map.put("subjectCode", subjectCode);
        map.put("token", token);

        Map<String, String> entity = new HashMap<>();
        entity.putAll(map);
        String signString = AppUtils.signStringParams(map);
        entity.put("sign", signString);

        addDisposable(ApiClient.getInstance().getCompositionSubjectCrunchies(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chartsListResponse -> {
                    LogUtils.logInfo("列表 - " + chartsListResponse.getCode() + chartsListResponse.getMessage());
                    if (chartsListResponse.isFlag() && chartsListResponse.getCode() == 20000) {
                        List<ChartItemBean> data = chartsListResponse.getData();
                        if (!AppUtils.isListEmpty(data)) {
                            AppUtils.showView(mRecyclerView);
                            mStateView.showContent();
                            // isWriting clears even when aimPage is above 1, because every such
                            // request fetches page 1 again.
                            if (aimPage == 1 || isWriting) items.clear();
                            items.addAll(data);
                            adapterWrapper.notifyDataSetChanged();
                            // Here items holds only this response when isWriting. That response
                            // ends paging when it has largePageSize (20) entries or fewer.
                            // Otherwise the rule is the same as loadChartList: fewer than pageSize
                            // ends it.
                            if ((isWriting ? (items.size() <= largePageSize) : (data.size() < pageSize))) {
                                reachedEnd = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        } else if (aimPage == 1) {
                            AppUtils.hideView(mRecyclerView);
                            mStateView.showEmpty();
                        } else {
                            reachedEnd = true;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                        }
                    } else {
                        showPageFailure(aimPage);
                    }
                }, throwable -> {
                    LogUtils.logThrowable(throwable);
                    showPageFailure(aimPage);
                }));
    }

    /*操作关注接口*/
    private void toggleFollow(int position, String author, int mark) {
        Map<String, String> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("toWho", author);
        // isCancel carries the new follow state computed in onItemClick.
        map.put("isCancel", mark + "");
        map.put("token", token);

        Map<String, String> entity = new HashMap<>();
        entity.putAll(map);
        String signString = AppUtils.signStringParams(map);
        entity.put("sign", signString);

        addDisposable(ApiClient.getInstance().attentionMember(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.logInfo("关注 - " + response.getCode() + response.getMessage() + response.getData());
                    if (response.getCode() == 20000 && response.isFlag()) {
                        // Every bean by the same author gets the new flag, not just the clicked
                        // one. That is why the whole list is refreshed rather than one row.
                        for (ChartItemBean bean : items) {
                            if (author.equals(bean.getAuthor())) bean.setIsAttention(mark);
                        }
                        adapterWrapper.notifyDataSetChanged();
                        // Posts "update_user_info" for other EventBus subscribers.
                        EventBus.getDefault().post(new MessageEvent("update_user_info"));
                    } else {
                        LogUtils.logInfo(response.getMessage());
                    }
                }, throwable -> LogUtils.logThrowable(throwable)));

    }

    /**
     * A failed first page hides the list and shows retry; a failed later page steps page back, so
     * the footer's retry asks for it again, and shows the error footer.
     */
    private void showPageFailure(int aimPage) {
        if (aimPage == 1) {
            AppUtils.hideView(mRecyclerView);
            mStateView.showRetry();
        } else {
            // Example: a failed page 3 leaves page at 2.
            page = aimPage - 1;
            reachedEnd = true;
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
        }
    }
}
