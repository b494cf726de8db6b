package com.teldelix.app.callback;

/**
 * Gets the row chosen in the media actions sheet of DialogHelper.showMediaActions (share to
 * Moments or to friends, download, not interested, favourite on/off) and the reason chosen in its
 * report sheet.
 */
public interface MultiActionListener {
    void onShareToFriends(String... items);

    void onShareToMoments(String... items);

    void onNotInterested(String... items);

    void onDownload(String url);

    void onReportReason(String... reason);

    void onToggleFavourite(String compositionCode, boolean favourite);
}
