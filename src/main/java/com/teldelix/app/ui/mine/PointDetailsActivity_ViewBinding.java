/*
 * Connects a PointDetailsActivity to its inflated layout. The constructor finds each required view
 * by id, stores it in the activity's fields, and sends back-button clicks to the activity's
 * onClicked through PointDetailsClickListener. unbind reverses this by nulling the fields and
 * detaching that listener, and it works only once per binding.
 */
package com.teldelix.app.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class PointDetailsActivity_ViewBinding implements Unbinder {

    private PointDetailsActivity target;

    /**
     * Kept here so unbind can still reach the back view and remove its listener after the
     * activity's own field has been nulled.
     */
    private View backToPreviousView;

    public PointDetailsActivity_ViewBinding(final PointDetailsActivity target, View view) {
        this.target = target;

        View backView;
        target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
        // Fetched untyped first because this one instance is both cast into mBackToPrevious and
        // given the click listener. A missing id throws here, and the description string is
        // included in the message.
        backView = Utils.findRequiredView(view, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(backView, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
        backToPreviousView = backView;
        backView.setOnClickListener(new PointDetailsClickListener(this, target));
        target.mTitleText = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(view, R.id.sv_layout, "field 'mScrollView'", NestedScrollView.class);
        target.mAllLayout = Utils.findRequiredViewAsType(view, R.id.all_layout, "field 'mAllLayout'", LinearLayout.class);
        target.mPointNum = Utils.findRequiredViewAsType(view, R.id.coupon_num, "field 'mPointNum'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateView = Utils.findRequiredViewAsType(view, R.id.state_view, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        PointDetailsActivity target = this.target;
        // Nulling target before the fields makes a second unbind throw here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mTitleText = null;
        target.mScrollView = null;
        target.mAllLayout = null;
        target.mPointNum = null;
        target.mRecyclerView = null;
        target.mStateView = null;

        // The listener holds the activity, so detaching it stops the view from calling onClicked
        // once the binding is cleared.
        backToPreviousView.setOnClickListener(null);
        backToPreviousView = null;
    }
}
