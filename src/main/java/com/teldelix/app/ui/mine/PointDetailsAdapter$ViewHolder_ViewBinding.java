/*
 * Fills the three TextView fields of a PointDetailsAdapter.ViewHolder from its row view and clears
 * them again in unbind. A missing or mistyped id makes the constructor throw, and calling unbind a
 * second time throws IllegalStateException.
 */
package com.teldelix.app.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class PointDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {

    private PointDetailsAdapter.ViewHolder target;

    public PointDetailsAdapter$ViewHolder_ViewBinding(PointDetailsAdapter.ViewHolder target, View view) {
        this.target = target;

        target.mDetailsTitle = Utils.findRequiredViewAsType(view, R.id.details_title, "field 'mDetailsTitle'", TextView.class);
        target.mDetailsTime = Utils.findRequiredViewAsType(view, R.id.details_time, "field 'mDetailsTime'", TextView.class);
        target.mDetailsNum = Utils.findRequiredViewAsType(view, R.id.details_num, "field 'mDetailsNum'", TextView.class);
    }

    @Override
    public void unbind() {
        PointDetailsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target marks the binding as spent. No listener was attached, so there is
        // nothing else to release.
        this.target = null;

        target.mDetailsTitle = null;
        target.mDetailsTime = null;
        target.mDetailsNum = null;

    }
}
