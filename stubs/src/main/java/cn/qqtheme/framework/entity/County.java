/*
 * Stand-in for AndroidPicker 1.4.x (cn.qqtheme.framework:WheelPicker/AddressPicker, not served): County, an Area with its city's id (JSON field "cityId").
 */
package cn.qqtheme.framework.entity;

public class County extends Area {

    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
