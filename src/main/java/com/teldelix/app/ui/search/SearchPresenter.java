package com.teldelix.app.ui.search;

import com.teldelix.app.base.Task;

/**
 * Actions the search screen asks of its presenter (SearchPresenter2). start (from Task) loads the
 * stored credentials; SearchInputWatcher calls getSearchTips with top 10 and the current text.
 */
public interface SearchPresenter extends Task {

    /** Drops all requests in flight. */
    void unsubscribe();

    /** Hot keywords: the first top entries. */
    void getHotSearch(int top);

    /** Suggestions for the text typed so far. */
    void getSearchTips(int top, String title);

    /** First page of videos whose title matches. */
    void searchVideo(String title);

    /** Next page of the same video search. */
    void loadMoreVideo(String title);

    /** One page of users matching the word. */
    void searchUser(String word, int page);

    void thumbUp(String compositionCode, int isDeleted);

    void concern(String memberCode, int isCancel);
}
