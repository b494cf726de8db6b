/*
 * Stand-in for AndroidPicker 1.4.x (cn.qqtheme.framework:WheelPicker/AddressPicker, not served): Province, an Area with its cities (JSON field "cities").
 */
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {

    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities == null ? new ArrayList<>() : cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
