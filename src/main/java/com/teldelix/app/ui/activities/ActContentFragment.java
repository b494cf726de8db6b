/*
 * Shows one tab of an activity page, loaded page by page from the signed API. With argument
 * position 0 it shows a two-column grid of works; otherwise it shows a ranking list. initData
 * picks the first request, initViews builds the matching adapter over the shared items list, and
 * each response updates items, the StateView and the footer. page holds the last page requested:
 * the load-more listeners raise it before a request, and failed later pages lower it again.
 * isEmpty stops scroll-triggered loads once a short or empty page arrives, and a footer click
 * clears it.
 */
package com.teldelix.app.ui.activities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.helper.GridSpanSizeLookup;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.ChartItemBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.ui.play.ActPlayerActivity;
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

public class ActContentFragment extends BaseFragment implements VideoRecyclerViewAdapter.VideoItemClickListener, RankRecyclerViewAdapter.RankItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_status)
    StateView mStateView;
    private Context context;
    private WrapperAdapter videoAdapter;
    private WrapperAdapter rankAdapter;
    /**
     * One list feeds whichever inner adapter initViews creates. Click handlers index into it by
     * row position, and page-1 results replace its contents.
     */
    private List<ChartItemBean> items;
    private String memberCode;
    private String token;
    //当前页码
    private int page;
    private int rankPageSize = 10;
    /**
     * Sent as pageSize, and compared with each result's length to detect the last page.
     */
    private int worksPageSize = 15;

    private String subjectCode;
    private String title;
    private String coverPic;
    //没有更多数据
    private boolean isEmpty;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_activity_content;
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        items = new ArrayList<>();
        // Arguments must have been set, for example through newInstance, or getArguments returns
        // null and this line throws.
        int type = getArguments().getInt("position");
        title = getArguments().getString("title");
        subjectCode = getArguments().getString("subject_code");
        if(type == 0) {
            coverPic = getArguments().getString("cover_pic");
            // page starts at 0, so the first request asks for page 1, which is the value the
            // response handlers treat as the first page.
            page += 1;
            loadWorks(page);
        }else {
            page += 1;
            loadRankList(page);
        }

    }

    @Override
    protected void initViews() {
        int type = getArguments().getInt("position");
        if(type == 0) {
            VideoRecyclerViewAdapter adapter = new VideoRecyclerViewAdapter(context, items);
            videoAdapter = new WrapperAdapter(adapter);
            GridLayoutManager layoutMgr = new GridLayoutManager(context, 2);
            mRecyclerView.setAdapter(videoAdapter);
            // The lookup reads the adapter back from the RecyclerView, so setAdapter must come
            // first. It also receives the grid's span count of 2.
            layoutMgr.setSpanSizeLookup(new GridSpanSizeLookup((WrapperAdapter) mRecyclerView.getAdapter(), layoutMgr.getSpanCount()));
            mRecyclerView.setLayoutManager(layoutMgr);
            // Sets 15 dp of padding on the left and 8 dp on the right, with none at top or bottom.
            mRecyclerView.setPadding(AppUtils.dpToPx(15.0F), 0, AppUtils.dpToPx(8.0F), 0);
            adapter.setItemClickListener(this);
        }else {
            RankRecyclerViewAdapter adapter = new RankRecyclerViewAdapter(context, items);
            rankAdapter = new WrapperAdapter(adapter);
            LinearLayoutManager layoutMgr = new LinearLayoutManager(context);
            layoutMgr.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutMgr);
            mRecyclerView.setAdapter(rankAdapter);
            adapter.setItemClickListener(this);
        }
        // Both layouts get the same footer and scroll listener. The footer's click listener
        // triggers a manual load-more.
        FooterUtils.setFooterState(context, mRecyclerView, FooterView.FooterState.Normal, new LoadMoreClickListener());
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener());
        // customize StateView
        mStateView.setLoadingResource(R.layout.activity_loading);
        mStateView.setEmptyResource(R.layout.view_empty);
        mStateView.setRetryResource(R.layout.view_retry);
        // The list stays hidden behind the loading view until a first page with items arrives and
        // calls showContent and showView.
        AppUtils.hideView(mRecyclerView);
        mStateView.showLoading();

        // Retry requests the current page. The retry view appears only after a page-1 failure,
        // which leaves page at 1.
        mStateView.setOnRetryClickListener(() -> {
            if(type == 0) {
                loadWorks(page);
            }else {
                loadRankList(page);
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for building the adapters and footer in initViews, so attach must happen before
        // initViews runs.
        this.context = context;
    }

    @Override
    public void onInvisible() {

    }

    /**
     * The arguments are read for position, title and subject_code, and also cover_pic on the works
     * tab.
     */
    public static ActContentFragment newInstance(Bundle arguments) {
        ActContentFragment instance = new ActContentFragment();
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onRankItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes items directly, so it must match the inner adapter's row index.
        bundle.putString("author_member", items.get(position).getAuthor());
        openActivity(OtherHomeActivity.class, bundle);
    }

    @Override
    public void onVideoItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Opens the player with the clicked work's code and top value, plus this tab's title,
        // subject and cover picture.
        bundle.putString("composition_code", items.get(position).getCompositionCode());
        bundle.putInt("top", items.get(position).getTop());
        bundle.putString("title", title);
        bundle.putString("subject_code", subjectCode);
        bundle.putString("cover_pic", coverPic);
        openActivityForResult(ActPlayerActivity.class, bundle, 0x111);
    }

    /**
     * 加载排行榜列表数据
     */
    private void loadRankList(int page) {
        Map<String,String> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("subjectCode", subjectCode);
        map.put("pageNo" , page + "");
        map.put("pageSize" , rankPageSize + "");
        map.put("token" , token);
        // The signature is computed over map, which has no sign key. params is a copy of map with
        // sign added, so the sent fields equal the signed fields plus the signature.
        Map<String, String> params = new HashMap<>();
        params.putAll(map);
        params.put("sign", AppUtils.signStringParams(map));
        addDisposable(ApiClient.getInstance().getShortCompositionSubjectCrunchies(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    LogUtils.logInfo("榜单列表 - " + result.getCode() + result.getMessage());
                    // Only a response with flag set and code 20000 counts as success. Any other
                    // reply goes to the rejected branch below.
                    if (result.isFlag() && result.getCode() == 20000) {
                        List<ChartItemBean> chartItems = result.getData();
                        if(!AppUtils.isListEmpty(chartItems)) {
                            mStateView.showContent();
                            AppUtils.showView(mRecyclerView);
                            // The lambda's page is the page that was requested, not the field, so
                            // a late reply still knows whether it belongs to the first page.
                            if(page == 1) {
                                items.clear();
                            }
                            items.addAll(chartItems);
                            rankAdapter.notifyDataSetChanged();
                            // A short page is the last one. With rankPageSize 10, a reply of 7
                            // items appends them, sets isEmpty and shows the end footer.
                            if(chartItems.size() < rankPageSize) {
                                isEmpty = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        }else {
                            // No items on page 1 means there is nothing to show. On a later page
                            // it means the previous page was the last.
                            if(page == 1) {
                                AppUtils.hideView(mRecyclerView);
                                mStateView.showEmpty();
                            }else {
                                isEmpty = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        }
                    }else{
                        if(page == 1) {
                            AppUtils.hideView(mRecyclerView);
                            mStateView.showRetry();
                        }else {
                            // Unlike loadWorks, a rejected later page here also sets isEmpty, so
                            // scrolling triggers no more loads until the footer is clicked.
                            isEmpty = true;
                            // Assigns the field from the lambda's copy. A failed page 3 leaves
                            // page at 2, so the next ++page asks for 3 again.
                            this.page = page - 1;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        }
                    }
                }, (throwable) -> {
                    LogUtils.logThrowable(throwable);
                    if(page == 1) {
                        AppUtils.hideView(mRecyclerView);
                        mStateView.showRetry();
                    }else {
                        // A thrown error rolls page back the same way but leaves isEmpty
                        // unchanged, so the next scroll to the end tries again.
                        this.page = page - 1;
                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                    }
                }));
    }

    /**
     * 加载作品列表数据
     */
    private void loadWorks(int page){
        Map<String,String> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("title", "");
        map.put("subjectCode", subjectCode);
        map.put("pageNo" , page + "");
        map.put("pageSize" , worksPageSize + "");
        map.put("token" , token);
        Map<String, String> params = new HashMap<>();
        params.putAll(map);
        params.put("sign", AppUtils.signStringParams(map));
        addDisposable(ApiClient.getInstance().getCompositionSubjectCrunchies(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    LogUtils.logInfo("作品列表 - " + result.getCode() + result.getMessage());
                    // Same handling as loadRankList, except that worksPageSize 15 is the end test
                    // and videoAdapter is redrawn.
                    if (result.isFlag() && result.getCode() == 20000) {
                        List<ChartItemBean> chartItems = result.getData();
                        if(!AppUtils.isListEmpty(chartItems)) {
                            mStateView.showContent();
                            AppUtils.showView(mRecyclerView);
                            if(page == 1) {
                                items.clear();
                            }
                            items.addAll(chartItems);
                            videoAdapter.notifyDataSetChanged();
                            if(chartItems.size() < worksPageSize) {
                                isEmpty = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        }else {
                            if(page == 1) {
                                AppUtils.hideView(mRecyclerView);
                                mStateView.showEmpty();
                            }else {
                                isEmpty = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        }
                    }else{
                        if(page == 1) {
                            AppUtils.hideView(mRecyclerView);
                            mStateView.showRetry();
                        }else {
                            // A rejected later page only rolls page back here. isEmpty stays
                            // false, so the next scroll to the bottom requests the same page
                            // again.
                            this.page = page - 1;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        }
                    }
                }, (throwable) -> {
                    LogUtils.logThrowable(throwable);
                    if(page == 1) {
                        AppUtils.hideView(mRecyclerView);
                        mStateView.showRetry();
                    }else {
                        this.page = page - 1;
                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                    }
                }));
    }

    /**
     * loadMore listener
     */
    class LoadMoreClickListener implements View.OnClickListener {
        /**
         * Called when a view has been clicked.
         *
         * @param view The view that was clicked.
         */
        @Override
        public void onClick(View view) {
            //to load more...
            isEmpty = false;
            // Clearing isEmpty first lets scroll loading resume after an end or error footer. The
            // footer shows loading before the request starts.
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            int type = getArguments().getInt("position");
            if(type == 0) {
                // ++page advances page before the request; a failed page rolls it back, so the
                // next load requests it again.
                loadWorks(++page);
            }else {
                loadRankList(++page);
            }
        }
    }

    class LoadMoreScrollListener extends BaseScrollListener {

        @Override
        public void onLoadMore(View view) {
            // After a short or empty page, scrolling to the end stops sending requests until a
            // footer click clears isEmpty.
            if(isEmpty) {
                LogUtils.logDebug("the data is empty...");
                return;
            }
            //to load more...
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            int type = getArguments().getInt("position");
            if(type == 0) {
                loadWorks(++page);
            }else {
                loadRankList(++page);
            }
        }
    }
}
