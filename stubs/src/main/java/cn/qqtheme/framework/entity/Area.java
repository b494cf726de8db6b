/*
 * Stand-in for AndroidPicker 1.4.x (cn.qqtheme.framework:WheelPicker/AddressPicker, not served): Area, the base of Province, City and County: an id and a name, filled by Gson from the
 * area JSON (fields areaId, areaName).
 */
package cn.qqtheme.framework.entity;

import java.io.Serializable;

public abstract class Area implements Serializable {

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /** The name, as shown in a picker wheel. */
    @Override
    public String toString() {
        return areaName == null ? "" : areaName;
    }
}
