/*
 * Runs a search screen with three states: a start panel of saved history tags and hot keywords, a
 * suggestion list shown while typing, and a result area with a video tab and a user tab. initData
 * loads the saved history and creates the presenter, which registers itself through setPresenter.
 * initEvents wires the input field, history tags, suggestion list and user list. Every search goes
 * through search(), which resets the results, records history, selects the video tab and asks the
 * presenter; answers come back through the SearchView callbacks. Both tabs page through shared
 * listeners that read isVideoTab, the per-tab end flags and the per-tab keywords.
 */
package com.teldelix.app.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.helper.GridSpanSizeLookup;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.model.SearchVideobean;
import com.teldelix.app.model.UserInfoBean;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.statusview.StateView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the row-click listener for the hot keyword list.
 */
public class SearchActivity extends BaseActivity implements SearchView,
        HotsRecyclerViewAdapter.OnItemClickListener {

    SearchPresenter presenter;

    @BindView(com.teldelix.app.R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(com.teldelix.app.R.id.search_content)
    EditText mSearchContent;
    @BindView(com.teldelix.app.R.id.content_delete)
    ImageView mContentDelete;
    @BindView(com.teldelix.app.R.id.search_cancel)
    TextView mSearchCancel;
    @BindView(com.teldelix.app.R.id.first_layout)
    LinearLayout mFirstLayout;
    @BindView(com.teldelix.app.R.id.history_view)
    LinearLayout mHistoryView;
    @BindView(com.teldelix.app.R.id.history_delete)
    ImageView mHistoryDelete;
    @BindView(com.teldelix.app.R.id.history_flow_layout)
    TagFlowLayout mHistoryFlowLayout;
    @BindView(com.teldelix.app.R.id.hot_recycler_view)
    RecyclerView mHotRecyclerView;
    @BindView(com.teldelix.app.R.id.tips_recycler_view)
    RecyclerView mTipsRecyclerView;
    @BindView(com.teldelix.app.R.id.result_layout)
    LinearLayout mResultLayout;
    @BindView(com.teldelix.app.R.id.video_view)
    RelativeLayout mVideoView;
    @BindView(com.teldelix.app.R.id.video_text)
    TextView mVideoText;
    @BindView(com.teldelix.app.R.id.video_indicator)
    TextView mVideoIndicator;
    @BindView(com.teldelix.app.R.id.user_view)
    RelativeLayout mUserView;
    @BindView(com.teldelix.app.R.id.user_text)
    TextView mUserText;
    @BindView(com.teldelix.app.R.id.user_indicator)
    TextView mUserIndicator;
    @BindView(com.teldelix.app.R.id.video_content)
    RelativeLayout mVideoContent;
    @BindView(com.teldelix.app.R.id.video_count)
    TextView mVideoCount;
    @BindView(com.teldelix.app.R.id.video_recycler_view)
    RecyclerView mVideoRecyclerView;
    @BindView(com.teldelix.app.R.id.user_recycler_view)
    RecyclerView mUserRecyclerView;
    @BindView(com.teldelix.app.R.id.state_view)
    StateView mStateView;

    /**
     * Backs the history tag adapter; the code edits it in place and then calls notifyDataChanged
     * to redraw the tags.
     */
    private List<String> historyKeywords;
    /**
     * Filled in place with clear and addAll, then the tips adapter is notified.
     */
    private List<String> tipsList;
    private List<String> hotList;

    /**
     * A page with fewer items than this marks its tab as fully loaded; for example 7 videos
     * against 10 sets videoLoadEnd and shows the TheEnd footer, while exactly 10 leaves paging
     * open.
     */
    private int pageSize = 10;

    /**
     * Keyword each tab was last loaded for; a tab click compares it with the trimmed input to
     * choose between reloading and showing what is already loaded.
     */
    private String videoKeyword = "";
    /**
     * Hint restored when the field loses focus while empty.
     */
    private String hintText = "";
    private String userKeyword = "";

    private HistoryTagAdapter historyAdapter;
    private HotsRecyclerViewAdapter hotAdapter;
    private TipsRecyclerViewAdapter tipsAdapter;
    private WrapperAdapter videoAdapter;
    private WrapperAdapter userAdapter;

    private List<CompositionBean> videoList;
    private List<UserInfoBean> userList;

    private InputMethodManager inputMethodManager;

    /**
     * Once true, scrolling stops requesting more pages for that tab until a new keyword resets it.
     */
    private boolean videoLoadEnd;
    private boolean userLoadEnd;
    /**
     * Set only by switchTab; tells the shared paging listeners which list to extend.
     */
    private boolean isVideoTab;

    /**
     * Row whose like or follow request is in flight, so the success callbacks update that row.
     */
    private int videoPosition;
    private int userPosition;
    /**
     * One-based page of user results; reset to 1 for a new keyword and incremented before each
     * further request, and showUserResult replaces the list only on page 1.
     */
    private int userPage;

    /**
     * Kept so initVideoList, which runs on every search, adds the scroll listener only once.
     */
    private ScrollLoadMoreListener videoScrollListener;

    @Override
    public void setPresenter(SearchPresenter presenter) {
        // start() runs as soon as the presenter registers itself, which happens from the
        // SearchPresenter2 constructor in initData.
        this.presenter = (SearchPresenter) Preconditions.checkNotNull(presenter);
        this.presenter.start();
    }

    @Override
    protected void initImmersionBar() {
        // keyboardEnable lets the bar library adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this).titleBar(mTitleBar)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return com.teldelix.app.R.layout.activity_search;
    }

    @Override
    protected void initEvents() {
        // Used to show the keyboard on focus and to hide it when the screen is cancelled.
        inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        initSearchInput();
        initHistoryView();

        tipsAdapter = new TipsRecyclerViewAdapter(this, tipsList);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mTipsRecyclerView.setLayoutManager(llm);
        mTipsRecyclerView.setAdapter(tipsAdapter);
        // A suggestion row click searches that suggestion directly.
        tipsAdapter.setListener(this::onTipsItemClick);
        initUserList();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes hotList, the list handed to the hot adapter.
        search(hotList.get(position));
    }

    @Override
    protected void initData() {
        // The presenter must exist before getHotSearch is called below. Creating
        // SearchPresenter2 sets the presenter field through setPresenter.
        historyKeywords = PrefsHelper.getSearchHistory();
        new SearchPresenter2(this);
        tipsList = new ArrayList<>();
        hotList = new ArrayList<>();
        videoList = new ArrayList<>();
        userList = new ArrayList<>();
        // Asks for 10 hot keywords; they arrive in showHotSearch.
        presenter.getHotSearch(10);
    }

    @OnClick({com.teldelix.app.R.id.content_delete, com.teldelix.app.R.id.search_cancel, com.teldelix.app.R.id.history_delete})
    public void onClicked(View view) {
        switch (view.getId()) {
            case com.teldelix.app.R.id.content_delete:
                mSearchContent.setText("");
                // Emptying both keywords makes the next tab click see a changed keyword and
                // reload.
                videoKeyword = "";
                userKeyword = "";
                mFirstLayout.setVisibility(View.VISIBLE);
                mTipsRecyclerView.setVisibility(View.GONE);
                mResultLayout.setVisibility(View.GONE);
                videoList.clear();
                userList.clear();
                break;
            case com.teldelix.app.R.id.search_cancel:
                // The keyboard is hidden before finishing only when it is actually showing.
                if (AppUtils.isKeyboardVisible(this)) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
                break;
            case com.teldelix.app.R.id.history_delete:
                // Clears both the stored and the in-memory history; saveSearchHistory makes the
                // panel visible again on the next search.
                mHistoryView.setVisibility(View.GONE);
                PrefsHelper.clearSearchHistory();
                historyKeywords.clear();
                break;
        }
    }

    private void initHistoryView() {
        historyAdapter = new HistoryTagAdapter(historyKeywords);
        mHistoryFlowLayout.setAdapter(historyAdapter);
        // A tag click searches the keyword at that position; returning true marks the click as
        // handled.
        mHistoryFlowLayout.setOnTagClickListener((view, position, parent) -> {
            search(historyKeywords.get(position));
            return true;
        });

        // The history panel starts hidden when nothing was saved.
        if (AppUtils.isListEmpty(historyKeywords)) {
            mHistoryView.setVisibility(View.GONE);
        }
    }

    private void initSearchInput() {
        mSearchContent.addTextChangedListener(new SearchInputWatcher(this));

        // Gaining focus clears the hint, shows the keyboard, hides results and the start panel,
        // and requests suggestions when text is present; with no text the start panel comes back.
        // Losing focus hides the keyboard.
        mSearchContent.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                mSearchContent.setHint("");
                inputMethodManager.showSoftInput(mSearchContent, InputMethodManager.SHOW_FORCED);
                String preContent = mSearchContent.getText().toString();
                if (mResultLayout.getVisibility() == View.VISIBLE) {
                    mResultLayout.setVisibility(View.GONE);
                }
                mFirstLayout.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(preContent)) {
                    presenter.getSearchTips(10, preContent);
                } else {
                    mFirstLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty field on losing focus gets a hint built from the first hot keyword, or
                // the generic hint when no hot keywords have loaded.
                String postContent = mSearchContent.getText().toString();
                if ("".equals(postContent)) {
                    hintText = hotList.size() > 0 ? String.format(getString(
                            com.teldelix.app.R.string.default_search), hotList.get(0)) : getString(com.teldelix.app.R.string.search_keywords_hint);
                    mSearchContent.setHint(hintText);
                }
                AppUtils.hideKeyboard(this, mSearchContent);
            }
        });

        mSearchContent.setOnEditorActionListener((view, actionId, event) -> {
            // event is null for IME action buttons that send no key event, so the search action id
            // is handled as well as keys that deliver ENTER or SEARCH.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && (KeyEvent.KEYCODE_SEARCH == event.getKeyCode() || KeyEvent.KEYCODE_ENTER == event.getKeyCode()))) {
                String preContent = mSearchContent.getText().toString();
                if (!StringUtils.isEmpty(preContent)) {
                    search(preContent);
                    return true;
                } else {
                    // With empty input a toast appears and the method falls through to return
                    // false, leaving the event unhandled.
                    ToastUtils.showCustomShortToast(getString(
                            com.teldelix.app.R.string.search_empty_hint));
                }
            }
            return false;
        });
    }

    @Override
    public void showHotSearch(List<String> searchKeywords) {
        // A null or empty answer leaves the hint and the hot list as they were.
        if (!AppUtils.isListEmpty(searchKeywords)) {
            mSearchContent.setHint(String.format(getString(com.teldelix.app.R.string.default_search), searchKeywords.get(0)));
            hotList.clear();
            hotList.addAll(searchKeywords);
            // The adapter and layout manager are rebuilt on every answer.
            hotAdapter = new HotsRecyclerViewAdapter(this, hotList);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            mHotRecyclerView.setLayoutManager(llm);
            mHotRecyclerView.setAdapter(hotAdapter);
            hotAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void showSearchTips(List<String> tipsKeywords) {
        // Suggestions show only when there are some; an empty answer hides the list.
        if (!AppUtils.isListEmpty(tipsKeywords)) {
            if (mTipsRecyclerView.getVisibility() == View.GONE) {
                mTipsRecyclerView.setVisibility(View.VISIBLE);
            }
            tipsList.clear();
            tipsList.addAll(tipsKeywords);
            tipsAdapter.notifyDataSetChanged();
        } else {
            mTipsRecyclerView.setVisibility(View.GONE);
        }
    }

    public void onTipsItemClick(View view, int position) {
        search(tipsList.get(position));
    }

    private void search(String content) {
        // Old videos are cleared only when an adapter exists to be notified, and the footer goes
        // back to Normal.
        if (!AppUtils.isListEmpty(videoList)) {
            if (videoAdapter != null) {
                videoList.clear();
                videoAdapter.notifyDataSetChanged();
                FooterUtils.updateFooterState(mVideoRecyclerView, FooterView.FooterState.Normal);
            }
        }

        if (!AppUtils.isListEmpty(userList)) {
            userList.clear();
        }

        // Clearing focus first runs the focus listener's lose-focus branch, which hides the
        // keyboard, before the keyword is written into the field.
        mSearchContent.clearFocus();
        mSearchContent.setText(content);
        saveSearchHistory(content);
        mFirstLayout.setVisibility(View.GONE);
        mTipsRecyclerView.setVisibility(View.GONE);
        mResultLayout.setVisibility(View.VISIBLE);
        // Every new search opens on the video tab.
        switchTab(true);

        videoLoadEnd = false;
        videoKeyword = content;
        // Emptying the user keyword makes the first visit to the user tab load results for this
        // search.
        userKeyword = "";
        // The loading state stays until showVideoResult or onSearchVideoFailed answers.
        mStateView.showLoading();
        mVideoContent.setVisibility(View.GONE);
        mVideoRecyclerView.setVisibility(View.GONE);
        mUserRecyclerView.setVisibility(View.GONE);

        // A new video adapter and layout manager are installed for every search; the scroll
        // listener is added only once.
        initVideoList();
        presenter.searchVideo(content);
    }

    /**
     * Moves a repeated keyword to the front instead of duplicating it; for example [a, b, c]
     * searched with b becomes [b, a, c].
     */
    private void saveSearchHistory(String content) {
        if (mHistoryView.getVisibility() == View.GONE) {
            mHistoryView.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < historyKeywords.size(); i++) {
            if (content.equals(historyKeywords.get(i))) {
                historyKeywords.remove(i);
                break;
            }
        }
        historyKeywords.add(0, content);
        // keep at most 8 entries on screen
        if (historyKeywords.size() > 8) {
            // Only the last entry is dropped, since each call adds a single keyword; nine entries
            // become eight.
            historyKeywords.remove(historyKeywords.size() - 1);
        }
        historyAdapter.notifyDataChanged();
        // Storage is handled by PrefsHelper; only the in-memory list is capped here.
        PrefsHelper.addSearchHistory(content);
    }

    private void initUserList() {
        // Video tab click: reloads when the input differs from the last video keyword, otherwise
        // shows the loaded results or the empty state.
        mVideoView.setOnClickListener(v -> {
            switchTab(true);
            String preContent = mSearchContent.getText().toString().trim();
            // search() stores the keyword untrimmed, so a keyword with surrounding spaces differs
            // here and triggers a reload.
            if (!videoKeyword.equals(preContent)) {
                videoLoadEnd = false;
                videoKeyword = preContent;
                mStateView.showLoading();
                mVideoContent.setVisibility(View.GONE);
                mUserRecyclerView.setVisibility(View.GONE);
                presenter.searchVideo(preContent);
            } else {
                mVideoContent.setVisibility(View.VISIBLE);
                mUserRecyclerView.setVisibility(View.GONE);
                if (AppUtils.isListEmpty(videoList)) {
                    mVideoRecyclerView.setVisibility(View.GONE);
                    mStateView.showEmpty();
                }
            }
        });

        // User tab click: a new keyword starts again from page 1, otherwise the loaded users or
        // the empty state are shown.
        mUserView.setOnClickListener(v -> {
            switchTab(false);
            String preContent = mSearchContent.getText().toString().trim();
            if (!userKeyword.equals(preContent)) {
                userLoadEnd = false;
                userPage = 1;
                userKeyword = preContent;
                mStateView.showLoading();
                mVideoContent.setVisibility(View.GONE);
                mUserRecyclerView.setVisibility(View.GONE);
                presenter.searchUser(preContent, userPage);
            } else {
                mVideoContent.setVisibility(View.GONE);
                if (!AppUtils.isListEmpty(userList)) {
                    mUserRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mUserRecyclerView.setVisibility(View.GONE);
                    mStateView.showEmpty();
                }
            }
        });


        // This local shadows the field; the inner adapter receives the row clicks while the field
        // holds the wrapper used for notifications.
        UserRecyclerViewAdapter userAdapter = new UserRecyclerViewAdapter(this, userList);
        this.userAdapter = new WrapperAdapter(userAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mUserRecyclerView.setLayoutManager(llm);
        mUserRecyclerView.setAdapter(this.userAdapter);
        userAdapter.setListener(this::onUserItemClick);
        // The user list gets its own paging listener, added once here.
        mUserRecyclerView.addOnScrollListener(new ScrollLoadMoreListener());
        FooterUtils.setFooterState(activity, mUserRecyclerView, FooterView.FooterState.Normal, new LoadMoreClickListener());
    }

    /**
     * The active tab gets 17-sized black text and a visible indicator, the other 15-sized gray
     * text; the flag set here steers paging.
     */
    private void switchTab(boolean isVideo) {
        isVideoTab = isVideo;
        mVideoText.setTextSize(isVideo ? 17 : 15);
        mUserText.setTextSize(isVideo ? 15 : 17);

        mVideoText.setTextColor(isVideo ? getResources().getColor(com.teldelix.app.R.color.black) : getResources().getColor(
                com.teldelix.app.R.color.gray_text));
        mUserText.setTextColor(isVideo ? getResources().getColor(
                com.teldelix.app.R.color.gray_text) : getResources().getColor(com.teldelix.app.R.color.black));

        mVideoIndicator.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        mUserIndicator.setVisibility(isVideo ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showVideoResult(SearchVideobean videoResponse) {
        // A null response shows the empty state without touching the count header.
        if (videoResponse == null) {
            mVideoRecyclerView.setVisibility(View.GONE);
            mStateView.showEmpty();
            return;
        }
        mStateView.showContent();
        mVideoContent.setVisibility(View.VISIBLE);
        // The count comes from the response, not from the size of the returned page.
        mVideoCount.setText(String.format(getString(com.teldelix.app.R.string.video), videoResponse.getVideoCount()));

        List<CompositionBean> results = videoResponse.getVideoList();
        if (!AppUtils.isListEmpty(results)) {
            mVideoRecyclerView.setVisibility(View.VISIBLE);
            // The video adapter is created by initVideoList before every request, so the list is
            // normally refilled here.
            if (videoAdapter != null) {
                videoList.clear();
                videoList.addAll(results);
                videoAdapter.notifyDataSetChanged();
            }
            // A short first page ends paging; a full page sets the footer to Loading because more
            // may follow.
            if (results.size() < pageSize) {
                videoLoadEnd = true;
                FooterUtils.updateFooterState(mVideoRecyclerView, FooterView.FooterState.TheEnd);
            } else {
                FooterUtils.updateFooterState(mVideoRecyclerView, FooterView.FooterState.Loading);
            }
        } else {
            if (videoAdapter != null) {
                videoList.clear();
                videoAdapter.notifyDataSetChanged();
            }
            mVideoRecyclerView.setVisibility(View.GONE);
            mStateView.showEmpty();
        }
    }

    @Override
    public void onSearchVideoFailed(String errorMessage) {
        // A failed search still shows the count header, with 0, over the empty state.
        mVideoContent.setVisibility(View.VISIBLE);
        mVideoCount.setText("0");
        AppUtils.hideView(mUserRecyclerView);
        mStateView.showEmpty();
    }

    @Override
    public void showMoreVideoResult(SearchVideobean videoResponse) {
        // Null or empty pages end paging; a full page leaves the footer as the paging listener set
        // it.
        if (videoResponse == null) {
            videoLoadEnd = true;
            FooterUtils.updateFooterState(mVideoRecyclerView, FooterView.FooterState.TheEnd);
            return;
        }

        List<CompositionBean> results = videoResponse.getVideoList();
        if (!AppUtils.isListEmpty(results)) {
            // Pages are appended, so positions of already shown videos stay valid.
            videoList.addAll(results);
            videoAdapter.notifyDataSetChanged();
            if (results.size() < pageSize) {
                videoLoadEnd = true;
                FooterUtils.updateFooterState(mVideoRecyclerView, FooterView.FooterState.TheEnd);
            }
        } else {
            videoLoadEnd = true;
            FooterUtils.updateFooterState(mVideoRecyclerView, FooterView.FooterState.TheEnd);
        }
    }

    @Override
    public void showUserResult(List<UserInfoBean> userList) {
        // For example userPage 2 with 4 users appends them and, since 4 is below 10, marks the
        // user list as complete.
        if (!AppUtils.isListEmpty(userList)) {
            mStateView.showContent();
            mUserRecyclerView.setVisibility(View.VISIBLE);
            if (userPage == 1) {
                this.userList.clear();
            }
            this.userList.addAll(userList);
            userAdapter.notifyDataSetChanged();
            if (userList.size() < pageSize) {
                userLoadEnd = true;
                FooterUtils.updateFooterState(mUserRecyclerView, FooterView.FooterState.TheEnd);
            }
        } else {
            // An empty first page means no users at all; an empty later page only ends paging.
            if (userPage == 1) {
                mUserRecyclerView.setVisibility(View.GONE);
                this.userList.clear();
                mStateView.showEmpty();
            } else {
                userLoadEnd = true;
                FooterUtils.updateFooterState(mUserRecyclerView, FooterView.FooterState.TheEnd);
            }
        }
    }

    public void onVideoItemClick(View view, int position) {
        CompositionBean compositionBean = videoList.get(position);
        switch (view.getId()) {
            // isDeleted acts as the liked flag: true sends mark 0, false sends mark 1, and the
            // success callbacks below set it true or false together with the count.
            case com.teldelix.app.R.id.mThumbupView:
                videoPosition = position;
                // The parent code is used unless it is "0", in which case the video's own code is
                // used.
                String id = "0".equals(compositionBean.getParentCompositionCode()) ? compositionBean.getCompositionCode() :
                        compositionBean.getParentCompositionCode();
                int mark = compositionBean.isDeleted() ? 0 : 1;
                presenter.thumbUp(id, mark);
                break;
            case com.teldelix.app.R.id.mSearchView:
                // Opens the player for this video with comments closed.
                Bundle bundle = new Bundle();
                bundle.putString("composition_code", compositionBean.getCompositionCode());
                bundle.putBoolean("is_open_comment", false);
                openActivityWithExtras(PlayerActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onOperateSuccess(String flag, String msg) {
        // The flag picks the list; the row is updated in place and refreshed with a payload, and
        // an event lets other screens update.
        if ("thumbup".equals(flag)) {
            CompositionBean compositionBean = videoList.get(videoPosition);
            compositionBean.setDeleted(true);
            compositionBean.setThumbUpCount(compositionBean.getThumbUpCount() + 1);
            videoAdapter.notifyItemChanged(videoPosition, "thumbup");
            EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
        } else if ("concerned".equals(flag)) {
            UserInfoBean userInfoBean = userList.get(userPosition);
            userInfoBean.setIshxgz(1);
            userAdapter.notifyItemChanged(userPosition, "concerned");
            EventBus.getDefault().post(new MessageEvent("update_user_info"));
        }
    }

    @Override
    public void onCancelOperateSuccess(String flag, String msg) {
        // Undoes the success changes: liked flag back to false and one like removed.
        if ("thumbup".equals(flag)) {
            CompositionBean compositionBean = videoList.get(videoPosition);
            compositionBean.setDeleted(false);
            compositionBean.setThumbUpCount(compositionBean.getThumbUpCount() - 1);
            videoAdapter.notifyItemChanged(videoPosition, "thumbup");
            EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
        } else if ("concerned".equals(flag)) {
            UserInfoBean userInfoBean = userList.get(userPosition);
            userInfoBean.setIshxgz(0);
            userAdapter.notifyItemChanged(userPosition, "concerned");
            EventBus.getDefault().post(new MessageEvent("update_user_info"));
        }
    }

    public void onUserItemClick(View view, int position) {
        UserInfoBean userInfoBean = userList.get(position);
        switch (view.getId()) {
            case com.teldelix.app.R.id.mUserConcern:
                userPosition = position;
                // Sends type 0 when getIshxgz is 1 and type 1 otherwise; the success callbacks
                // store 1 or 0 back into the row.
                int type = userInfoBean.getIshxgz() == 1 ? 0 : 1;
                presenter.concern(userInfoBean.getX001Membercode(), type);
                break;
            case com.teldelix.app.R.id.mUserItem:
                // Tapping the current user's own row does nothing.
                if (!userInfoBean.isMe()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("author_member", userInfoBean.getX001Membercode());
                    openActivityWithExtras(OtherHomeActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onOperateFailed(String flag, String errorMessage) {
        // Failures are only logged; no row is changed.
        LogUtils.logInfo(errorMessage);
    }


    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its pending work when the screen goes away.
        presenter.unsubscribe();
    }

    @Override
    protected void reloadOnResume() {

    }

    /**
     * Builds a fresh two-column grid adapter over videoList for each search and attaches the
     * load-more footer.
     */
    private void initVideoList() {
        VideoRecyclerViewAdapter videoRecyclerViewAdapter = new VideoRecyclerViewAdapter(this, videoList);
        videoAdapter = new WrapperAdapter(videoRecyclerViewAdapter);
        GridLayoutManager gridLayoutM = new GridLayoutManager(this, 2);
        mVideoRecyclerView.setAdapter(videoAdapter);
        // The adapter is set before this lookup, so getAdapter returns the new wrapper, and the
        // lookup receives the span count of 2.
        gridLayoutM.setSpanSizeLookup(new GridSpanSizeLookup((WrapperAdapter) mVideoRecyclerView.getAdapter(),
                gridLayoutM.getSpanCount()));
        mVideoRecyclerView.setLayoutManager(gridLayoutM);
        if (videoScrollListener == null) {
            videoScrollListener = new ScrollLoadMoreListener();
            mVideoRecyclerView.addOnScrollListener(videoScrollListener);
        }
        videoRecyclerViewAdapter.setListener(this::onVideoItemClick);
        FooterUtils.setFooterState(activity, mVideoRecyclerView, FooterView.FooterState.Normal,
                new LoadMoreClickListener());
    }

    /**
     * Requests the next page for the active tab unless that tab's end flag is set.
     */
    class ScrollLoadMoreListener extends BaseScrollListener {

        @Override
        public void onLoadMore(View view) {
            if (isVideoTab ? !videoLoadEnd : !userLoadEnd) {
                if (isVideoTab) {
                    FooterUtils.updateFooterState(mVideoRecyclerView, FooterView.FooterState.Loading);
                    // Only the keyword is passed; the video page number is not tracked here.
                    presenter.loadMoreVideo(mSearchContent.getText().toString().trim());

                } else {
                    FooterUtils.updateFooterState(mUserRecyclerView, FooterView.FooterState.Loading);
                    // The page is advanced before the request, so the answer arrives with userPage
                    // above 1 and is appended.
                    userPage++;
                    presenter.searchUser(mSearchContent.getText().toString().trim(), userPage);
                }
            } else {
                LogUtils.logDebugWithTag("LogUtil", "the data is empty...");
            }
        }
    }

    /**
     * Footer click requests the next page of the active tab directly, without reading the end
     * flags.
     */
    class LoadMoreClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (isVideoTab) {
                FooterUtils.updateFooterState(mVideoRecyclerView, FooterView.FooterState.Loading);
                presenter.loadMoreVideo(mSearchContent.getText().toString().trim());
            } else {
                FooterUtils.updateFooterState(mUserRecyclerView, FooterView.FooterState.Loading);
                userPage++;
                presenter.searchUser(mSearchContent.getText().toString().trim(), userPage);
            }
        }
    }

    /**
     * Shows each history keyword as a TextView inflated from flow_layout_history, with the item
     * cast to String.
     */
    class HistoryTagAdapter extends TagAdapter {

        public HistoryTagAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(com.teldelix.app.R.layout
                            .flow_layout_history, parent, false);
            tv.setText((String) o);
            return tv;
        }
    }
}
