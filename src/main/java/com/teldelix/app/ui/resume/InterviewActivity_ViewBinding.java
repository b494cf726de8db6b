/*
 * Binds the views of the interview list screen into InterviewActivity's fields and routes clicks
 * on the back view through InterviewBackClickListener to the activity's onClicked. Every lookup is
 * required, so source must contain each id with a matching type. unbind may run only once; it
 * clears the fields and detaches the back listener.
 */
package com.teldelix.app.ui.resume;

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

public class InterviewActivity_ViewBinding implements Unbinder {
    private InterviewActivity target;

    /**
     * Only the back view gets a listener, so it is the only view kept here for unbind.
     */
    private View backToPreviousView;

    public InterviewActivity_ViewBinding(InterviewActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
        backToPreviousView = view;
        view.setOnClickListener(new InterviewBackClickListener(this, target));

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleText'", TextView.class);

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        InterviewActivity target = this.target;
        // Calling unbind twice throws here instead of clearing fields on a null target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mTitleText = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mStateView = null;

        // Detaches the listener, which holds the activity, before dropping the view reference.
        backToPreviousView.setOnClickListener(null);
        backToPreviousView = null;
    }
}
