/*
 * Binds the activity's views by id into its fields and routes clicks on the back, right-title and
 * upload views to onClicked through debouncing listeners. The constructor does all the binding;
 * unbind reverses it once by nulling the fields and detaching the listeners.
 */
package com.teldelix.app.ui.mine.customBackg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

/**
 * Created with the activity and its root view, and kept until unbind runs.
 */
public class CustomBgActivity_ViewBinding implements Unbinder {
    /**
     * Keeps the three clickable views so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private CustomBgActivity activity;
    private View backToPreView;
    private View titleRightView;
    private View bgUploadView;

    /**
     * Each findRequiredView call fails, naming the field or method in its message, when the id is
     * not in the layout. The three clickable views are looked up once and then cast, so one view
     * serves both its field and its listener.
     */
    public CustomBgActivity_ViewBinding(CustomBgActivity activity, View view) {
        this.activity = activity;
        activity.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
        View view2 = Utils.findRequiredView(view, R.id.back_to_pre, "field 'mBackToPre' and method 'onClicked'");
        activity.mBackToPre = Utils.castView(view2, R.id.back_to_pre, "field 'mBackToPre'", RelativeLayout.class);
        backToPreView = view2;
        // The debouncing listener ignores clicks that arrive right after another click, so a
        // double tap does not run onClicked twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClicked(v);
            }
        });
        activity.mBack = Utils.findRequiredViewAsType(view, R.id.back, "field 'mBack'", ImageView.class);
        activity.mCancel = Utils.findRequiredViewAsType(view, R.id.text_cancel, "field 'mCancel'", TextView.class);
        activity.mTitleText = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'mTitleText'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.title_right_text, "field 'mTitlerRight' and method 'onClicked'");
        activity.mTitlerRight = Utils.castView(view3, R.id.title_right_text, "field 'mTitlerRight'", TextView.class);
        titleRightView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClicked(v);
            }
        });
        activity.mAllItem = Utils.findRequiredViewAsType(view, R.id.all_item, "field 'mAllItem'", LinearLayout.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view4 = Utils.findRequiredView(view, R.id.background_upload, "field 'mBgUpload' and method 'onClicked'");
        activity.mBgUpload = Utils.castView(view4, R.id.background_upload, "field 'mBgUpload'", LinearLayout.class);
        bgUploadView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClicked(v);
            }
        });
        activity.mStateView = Utils.findRequiredViewAsType(view, R.id.state_view, "field 'mStateView'", StateView.class);
        activity.mEmptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CustomBgActivity activity = this.activity;
        // A second unbind call finds activity already null and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mTitleBar = null;
        activity.mBackToPre = null;
        activity.mBack = null;
        activity.mCancel = null;
        activity.mTitleText = null;
        activity.mTitlerRight = null;
        activity.mAllItem = null;
        activity.mRefreshLayout = null;
        activity.mRecyclerView = null;
        activity.mBgUpload = null;
        activity.mStateView = null;
        activity.mEmptyView = null;

        // Detaching the listeners keeps the views from holding the activity through onClicked
        // after unbinding.
        backToPreView.setOnClickListener(null);
        backToPreView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        bgUploadView.setOnClickListener(null);
        bgUploadView = null;
    }
}
