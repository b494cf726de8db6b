/*
 * Finds the fragment's recycler view and state view in the inflated layout and assigns them to its
 * fields. unbind clears both fields and the target, so a second call throws instead of passing
 * silently.
 */
package com.teldelix.app.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class OtherWorksFragment_ViewBinding implements Unbinder {
  private OtherWorksFragment target;

  public OtherWorksFragment_ViewBinding(OtherWorksFragment target, View source) {
    this.target = target;

    target.mOtherRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_other_works, "field 'mOtherRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.fragment_status, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    OtherWorksFragment target = this.target;
    // The null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOtherRecyclerView = null;
    target.mStateView = null;
  }
}
