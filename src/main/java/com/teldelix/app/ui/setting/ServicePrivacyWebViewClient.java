package com.teldelix.app.ui.setting;

import com.teldelix.app.view.statusview.StateWebViewClient;

/** Drives the state view of the service agreement / privacy policy page from its web view (see StateWebViewClient). */
class ServicePrivacyWebViewClient extends StateWebViewClient {
    ServicePrivacyWebViewClient(ServicePrivacyActivity activity) {
        // mStateView is read here, so the activity must have bound it first.
        super(activity.mStateView);
    }
}
