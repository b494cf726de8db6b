package com.teldelix.app.ui.found.citypicker;

import com.teldelix.app.model.CityBean;

/**
 * Callback for a click on a city item
 */
public interface OnCityClickListener {
    /**
     * The position is the adapter position within the currently shown list, which may be the
     * filtered list.
     */
    void onCitySelected(int position, CityBean city);
}
