/*
 * Stand-in for AndroidPicker 1.4.x (cn.qqtheme.framework:WheelPicker, not served): AddressPicker, province/city/county wheels over a list of
 * Province, each wheel following the one before; setSelectedItem(province, city, county)
 * selects by name. A hidden county column gives a null county, as does a city without counties.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

public class AddressPicker extends WheelPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final ArrayList<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private double[] columnWeights;
    private String selectedProvinceName;
    private String selectedCityName;
    private String selectedCountyName;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private OnAddressPickListener onAddressPickListener;
    private WheelView cityView;
    private WheelView countyView;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
    }

    /** Hides the province column (the first or selected province is used). */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    /** Hides the county column: only province and city are picked. */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Widths of the two visible columns. */
    public void setColumnWeight(double firstColumnWeight, double secondColumnWeight) {
        this.columnWeights = new double[]{firstColumnWeight, secondColumnWeight};
    }

    /** Widths of the three columns. */
    public void setColumnWeight(double provinceWeight, double cityWeight, double countyWeight) {
        this.columnWeights = new double[]{provinceWeight, cityWeight, countyWeight};
    }

    /** Names selected when the picker opens (a name may also match as part of an area name). */
    public void setSelectedItem(String province, String city, String county) {
        this.selectedProvinceName = province;
        this.selectedCityName = city;
        this.selectedCountyName = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        if (selectedProvinceName != null) {
            provinceIndex = indexOf(provinces, selectedProvinceName);
            cityIndex = indexOf(cities(), selectedCityName);
            countyIndex = indexOf(counties(), selectedCountyName);
            selectedProvinceName = selectedCityName = selectedCountyName = null;
        }
        provinceIndex = clamp(provinceIndex, provinces.size());
        cityIndex = clamp(cityIndex, cities().size());
        countyIndex = clamp(countyIndex, counties().size());

        LinearLayout row = newColumnRow();
        int column = 0;
        if (!hideProvince) {
            WheelView provinceView = createWheel();
            provinceView.setItems(names(provinces), provinceIndex);
            provinceView.setOnItemSelectListener(index -> {
                provinceIndex = index;
                cityIndex = 0;
                countyIndex = 0;
                refreshCities();
            });
            row.addView(provinceView, columnParams(column++));
        }
        cityView = createWheel();
        cityView.setOnItemSelectListener(index -> {
            cityIndex = index;
            countyIndex = 0;
            refreshCounties();
        });
        row.addView(cityView, columnParams(column++));
        if (!hideCounty) {
            countyView = createWheel();
            countyView.setOnItemSelectListener(index -> countyIndex = index);
            row.addView(countyView, columnParams(column));
        } else {
            countyView = null;
        }
        refreshCities();
        return row;
    }

    private LinearLayout.LayoutParams columnParams(int column) {
        float weight = 1f;
        if (columnWeights != null && column < columnWeights.length && columnWeights[column] > 0) {
            weight = (float) columnWeights[column];
        }
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
    }

    private void refreshCities() {
        cityIndex = clamp(cityIndex, cities().size());
        cityView.setItems(names(cities()), cityIndex);
        refreshCounties();
    }

    private void refreshCounties() {
        countyIndex = clamp(countyIndex, counties().size());
        if (countyView != null) {
            countyView.setItems(names(counties()), countyIndex);
        }
    }

    private List<City> cities() {
        return provinceIndex < provinces.size() ? provinces.get(provinceIndex).getCities() : new ArrayList<>();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cityIndex < cities.size() ? cities.get(cityIndex).getCounties() : new ArrayList<>();
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null || provinces.isEmpty()) {
            return;
        }
        Province province = provinces.get(provinceIndex);
        List<City> cities = cities();
        City city = cityIndex < cities.size() ? cities.get(cityIndex) : null;
        County county = null;
        if (!hideCounty) {
            List<County> counties = counties();
            county = countyIndex < counties.size() ? counties.get(countyIndex) : null;
        }
        onAddressPickListener.onAddressPicked(province, city, county);
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.toString());
        }
        return names;
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        for (int i = 0; i < areas.size(); i++) {
            if (name.equals(areas.get(i).getAreaName())) {
                return i;
            }
        }
        for (int i = 0; i < areas.size(); i++) {
            String areaName = areas.get(i).getAreaName();
            if (areaName != null && (areaName.contains(name) || name.contains(areaName))) {
                return i;
            }
        }
        return 0;
    }

    private static int clamp(int index, int size) {
        return index < 0 || index >= size ? 0 : index;
    }
}
