/*
 * Binds FansActivity's view fields to views found by id under the given root, and routes
 * back-button clicks to onClicked through a FansClickListener. The constructor fills the fields
 * the activity reads, and unbind clears them again; unbind may run only once.
 */
package com.teldelix.app.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View backToPreviousView;

  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing or has the wrong type; the string names the
    // field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
    backToPreviousView = view;
    // The listener holds both this binding and the activity, and forwards clicks to onClicked.
    view.setOnClickListener(new FansClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    // Detaching the listener stops the view from keeping a reference to the activity through it.
    backToPreviousView.setOnClickListener(null);
    backToPreviousView = null;
  }
}
