/*
 * Butter Knife binding for ChartsWorksFragment. The constructor finds the two required views in
 * the inflated layout and assigns them to the fragment's fields, and unbind nulls them. unbind
 * works only once: a second call throws IllegalStateException.
 */
package com.teldelix.app.ui.charts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class ChartsWorksFragment_ViewBinding implements Unbinder {
  private ChartsWorksFragment target;

  public ChartsWorksFragment_ViewBinding(ChartsWorksFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    ChartsWorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateView = null;
  }
}
