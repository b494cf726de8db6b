/*
 * Handles the asynchronous answer to a keyword geocode started by
 * NewDevicesListActivity.searchByKeyword. On success it switches the activity to the first match's
 * area code and reloads the device list from page one; otherwise it shows the empty state. It
 * writes the activity's cityCode and page fields directly, so later load-more requests continue
 * with this search's code.
 */
package com.teldelix.app.ui.device;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.teldelix.app.R;
import com.teldelix.app.util.ToastUtils;

class GeocodeCallback implements GeocodeSearch.OnGeocodeSearchListener {
    final NewDevicesListActivity activity;

    GeocodeCallback(NewDevicesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // 解析result获取地理编码结果
        if (rCode == 1000) {
            // Any other result code replaces the loading state with the empty view.
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);

                activity.cityCode = address.getAdcode();
                // Resetting page to 1 makes loadDevices clear the shown list before adding
                // results, instead of appending to it.
                activity.page = 1;
                activity.loadDevices(activity.page, activity.cityCode);
            } else {
                // 对不起，没有搜索到相关数据！
                activity.mStateView.showEmpty(activity.getString(R.string.empty_content));
                ToastUtils.showCustomShortToast(activity.getString(R.string.empty_result));
            }
        } else {
            activity.mStateView.showEmpty(activity.getString(R.string.empty_content));
        }
    }

    /**
     * searchByKeyword only sends forward geocode queries, so no reverse result is handled here.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
    }
}
