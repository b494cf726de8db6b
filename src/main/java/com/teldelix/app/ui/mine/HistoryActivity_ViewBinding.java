/*
 * Connects HistoryActivity's six view fields to its layout and sends back-button clicks to the
 * activity's onClicked. The constructor looks up each view by id and type. The back view is also
 * kept in backToPreviousView so unbind can detach its listener. unbind clears the fields and the
 * listener and may run only once, since it nulls target and throws on a second call.
 */
package com.teldelix.app.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View backToPreviousView;

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    // The back view is fetched untyped first, so the same View can be cast into its field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
    backToPreviousView = view;
    view.setOnClickListener(new HistoryClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    // The listener was built with the activity, so removing it drops that reference from the view;
    // this relies on the constructor having set backToPreviousView.
    backToPreviousView.setOnClickListener(null);
    backToPreviousView = null;
  }
}
