/*
 * Binds AboutShowmeActivity's five view fields from a source view and sets click listeners on the
 * two clickable views, each listener built from this binding and the activity. unbind reverses
 * this: it clears the target, nulls the fields and removes both listeners, so a second unbind
 * throws.
 */
package com.teldelix.app.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class AboutShowmeActivity_ViewBinding implements Unbinder {

    private AboutShowmeActivity target;

    private View backToPreviousView;
    private View checkVersionView;

    public AboutShowmeActivity_ViewBinding(AboutShowmeActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.llayout_bar, "field 'mTitleBar'", LinearLayout.class);

        View view;
        // findRequiredView throws with the given description when the id is missing, so a layout
        // without this view fails at bind time.
        view = Utils.findRequiredView(source, R.id.rLayout_back_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(view, R.id.rLayout_back_previous, "field 'mBackToPrevious'", RelativeLayout.class);
        // The clickable view is kept here so unbind can remove its listener after the activity's
        // field has been nulled.
        backToPreviousView = view;
        view.setOnClickListener(new AboutShowmeBackClickListener(this, target));

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitleText'", TextView.class);
        target.mCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mCurrentVersion'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_check_version, "field 'mCheckVersion' and method 'onClicked'");
        target.mCheckVersion = Utils.castView(view, R.id.tv_check_version, "field 'mCheckVersion'", TextView.class);
        checkVersionView = view;
        view.setOnClickListener(new AboutShowmeActionClickListener(this, target));
    }

    @Override
    public void unbind() {
        AboutShowmeActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind throws
        // IllegalStateException instead of dereferencing null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mTitleText = null;
        target.mCurrentVersion = null;
        target.mCheckVersion = null;

        backToPreviousView.setOnClickListener(null);
        backToPreviousView = null;

        checkVersionView.setOnClickListener(null);
        checkVersionView = null;
    }
}
