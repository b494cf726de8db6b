/*
 * Fills the six view fields of an InterviewAdapter.ViewHolder from one inflated item view, and
 * clears them again on unbind. Every lookup is required, so the item layout must contain each id
 * with a matching type. No listeners are attached here; the adapter sets item clicks at bind time.
 * unbind may run only once, because a second call finds the holder reference already null and
 * throws.
 */
package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * The dollar sign in the name matches the binary name of the nested ViewHolder class, which is how
 * ButterKnife.bind in the holder's constructor finds this class.
 */
public class InterviewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InterviewAdapter.ViewHolder holder;

    public InterviewAdapter$ViewHolder_ViewBinding(InterviewAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.mCompanyIcon = Utils.findRequiredViewAsType(source, R.id.company_icon, "field 'mCompanyIcon'", ImageView.class);
        holder.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
        holder.mInterviewStatus = Utils.findRequiredViewAsType(source, R.id.interview_status, "field 'mInterviewStatus'", TextView.class);
        holder.mInterviewRemark = Utils.findRequiredViewAsType(source, R.id.remark_content, "field 'mInterviewRemark'", TextView.class);
        holder.mInterviewTime = Utils.findRequiredViewAsType(source, R.id.interview_time, "field 'mInterviewTime'", TextView.class);
        holder.mItemView = Utils.findRequiredViewAsType(source, R.id.interview_item_wrapper, "field 'mItemView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InterviewAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mCompanyIcon = null;
        holder.mCompanyName = null;
        holder.mInterviewStatus = null;
        holder.mInterviewRemark = null;
        holder.mInterviewTime = null;
        holder.mItemView = null;
    }
}
