package com.teldelix.app.fragment.home.recommend;

import com.teldelix.app.base.Task;

/**
 * Actions the recommend screen asks of its presenter (RecommendPresenter); results come back
 * through RecommendPresenter2.
 */
public interface HRecommendView extends Task {
    /** Not-interested mark for a composition. */
    void noInterest(String compositionCode);

    void report(String compositionCode, String reportCode, String reportInfo);

    /** Counts a share; eventCode 0009 or 0010. */
    void countShare(String compositionCode, String eventCode);

    /** Teardown: drops the view and disposes pending requests. */
    void detach();

    /** Loads the first page again. */
    void refresh();

    /**
     * 加载下一页
     */
    void loadMore();

    void download(String url);

    void thumbUp(String compositionCode, int isDeleted);

    void concern(String memberCode, int isCancel);

    void collect(String compositionCode, int isDisable);
}
