package com.teldelix.app.ui.search;

import com.teldelix.app.base.Task;

/**
 * Actions the search screen asks of its presenter. SearchInputWatcher calls showResultsForType
 * with type 10 and the current text.
 */
public interface SearchPresenter extends Task {

    void setActiveTab(int index);

    void clearSearchHistory();

    void showKeyword(String key);

    void showResultsForType(int type, String keyword);

    void showResultsForKeyword(String keyword, int page);

    void showPageResult(String keyword, int page);

    void showLoadMore(String keyword, int page);

    void showEmptyResult(String error);
}
