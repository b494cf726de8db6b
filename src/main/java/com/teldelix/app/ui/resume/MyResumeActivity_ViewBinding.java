/*
 * Connects MyResumeActivity's view fields to the views in its layout and attaches click listeners
 * to the back button and the interview link. The constructor looks up each id in the source view
 * with a type check. It keeps the two clickable views so unbind can detach their listeners. unbind
 * clears every field and both listeners; the target is nulled first, so a second call throws
 * IllegalStateException.
 */
package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class MyResumeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, and so also the marker that the bindings are active.
     */
    private MyResumeActivity target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View viewBackToPrevious;
    private View viewInterviewDetails;

    public MyResumeActivity_ViewBinding(MyResumeActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", LinearLayout.class);
        // The untyped lookup is used here because the view is needed as a plain View for
        // setOnClickListener; the typed cast follows separately.
        view = Utils.findRequiredView(source, R.id.mBackToPrevious, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(view, R.id.mBackToPrevious, "field 'mBackToPrevious'", RelativeLayout.class);
        viewBackToPrevious = view;
        // The listener is built with this binding and the activity.
        view.setOnClickListener(new MyResumeActivityClickListener(this, target));
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.mTitleText, "field 'mTitleText'", TextView.class);
        target.mUserAvater = Utils.findRequiredViewAsType(source, R.id.mUserAvater, "field 'mUserAvater'", ImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
        target.mUserResumeCount = Utils.findRequiredViewAsType(source, R.id.mUserResumeCount, "field 'mUserResumeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mInterviewDetails, "field 'mInterviewDetails' and method 'onClicked'");
        target.mInterviewDetails = Utils.castView(view, R.id.mInterviewDetails, "field 'mInterviewDetails'", LinearLayout.class);
        viewInterviewDetails = view;
        view.setOnClickListener(new MyResumeActivityTapListener(this, target));
        target.mUserInterviewCount = Utils.findRequiredViewAsType(source, R.id.mUserInterviewCount, "field 'mUserInterviewCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        MyResumeActivity target = this.target;
        // Guards against a second unbind, since the first call nulls this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mTitleText = null;
        target.mUserAvater = null;
        target.mUserName = null;
        target.mUserResumeCount = null;
        target.mInterviewDetails = null;
        target.mUserInterviewCount = null;
        target.mRecyclerView = null;
        target.mStateView = null;

        // Listeners are detached so the views drop the objects constructed with the activity.
        viewBackToPrevious.setOnClickListener(null);
        viewBackToPrevious = null;
        viewInterviewDetails.setOnClickListener(null);
        viewInterviewDetails = null;
    }
}
