/*
 * Handles the result of the address picker for EditInfoActivity. On a pick it builds a display
 * string into the activity's selectedAddress and sends the province and city ids to the presenter.
 * On a failed load it only logs.
 */
package com.teldelix.app.ui.setting;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.teldelix.app.R;
import com.teldelix.app.util.LogUtils;

class AreaPickCallback implements CityPickerTask.DataLoadCallback {

    private final EditInfoActivity activity;

    AreaPickCallback(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoadFailed() {
        LogUtils.logInfo("数据初始化失败");
    }

    @Override
    public void onAddressPicked(Province province, City city, County county) {
        LogUtils.logInfo(province.getAreaName() + " " + city.getAreaName());


        // Any province name containing the city_beijing string is shown as just that string, and
        // the city is dropped.
        if (province.getAreaName().contains(activity.getString(R.string.city_beijing))) {
            activity.selectedAddress = activity.getString(R.string.city_beijing);
        } else {
            String pArea = province.getAreaName();
            // Names shorter than two characters skip the two-character prefix check, because
            // substring(0, 2) would throw on them.
            if (pArea.length() > 1) {
                String tmp = pArea.substring(0, 2);
                // A city that equals the province's first two characters is not repeated. Province
                // "ABC" with city "AB" gives "ABC", while city "XY" gives "ABC XY".
                if (tmp.equals(city.getAreaName())) {
                    activity.selectedAddress = pArea;
                } else {
                    activity.selectedAddress = pArea + " " + city.getAreaName();
                }
            } else {
                activity.selectedAddress = province.getAreaName() + " " + city.getAreaName();
            }
        }
        // Runs after selectedAddress is set, whichever branch was taken.
        activity.presenter.updateArea(province.getAreaId(), city.getAreaId());
    }
}
