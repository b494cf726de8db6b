package com.teldelix.app.ui.play;

import com.teldelix.app.base.Task;

/**
 * Actions of the slide player screen; outcomes come back through the view's showSuccess, showTip
 * and showFailure with a label such as "thumbup" or "concerned".
 */
public interface ShortSlidePlayPresenter extends Task {

    /**
     * Reports a composition (/member/report) with a report code and text.
     */
    void reportComposition(String compositionCode, String reportCode, String reportInfo);

    /**
     * Records one play of the composition (/composition/recordComposition,
     * source App).
     */
    void recordPlay(String compositionCode);

    /**
     * 作品点赞/取消点赞
     */
    void thumbUpComposition(String compositionCode, int deleted);

    /**
     * 作品收藏/取消收藏
     */
    void collectComposition(String compositionCode, int disable);

    /**
     * Requests the composition by its code and hands it to the view's showComposition.
     */
    void removeFromHistory(String compositionCode);

    /**
     * 关注/取消关注 用户
     */
    void followAuthor(String author, int cancelled);

    /**
     * 下载作品到本地
     */
    void downloadVideo(String downloadURL);

    /**
     * 作品分享次数增加
     */
    void logShareEvent(String compositionCode, String shared);

    /**
     * 释放资源
     */
    void release();
}
