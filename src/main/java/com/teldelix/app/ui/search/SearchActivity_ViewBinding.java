/*
 * Connects SearchActivity's view fields to views found under a root view, and attaches click
 * listeners to the content delete, cancel and history delete views. The constructor looks up each
 * id and stores the three clickable views. unbind nulls every field and detaches those listeners,
 * and a second unbind throws.
 */
package com.teldelix.app.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which is how a repeated unbind is detected.
   */
  private SearchActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewContentDelete;

  private View viewSearchCancel;

  private View viewHistoryDelete;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    // Clickable views are looked up and cast in two steps so the uncast view can be kept and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.content_delete, "field 'mContentDelete' and method 'onClicked'");
    target.mContentDelete = Utils.castView(view, R.id.content_delete, "field 'mContentDelete'", ImageView.class);
    viewContentDelete = view;
    // Each listener is built from this binding and the target activity.
    view.setOnClickListener(new FirstSearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'mSearchCancel' and method 'onClicked'");
    target.mSearchCancel = Utils.castView(view, R.id.search_cancel, "field 'mSearchCancel'", TextView.class);
    viewSearchCancel = view;
    view.setOnClickListener(new SecondSearchClickListener(this, target));
    target.mFirstLayout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'mFirstLayout'", LinearLayout.class);
    target.mHistoryView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'mHistoryView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.history_delete, "field 'mHistoryDelete' and method 'onClicked'");
    target.mHistoryDelete = Utils.castView(view, R.id.history_delete, "field 'mHistoryDelete'", ImageView.class);
    viewHistoryDelete = view;
    view.setOnClickListener(new ThirdSearchClickListener(this, target));
    target.mHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flow_layout, "field 'mHistoryFlowLayout'", TagFlowLayout.class);
    target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'mHotRecyclerView'", RecyclerView.class);
    target.mTipsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tips_recycler_view, "field 'mTipsRecyclerView'", RecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'mResultLayout'", LinearLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", RelativeLayout.class);
    target.mVideoText = Utils.findRequiredViewAsType(source, R.id.video_text, "field 'mVideoText'", TextView.class);
    target.mVideoIndicator = Utils.findRequiredViewAsType(source, R.id.video_indicator, "field 'mVideoIndicator'", TextView.class);
    target.mUserView = Utils.findRequiredViewAsType(source, R.id.user_view, "field 'mUserView'", RelativeLayout.class);
    target.mUserText = Utils.findRequiredViewAsType(source, R.id.user_text, "field 'mUserText'", TextView.class);
    target.mUserIndicator = Utils.findRequiredViewAsType(source, R.id.user_indicator, "field 'mUserIndicator'", TextView.class);
    target.mVideoContent = Utils.findRequiredViewAsType(source, R.id.video_content, "field 'mVideoContent'", RelativeLayout.class);
    target.mVideoCount = Utils.findRequiredViewAsType(source, R.id.video_count, "field 'mVideoCount'", TextView.class);
    target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_recycler_view, "field 'mVideoRecyclerView'", RecyclerView.class);
    target.mUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_recycler_view, "field 'mUserRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails here instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared so the binding no longer refers to the
    // activity.
    this.target = null;

    target.mTitleBar = null;
    target.mSearchContent = null;
    target.mContentDelete = null;
    target.mSearchCancel = null;
    target.mFirstLayout = null;
    target.mHistoryView = null;
    target.mHistoryDelete = null;
    target.mHistoryFlowLayout = null;
    target.mHotRecyclerView = null;
    target.mTipsRecyclerView = null;
    target.mResultLayout = null;
    target.mVideoView = null;
    target.mVideoText = null;
    target.mVideoIndicator = null;
    target.mUserView = null;
    target.mUserText = null;
    target.mUserIndicator = null;
    target.mVideoContent = null;
    target.mVideoCount = null;
    target.mVideoRecyclerView = null;
    target.mUserRecyclerView = null;
    target.mStateView = null;

    // Listeners are removed before the stored views are released, so the views no longer point
    // back into the activity.
    viewContentDelete.setOnClickListener(null);
    viewContentDelete = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewHistoryDelete.setOnClickListener(null);
    viewHistoryDelete = null;
  }
}
