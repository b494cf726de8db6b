/*
 * Shows the details screen for one chart match. initData reads the stored member code and token
 * and the MatchBean passed in the launching intent. initEvents then fills the header from that
 * match, wires a vertical list of compositions and requests page 1. Each page comes from the
 * search API on an io thread and is handled on the main thread, where it is appended to one list
 * that the item adapter also reads. The fields pageNo and noMoreData are shared by the first load,
 * the scroll listener, both retry paths and the response handler, so each path works from the page
 * the others last set. Tapping a row opens one of two players, chosen by the composition's parent
 * code.
 */
package com.teldelix.app.ui.charts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DateUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.model.MatchBean;
import com.teldelix.app.ui.activities.DetailsSecondActivity;
import com.teldelix.app.ui.match.EnrollInActivity;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.ui.play.ShortSlidePlayerActivity;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.statusview.StateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排行榜榜-详情
 */
public class ChartsDetailsActivity extends BaseActivity implements ChartsDetailsRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.title_bar) LinearLayout mTitleBar;
    @BindView(R.id.back_to_previous) RelativeLayout mBackToPrevious;
    @BindView(R.id.title_text) TextView mTitleText;
    @BindView(R.id.layout_details_header_img) ImageView mDetailsCover;
    @BindView(R.id.details_status) TextView mDetailsStatus;
    @BindView(R.id.tv_details_time) TextView mDetailsDiffTime;
    @BindView(R.id.tv_details_join_count) TextView mDetailsJoinCount;
    @BindView(R.id.details_show_next) LinearLayout mDetailsNext;
    @BindView(R.id.works_recycler_view) RecyclerView mWorksRecyclerView;
    @BindView(R.id.layout_details_footer_fab) TextView mDetailsEnroll;
    @BindView(R.id.statusLayout_details) StateView mStateView;

    private boolean isLoading;
    /**
     * Set when a page comes back short or empty, or when a later page fails. While it is true, the
     * scroll listener requests nothing more, and only the footer retry clears it.
     */
    private boolean noMoreData;
    /**
     * pageNo is the last page number requested and starts at 0, so the first increment in
     * initEvents asks for page 1. pageSize is sent with every request and is also the size below
     * which a page counts as the last one.
     */
    private int pageNo, pageSize = 10;
    private boolean initialized;
    /**
     * Read from preferences in initData and sent with every page request.
     */
    private String memberCode, token;

    /**
     * The match passed in the launching intent under "object". Every header field, button action
     * and page request reads from it.
     */
    private MatchBean match;

    private WrapperAdapter wrapAdapter;
    /**
     * Backing list shared by reference with the item adapter. requestCompositions clears it on
     * page 1 and appends to it on later pages, and onItemClick indexes it by the clicked position.
     */
    private List<CompositionBean> compositionList;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).titleBar(mTitleBar).init();
    }

    @Override
    protected void reloadOnResume() {

    }

    @Override
    protected void initEvents() {
        initialized = true;

        // The list stays hidden behind the loading state until the first page returns data. The
        // state view's retry reloads the current pageNo, which is still 1 when page 1 failed.
        AppUtils.hideView(mWorksRecyclerView);
        mStateView.setLoadingResource(R.layout.layout_state_loading);
        mStateView.setEmptyResource(R.layout.layout_state_empty);
        mStateView.setRetryResource(R.layout.layout_state_retry);
        mStateView.showLoading();
        mStateView.setOnRetryClickListener(() -> loadPage(pageNo));

        // The header reads match, so initData must already have run before this method.
        mTitleText.setText(match.getX042Subjecttitle());
        ImageLoader.loadImage(this, match.getX042Pic(), mDetailsCover);
        // Shows the time remaining until the end time while that time is still in the future;
        // otherwise it shows the ended status text.
        mDetailsDiffTime.setText(!DateUtils.isPast(match.getX042Endtime()) ?
                getString(R.string.charts_details_diff) + DateUtils.getRemainingTime(match.getX042Endtime()):
                getString(R.string.match_status_end));
        mDetailsJoinCount.setText(getString(R.string.charts_type_join) + match.getX042Count() + getString(R.string.people));
        // A non-zero open flag means in progress. The text and the background both branch on the
        // same flag, so they always agree.
        mDetailsStatus.setText(match.getX042Isopen() != 0 ? R.string.match_status_going : R.string.match_status_end);
        mDetailsStatus.setBackgroundResource(match.getX042Isopen() == 0 ?
                R.drawable.shape_match_closed : R.drawable.shape_match_open);

        // adapter
        ChartsDetailsRecyclerViewAdapter mRecyclerViewAdapter = new ChartsDetailsRecyclerViewAdapter(this, compositionList);
        // requestCompositions signals data changes on this wrapper, not on the inner adapter.
        wrapAdapter = new WrapperAdapter(mRecyclerViewAdapter);

        // init the recycler-view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mWorksRecyclerView.setLayoutManager(mLayoutManager);
        mWorksRecyclerView.setAdapter(wrapAdapter);
        mRecyclerViewAdapter.setItemClickListener(this);

        // bind the footer and load more event
        FooterUtils.setFooterState(activity, mWorksRecyclerView, FooterView.FooterState.Normal, new RetryClickListener());
        mWorksRecyclerView.addOnScrollListener(new LoadMoreListener());

        // load the first page
        loadPage(++ pageNo);

    }

    @Override
    protected void initData() {
        // Both values must be read before any request is built, because loadPage sends them with
        // every page.
        memberCode = PrefsHelper.getString("memberCode");
        token = PrefsHelper.getString("token");

        compositionList = new ArrayList<>();
        // The launching intent must carry a MatchBean under "object". If the intent has no extras
        // at all, getExtras returns null and this line throws.
        match = (MatchBean) getIntent().getExtras().getSerializable("object");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charts_details;
    }

    @OnClick({R.id.back_to_previous, R.id.details_show_next, R.id.layout_details_footer_fab})
    public void onClicked(View view) {
        Bundle mBundle;
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.details_show_next:
                mBundle = new Bundle();
                mBundle.putString("title", match.getX042Subjecttitle());
                mBundle.putString("cover_pic", match.getX042Pic2());
                // The second details screen receives the title and the second picture, not the
                // header cover.
                openActivityWithExtras(DetailsSecondActivity.class, mBundle);
                break;
            case R.id.layout_details_footer_fab:
                mBundle = new Bundle();
                mBundle.putString("subject_code", match.getX042Subjectcode());
                // The fee is turned into a string by concatenation before it is put into the
                // bundle.
                mBundle.putString("fee", match.getX042Fee() + "");
                mBundle.putString("match_title", match.getX042Subjecttitle());
                openActivityWithExtras(EnrollInActivity.class, mBundle);
                break;
            default:
                break;
        }
    }

    /**
     * load the page
     *
     * @param pageNumber the page number
     */
    private void loadPage(int pageNumber) {
        // request the data
        String title = "";

        // definition is always "FD", and subjectCode limits the search to this match's
        // compositions.
        Map<String, String> parms = new HashMap<>();
        parms.put("memberCode", memberCode);
        parms.put("definition", "FD");
        parms.put("title", title);
        parms.put("subjectCode", match.getX042Subjectcode());
        parms.put("pageNo", pageNumber + "");
        parms.put("pageSize", pageSize + "");
        parms.put("token", token);

        // The sign is computed over the unsigned parameters and then added to a copy. This way the
        // signature never covers itself and parms stays free of it.
        Map<String, String> mParm = new HashMap<>();
        mParm.putAll(parms);
        mParm.put("sign", AppUtils.signStringParams(parms));

        // The response arrives asynchronously, so loadPage returns before any data is known.
        this.requestCompositions(mParm);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle mBundle = new Bundle();
        CompositionBean composition = this.compositionList.get(position);
        // A parent code other than "0" opens the sliding short player. It passes the whole list,
        // the tapped position, the request path, the filter parameters (without paging, token or
        // sign) and the current page number and size. A code equal to "0" opens the single player
        // for that composition with comments closed.
        if (!"0".equals(composition.getParentCompositionCode())) {
            Map<String, Object> parms = new HashMap<>();
            parms.put("memberCode", memberCode);
            parms.put("definition", "FD");
            parms.put("title", "");
            parms.put("subjectCode", match.getX042Subjectcode());

            // compositionList is created as an ArrayList, so this cast to Serializable holds.
            mBundle.putSerializable("object", (Serializable) compositionList);
            mBundle.putInt("position", position);
            mBundle.putString("request_url_path", "getCompositionOrShortByTitleAndClassAndSubject");
            mBundle.putSerializable("request_parms", (HashMap)parms);
            mBundle.putInt("request_No", pageNo);
            mBundle.putInt("request_size", pageSize);
            openActivityWithExtras(ShortSlidePlayerActivity.class, mBundle);
        } else {
            mBundle.putString("composition_code", composition.getCompositionCode());
            mBundle.putBoolean("is_open_comment", false);
            openActivityWithExtras(PlayerActivity.class, mBundle);
        }
    }

    private void requestCompositions(Map<String, String> parms) {
        isLoading = false;
        // The call runs on an io thread and its result is observed on the main thread, so the list
        // and views below are only touched on the main thread. The subscription is handed to
        // addDisposable.
        addDisposable(ApiClient.getInstance().searchCompositionByTitleAndClassAndSubject(parms).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            isLoading = false;
            LogUtils.logInfo("赛事作品列表 - " + result.getCode() + result.getMessage());
            // Success needs both the flag and code 20000. Anything else takes the same failure
            // path as a thrown error.
            if (result.isFlag() && result.getCode() == 20000) {
                if (!AppUtils.isListEmpty(result.getData())) {
                    List<CompositionBean> data = result.getData();
                    // Page 1 replaces the list contents and switches the state view to content;
                    // later pages only append.
                    if (this.pageNo == 1) {
                        AppUtils.showView(mWorksRecyclerView);
                        mStateView.showContent();
                        compositionList.clear();
                    }
                    compositionList.addAll(data);
                    wrapAdapter.notifyDataSetChanged();
                    // A short page ends paging. With pageSize 10, a page of 7 items sets
                    // noMoreData and shows the end footer. A full page of 10 leaves paging open,
                    // and if the next page comes back empty, the else branch below ends it.
                    if (data.size() < pageSize) {
                        noMoreData = true;
                        FooterUtils.updateFooterState(mWorksRecyclerView, FooterView.FooterState.TheEnd);
                    }
                } else {
                    // An empty first page shows the empty state. An empty later page only marks
                    // the end of the list.
                    if (this.pageNo == 1) {
                        AppUtils.hideView(mWorksRecyclerView);
                        mStateView.showEmpty();
                    } else {
                        noMoreData = true;
                        FooterUtils.updateFooterState(mWorksRecyclerView, FooterView.FooterState.TheEnd);
                    }
                }
            } else {
                showPageFailure();
            }
        }, throwable -> {
            isLoading = false;
            LogUtils.logInfo(throwable.getMessage());
            showPageFailure();
        }));
    }

    /** A failed first page shows the retry view; a failed later page keeps the list and shows the footer error. */
    private void showPageFailure() {
        if (this.pageNo == 1) {
            AppUtils.hideView(mWorksRecyclerView);
            mStateView.showRetry();
        } else {
            // pageNo was already incremented before the failed request, so the footer retry asks
            // for that same page again. For example, if page 3 fails, pageNo stays 3 and the retry
            // loads page 3. Meanwhile noMoreData keeps scrolling from moving on to page 4.
            noMoreData = true;
            FooterUtils.updateFooterState(mWorksRecyclerView, FooterView.FooterState.NetWorkError);
        }
    }

    /**
     * the event of retry prompt box
     */
    class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clearing the flag lets scrolling load further pages again after this retry.
            noMoreData = false;
            FooterUtils.updateFooterState(mWorksRecyclerView, FooterView.FooterState.Loading);
            loadPage(pageNo);
        }
    }

    /**
     * the event of loading more
     */
    class LoadMoreListener extends BaseScrollListener {

        @Override
        public void onLoadMore(View view) {
            // Blocks paging after the last page, or after a failed later page, until the footer
            // retry clears the flag.
            if (noMoreData) {
                LogUtils.logInfo("the data is empty...");
                return;
            }

            FooterUtils.updateFooterState(mWorksRecyclerView, FooterView.FooterState.Loading);
            // Pre-increment, so the request and the response handler both see the new page number.
            loadPage(++pageNo);
        }
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }
}
