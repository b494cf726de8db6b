/*
 * Binds MatchDetailsActivity's fields to the views of a source layout and wires the back, share
 * and enter views to click listeners. The constructor looks up each view by id, requires it to be
 * present and of the field's type, and keeps the three clickable views so unbind can detach their
 * listeners. unbind clears every bound field, removes those listeners and can succeed only once.
 */
package com.teldelix.app.ui.match;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class MatchDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private MatchDetailsActivity target;

    /**
     * Kept only so that unbind can remove their click listeners after the activity fields have
     * been nulled.
     */
    private View viewBackTo;
    private View viewDetailShare;
    private View viewEnterMatch;

    public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
        // The clickable views are fetched with findRequiredView and then cast, so the same View is
        // stored in the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.back_to, "field 'mBackTo' and method 'onClicked'");
        target.mBackTo = Utils.castView(view, R.id.back_to, "field 'mBackTo'", ImageView.class);
        viewBackTo = view;
        // Each listener is built with this binding and the activity; unbind removes all three.
        view.setOnClickListener(new MatchDetailsFirstClickListener(this, target));
        target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'mDetailsTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.detail_share, "field 'mDetailShare' and method 'onClicked'");
        target.mDetailShare = Utils.castView(view, R.id.detail_share, "field 'mDetailShare'", ImageView.class);
        viewDetailShare = view;
        view.setOnClickListener(new MatchDetailsSecondClickListener(this, target));
        target.mDetailWebView = Utils.findRequiredViewAsType(source, R.id.detail_web_view, "field 'mDetailWebView'", WebView.class);
        target.mDetailsBottom = Utils.findRequiredViewAsType(source, R.id.details_bottom, "field 'mDetailsBottom'", RelativeLayout.class);
        target.mTimeIcon = Utils.findRequiredViewAsType(source, R.id.time_icon, "field 'mTimeIcon'", ImageView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'mTimeView'", LinearLayout.class);
        target.mTimeDay = Utils.findRequiredViewAsType(source, R.id.time_day, "field 'mTimeDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.enter_match, "field 'mEnterMatch' and method 'onClicked'");
        target.mEnterMatch = Utils.castView(view, R.id.enter_match, "field 'mEnterMatch'", TextView.class);
        viewEnterMatch = view;
        view.setOnClickListener(new MatchDetailsThirdClickListener(this, target));
    }

    @Override
    public void unbind() {
        MatchDetailsActivity target = this.target;
        // A second unbind call finds target null and throws, because the first call clears it on
        // the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBackTo = null;
        target.mDetailsTitle = null;
        target.mDetailShare = null;
        target.mDetailWebView = null;
        target.mDetailsBottom = null;
        target.mTimeIcon = null;
        target.mTimeView = null;
        target.mTimeDay = null;
        target.mEnterMatch = null;

        // Removing the listeners from the kept views releases the listener objects that were built
        // with this binding and the activity.
        viewBackTo.setOnClickListener(null);
        viewBackTo = null;
        viewDetailShare.setOnClickListener(null);
        viewDetailShare = null;
        viewEnterMatch.setOnClickListener(null);
        viewEnterMatch = null;
    }
}
