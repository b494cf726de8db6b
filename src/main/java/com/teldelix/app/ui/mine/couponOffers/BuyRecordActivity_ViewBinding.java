/*
 * Wires BuyRecordActivity's seven bound views from the root view. Each is found by id and cast to
 * its field type, and a missing view fails with an exception naming the field. The back button
 * also gets a BuyRecordClickListener that calls the activity's onClicked. unbind nulls all seven
 * fields, detaches that listener and refuses a second call.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class BuyRecordActivity_ViewBinding implements Unbinder {

    private BuyRecordActivity target;

    /**
     * A separate reference to the back view, because unbind nulls the activity's field before it
     * removes the listener.
     */
    private View backToPreviousView;

    public BuyRecordActivity_ViewBinding(final BuyRecordActivity target, View view) {
        this.target = target;

        View backView;
        target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
        // Found untyped so that one instance serves both the typed mBackToPrevious field and the
        // click listener.
        backView = Utils.findRequiredView(view, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(backView, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
        backToPreviousView = backView;
        backView.setOnClickListener(new BuyRecordClickListener(this, target));
        target.mTitleText = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateView = Utils.findRequiredViewAsType(view, R.id.state_view, "field 'mStateView'", StateView.class);
        target.mOther = Utils.findRequiredViewAsType(view, R.id.other, "field 'mOther'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BuyRecordActivity target = this.target;
        // Nulling target before the fields makes any second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mTitleText = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mStateView = null;
        target.mOther = null;

        // Removing the listener, which holds the activity, stops later clicks from reaching
        // onClicked.
        backToPreviousView.setOnClickListener(null);
        backToPreviousView = null;
    }
}
