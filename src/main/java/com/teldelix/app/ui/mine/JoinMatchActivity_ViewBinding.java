/*
 * Binds JoinMatchActivity's annotated view fields to views found under source and attaches a
 * JoinMatchClickListener to the back button; unbind clears all of them.
 */
package com.teldelix.app.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class JoinMatchActivity_ViewBinding implements Unbinder {
  private JoinMatchActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View backView;

  public JoinMatchActivity_ViewBinding(final JoinMatchActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw, naming the field in the message, when the id is
    // absent or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_activity_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.rl_back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new JoinMatchClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_match_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    JoinMatchActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
