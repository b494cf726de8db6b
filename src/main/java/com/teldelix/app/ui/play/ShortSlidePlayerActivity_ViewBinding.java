/*
 * Binds the activity's title bar, back button and recycler view from the source view;
 * ButterKnife's required-view lookups fail if any of these ids is missing. Back-button clicks are
 * routed through a ShortSlideClickListener. unbind may run only once: it clears the fields and
 * detaches the click listener from the kept back-button view, and a second call throws
 * IllegalStateException.
 */
package com.teldelix.app.ui.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class ShortSlidePlayerActivity_ViewBinding implements Unbinder {
    private ShortSlidePlayerActivity target;

    private View viewBackToPrevious;

    public ShortSlidePlayerActivity_ViewBinding(final ShortSlidePlayerActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'mTitleBar'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.base_back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(view, R.id.base_back_to_previous, "field 'mBackToPrevious'", ImageView.class);
        // The raw view is kept so that unbind can remove its listener after the target's field has
        // been nulled.
        viewBackToPrevious = view;
        view.setOnClickListener(new ShortSlideClickListener(this, target));
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vertical_slide_play_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShortSlidePlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mRecyclerView = null;

        viewBackToPrevious.setOnClickListener(null);
        viewBackToPrevious = null;
    }
}
