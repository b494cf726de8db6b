/*
 * Receives the enroll presenter through ValueCallback and shows what it returns: places, groups,
 * uploaded photo URLs and the enrollment outcome.
 */
package com.teldelix.app.ui.match;

import com.teldelix.app.base.ValueCallback;
import com.teldelix.app.model.GroupBean;
import com.teldelix.app.model.PlaceBean;

import java.util.List;

public interface EnrollView extends ValueCallback<EnrollPresenter> {

    void showPlaces(List<PlaceBean> places);

    void showGroups(List<GroupBean> groups);

    void onPhotoUploaded(List<String> urls);

    void onEnrollResult(boolean flag,String message);

}
