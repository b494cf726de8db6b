/*
 * Shows a paged list of devices for an area code, which comes from the saved account, a one-shot
 * location request or a geocoded keyword. Pages are fetched through ApiClient on an IO thread and
 * delivered on the main thread, where loadDevices updates the shared devices list, the state view
 * and the footer. Each non-empty page also starts an async distance query, and onDistanceSearched
 * writes the results back into the last-added rows. The page, loading, reachedEnd and locating
 * fields coordinate scrolling, footer taps, retries and search.
 */
package com.teldelix.app.ui.device;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.MyApplication;
import com.teldelix.app.R;
import com.teldelix.app.common.AccountUtils;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DateUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.DevicesBean;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.statusview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewDevicesListActivity extends BaseActivity implements DeviceListAdapter.OnItemClickListener, DistanceSearch.OnDistanceSearchListener {
    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.back_to_pre)
    ImageView mBackToPre;
    @BindView(R.id.search_view)
    LinearLayout mSearchView;
    @BindView(R.id.hot_icon)
    TextView mHotIcon;
    @BindView(R.id.hot_keyword)
    EditText mHotKeyword;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.rv_device_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.stateView)
    StateView mStateView;

    /**
     * Rows the adapter shows. loadDevices, restoreCityList and onDistanceSearched all change this
     * list in place, so it must stay the same list object the adapter was given.
     */
    private List<DevicesBean> devices;
    /**
     * Collects pages loaded for the current code so that restoreCityList can bring them back after
     * a search is cleared.
     */
    private List<DevicesBean> cityDevices;
    /**
     * Number of the last requested page. It starts at 0, so the first ++page requests page 1, and
     * a failed later page is rolled back by one.
     */
    int page;
    private WrapperAdapter adapter;

    /**
     * Set once a later page comes back empty or fails. It stops scroll-triggered loading, but a
     * footer tap still loads.
     */
    private boolean reachedEnd;
    /**
     * True while a request is in flight, so the scroll listener does not start a second one.
     */
    private boolean loading;
    private int pageSize = 10;
    /**
     * True while waiting for the first location result. While it is set, retry shows a toast
     * instead of loading, and only a result with error code 0 clears it.
     */
    private boolean locating;

    String keyword = "";
    String cityCode;

    private AMapLocationClient locationClient;

    private DistanceSearch distanceSearch;
    private DistanceSearch.DistanceQuery distanceQuery;

    private CoordinateConverter coordinateConverter;

    /**
     * Copies cityDevices back into devices and resets cityCode to the saved account code, so that
     * later pages follow the city again.
     */
    final void restoreCityList() {
        cityCode = AccountUtils.getCityCode();
        devices.clear();
        devices.addAll(cityDevices);
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests a single high-accuracy location. The callback does nothing unless the result is
     * non-null with error code 0.
     */
    private void startLocation() {
        locationClient = new AMapLocationClient(MyApplication.getInstance().getApplicationContext());

        //Initialize AMapLocationClientOption object
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);

        //Set location callback listener
        locationClient.setLocationListener(aMapLocation -> {
            //After obtaining the location, the callback in this method will be called
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    LogUtils.logInfo(aMapLocation.getAddress());

                    String adCode = aMapLocation.getAdCode();
                    // Replaces the last two characters of the returned area code with 00; for
                    // example, 330106 becomes 330100. The coordinates saved next become the
                    // destination in calculateDistances.
                    cityCode = adCode.substring(0, adCode.length() - 2) + "00";
                    AccountUtils.setCityCode(cityCode);
                    AccountUtils.setLatitude(aMapLocation.getLatitude());
                    AccountUtils.setLongitude(aMapLocation.getLongitude());

                    locating = false;

                    loadDevices(++page, cityCode);
                }
            }
        });

        //Refer to JavaDoc and select the appropriate option according to actual business requirements
        locationClient.setLocationOption(option);
        //Start positioning
        locationClient.startLocation();
    }

    @Override
    protected void initData() {
        devices = new ArrayList<>();
        cityDevices = new ArrayList<>();

        // With no saved code, the first load waits for the location callback; otherwise page 1 is
        // requested right away.
        cityCode = AccountUtils.getCityCode();

        if (StringUtils.isEmpty(cityCode)) {
            locating = true;
            startLocation();
        } else {
            loadDevices(++page, cityCode);
        }

        // Creating distanceSearch after loadDevices still works, because the response is delivered
        // on the main thread only after initData returns, so calculateDistances finds it set.
        distanceSearch = new DistanceSearch(this);
        distanceSearch.setDistanceSearchListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleBar)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initEvents() {
        mHotIcon.setVisibility(View.GONE);
        mHotKeyword.setHint(getString(R.string.search_placeholder));

        mSearchView.setBackground(AppUtils.createRoundedStrokeDrawable(15,
                getResources().getColor(R.color.text_darkgray),
                true, 0));

        // devices must already have been created by initData, since the adapter is built on that
        // same list.
        DeviceListAdapter deviceAdapter = new DeviceListAdapter(this, devices);
        adapter = new WrapperAdapter(deviceAdapter);
        mRecyclerView.setAdapter(adapter);

        deviceAdapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new LoadMoreDebounceListener());
        FooterUtils.setFooterState(this, mRecyclerView, FooterView.FooterState.Normal, new LoadMoreClickListener());
        // The list stays hidden behind the loading state until the first response shows content,
        // the empty view or retry.
        AppUtils.hideView(mRecyclerView);
        mStateView.showLoading();
        mStateView.setOnRetryClickListener(() -> {
            if (!locating) {
                loadDevices(page, cityCode);
            } else {
                ToastUtils.showCustomShortToast(getString(R.string.locating_fail));
            }
        });

        mHotKeyword.clearFocus();
        mHotKeyword.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                mHotKeyword.setHint("");
            } else {
                // On losing focus with a blank keyword, the hint returns and the list goes back to
                // the city results.
                if (StringUtils.isEmpty(keyword)) {
                    mHotKeyword.setHint(getString(R.string.search_placeholder));

                    restoreCityList();
                }
            }
        });

        mHotKeyword.setOnEditorActionListener(new SearchEditorActionListener(this));
        mHotKeyword.addTextChangedListener(new SearchTextWatcher(this));

        mRecyclerView.setFocusable(true);
        mRecyclerView.setFocusableInTouchMode(true);

        // Touching the list pulls focus off the keyword box, which can fire the focus listener
        // above. Returning false leaves the touch to the list so it can still scroll.
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            mRecyclerView.requestFocus();

            AppUtils.hideKeyboard(this, mHotKeyword);

            return false;
        });
    }

    @OnClick({R.id.back_to_pre, R.id.search})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_pre:
                finish();
                break;
            case R.id.search:
                if (!StringUtils.isEmpty(keyword)) {
                    AppUtils.hideView(mRecyclerView);
                    mStateView.showLoading();

                    searchByKeyword(keyword);
                }
                break;
        }
    }

    final void searchByKeyword(String keyword) {
        // Creates a new GeocodeSearch for each call. Its result arrives in GeocodeCallback, which
        // updates cityCode and reloads page 1.
        com.amap.api.services.geocoder.GeocodeSearch geocoderSearch = new com.amap.api.services.geocoder.GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeCallback(this));

        com.amap.api.services.geocoder.GeocodeQuery query = new com.amap.api.services.geocoder.GeocodeQuery(keyword.trim(), null);
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Builds one distance query whose origins are the given devices in list order and whose
     * destination is the saved user position. onDistanceSearched relies on that order to match
     * results to rows.
     */
    private void calculateDistances(List<DevicesBean> devices) {
        List<LatLonPoint> points = new ArrayList<>();

        // The query and the converter are created once and reused; the converter's source type is
        // set to GPS only when it is created.
        if (null == distanceQuery) {
            distanceQuery = new DistanceSearch.DistanceQuery();
        }

        if (null == coordinateConverter) {
            coordinateConverter = new CoordinateConverter(getApplicationContext());
            // CoordType.GPS 待转换坐标类型
            coordinateConverter.from(CoordinateConverter.CoordType.GPS);
        }

        for (DevicesBean device : devices) {
            LatLng latLng = new LatLng(device.getLatitude(), device.getLongitude());
            // Each device coordinate goes through coordinateConverter, from GPS form, before it
            // becomes an origin.
            coordinateConverter.coord(latLng);

            latLng = coordinateConverter.convert();
            points.add(new LatLonPoint(latLng.latitude, latLng.longitude));
        }

        distanceQuery.setOrigins(points);
        distanceQuery.setDestination(new LatLonPoint(AccountUtils.getLatitude(), AccountUtils.getLongitude()));
        distanceQuery.setType(0);

        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    @Override
    public void onItemClick(View view, int position) {
        mRecyclerView.requestFocus();
        Bundle bundle = new Bundle();
        bundle.putParcelable("object", devices.get(position));
        openActivityWithExtras(DeviceMapActivity.class, bundle);
    }

    @Override
    protected void reloadOnResume() {

    }

    /**
     * page is the page number to fetch. Inside the callbacks it shadows the field, so this.page
     * refers to the field.
     */
    void loadDevices(final int page, String cityCode) {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("keyid", "YOUR_KEY_ID");
        params.put("method", "mkapi.machineListByCity");
        params.put("timestamp", DateUtils.formatTimestamp(System.currentTimeMillis(), DateUtils.dateTimeSecondPattern));
        params.put("version", "1");
        params.put("sign", "YOUR_SIGN");
        params.put("format", "json");
        params.put("sign_method", "md5");
        params.put("page", page + "");
        params.put("code", cityCode);

        // The request runs on an IO thread and both callbacks run on the main thread, so they can
        // touch views and the shared lists. addDisposable receives the subscription.
        addDisposable(ApiClient.getInstance()
                .fetchDevices(System.getProperty("teldelix.devices.url", "http://api.devices.example/api/Index/entry"),
                        params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deviceResult -> {
                    loading = false;
                    LogUtils.logInfo("设备列表 - " + deviceResult.getCode() + deviceResult.getMessage());

                    if (deviceResult.getCode() == 0) {
                        List<DevicesBean> newDevices = deviceResult.getData().getList();
                        if (!AppUtils.isListEmpty(newDevices)) {
                            AppUtils.showView(mRecyclerView);
                            mStateView.showContent();
                            if (page == 1) {
                                devices.clear();
                            }

                            // New rows join cityDevices only when the code they were requested for
                            // still equals the current cityCode.
                            if (cityCode.equals(this.cityCode)) {
                                cityDevices.addAll(newDevices);
                            }

                            devices.addAll(newDevices);
                            // Distances are requested only for this batch, which
                            // onDistanceSearched later finds at the end of devices.
                            calculateDistances(newDevices);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page 1 shows the empty view. An empty later page marks the
                            // end and stops further scroll loads.
                            if (page == 1) {
                                mStateView.showEmpty(getString(R.string.empty_content));
                            } else {
                                reachedEnd = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        }
                    } else {
                        // A non-zero code on a later page rolls the page back. For example, a
                        // failed page 3 leaves page at 2, so a footer tap asks for page 3 again.
                        if (page == 1) {
                            mStateView.showRetry();
                        } else {
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                            reachedEnd = true;
                            this.page--;
                        }
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logThrowable(throwable);
                    if (page == 1) {
                        mStateView.showRetry();
                    } else {
                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        reachedEnd = true;
                        this.page--;
                    }
                }));
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
        // Only result code 1000 is handled; any other code leaves the rows without distances.
        if (errorCode == 1000) {
            try {
                LogUtils.logInfo("onDistanceSearched " + distanceResult);
                List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
                if (null != distanceItems) {
                    int index;
                    for (int i = 0; i < distanceItems.size(); i++) {
                        index = i;
                        DistanceItem item = distanceItems.get(i);
                        // From page 2 on, results map to the last rows; for example, 20 rows and
                        // 10 results write rows 10 to 19. On page 1 they map to rows from 0
                        // upward.
                        if (page - 1 > 0) {
                            index = devices.size() - distanceItems.size() + i;
                        }
                        // The distance is divided by 1000 before formatting with 1; for example,
                        // 2345 becomes 2.345.
                        devices.get(index).setDistance(StringUtils.formatFloat(1, item.getDistance() / 1000f));
                    }
                    adapter.notifyDataSetChanged();
                }
            } catch (Throwable e) {
                LogUtils.logThrowable(e);
            }
        }
    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_devices_list;
    }

    class LoadMoreDebounceListener extends BaseScrollListener {
        @Override
        public void onLoadMore(View view) {
            if (reachedEnd) {
                LogUtils.logDebug("the data is empty...");
                return;
            }

            if (!loading) {
                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
                loadDevices(++page, cityCode);
            }
        }
    }

    /**
     * A footer tap loads the next page without checking reachedEnd or loading, which lets the user
     * retry after a NetWorkError footer.
     */
    class LoadMoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            loadDevices(++page, cityCode);
        }
    }
}
