/*
 * Shows the home charts screen: an auto-playing slide banner with its own dot indicator above a
 * paged vertical list of charts, with pull-to-refresh and load-more. initData reads memberCode and
 * token and fires the first banner and list requests; initView wires the adapter, footer, scroll
 * and refresh listeners and shows a loading state. Both requests sign their parameters, run on the
 * io scheduler and handle results on the main thread, switching views between loading, content,
 * empty and error. Banner and item clicks open the single-chart, MV-chart or player screen with
 * codes in a Bundle.
 */
package com.teldelix.app.fragment.home.charts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.ChartsBean;
import com.teldelix.app.model.response.HttpResult;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.charts.MvChartsActivity;
import com.teldelix.app.ui.charts.SingleChartsActivity;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.RefreshView;
import com.teldelix.app.view.statusview.StateView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewChartsFragment extends BaseFragment implements OnBannerListener, NewChartsAdapter.OnItemClickListener {

    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.banner_view)
    LinearLayout mBannerView;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.indicator_view)
    LinearLayout mIndicatorView;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * Saved in onAttach and used by initView for the adapter, layout manager and refresh header.
     */
    private Context context;
    /**
     * memberCode and token are read once in initData; the list request sends both, the banner
     * request only the token.
     */
    private String memberCode;
    private String token;
    /**
     * Beans behind the current banner images, in the same order, so OnBannerClick can map a slide
     * position back to its bean.
     */
    private List<ChartsBean> bannerList;
    /**
     * One ImageView per banner image, rebuilt together with the children of mIndicatorView in
     * setupIndicators.
     */
    private List<ImageView> indicatorViews = new ArrayList<>();
    int selectedIndicatorRes = R.mipmap.btn_banner_select;
    int normalIndicatorRes = R.mipmap.btn_banner_n;
    /**
     * Last pager position handed to IndicatorPageListener.onPageSelected, stored unreduced; the
     * listener reduces it modulo the image count to find the previously selected dot.
     */
    int currentBannerPosition = 0;

    /**
     * Items asked for per list page; a page returning fewer is treated as the end of the list.
     */
    private int pageSize = 4;
    /**
     * Last list page requested; it starts at 0, so the pre-increment in initData makes the first
     * request page 1.
     */
    private int pageNo;
    /**
     * Set when a page comes back short, or a later page is empty or fails; while set, reaching the
     * bottom of the scroll view requests nothing until a full page or a refresh clears it.
     */
    private boolean noMoreData = false;
    private List<ChartsBean> chartsList;
    private WrapperAdapter headerAdapterWrapper;

    public static NewChartsFragment newInstance() {
        return new NewChartsFragment();
    }

    @Override
    protected void initData() {
        ImmersionBar.setTitleBar(this, mTitleBar);

        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");

        chartsList = new ArrayList<>();

        bannerList = new ArrayList<>();
        loadBanner();

        loadCharts(++pageNo);
    }

    @Override
    protected void initView() {
        // chartsList is handed to the adapter here, so initData has to have created it before
        // initView runs; loadCharts then fills this same list in place.
        NewChartsAdapter chartsAdapter = new NewChartsAdapter(context, chartsList);
        // List changes are announced through this wrapper's notifyDataSetChanged in loadCharts,
        // not through chartsAdapter itself.
        headerAdapterWrapper = new WrapperAdapter(chartsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(headerAdapterWrapper);
        chartsAdapter.setOnItemClickListener(this);
        FooterUtils.setFooterState(context, mRecyclerView, FooterView.FooterState.Normal, new LoadMoreClickListener());
        // Load-more is driven by the NestedScrollView reaching its bottom, not by RecyclerView
        // scrolling.
        mScrollView.setOnScrollChangeListener(new ScrollLoadListener());

        mRefreshLayout.setOnRefreshListener(new RefreshListener());
        RefreshView headerView = new RefreshView(context);
        headerView.setArrowResource(R.mipmap.icon_arrow_down);
        mRefreshLayout.setHeaderView(headerView);

        AppUtils.hideView(mRefreshLayout);
        AppUtils.hideView(mBannerView);
        AppUtils.hideView(mRecyclerView);
        mStateView.showLoading();

        // Retry reuses pageNo without incrementing, so after a failed first load it asks for page
        // 1 again, together with the banner.
        mStateView.setOnRetryClickListener(() -> {
            loadBanner();
            loadCharts(pageNo);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void loadBanner() {
        Map<String, String> params = new HashMap<>();
        // The banner always asks for page 1 with pageSize 10; slides are not paged further.
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("token", token);
        // The sign is computed over params only and then added to a copy, so the sign value is
        // never part of its own input.
        Map<String, String> tempParams = new HashMap<>();
        tempParams.putAll(params);
        tempParams.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().getChartSlides(tempParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<ChartsBean>>>() {
                    @Override
                    public void accept(HttpResult<List<ChartsBean>> result) throws Exception {
                        LogUtils.logInfo("banner - " + result.getCode() + result.getMessage());
                        // Ends the pull-to-refresh animation on every response, successful or not.
                        mRefreshLayout.finishRefreshing();
                        // Only a result with its flag set and code 20000 counts as success;
                        // anything else leaves the banner as it was, hidden on first load.
                        if (result.isFlag() && result.getCode() == 20000) {
                            List<ChartsBean> list = result.getData();
                            if (!AppUtils.isListEmpty(list)) {
                                AppUtils.showView(mRefreshLayout);
                                AppUtils.showView(mBannerView);
                                // bannerList is refilled before setupBanner so OnBannerClick
                                // positions line up with the new images.
                                bannerList.clear();
                                bannerList.addAll(list);

                                List<String> listImages = new ArrayList<>();
                                for (ChartsBean bean : list) {
                                    // Only the slide picture goes to the banner; index i of
                                    // listImages matches index i of bannerList.
                                    listImages.add(bean.getX129SlidePic());
                                }
                                setupBanner(listImages);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request only ends the refresh and logs; the banner keeps its
                        // previous state.
                        mRefreshLayout.finishRefreshing();
                        LogUtils.logThrowable(throwable);
                    }
                })
        );
    }

    private void setupBanner(List<String> listImages) {
        // The library's own indicator is turned off; the dots built in setupIndicators stand in
        // for it.
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setImages(listImages);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // Auto-play moves to the next slide every 3000 ms.
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setOnBannerListener(this);
        mBanner.start();

        // Dots are built before the page listener is registered, so onPageSelected finds one child
        // per image.
        setupIndicators(listImages);

        // 添加轮播图监听事件
        mBanner.setOnPageChangeListener(new IndicatorPageListener(this, listImages));
    }

    // 加载指示器
    private void setupIndicators(List<String> listImages) {
        // Both the list and the container are emptied first, so a refresh rebuilds the dots
        // instead of appending duplicates.
        indicatorViews.clear();
        if (mIndicatorView != null && mIndicatorView.getChildCount() > 0) {
            mIndicatorView.removeAllViews();
        }
        if (!AppUtils.isListEmpty(listImages)) {
            for (int i = 0; i < listImages.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                //控制图下张片的大小
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = AppUtils.dpToPx(3f);
                params.rightMargin = AppUtils.dpToPx(3f);
                // The first dot starts selected, sized dpToPx(9f) wide by dpToPx(4f) high, the
                // others dpToPx(4f) square; IndicatorPageListener swaps between these same sizes
                // and images.
                if (i == 0) {
                    //默认选中第一张图片
                    params.width = AppUtils.dpToPx(9f);
                    params.height = AppUtils.dpToPx(4f);
                    imageView.setImageResource(selectedIndicatorRes);
                } else {
                    params.width = AppUtils.dpToPx(4f);
                    params.height = AppUtils.dpToPx(4f);
                    imageView.setImageResource(normalIndicatorRes);
                }
                indicatorViews.add(imageView);
                mIndicatorView.addView(imageView, params);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_charts;
    }

    @Override
    public void OnBannerClick(int position) {
        Bundle bundle = new Bundle();
        // position indexes bannerList, whose order matches the images handed to the banner.
        ChartsBean chartsBean = bannerList.get(position);
        // Chart class "01" with a non-empty subject code opens SingleChartsActivity; anything
        // else, such as class "01" with an empty subject code, opens MvChartsActivity with the
        // week code, month code and cover picture.
        if ("01".equals(chartsBean.getX129Chartclasscode()) && !StringUtils.isEmpty(chartsBean.getX129Subjectcode())) {
            bundle.putString("subject_code", chartsBean.getX129Subjectcode());
            openActivity(SingleChartsActivity.class, bundle);
        } else {
            bundle.putString("charts_week_code", chartsBean.getX129Chartcode());
            bundle.putString("charts_month_code", chartsBean.getMonthChartcode());
            bundle.putString("cover_pic", chartsBean.getX129Pic2());
            openActivity(MvChartsActivity.class, bundle);
        }
    }

    /**
     * Builds each banner page from layout_charts_item and loads its image with Glide as the
     * background of the chart_item_bg TextView, not as an ImageView source.
     */
    class BannerImageLoader implements ImageLoaderInterface {

        @Override
        public View createImageView(Context context) {
            // Inflated with a null root, so layout attributes on the item layout's root element
            // are not applied.
            return LayoutInflater.from(context).inflate(R.layout.layout_charts_item, null);
        }

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            TextView textView = imageView.findViewById(R.id.chart_item_bg);
            // path is one entry passed to setImages, here a slide picture string, and Glide loads
            // it asynchronously into DrawableTarget.
            Glide.with(context)
                    .load(path)
                    .into(new DrawableTarget(BannerImageLoader.this, textView));

        }
    }

    /**
     * Requests one page of charts. Page 1 replaces chartsList and drives the state view between
     * content, empty and error; later pages append and report the end or a failure through the
     * footer. For example with pageSize 4, a second page of 3 items is appended, sets noMoreData
     * and shows TheEnd, so scrolling to the bottom stops requesting.
     */
    private void loadCharts(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("pageNo", page + "");
        params.put("pageSize", pageSize + "");
        params.put("token", token);
        Map<String, String> tempParams = new HashMap<>();
        tempParams.putAll(params);
        tempParams.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().fetchCharts(tempParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<ChartsBean>>>() {
                    @Override
                    public void accept(HttpResult<List<ChartsBean>> result) throws Exception {
                        LogUtils.logInfo("榜单列表 - " + result.getCode() + result.getMessage());
                        mRefreshLayout.finishRefreshing();
                        if (result.isFlag() && result.getCode() == 20000) {
                            List<ChartsBean> list = result.getData();
                            if (!AppUtils.isListEmpty(list)) {
                                AppUtils.showView(mRefreshLayout);
                                AppUtils.showView(mRecyclerView);
                                mStateView.showContent();
                                // Clearing only for page 1 is what lets pull-to-refresh replace
                                // the list while later pages append.
                                if (page == 1) {
                                    chartsList.clear();
                                }
                                chartsList.addAll(list);
                                headerAdapterWrapper.notifyDataSetChanged();
                                // Cleared for every non-empty page, so a full page re-enables
                                // scroll loading.
                                noMoreData = false;
                                // A page shorter than pageSize, e.g. 3 items of 4, is taken as the
                                // last one.
                                if (list.size() < pageSize) {
                                    noMoreData = true;
                                    FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                                }
                            } else {
                                // An empty first page shows the empty state; an empty later page
                                // only marks the end of the list.
                                if (page == 1) {
                                    AppUtils.hideView(mRecyclerView);
                                    mStateView.showEmpty();
                                } else {
                                    noMoreData = true;
                                    FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                                }
                            }
                        } else {
                            // A non-success result is handled like a network failure: error state
                            // for page 1, error footer for later pages.
                            if (page == 1) {
                                AppUtils.hideView(mRecyclerView);
                                mStateView.showError();
                            } else {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.logThrowable(throwable);
                        mRefreshLayout.finishRefreshing();
                        // Same split as a non-success result; the footer click can retry the
                        // failed page, since pageNo was already advanced.
                        if (page == 1) {
                            AppUtils.hideView(mRecyclerView);
                            mStateView.showError();
                        } else {
                            noMoreData = true;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        }
                    }
                })
        );
    }

    /**
     * Footer click retries the current pageNo without incrementing and without checking
     * noMoreData, so it can reload a later page whose request failed.
     */
    class LoadMoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            loadCharts(pageNo);
        }
    }

    class ScrollLoadListener implements NestedScrollView.OnScrollChangeListener {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // At the bottom when the scroll offset equals content height minus viewport height,
            // e.g. 1800 - 600 = 1200; the test is exact, so only a scroll landing on that offset
            // loads.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                if (noMoreData) {
                    LogUtils.logInfo("the data is empty...");
                    return;
                }
                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
                // pageNo advances before the request and is not rolled back on failure, so the
                // footer retry asks for the same failed page.
                loadCharts(++pageNo);
            }
        }
    }

    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // Resets paging to page 1 and clears noMoreData before reloading banner and list; page
            // 1 makes loadCharts clear the old items.
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
            noMoreData = false;
            pageNo = 1;
            loadBanner();
            loadCharts(pageNo);
        }
    }

    /**
     * no1_view to no4_view read infoList entries 0 to 3, so a clicked item needs at least that many
     * entries.
     */
    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        ChartsBean chartsBean = chartsList.get(position);
        // Routes on the clicked child: the title background uses the same rule as OnBannerClick,
        // and each numbered view opens the player for that entry's composition with
        // is_open_comment false.
        switch (view.getId()) {
            case R.id.charts_title_bg:
                if ("01".equals(chartsBean.getX129Chartclasscode()) && !StringUtils.isEmpty(chartsBean.getX129Subjectcode())) {
                    bundle.putString("subject_code", chartsBean.getX129Subjectcode());
                    openActivity(SingleChartsActivity.class, bundle);
                } else {
                    bundle.putString("charts_week_code", chartsBean.getX129Chartcode());
                    bundle.putString("charts_month_code", chartsBean.getMonthChartcode());
                    bundle.putString("cover_pic", chartsBean.getX129Pic2());
                    openActivity(MvChartsActivity.class, bundle);
                }
                break;
            case R.id.no1_view:
                bundle.putString("composition_code", chartsBean.getInfoList().get(0).getCompositionCode());
                bundle.putBoolean("is_open_comment", false);
                openActivity(PlayerActivity.class, bundle);
                break;
            case R.id.no2_view:
                bundle.putString("composition_code", chartsBean.getInfoList().get(1).getCompositionCode());
                bundle.putBoolean("is_open_comment", false);
                openActivity(PlayerActivity.class, bundle);
                break;
            case R.id.no3_view:
                bundle.putString("composition_code", chartsBean.getInfoList().get(2).getCompositionCode());
                bundle.putBoolean("is_open_comment", false);
                openActivity(PlayerActivity.class, bundle);
                break;
            case R.id.no4_view:
                bundle.putString("composition_code", chartsBean.getInfoList().get(3).getCompositionCode());
                bundle.putBoolean("is_open_comment", false);
                openActivity(PlayerActivity.class, bundle);
                break;
        }
    }
}
