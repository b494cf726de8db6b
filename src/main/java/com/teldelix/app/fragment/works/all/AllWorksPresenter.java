/*
 * Contract between the works list screen and its presenter: paged loading and refresh of works,
 * per-work actions (thumb up, collect, concern, report, event recording), a file download, and
 * release of pending requests. It extends Task, whose onComplete the implementation uses to load
 * credentials.
 */
package com.teldelix.app.fragment.works.all;

import com.teldelix.app.base.Task;

public interface AllWorksPresenter extends Task {

    void loadWorks(int page, String definition, String category, String queryParam, String param);
    void downloadFile(String fileUrl);

    void setThumbUp(String compositionCode, int isDeleted);

    void recordEvent(String compositionCode, String eventCode);
    void reportComposition(String compositionCode, String reportCode, String reportInfo);
    void refreshWorks(String definition, String category, String queryParam, String param);

    void setConcerned(String toWho, int isCancel);

    void setCollected(String compositionCode, int isDisable);

    /** Stops the requests and the download still running. */
    void release();
}
