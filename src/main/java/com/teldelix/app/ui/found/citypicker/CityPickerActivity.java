/*
 * Lets the user pick a city. It loads the city list from the network, sorts it by pinyin with "#"
 * entries last, and shows it with letter section headers, a side index bar for jumping, and a
 * search box that filters by name or pinyin prefix. The chosen city goes back to the caller as the
 * "object" extra with RESULT_OK, either from a row tap or from the location view. That view shows
 * the city passed in, or one found by a single AMap location fix. Search and index jumps do
 * nothing until a successful load has created the adapter.
 */
package com.teldelix.app.ui.found.citypicker;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.Province;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.MyApplication;
import com.teldelix.app.R;
import com.teldelix.app.common.AccountUtils;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PinyinUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.model.CityBean;
import com.teldelix.app.view.SideIndexBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市, 支持搜索、选择
 *
 */
public class CityPickerActivity extends BaseActivity implements SideIndexBar.SideIndexBarListener, OnCityClickListener, TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;

    @BindView(R.id.back_previous)
    RelativeLayout mBackToPrevious;

    @BindView(R.id.title_text)
    TextView mTitleText;

    @BindView(R.id.search_layout)
    LinearLayout mSearchView;

    @BindView(R.id.search_content)
    EditText mSearchInput;

    @BindView(R.id.close_icon)
    ImageView mDeleteView;

    @BindView(R.id.location_city)
    TextView mLocation;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_letter_overlay)
    TextView mOverlayTextView;

    @BindView(R.id.side_index_bar)
    SideIndexBar mIndexBar;

    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;

    /**
     * 高德地图定位
     */
    public AMapLocationClient locationClient = null;
    /**
     * Both stay null when a named city was passed in, which is why onDestroy checks locationClient
     * before using it.
     */
    public AMapLocationClientOption locationOption = null;

    /**
     * Read from preferences in initData and sent, with a signature over both, when fetching
     * cities; either may be null.
     */
    private String memberCode;
    private String token;

    /**
     * Shared with the adapter so scrollToSection can position rows; SectionDecoration reads it
     * back through the RecyclerView.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Full sorted list from the server. It is an ArrayList so filterCities can clone it when the
     * search is cleared.
     */
    private ArrayList<CityBean> cities;

    /**
     * The list the adapter and the section decoration show after a search. Each non-empty search
     * clears it and refills it in place.
     */
    private List<CityBean> searchResults;

    private CityAdapter adapter;

    /**
     * City returned when the location view is tapped: the one passed in, or one built from the
     * location fix.
     */
    private CityBean selectedCity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ui_citypicker;
    }

    @Override
    protected void reloadOnResume() {

    }

    @Override
    protected void initImmersionBar() {
        // Pads the title bar below the status bar and switches to dark status bar icons for the
        // light title.
        ImmersionBar.with(this)
                .titleBar(mTitleBar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.city_select_title));

        // Rounded white backgrounds for the search box and the location view.
        mSearchView.setBackground(AppUtils.createRoundedStrokeDrawable(5, getResources().getColor(R.color.white),
                true, 0));

        mLocation.setBackground(AppUtils.createRoundedStrokeDrawable(5, getResources().getColor(R.color.white),
                true, 0));

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that its own size does not depend on the adapter's content, so data
        // changes do not relayout the list view itself.
        mRecyclerView.setHasFixedSize(true);

        // The index bar shows the touched letter in the overlay and reports it to onIndexSelected.
        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexListener(this);

        // Search runs on every text change and again on the keyboard's done, send or enter action.
        mSearchInput.addTextChangedListener(this);
        mSearchInput.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        // Requires the intent to carry an extras bundle. The "object" entry may be absent, which
        // leads to the location path below.
        selectedCity = (CityBean) getIntent().getExtras().getSerializable("object");
        // With no preset city, or a preset without a name, AMap is asked for one high-accuracy
        // fix, handled by LocationListener. Otherwise the preset name is shown at once.
        if(selectedCity == null || StringUtils.isEmpty(selectedCity.getX087_AreaName())) {
            // 定位初始化
            locationClient = new AMapLocationClient(MyApplication.getInstance().getApplicationContext());
            locationOption = new AMapLocationClientOption();
            //设置定位模式为 AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果
            locationOption.setOnceLocationLatest(true);
            // 设置定位监听
            locationClient.setLocationListener(new LocationListener());

            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        } else {
            // The location view shows the preset, and tapping it returns selectedCity unchanged.
            mLocation.setText(selectedCity.getX087_AreaName());
        }

        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");

        // Both lists exist before loadCities so the response handler can fill them in place.
        cities = new ArrayList<>();
        searchResults = new ArrayList<>();

        // 从网络获取城市列表
        loadCities();
    }

    @OnClick({R.id.back_previous, R.id.close_icon, R.id.location_city})
    public void onClicked(View view) {
        // One handler serves three views, chosen by id. Each debounced listener set up by the view
        // binding ends up here.
        switch (view.getId()) {
            case R.id.back_previous:
                finish();
                break;
            case R.id.close_icon:
                // Clearing the text triggers afterTextChanged with an empty string, which restores
                // the full list.
                mSearchInput.setText("");
                mSearchInput.setHint(getString(R.string.system_search));
                break;
            case R.id.location_city:
                // Returns whatever selectedCity holds at this moment: the preset, the city built
                // from the fix, or null if neither exists yet.
                setResult(RESULT_OK, new Intent().putExtra("object", selectedCity));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 从网络获取最新的城市列表
     */
    private void loadCities() {
        // The signature covers only memberCode and token. It is put into a copy so it is not part
        // of its own input.
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("token", token);

        Map<String, String> filtedParams = new HashMap<>();
        filtedParams.putAll(params);
        filtedParams.put("sign", AppUtils.signStringParams(params));

        // The request runs on the io scheduler and the result is handled on the main thread; the
        // subscription is registered with the base activity through addDisposable.
        addDisposable(ApiClient.getInstance()
                .fetchCities(filtedParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("城市列表 - " + result.getCode() + result.getMessage());
                    // Data is accepted only when the code is 20000 and the flag is set; any other
                    // reply shows the server message as a toast.
                    if (result.getCode() == 20000 && result.isFlag()) {
                        cities.clear();
                        cities.addAll(result.getData());

                        // Each name's pinyin becomes the sort key and the text that search matches
                        // against.
                        for (int i = 0; i < cities.size(); ++i) {
                            CityBean sbc = cities.get(i);
                            sbc.setPinyin(PinyinUtils.toPinyin(sbc.getX087_AreaName()));
                        }
                        // Entries whose pinyin is exactly "#" go after everything else, and the
                        // rest follow String order of pinyin. For example, "beijing" comes before
                        // "shanghai", which comes before "#".
                        Collections.sort(cities, (left, right) -> {
                            // Places # at last
                            if (right.getPinyin().equals("#")) {
                                return -1;
                            }
                            if (left.getPinyin().equals("#")) {
                                return 1;
                            }
                            return left.getPinyin().compareTo(right.getPinyin());
                        });

                        // mRecyclerView is null once the bindings are cleared; the data is then
                        // kept but nothing is shown.
                        if (mRecyclerView != null) {
                            // The SectionDecoration must sit at index 0, because filterCities
                            // fetches it by that index and casts it. The decoration and the
                            // adapter start out sharing the same cities list.
                            mRecyclerView.addItemDecoration(new SectionDecoration(this, cities), 0);
                            mRecyclerView.addItemDecoration(new DividerDecoration(this), 1);
                            adapter = new CityAdapter(this, cities);
                            adapter.setOnCityClickListener(this);
                            adapter.setLayoutManager(layoutManager);
                            mRecyclerView.setAdapter(adapter);
                        }
                    } else {
                        ToastUtils.showToast(result.getMessage());
                    }
                }, throwable -> LogUtils.logThrowable(throwable)));
    }

    @Override
    public void onIndexSelected(String index, int position) {
        // Jumps are ignored until the adapter exists and the list has data. The adapter matches
        // only the first letter of index.
        if (adapter == null || AppUtils.isListEmpty(cities)) {
            return;
        }
        adapter.scrollToSection(index);
    }

    @Override
    public void onCitySelected(int position, CityBean city) {
        setResult(RESULT_OK, new Intent().putExtra("object", city));
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit filters again using the raw, untrimmed text.
        filterCities(s.toString());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done, send, or a key-down of Enter runs a search with the trimmed text. Returning false
        // leaves the system's default handling of the action in place.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {

            filterCities(mSearchInput.getText().toString().trim());
        }

        return false;
    }

    /**
     * 搜索城市
     */
    private void filterCities(String keyword) {
        // 城市列表尚未加载完成
        if (adapter == null) {
            return;
        }
        // An empty keyword shows every city again. searchResults becomes a new shallow copy of
        // cities, and both the decoration and the adapter switch to that copy.
        if (TextUtils.isEmpty(keyword)) {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            searchResults = (List<CityBean>) cities.clone();
            ((SectionDecoration) mRecyclerView.getItemDecorationAt(0)).setCities(searchResults);
            adapter.setCities(searchResults);
        } else {
            // A non-empty keyword keeps cities whose name or pinyin starts with it. startsWith is
            // case-sensitive and needs a full prefix, so "sh" matches pinyin "shanghai" but not
            // "wushan".
            searchResults.clear();
            for (int i = 0; i < cities.size(); ++i) {
                if (cities.get(i).getX087_AreaName().startsWith(keyword) || cities.get(i).getPinyin().startsWith(keyword)) {
                    searchResults.add(cities.get(i));
                }
            }

            // Same ordering as the full list, so section headers stay grouped.
            Collections.sort(searchResults, (left, right) -> {
                // Places # at last
                if (right.getPinyin().equals("#")) {
                    return -1;
                }
                if (left.getPinyin().equals("#")) {
                    return 1;
                }
                return left.getPinyin().compareTo(right.getPinyin());
            });

            ((SectionDecoration) mRecyclerView.getItemDecorationAt(0)).setCities(searchResults);

            // When nothing matches, the empty view is shown in place of the list.
            if (searchResults == null || searchResults.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                adapter.setCities(searchResults);
            }
        }
        // Each filter starts the list from the top.
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * 触屏时关闭键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the focused text field the keyboard is hidden. When
        // AppUtils.hideKeyboard returns true, the touch is consumed and does not reach the views
        // beneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (AppUtils.isTouchOutsideEditText(v, ev)) {
                if (AppUtils.hideKeyboard(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The client is created only on the location path in initData.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * 高德地图定位监听事件类， 针对定位回调的数据进行处理
     */
    class LocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                // Only error code 0 is handled as a usable fix.
                if (location.getErrorCode() == 0) {
                    LogUtils.logInfo(location.getAddress());

                    // The located city name is shown even if no matching entry is found below.
                    mLocation.setText(location.getCity());  //获取城市信息

                    // The fresh bean gets its fields from a city in the province data whose name
                    // equals the located city. With no match, the bean stays empty.
                    selectedCity = new CityBean();

                    List<Province> provinces = AccountUtils.getProvinces();
                    for (Province p: provinces){
                        for (City c: p.getCities()) {
                            if (c.getAreaName().equals(location.getCity())) {
                                selectedCity.setX087_AreaCode(c.getAreaId());
                                selectedCity.setX087_AreaName(c.getAreaName());
                                selectedCity.setX087_Class("City");
                                selectedCity.setX087_ParentAreaCode(c.getProvinceId());
                                break;
                            }
                        }
                    }

                    //停止定位
                    locationClient.stopLocation();
                } else {
                    //定位失败, 回调信息中的errorCode是错误码，errorInfo是错误信息
                    if(location.getErrorCode() == 4) {
                        // Error code 4 shows a toast; any other code is only logged.
                        ToastUtils.showToast(getString(R.string.location_urlerror));
                    } else {
                        LogUtils.logError("location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }
                }
            }
        }
    }

}
