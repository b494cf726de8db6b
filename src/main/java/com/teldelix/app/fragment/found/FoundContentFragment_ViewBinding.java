/*
 * Connects FoundContentFragment to its inflated layout. The constructor finds the recycler view
 * and state view by id, checks their types and stores them in the fragment's fields; unbind sets
 * those fields back to null.
 */
package com.teldelix.app.fragment.found;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class FoundContentFragment_ViewBinding implements Unbinder {
  private FoundContentFragment target;

  public FoundContentFragment_ViewBinding(FoundContentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.found_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.found_state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    FoundContentFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateView = null;
  }
}
