package com.teldelix.app.ui.device;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.DevicesBean;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.StringUtils;

/**
 * One device on the map, opened from the nearby-devices list with the DevicesBean in "object".
 * Shows its place (name, address, distance) and a marker at it; "navigate" hands the position to
 * a map app installed on the phone.
 */
public class DeviceMapActivity extends BaseActivity {

    LinearLayout mTitleBar;
    RelativeLayout mBackToPrevious;
    TextView mTitleText;
    MapView mapView;
    TextView mapTitle;
    TextView mapAddress;
    TextView mapDistance;
    TextView mapNavigation;

    private DevicesBean device;
    /** The device position in the map's coordinate system (stored positions are GPS). */
    private LatLng position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_map;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        device = getIntent().getExtras().getParcelable("object");
    }

    @Override
    protected void initEvents() {
        if (device == null) {
            return;
        }
        mTitleText.setText(device.getAddress());
        mapTitle.setText(device.getAddress());
        mapAddress.setText(device.getAddress_detail());
        mapDistance.setText(StringUtils.isEmpty(device.getDistance()) ? "" : device.getDistance() + "km");
        LatLng gps = new LatLng(device.getLatitude(), device.getLongitude());
        try {
            CoordinateConverter converter = new CoordinateConverter(getApplicationContext());
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(gps);
            position = converter.convert();
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
            position = gps;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        AMap map = mapView.getMap();
        if (map != null && position != null) {
            map.addMarker(new MarkerOptions().position(position).title(device.getAddress()));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16f));
        }
    }

    @Override
    protected void reloadOnResume() {
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is released before the binding clears the field.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNoNetwork() {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_pre:
                finish();
                break;
            case R.id.txt_navi:
                navigate();
                break;
            default:
                break;
        }
    }

    private void navigate() {
        if (position == null) {
            return;
        }
        String label = device.getAddress() == null ? "" : Uri.encode(device.getAddress());
        Uri uri = Uri.parse("geo:" + device.getLatitude() + "," + device.getLongitude()
                + "?q=" + device.getLatitude() + "," + device.getLongitude() + "(" + label + ")");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No map app on the phone to hand the position to.
            LogUtils.logThrowable(e);
        }
    }
}
