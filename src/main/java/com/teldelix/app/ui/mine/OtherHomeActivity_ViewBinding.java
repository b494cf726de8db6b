/*
 * Connects each view id in the layout to the matching field of OtherHomeActivity and gives the
 * five clickable views click listeners. Those five views are kept in fields so unbind can detach
 * their listeners and clear every bound field. The constructor must run after the layout is set,
 * because each lookup is a required one.
 */
package com.teldelix.app.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

public class OtherHomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. Nulled by unbind, which marks the binding as cleared.
     */
    private OtherHomeActivity target;
    /**
     * The five clickable views are held here only so unbind can remove their listeners.
     */
    private View backToPreviousView;
    private View headImgView;
    private View addConcernView;
    private View concernView;
    private View fansView;

    public OtherHomeActivity_ViewBinding(OtherHomeActivity otherHomeActivity, View view) {
        this.target = otherHomeActivity;
        // Each description string names the field, and for clickable views the onClicked method,
        // so a missing or wrongly typed view can be reported in the error.
        otherHomeActivity.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
        // The view is looked up once as a plain View, then cast to the field's type. The same
        // instance receives the click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
        otherHomeActivity.mBackToPrevious = Utils.castView(findRequiredView, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
        this.backToPreviousView = findRequiredView;
        // Each clickable view gets its own listener object, built from this binding and the
        // activity.
        findRequiredView.setOnClickListener(new OtherHomeClickListener(this, otherHomeActivity));
        otherHomeActivity.mTitleText = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'mTitleText'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.mine_head_img, "field 'mMineHeadImg' and method 'onClicked'");
        otherHomeActivity.mMineHeadImg = Utils.castView(findRequiredView2, R.id.mine_head_img, "field 'mMineHeadImg'", ImageView.class);
        this.headImgView = findRequiredView2;
        findRequiredView2.setOnClickListener(new OtherHomeSecondClickListener(this, otherHomeActivity));
        otherHomeActivity.mMineNickName = Utils.findRequiredViewAsType(view, R.id.mine_nick_name, "field 'mMineNickName'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.mine_add_concern, "field 'mMineAddConcern' and method 'onClicked'");
        otherHomeActivity.mMineAddConcern = Utils.castView(findRequiredView3, R.id.mine_add_concern, "field 'mMineAddConcern'", TextView.class);
        this.addConcernView = findRequiredView3;
        // Follow/edit button. It is bound after the nickname and before the follow and fans
        // counters, and all of these are found from the same root view.
        findRequiredView3.setOnClickListener(new OtherHomeBackClickListenerK(this, otherHomeActivity));
        View findRequiredView4 = Utils.findRequiredView(view, R.id.mine_concern_view, "field 'mMineConcernView' and method 'onClicked'");
        otherHomeActivity.mMineConcernView = Utils.castView(findRequiredView4, R.id.mine_concern_view, "field 'mMineConcernView'", RelativeLayout.class);
        this.concernView = findRequiredView4;
        findRequiredView4.setOnClickListener(new OtherHomeBackClickListenerL(this, otherHomeActivity));
        otherHomeActivity.mMineConcernCount = Utils.findRequiredViewAsType(view, R.id.mine_concern_count, "field 'mMineConcernCount'", TextView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.mine_fans_view, "field 'mMineFansView' and method 'onClicked'");
        otherHomeActivity.mMineFansView = Utils.castView(findRequiredView5, R.id.mine_fans_view, "field 'mMineFansView'", RelativeLayout.class);
        this.fansView = findRequiredView5;
        findRequiredView5.setOnClickListener(new OtherHomeBackClickListenerM(this, otherHomeActivity));
        otherHomeActivity.mMineFansCount = Utils.findRequiredViewAsType(view, R.id.mine_fans_count, "field 'mMineFansCount'", TextView.class);
        otherHomeActivity.mMineShowmeId = Utils.findRequiredViewAsType(view, R.id.mine_showme_id, "field 'mMineShowmeId'", TextView.class);
        otherHomeActivity.mMineSex = Utils.findRequiredViewAsType(view, R.id.mine_sex, "field 'mMineSex'", ImageView.class);
        otherHomeActivity.mMineAddress = Utils.findRequiredViewAsType(view, R.id.mine_address, "field 'mMineAddress'", TextView.class);
        otherHomeActivity.mMineAge = Utils.findRequiredViewAsType(view, R.id.mine_age, "field 'mMineAge'", TextView.class);
        otherHomeActivity.mMineSignatureView = Utils.findRequiredViewAsType(view, R.id.mine_signature_view, "field 'mMineSignatureView'", LinearLayout.class);
        otherHomeActivity.mMineSignatureText = Utils.findRequiredViewAsType(view, R.id.mine_signature_text, "field 'mMineSignatureText'", TextView.class);
        // Custom tab layout bound by its concrete class, so the layout must declare that exact
        // type.
        otherHomeActivity.mMineTabLayout = Utils.findRequiredViewAsType(view, R.id.mine_tab_layout, "field 'mMineTabLayout'", SlidingTabLayout.class);
        otherHomeActivity.mMineViewPager = Utils.findRequiredViewAsType(view, R.id.mine_view_pager, "field 'mMineViewPager'", ViewPager.class);
    }

    /**
     * Clears all bound fields and detaches the five listeners. It can run only once, because a
     * second call finds target already null and throws IllegalStateException.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        OtherHomeActivity otherHomeActivity = this.target;
        if (otherHomeActivity != null) {
            // target is cleared before any other work, so even a partly finished unbind counts as
            // done for the next call.
            this.target = null;
            otherHomeActivity.mTitleBar = null;
            otherHomeActivity.mBackToPrevious = null;
            otherHomeActivity.mTitleText = null;
            otherHomeActivity.mMineHeadImg = null;
            otherHomeActivity.mMineNickName = null;
            otherHomeActivity.mMineAddConcern = null;
            otherHomeActivity.mMineConcernView = null;
            otherHomeActivity.mMineConcernCount = null;
            otherHomeActivity.mMineFansView = null;
            otherHomeActivity.mMineFansCount = null;
            otherHomeActivity.mMineShowmeId = null;
            otherHomeActivity.mMineSex = null;
            otherHomeActivity.mMineAddress = null;
            otherHomeActivity.mMineAge = null;
            otherHomeActivity.mMineSignatureView = null;
            otherHomeActivity.mMineSignatureText = null;
            otherHomeActivity.mMineTabLayout = null;
            otherHomeActivity.mMineViewPager = null;
            // Listeners are removed before the view references are dropped, so the views no longer
            // hold objects that point back to the activity.
            this.backToPreviousView.setOnClickListener(null);
            this.backToPreviousView = null;
            this.headImgView.setOnClickListener(null);
            this.headImgView = null;
            this.addConcernView.setOnClickListener(null);
            this.addConcernView = null;
            this.concernView.setOnClickListener(null);
            this.concernView = null;
            this.fansView.setOnClickListener(null);
            this.fansView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
