package com.teldelix.app.ui.search;

import com.teldelix.app.base.ValueCallback;
import com.teldelix.app.model.SearchVideobean;
import com.teldelix.app.model.UserInfoBean;

import java.util.List;

/**
 * Callbacks through which the presenter hands hot keywords, suggestions, history items, video and
 * user results, and error messages to the search screen.
 */
public interface SearchView extends ValueCallback<SearchPresenter> {

    void showErrorMessage(String error);

    void showHotKeywords(List<String> tips);

    void showSuggestions(List<String> list);

    void showSuggestion(String keyword,String type);

    void showPagedResult(String keyword, String type);

    void showSearchHistoryItem(String keyword, String pictype);

    void showVideoSearchResults(SearchVideobean videoBean);

    void showUserSearchResults(List<UserInfoBean> userInfoBeans);

    void showVideoDetails(SearchVideobean videoBean);
}
