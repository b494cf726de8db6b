/*
 * Binds ActContentFragment's RecyclerView and StateView by id. The constructor finds each view in
 * source and assigns it to the fragment's fields, throwing if either is absent or has another
 * type. unbind clears both fields once; a second call throws IllegalStateException.
 */
package com.teldelix.app.ui.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class ActContentFragment_ViewBinding implements Unbinder {
  private ActContentFragment target;

  public ActContentFragment_ViewBinding(ActContentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    ActContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateView = null;
  }
}
