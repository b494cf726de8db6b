/*
 * Connects the layout's views to ShortPlayerActivity's fields and clears them again. The
 * constructor looks up each view by id and fails with a message naming the field if the view is
 * missing or of the wrong type. Each of the six clickable views gets its own listener object, and
 * the binding keeps those views so unbind can detach the listeners.
 */
package com.teldelix.app.ui.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.aliyunplayer.widget.AliyunVodPlayerView;
import com.teldelix.app.R;

public class ShortPlayerActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private ShortPlayerActivity target;

    /**
     * These six views are kept only so unbind can remove their click listeners.
     */
    private View backView;
    private View playView;
    private View uploadView;
    private View privacyView;
    private View transferView;
    private View deleteView;

    public ShortPlayerActivity_ViewBinding(ShortPlayerActivity target, View source) {
        this.target = target;

        // The title bar and the player view are only bound to fields and get no listener.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mTitleBar'", LinearLayout.class);

        // Lookup and type check are done in two steps so the raw view can also be stored and given
        // a listener.
        View view1 = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(view1, R.id.back_to_previous, "field 'mBackToPrevious'", ImageView.class);
        this.backView = view1;
        // Each listener object is built with this binding and the target activity.
        view1.setOnClickListener(new ShortPlayerClickListener1(this, target));

        target.mAliPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mAliPlayerView'", AliyunVodPlayerView.class);

        View view2 = Utils.findRequiredView(source, R.id.play_btn, "field 'mPlayBtn' and method 'onClicked'");
        target.mPlayBtn = Utils.castView(view2, R.id.play_btn, "field 'mPlayBtn'", ImageView.class);
        this.playView = view2;
        view2.setOnClickListener(new ShortPlayerClickListener2(this, target));

        View view3 = Utils.findRequiredView(source, R.id.short_upload, "field 'mShortUpload' and method 'onClicked'");
        target.mShortUpload = Utils.castView(view3, R.id.short_upload, "field 'mShortUpload'", ImageView.class);
        this.uploadView = view3;
        view3.setOnClickListener(new ShortPlayerClickListener3(this, target));

        View view4 = Utils.findRequiredView(source, R.id.short_privacy, "field 'mShortPrivacy' and method 'onClicked'");
        target.mShortPrivacy = Utils.castView(view4, R.id.short_privacy, "field 'mShortPrivacy'", ImageView.class);
        this.privacyView = view4;
        view4.setOnClickListener(new ShortPlayerClickListener4(this, target));

        View view5 = Utils.findRequiredView(source, R.id.short_transfer, "field 'mShortTransfer' and method 'onClicked'");
        target.mShortTransfer = Utils.castView(view5, R.id.short_transfer, "field 'mShortTransfer'", ImageView.class);
        this.transferView = view5;
        view5.setOnClickListener(new ShortPlayerClickListener5(this, target));

        View view6 = Utils.findRequiredView(source, R.id.short_delete, "field 'mShortDelete' and method 'onClicked'");
        target.mShortDelete = Utils.castView(view6, R.id.short_delete, "field 'mShortDelete'", ImageView.class);
        this.deleteView = view6;
        view6.setOnClickListener(new ShortPlayerClickListener6(this, target));
    }

    @Override
    public void unbind() {
        // A second call throws IllegalStateException. The first call nulls the target reference
        // and every bound field, then detaches and drops each stored view's listener.
        ShortPlayerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleBar = null;
            target.mBackToPrevious = null;
            target.mAliPlayerView = null;
            target.mPlayBtn = null;
            target.mShortUpload = null;
            target.mShortPrivacy = null;
            target.mShortTransfer = null;
            target.mShortDelete = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.playView.setOnClickListener(null);
            this.playView = null;
            this.uploadView.setOnClickListener(null);
            this.uploadView = null;
            this.privacyView.setOnClickListener(null);
            this.privacyView = null;
            this.transferView.setOnClickListener(null);
            this.transferView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
        }
    }

}
