/*
 * Binds the views of an OffersDetailsActivity layout onto the activity's fields and attaches
 * debounced click listeners to four of them. The constructor looks up each id in the source view
 * and casts it to the field's widget type. The four clickable views are also kept here, so unbind
 * can take their listeners off after the activity fields are cleared. The binding works once:
 * after unbind has run, target is null and a second unbind throws.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class OffersDetailsActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. It is nulled by unbind, which is how a repeated unbind is
     * detected.
     */
    private OffersDetailsActivity target;
    /**
     * Each clickable view is held separately from the activity's field. This lets unbind still
     * reach it to remove its listener after the field has been set to null.
     */
    private View backToPreviousView;
    private View detailsPayTypeView;
    private View payAgreementView;
    private View gotoPayView;

    public OffersDetailsActivity_ViewBinding(OffersDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
        // A clickable view is found untyped first and cast afterwards. The same View reference can
        // then be stored for unbinding. If the id is missing, the lookup fails with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
        backToPreviousView = view;
        // The listener gets this binding and the activity, and it routes the click to the
        // activity's onClicked handler.
        view.setOnClickListener(new OffersDetailsBackListener(this, target));
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mDetailsCover = Utils.findRequiredViewAsType(source, R.id.details_cover, "field 'mDetailsCover'", ImageView.class);
        target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'mDetailsTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.details_pay_type, "field 'mDetailsPayType' and method 'onClicked'");
        target.mDetailsPayType = Utils.castView(view, R.id.details_pay_type, "field 'mDetailsPayType'", RelativeLayout.class);
        detailsPayTypeView = view;
        view.setOnClickListener(new OffersDetailsPayTypeListener(this, target));
        target.mPayIcon = Utils.findRequiredViewAsType(source, R.id.pay_icon, "field 'mPayIcon'", ImageView.class);
        target.mPayText = Utils.findRequiredViewAsType(source, R.id.pay_text, "field 'mPayText'", TextView.class);
        target.mChooseAgreement = Utils.findRequiredViewAsType(source, R.id.choose_agreement, "field 'mChooseAgreement'", CheckBox.class);
        target.mTextAgree = Utils.findRequiredViewAsType(source, R.id.text_agree, "field 'mTextAgree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_agreement, "field 'mPayAgreement' and method 'onClicked'");
        target.mPayAgreement = Utils.castView(view, R.id.pay_agreement, "field 'mPayAgreement'", TextView.class);
        payAgreementView = view;
        view.setOnClickListener(new OffersDetailsAgreementListener(this, target));
        target.mPayCount = Utils.findRequiredViewAsType(source, R.id.pay_count, "field 'mPayCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goto_pay, "field 'mGotoPay' and method 'onClicked'");
        target.mGotoPay = Utils.castView(view, R.id.goto_pay, "field 'mGotoPay'", TextView.class);
        gotoPayView = view;
        view.setOnClickListener(new OffersDetailsGotoPayListener(this, target));
    }

    @Override
    public void unbind() {
        OffersDetailsActivity target = this.target;
        // Guards against a double unbind. At this point target is the only sign that the bindings
        // are still live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so any later unbind call hits the guard above.
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mTitleText = null;
        target.mDetailsCover = null;
        target.mDetailsTitle = null;
        target.mDetailsPayType = null;
        target.mPayIcon = null;
        target.mPayText = null;
        target.mChooseAgreement = null;
        target.mTextAgree = null;
        target.mPayAgreement = null;
        target.mPayCount = null;
        target.mGotoPay = null;

        // Detaching the listeners stops clicks from reaching the activity after unbinding. It must
        // run after the views are known non-null, which holds because the constructor sets all
        // four.
        backToPreviousView.setOnClickListener(null);
        backToPreviousView = null;
        detailsPayTypeView.setOnClickListener(null);
        detailsPayTypeView = null;
        payAgreementView.setOnClickListener(null);
        payAgreementView = null;
        gotoPayView.setOnClickListener(null);
        gotoPayView = null;
    }
}
