/*
 * Binds the charts fragment's seven view fields and the refresh click, and undoes both on unbind.
 * The refresh view is looked up once and used both as a field and as a click source. Its reference
 * is kept in a field of this class so that unbind can detach the listener after clearing the
 * fragment's fields.
 */
package com.teldelix.app.fragment.home.charts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class ChartsFragment_ViewBinding
  implements Unbinder
{
  private ChartsFragment target;
  /**
   * Kept apart from the fragment's field so unbind can still reach the view and remove its
   * listener.
   */
  private View chartsRefreshView;
  
  public ChartsFragment_ViewBinding(ChartsFragment target, View view)
  {
    this.target = target;
    target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    target.mChartsType = Utils.findRequiredViewAsType(view, R.id.charts_type, "field 'mChartsType'", LinearLayout.class);
    target.mChartsAll = Utils.findRequiredViewAsType(view, R.id.charts_all, "field 'mChartsAll'", NestedScrollView.class);
    target.mStateView = Utils.findRequiredViewAsType(view, R.id.state_view, "field 'mStateView'", StateView.class);
    // Looked up as a plain View first because one view serves both the field and the click
    // binding. The description names both uses, so an error for a missing view reports each of
    // them.
    View refreshView = Utils.findRequiredView(view, R.id.charts_refresh_hot, "field 'mChartsRefresh' and method 'onClicked'");
    target.mChartsRefresh = Utils.castView(refreshView, R.id.charts_refresh_hot, "field 'mChartsRefresh'", TextView.class);
    chartsRefreshView = refreshView;
    // The listener is built with this binding and the fragment, so it holds both until unbind
    // removes it.
    refreshView.setOnClickListener(new ChartsClickListener(this, target));
    target.mHotRecyclerView = Utils.findRequiredViewAsType(view, R.id.hot_recycler_view, "field 'mHotRecyclerView'", RecyclerView.class);
    target.mLikeRecyclerView = Utils.findRequiredViewAsType(view, R.id.like_recycler_view, "field 'mLikeRecyclerView'", RecyclerView.class);
  }
  
  @Override
  public void unbind()
  {
    ChartsFragment target = this.target;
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
    // Detaching the listener drops the view's reference to this binding and the fragment. This
    // step needs chartsRefreshView, which is nulled only afterwards.
    chartsRefreshView.setOnClickListener(null);
    chartsRefreshView = null;
  }
}
