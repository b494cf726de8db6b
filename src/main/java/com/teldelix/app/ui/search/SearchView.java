package com.teldelix.app.ui.search;

import com.teldelix.app.base.ValueCallback;
import com.teldelix.app.model.SearchVideobean;
import com.teldelix.app.model.UserInfoBean;

import java.util.List;

/**
 * Callbacks through which the presenter hands hot keywords, suggestions, video and user results,
 * like/follow outcomes and failures to the search screen.
 */
public interface SearchView extends ValueCallback<SearchPresenter> {

    void showHotSearch(List<String> searchKeywords);

    void showSearchTips(List<String> tipsKeywords);

    /** First page of videos; null means nothing found. */
    void showVideoResult(SearchVideobean videoResponse);

    /** A later page of videos; null ends paging. */
    void showMoreVideoResult(SearchVideobean videoResponse);

    void onSearchVideoFailed(String errorMessage);

    void showUserResult(List<UserInfoBean> userList);

    /** flag is "thumbup" or "concerned". */
    void onOperateSuccess(String flag, String msg);

    void onCancelOperateSuccess(String flag, String msg);

    void onOperateFailed(String flag, String errorMessage);
}
