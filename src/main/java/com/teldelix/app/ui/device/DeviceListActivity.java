package com.teldelix.app.ui.device;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.common.AccountUtils;
import com.teldelix.app.model.DevicesBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DateUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The earlier, plain device list: the devices of the stored city (the same device service request
 * as NewDevicesListActivity, first page only) in DeviceListAdapter; a device opens
 * DeviceMapActivity. "Retry" reloads after a failure. Nothing in the app opens it now.
 */
public class DeviceListActivity extends BaseActivity implements DeviceListAdapter.OnItemClickListener {

    View mTitleBar;
    View mBackToPrevious;
    RecyclerView mRecyclerView;
    TextView mRetryView;

    private final List<DevicesBean> devices = new ArrayList<>();
    private DeviceListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_list;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
        adapter = new DeviceListAdapter(this, devices);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        loadDataByNetwork();
    }

    @Override
    protected void reloadOnResume() {
    }

    @Override
    protected void onNoNetwork() {
        AppUtils.showView(mRetryView);
        ToastUtils.showToast(getString(R.string.networks_no_setting));
    }

    @Override
    protected void onNetworkAvailable() {
        AppUtils.hideView(mRetryView);
        Map<String, String> params = new HashMap<>();
        params.put("keyid", "YOUR_KEY_ID");
        params.put("method", "mkapi.machineListByCity");
        params.put("timestamp", DateUtils.formatTimestamp(System.currentTimeMillis(), DateUtils.dateTimeSecondPattern));
        params.put("version", "1");
        params.put("sign", "YOUR_SIGN");
        params.put("format", "json");
        params.put("sign_method", "md5");
        params.put("page", "1");
        params.put("code", AccountUtils.getCityCode());
        addDisposable(ApiClient.getInstance()
                .fetchDevices(System.getProperty("teldelix.devices.url", "http://api.devices.example/api/Index/entry"), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("device list - " + result.getCode());
                    devices.clear();
                    if (result.getCode() == 0 && result.getData() != null && result.getData().getList() != null) {
                        devices.addAll(result.getData().getList());
                    }
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    LogUtils.logThrowable(throwable);
                    AppUtils.showView(mRetryView);
                }));
    }

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.refresh_again_btn:
                loadDataByNetwork();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("object", devices.get(position));
        openActivityWithExtras(DeviceMapActivity.class, bundle);
    }
}
