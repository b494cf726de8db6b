package com.teldelix.app.fragment.mine;

import com.teldelix.app.base.Task;

/**
 * Contract between the works list screen and its presenter; list, publish, delete, download and
 * short video upload requests all go through here and report back through MyWorksView.
 */
public interface MyWorksPresenter extends Task {

    /**
     * load a page of the works list
     * @param workType 1: works; 2: likes; other: collections
     * @param pageNo 0 loads the next page
     * @param toWho member whose list is loaded, empty for the current member
     */
    void loadPage(int workType, int pageNo, String toWho);

    /**
     * reload the works list from the first page
     * @param workType 1: works; 2: likes; other: collections
     * @param toWho member whose list is loaded, empty for the current member
     */
    void refreshList(int workType, String toWho);

    /**
     * Removes the work with this composition code; the result is reported for the same position
     * under the "delete" operation.
     */
    void deleteWork(int position, String videoId);

    /**
     *
     * @param videoId composition code
     * @param isCancel cancel flag
     */
    void publishWork(int position, String videoId, String isCancel);

    /**
     * cancel pending requests
     */
    void cancelRequests();

    /**
     * cancel download and remove the downloaded file
     * @param position download item position
     * @param fileName downloaded file name
     */
    void cancelDownload(int position, String fileName);

    /**
     * download video from url
     * @param position download item position
     * @param url download url
     * @param prefix download file prefix
     */
    void downloadVideo(int position, String url, String prefix);

    /**
     * 新增短视频
     * @param position item position
     * @param fileName video output file
     * @param videoId composition code
     * @param picture cover picture link
     * @param duration video duration/second
     * @param size video size
     */
    void addShortVideo(int position, String fileName, String videoId,
                       String picture, String duration, String size);

}
