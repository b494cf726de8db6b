/*
 * Binds DetailsSecondActivity's views by id into its fields and routes the back button to
 * onClicked through a DetailsSecondClickListener. unbind undoes both steps. The back button view
 * is also kept here, so unbind can still detach its listener after the activity's fields have been
 * nulled.
 */
package com.teldelix.app.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class DetailsSecondActivity_ViewBinding implements Unbinder {
    private DetailsSecondActivity target;
    private View backToPreviousView;

    public DetailsSecondActivity_ViewBinding(DetailsSecondActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
        // The button is fetched as a plain View first, so the same reference can be cast for the
        // field, kept for unbinding and given the click listener.
        view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", ImageView.class);
        backToPreviousView = view;
        // The listener gets this binding and the target so that its doClick can call
        // target.onClicked.
        view.setOnClickListener(new DetailsSecondClickListener(this, target));
        target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'mDetailsTitle'", TextView.class);
        target.mDetailWebView = Utils.findRequiredViewAsType(source, R.id.details_web_view, "field 'mDetailWebView'", WebView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mDetailImageView = Utils.findRequiredViewAsType(source, R.id.detail_image_view, "field 'mDetailImageView'", ImageView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        DetailsSecondActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mDetailsTitle = null;
        target.mDetailWebView = null;
        target.mScrollView = null;
        target.mDetailImageView = null;
        target.mStateView = null;

        // Clearing the listener drops its references to this binding and to the activity.
        backToPreviousView.setOnClickListener(null);
        backToPreviousView = null;
    }
}
