package com.teldelix.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.model.MessageCount;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.message.FansNewsActivity;
import com.teldelix.app.ui.message.MessageContactsActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Messages tab (MainActivity's 4th tab). Shows the unread counts of comments, likes and new fans
 * (/message/getClassifyCount) and opens their lists in FansNewsActivity; "contacts" opens
 * MessageContactsActivity. MainActivity calls loadData at its start and when a push of one of these
 * kinds arrives; the total is posted as "update_unread_count" for the tab badge.
 */
public class MessageFragment extends BaseFragment {

    /**
     * Set by MessageFragment_ViewBinding. They are null before binding and after unbind, which
     * onResume and showCounts test through mCommentCount.
     */
    View mTitleBar;
    View mCommentView;
    TextView mCommentCount;
    View mThumbupView;
    TextView mThumbupCount;
    View mFansView;
    TextView mFansCount;
    View mContactsView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts change after a list has been read, so they are fetched again on return.
        if (mCommentCount != null && getUserVisibleHint()) {
            loadData();
        }
    }

    /** Fetches the unread counts; public because MainActivity calls it on a message push. */
    @Override
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", PrefsHelper.getStringOrNull("memberCode"));
        params.put("token", PrefsHelper.getStringOrNull("token"));
        // The sign is computed over the unsigned params and added to a copy, so the signature
        // never covers itself.
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().fetchMessageCount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("message count - " + result.getMessage() + " - " + result.getCode());
                    // Needs flag true, code 20000 and data present. Otherwise the counts and badge
                    // stay as they were.
                    if (result.isFlag() && result.getCode() == 20000 && result.getData() != null) {
                        showCounts(result.getData());
                    }
                }, LogUtils::logThrowable));
    }

    private void showCounts(MessageCount count) {
        // The badge is set whether or not this tab's view exists yet.
        EventBus.getDefault().post(new MessageEvent("update_unread_count", count.getSumCount()));
        if (mCommentCount == null) {
            return;
        }
        showCount(mCommentCount, count.getCommentMessages());
        showCount(mThumbupCount, count.getThumbupMessages());
        showCount(mFansCount, count.getFansMessages());
    }

    private void showCount(TextView view, int count) {
        if (count > 0) {
            // Over 99 shows as "99+", e.g. 120. Zero or negative hides the count.
            view.setText(count > 99 ? "99+" : String.valueOf(count));
            AppUtils.showView(view);
        } else {
            AppUtils.hideView(view);
        }
    }

    /**
     * Reached through the binding's debounced listeners. Unlisted ids are ignored.
     */
    public void onClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.message_comment_view:
                bundle.putInt("message_type", FansNewsActivity.TYPE_COMMENT);
                openActivityWithExtras(FansNewsActivity.class, bundle);
                break;
            case R.id.message_thumbup_view:
                bundle.putInt("message_type", FansNewsActivity.TYPE_THUMBUP);
                openActivityWithExtras(FansNewsActivity.class, bundle);
                break;
            case R.id.message_fans_view:
                bundle.putInt("message_type", FansNewsActivity.TYPE_FANS);
                openActivityWithExtras(FansNewsActivity.class, bundle);
                break;
            case R.id.message_contacts:
                openActivity(MessageContactsActivity.class);
                break;
            default:
                break;
        }
    }
}
