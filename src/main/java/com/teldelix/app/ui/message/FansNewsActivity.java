package com.teldelix.app.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.MessageComment;
import com.teldelix.app.model.MessageFans;
import com.teldelix.app.model.MessageThumbup;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Message lists opened from the Messages tab: comments on my works, likes of my works
 * (MsgThumbupCommentRecyclerViewAdapter) or new fans (MsgFansRecyclerViewAdapter, with follow
 * back), chosen by the "message_type" extra. Pages load as the list reaches its end.
 */
public class FansNewsActivity extends BaseActivity implements MsgFansRecyclerViewAdapter.OnItemClickListener,
        MsgThumbupCommentRecyclerViewAdapter.OnItemClickListener {

    /**
     * Any message_type other than 2 or 3 shows comments. A missing extra shows fans instead.
     */
    public static final int TYPE_COMMENT = 1;
    /** The thumbup/comment adapter treats list type 2 as likes. */
    public static final int TYPE_THUMBUP = 2;
    public static final int TYPE_FANS = 3;

    /**
     * A page with fewer than 20 rows sets noMore and ends paging.
     */
    private static final int PAGE_SIZE = 20;

    View mTitleBar;
    View mBackToPrevious;
    TextView mTitleText;
    RecyclerView mRecyclerView;

    private int messageType;
    /**
     * Last page that loaded successfully; 0 until the first page arrives.
     */
    private int pageNo;
    /**
     * Guards against overlapping page requests from repeated scroll events.
     */
    private boolean loading;
    private boolean noMore;
    private String memberCode;
    private String token;

    /**
     * Only the list matching messageType is ever filled; the other two stay empty.
     */
    private final List<MessageFans> fansList = new ArrayList<>();
    private final List<MessageThumbup> thumbupList = new ArrayList<>();
    private final List<MessageComment> commentList = new ArrayList<>();
    /**
     * Typed as the base adapter because it holds one of two adapter classes, picked by
     * messageType.
     */
    private RecyclerView.Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_news;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        Bundle extras = getIntent().getExtras();
        // Missing extras or a missing key fall back to the fans list.
        messageType = extras == null ? TYPE_FANS : extras.getInt("message_type", TYPE_FANS);
    }

    @Override
    protected void initEvents() {
        if (messageType == TYPE_FANS) {
            MsgFansRecyclerViewAdapter fansAdapter = new MsgFansRecyclerViewAdapter(this, fansList);
            fansAdapter.setOnItemClickListener(this);
            adapter = fansAdapter;
            mTitleText.setText(getString(R.string.message_new_fans));
        } else if (messageType == TYPE_THUMBUP) {
            // Likes use the (list, type) constructor, and comments below use (type, list).
            MsgThumbupCommentRecyclerViewAdapter thumbupAdapter = new MsgThumbupCommentRecyclerViewAdapter(this, thumbupList, TYPE_THUMBUP);
            thumbupAdapter.setOnItemClickListener(this);
            adapter = thumbupAdapter;
            mTitleText.setText(getString(R.string.message_zan));
        } else {
            MsgThumbupCommentRecyclerViewAdapter commentAdapter = new MsgThumbupCommentRecyclerViewAdapter(this, TYPE_COMMENT, commentList);
            commentAdapter.setOnItemClickListener(this);
            adapter = commentAdapter;
            mTitleText.setText(getString(R.string.message_comment));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 is a downward scroll, and canScrollVertically(1) false means the bottom
                // is reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && !noMore) {
                    loadPage(pageNo + 1);
                }
            }
        });
        // The first page loads once at setup; reloadOnResume is empty, so returning to the screen
        // doesn't refresh.
        loadPage(1);
    }

    @Override
    protected void reloadOnResume() {
    }

    @Override
    protected void onNoNetwork() {
        ToastUtils.showToast(getString(R.string.networks_no_setting));
    }

    @Override
    protected void onNetworkAvailable() {
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.back_to_previous) {
            finish();
        }
    }

    /**
     * The sign covers every parameter except itself; only the returned copy carries "sign".
     */
    private Map<String, String> pageParams(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("pageNo", page + "");
        params.put("pageSize", PAGE_SIZE + "");
        params.put("token", token);
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        return request;
    }

    private void loadPage(int page) {
        loading = true;
        // The endpoint chosen here must match the list and adapter that initEvents set up for the
        // same messageType.
        if (messageType == TYPE_FANS) {
            addDisposable(ApiClient.getInstance().fetchMessageFans(pageParams(page))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        LogUtils.logInfo("fans messages - " + result.getMessage() + " - " + result.getCode());
                        if (result.isFlag() && result.getCode() == 20000) {
                            showPage(page, fansList, result.getData());
                        }
                        // Cleared on any reply, success or not, so the next scroll can load again.
                        loading = false;
                    }, this::onLoadError));
        } else if (messageType == TYPE_THUMBUP) {
            addDisposable(ApiClient.getInstance().fetchMessageThumbups(pageParams(page))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        LogUtils.logInfo("thumbup messages - " + result.getMessage() + " - " + result.getCode());
                        if (result.isFlag() && result.getCode() == 20000) {
                            showPage(page, thumbupList, result.getData());
                        }
                        loading = false;
                    }, this::onLoadError));
        } else {
            addDisposable(ApiClient.getInstance().fetchMessageComments(pageParams(page))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        LogUtils.logInfo("comment messages - " + result.getMessage() + " - " + result.getCode());
                        if (result.isFlag() && result.getCode() == 20000) {
                            showPage(page, commentList, result.getData());
                        }
                        loading = false;
                    }, this::onLoadError));
        }
    }

    /**
     * Shared by all three lists. Page 1 replaces the list, later pages append to it, and pageNo
     * records the last page that succeeded.
     */
    private <T> void showPage(int page, List<T> list, List<T> data) {
        if (page == 1) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        pageNo = page;
        // 20 rows may have more after them; 13 rows or no data ends paging.
        noMore = data == null || data.size() < PAGE_SIZE;
        adapter.notifyDataSetChanged();
    }

    /**
     * pageNo is left unchanged, so the next scroll to the bottom asks for the same page again.
     */
    private void onLoadError(Throwable throwable) {
        loading = false;
        LogUtils.logThrowable(throwable);
    }

    /** Fans list: the follow button follows back (or unfollows); the row opens the fan's page. */
    @Override
    public void onItemClick(View view, int position) {
        // Shared by the cases; only the ones that open a screen fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The user_concern ids come from the fans adapter and the tc_ ids from the
            // likes/comments adapter. position indexes the list of the current type.
            case R.id.user_concern:
                toggleFollow(position);
                break;
            case R.id.user_concern_item:
                bundle.putString("author_member", fansList.get(position).getX094Frommember());
                openActivityWithExtras(OtherHomeActivity.class, bundle);
                break;
            case R.id.tc_avatar:
                // Avatars take the member from the likes list for TYPE_THUMBUP and from the
                // comments list otherwise.
                bundle.putString("author_member", messageType == TYPE_THUMBUP
                        ? thumbupList.get(position).getX095Frommember()
                        : commentList.get(position).getX096Frommember());
                openActivityWithExtras(OtherHomeActivity.class, bundle);
                break;
            case R.id.tc_item:
                if (messageType == TYPE_THUMBUP) {
                    bundle.putString("composition_code", thumbupList.get(position).getX095Compositioncode());
                    // Likes open the player with the comment panel closed; comments open it.
                    bundle.putBoolean("is_open_comment", false);
                } else {
                    bundle.putString("composition_code", commentList.get(position).getX096Compositioncode());
                    bundle.putBoolean("is_open_comment", true);
                }
                openActivityWithExtras(PlayerActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private void toggleFollow(int position) {
        // The item is captured here, so the reply updates this object even if the list has changed
        // meanwhile.
        MessageFans fans = fansList.get(position);
        // As in FansActivity: not following yet sends "1" (follow back), following sends "0".
        int isCancel = fans.getX094Ishxgz() == 0 ? 1 : 0;
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("toWho", fans.getX094Frommember());
        // Sent as the text "1" or "0".
        params.put("isCancel", isCancel + "");
        params.put("token", token);
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().attentionMember(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("follow back - " + result.getMessage() + " - " + result.getCode());
                    if (result.isFlag() && result.getCode() == 20000) {
                        // The stored state follows what was sent: sending 1 marks the fan as
                        // followed back, sending 0 clears it.
                        fans.setX094Ishxgz(isCancel == 1 ? 1 : 0);
                        // A payload rebinds only the follow button.
                        adapter.notifyItemChanged(position, "concern");
                    } else {
                        // On failure the server's message is shown and the follow state is left as
                        // it was.
                        ToastUtils.showToast(result.getMessage());
                    }
                }, LogUtils::logThrowable));
    }
}
