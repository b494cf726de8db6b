/*
 * Binds the fragment's RecyclerView and StateView fields by view id when the layout is inflated,
 * and clears them again on unbind.
 */
package com.teldelix.app.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class MWorksFragment_ViewBinding implements Unbinder {
    private MWorksFragment target;

    public MWorksFragment_ViewBinding(MWorksFragment mWorksFragment, View view) {
        this.target = mWorksFragment;
        // Fails at bind time if the view is missing or has the wrong type.
        mWorksFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_mine_works, "field 'mRecyclerView'", RecyclerView.class);
        mWorksFragment.mStateView = Utils.findRequiredViewAsType(view, R.id.stv, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        MWorksFragment mWorksFragment = this.target;
        // A second unbind throws because the target was already cleared.
        if (mWorksFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        mWorksFragment.mRecyclerView = null;
        mWorksFragment.mStateView = null;
    }
}
