/*
 * Declares the enroll screen's actions: uploading a photo, submitting an enrollment form, and
 * loading a subject's places and groups.
 */
package com.teldelix.app.ui.match;

import com.teldelix.app.base.Task;

public interface EnrollPresenter extends Task {


    void uploadPhoto(String imagePath);

    void enroll(String subjectCode, String name,String mobile ,String paperNo
            , String photo, String areaCode, String groupCode,String intro);

    void loadPlaces(String subjectCode);

    void loadGroups(String subjectCode);

}
