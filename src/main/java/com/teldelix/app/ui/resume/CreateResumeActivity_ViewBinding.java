/*
 * Wires the views of the resume creation screen into the fields of CreateResumeActivity and routes
 * its five clickable views to the activity's onClicked method. The constructor looks each view up
 * by id in source and casts it to the field's type. For each clickable view it also keeps the view
 * and attaches its own debouncing listener object. unbind reverses this: it may run only once,
 * after the constructor, and clears both the activity fields and the listeners held here.
 */
package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * @description：绑定简历页面
 */
public class CreateResumeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already cleared.
     */
    private CreateResumeActivity target;

    /**
     * Kept only so unbind can detach the click listener; the activity field holds the same view
     * under its cast type.
     */
    private View backToPreviousView;
    private View createVideoView;
    private View createAddWordView;
    private View createAddTagView;
    private View createPushView;

    public CreateResumeActivity_ViewBinding(CreateResumeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that includes the quoted description when
        // the id is missing from source or the view has another type, so the layout must contain
        // every id used here.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.main_titlebar, "field 'mTitleBar'", LinearLayout.class);
        View view;
        // Clickable views are found first as a plain View and then cast for the field, so the same
        // instance can be stored for listener removal.
        view = Utils.findRequiredView(source, R.id.rl_back_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(view, R.id.rl_back_previous, "field 'mBackToPrevious'", RelativeLayout.class);
        backToPreviousView = view;
        // Each of the five listeners forwards to target.onClicked, which has to tell the views
        // apart by id.
        view.setOnClickListener(new CreateResumeClickListener(this, target));

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_create_video_view, "field 'mCreateVideoView' and method 'onClicked'");
        target.mCreateVideoView = Utils.castView(view, R.id.ll_create_video_view, "field 'mCreateVideoView'", LinearLayout.class);
        createVideoView = view;
        view.setOnClickListener(new CreateResumeClickListener1(this, target));

        target.mCreateVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_create_video_cover, "field 'mCreateVideoCover'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.ll_create_add_word, "field 'mCreateAddWord' and method 'onClicked'");
        target.mCreateAddWord = Utils.castView(view, R.id.ll_create_add_word, "field 'mCreateAddWord'", LinearLayout.class);
        createAddWordView = view;
        view.setOnClickListener(new CreateResumeClickListener2(this, target));

        target.mCreateWordIcon = Utils.findRequiredViewAsType(source, R.id.iv_create_word_icon, "field 'mCreateWordIcon'", ImageView.class);
        target.mCreateWordName = Utils.findRequiredViewAsType(source, R.id.tv_create_word_name, "field 'mCreateWordName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_create_add_tag, "field 'mCreateAddTag' and method 'onClicked'");
        target.mCreateAddTag = Utils.castView(view, R.id.ll_create_add_tag, "field 'mCreateAddTag'", LinearLayout.class);
        createAddTagView = view;
        view.setOnClickListener(new CreateResumeClickListener3(this, target));

        target.mCreateTag = Utils.findRequiredViewAsType(source, R.id.tv_create_tag, "field 'mCreateTag'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_create_push, "field 'mCreatePush' and method 'onClicked'");
        target.mCreatePush = Utils.castView(view, R.id.tv_create_push, "field 'mCreatePush'", TextView.class);
        createPushView = view;
        view.setOnClickListener(new CreateResumeClickListener4(this, target));
    }

    @Override
    public void unbind() {
        CreateResumeActivity target = this.target;
        if (target == null) {
            // A second unbind call ends here instead of clearing fields on a null target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call sees the cleared state even if a
        // step below throws.
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mTitleText = null;
        target.mCreateVideoView = null;
        target.mCreateVideoCover = null;
        target.mCreateAddWord = null;
        target.mCreateWordIcon = null;
        target.mCreateWordName = null;
        target.mCreateAddTag = null;
        target.mCreateTag = null;
        target.mCreatePush = null;

        // Listeners are removed before the references are dropped, because each listener holds the
        // activity and the views may outlive this binding.
        backToPreviousView.setOnClickListener(null);
        backToPreviousView = null;
        createVideoView.setOnClickListener(null);
        createVideoView = null;
        createAddWordView.setOnClickListener(null);
        createAddWordView = null;
        createAddTagView.setOnClickListener(null);
        createAddTagView = null;
        createPushView.setOnClickListener(null);
        createPushView = null;
    }
}
