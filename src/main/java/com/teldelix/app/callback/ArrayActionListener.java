package com.teldelix.app.callback;

/**
 * Gets the row chosen in DialogHelper.showShareSheet: share to WeChat friends or to Moments.
 */
public interface ArrayActionListener {
    void onShareToFriends(String... ids);

    void onShareToMoments(String... ids);

}
