package com.teldelix.app.fragment.home.recommend;

import com.teldelix.app.base.Task;

/**
 * Callbacks from the presenter to the recommend screen.
 */
public interface HRecommendView extends Task {
    void onRefreshComplete();

    void showCover(String coverUrl);

    void showComment(String compositionCode, String sencentJson, String position);

    void showUserInfo(String flag, String compositionCode);

    void showLoading();

    /**
     * 加载下一页
     */
    void loadMore();

    void showMessage(String message);

    /**
     * index is passed as a String, not as a list position int.
     */
    void setItemState(String index, int code);

    void setItemCount(String index, int code);

    void setItemPosition(String index, int code);
}
