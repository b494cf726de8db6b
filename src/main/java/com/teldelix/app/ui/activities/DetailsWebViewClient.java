package com.teldelix.app.ui.activities;

import com.teldelix.app.view.statusview.StateWebViewClient;

/** Drives the state view of the detail page from its web view (see StateWebViewClient). */
class DetailsWebViewClient extends StateWebViewClient {
    /**
     * mStateView is read once here, so it must be bound before this client is made.
     */
    DetailsWebViewClient(DetailsSecondActivity activity) {
        super(activity.mStateView);
    }
}
