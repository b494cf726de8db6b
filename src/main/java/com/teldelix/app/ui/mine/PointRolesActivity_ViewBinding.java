/*
 * Binds PointRolesActivity's title bar, back button and title text from the given root view, and
 * sends back-button clicks to onClicked through PointRolesClickListener. unbind clears those
 * fields and the listener, and it throws if called a second time.
 */
package com.teldelix.app.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class PointRolesActivity_ViewBinding implements Unbinder {

    private PointRolesActivity target;

    /**
     * Held so unbind can reach the back view after the activity's mBackToPre field has been
     * nulled.
     */
    private View backToPreviousView;

    public PointRolesActivity_ViewBinding(final PointRolesActivity target, View view) {
        this.target = target;

        View backView;
        target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
        // Found as a plain View first, since the same instance is stored typed in mBackToPre and
        // also receives the click listener.
        backView = Utils.findRequiredView(view, R.id.back_to_previous, "field 'mBackToPre' and method 'onClicked'");
        target.mBackToPre = Utils.castView(backView, R.id.back_to_previous, "field 'mBackToPre'", RelativeLayout.class);
        backToPreviousView = backView;
        backView.setOnClickListener(new PointRolesClickListener(this, target));
        target.mTitleText = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'mTitleText'", TextView.class);
    }

    @Override
    public void unbind() {
        PointRolesActivity target = this.target;
        // Clearing target first means a repeated unbind fails here instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPre = null;
        target.mTitleText = null;

        backToPreviousView.setOnClickListener(null);
        backToPreviousView = null;
    }
}
