package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Binds the InterviewDetailsActivity fields. back_to_previous and devices_list each get an
 * InterviewDetailsClickListener, so both views are kept for unbind.
 */
public class InterviewDetailsActivity_ViewBinding implements Unbinder {
    private InterviewDetailsActivity target;

    private View backToPreviousView;
    private View devicesListView;

    /**
     * Every view is required. A missing id or a wrong type fails while binding instead of later.
     */
    public InterviewDetailsActivity_ViewBinding(InterviewDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
        // The view is fetched untyped and then cast separately, because the same instance is also
        // kept for unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
        backToPreviousView = view;
        // Each clickable view gets its own listener. Both route to target.onClicked, which tells
        // them apart by view id.
        view.setOnClickListener(new InterviewDetailsClickListener(this, target));
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleText'", TextView.class);
        target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.details_company_name, "field 'mCompanyName'", TextView.class);
        target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mInviteCode'", TextView.class);
        target.mDetailsTime = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'mDetailsTime'", TextView.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.details_remark, "field 'mRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.devices_list, "field 'mDevicesList' and method 'onClicked'");
        target.mDevicesList = Utils.castView(view, R.id.devices_list, "field 'mDevicesList'", LinearLayout.class);
        devicesListView = view;
        view.setOnClickListener(new InterviewDetailsClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null.
        InterviewDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // This is cleared before the fields, so any later unbind hits the guard above.
        this.target = null;

        // Nulling the view fields stops the activity from holding its view tree after unbind. The
        // layout itself is not touched.
        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mTitleText = null;
        target.mCompanyName = null;
        target.mInviteCode = null;
        target.mDetailsTime = null;
        target.mRemark = null;
        target.mDevicesList = null;

        // Detaching the listeners drops their references to the activity and this binding.
        backToPreviousView.setOnClickListener(null);
        backToPreviousView = null;
        devicesListView.setOnClickListener(null);
        devicesListView = null;
    }
}
