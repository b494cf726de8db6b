/*
 * Fills a MyResumeAdapter.ViewHolder's view fields from one inflated row and clears them on
 * unbind. Each lookup is required and typed, so a missing id or a wrong view class in the row
 * layout fails when the holder is created. No listeners are attached here; the adapter sets them
 * in onBindViewHolder. A second unbind throws because the target is nulled on the first.
 */
package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class MyResumeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyResumeAdapter.ViewHolder target;

    public MyResumeAdapter$ViewHolder_ViewBinding(MyResumeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", ImageView.class);
        // The field mUserName is bound to the id mItemUserName, not to an id of the same name.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.mItemUserName, "field 'mUserName'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.mMore, "field 'mMore'", ImageView.class);
        target.mEditTag = Utils.findRequiredViewAsType(source, R.id.mEditTag, "field 'mEditTag'", LinearLayout.class);
        target.mTagText = Utils.findRequiredViewAsType(source, R.id.mTagText, "field 'mTagText'", TextView.class);
        target.mCoverView = Utils.findRequiredViewAsType(source, R.id.mCoverView, "field 'mCoverView'", LinearLayout.class);
        target.mCover = Utils.findRequiredViewAsType(source, R.id.mCover, "field 'mCover'", ImageView.class);
        target.mInfoView = Utils.findRequiredViewAsType(source, R.id.mInfoView, "field 'mInfoView'", LinearLayout.class);
        target.mInterviewCount = Utils.findRequiredViewAsType(source, R.id.mInterviewCount, "field 'mInterviewCount'", TextView.class);
        target.mLookCount = Utils.findRequiredViewAsType(source, R.id.mLookCount, "field 'mLookCount'", TextView.class);
    }

    @Override
    public void unbind() {
        MyResumeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields are cleared so the holder no longer keeps the row's views.
        target.mAvatar = null;
        target.mUserName = null;
        target.mMore = null;
        target.mEditTag = null;
        target.mTagText = null;
        target.mCoverView = null;
        target.mCover = null;
        target.mInfoView = null;
        target.mInterviewCount = null;
        target.mLookCount = null;
    }
}
