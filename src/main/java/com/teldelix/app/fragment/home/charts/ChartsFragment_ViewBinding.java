package com.teldelix.app.fragment.home.charts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.view.statusview.StateView;

public class ChartsFragment_ViewBinding
  implements Unbinder
{
  private ChartsFragment target;
  private View chartsRefreshView;
  
  /**
   * Binds all views; the refresh view is kept in a field because unbind must detach its click
   * listener.
   */
  public ChartsFragment_ViewBinding(ChartsFragment target, View view)
  {
    this.target = target;
    target.mTitleBar = Utils.findRequiredViewAsType(view, 2131363282, "field 'mTitleBar'", LinearLayout.class);
    target.mChartsType = Utils.findRequiredViewAsType(view, 2131362128, "field 'mChartsType'", LinearLayout.class);
    target.mChartsAll = Utils.findRequiredViewAsType(view, 2131362107, "field 'mChartsAll'", NestedScrollView.class);
    target.mStateView = Utils.findRequiredViewAsType(view, 2131363214, "field 'mStateView'", StateView.class);
    // The refresh view is fetched untyped first so the same View can be both cast into the field
    // and given the click listener.
    View refreshView = Utils.findRequiredView(view, 2131362124, "field 'mChartsRefresh' and method 'onClicked'");
    target.mChartsRefresh = Utils.castView(refreshView, 2131362124, "field 'mChartsRefresh'", TextView.class);
    chartsRefreshView = refreshView;
    refreshView.setOnClickListener(new ChartsClickListener(this, target));
    target.mHotRecyclerView = Utils.findRequiredViewAsType(view, 2131362454, "field 'mHotRecyclerView'", RecyclerView.class);
    target.mLikeRecyclerView = Utils.findRequiredViewAsType(view, 2131362735, "field 'mLikeRecyclerView'", RecyclerView.class);
  }
  
  @Override
  public void unbind()
  {
    // Copy to a local so the fields can be cleared after this.target is nulled.
    ChartsFragment target = this.target;
    // Unbinding twice throws instead of silently succeeding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mTitleBar = null;
    target.mChartsType = null;
    target.mChartsAll = null;
    target.mStateView = null;
    target.mChartsRefresh = null;
    target.mHotRecyclerView = null;
    target.mLikeRecyclerView = null;
    // Removing the listener drops its reference to the fragment, so the fragment is not held after
    // unbind.
    chartsRefreshView.setOnClickListener(null);
    chartsRefreshView = null;
  }
}
