/*
 * Binds ChartsDetailsActivity's annotated fields to views found by id in the source view. It also
 * routes clicks on the back button, the show-next row and the enroll button to the activity's
 * onClicked. The constructor fails on any view that is missing or of the wrong type, and it keeps
 * the three clickable views so that unbind can detach their listeners. unbind may run only once:
 * it clears the target's fields, removes the listeners and drops its own references.
 */
package com.teldelix.app.ui.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class ChartsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private ChartsDetailsActivity target;

    /**
     * These three views are kept only so that unbind can remove the click listeners set in the
     * constructor.
     */
    private View backToPreviousView;
    private View detailsNextView;
    private View detailsEnrollView;

    public ChartsDetailsActivity_ViewBinding(ChartsDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
        // The plain View is looked up first and cast afterwards, because the same View also
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
        backToPreviousView = view;
        // The debounced listener forwards to onClicked, which switches on the view id to choose
        // the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mDetailsCover = Utils.findRequiredViewAsType(source, R.id.layout_details_header_img, "field 'mDetailsCover'", ImageView.class);
        target.mDetailsStatus = Utils.findRequiredViewAsType(source, R.id.details_status, "field 'mDetailsStatus'", TextView.class);
        target.mDetailsDiffTime = Utils.findRequiredViewAsType(source, R.id.tv_details_time, "field 'mDetailsDiffTime'", TextView.class);
        target.mDetailsJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_details_join_count, "field 'mDetailsJoinCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.details_show_next, "field 'mDetailsNext' and method 'onClicked'");
        target.mDetailsNext = Utils.castView(view, R.id.details_show_next, "field 'mDetailsNext'", LinearLayout.class);
        detailsNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        target.mWorksRecyclerView = Utils.findRequiredViewAsType(source, R.id.works_recycler_view, "field 'mWorksRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_details_footer_fab, "field 'mDetailsEnroll' and method 'onClicked'");
        target.mDetailsEnroll = Utils.castView(view, R.id.layout_details_footer_fab, "field 'mDetailsEnroll'", TextView.class);
        detailsEnrollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.statusLayout_details, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        ChartsDetailsActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mTitleText = null;
        target.mDetailsCover = null;
        target.mDetailsStatus = null;
        target.mDetailsDiffTime = null;
        target.mDetailsJoinCount = null;
        target.mDetailsNext = null;
        target.mWorksRecyclerView = null;
        target.mDetailsEnroll = null;
        target.mStateView = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        backToPreviousView.setOnClickListener(null);
        backToPreviousView = null;
        detailsNextView.setOnClickListener(null);
        detailsNextView = null;
        detailsEnrollView.setOnClickListener(null);
        detailsEnrollView = null;
    }
}
