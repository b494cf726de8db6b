/*
 * Looks up the video view and back button by id in the source view and assigns them to the
 * activity's fields; ButterKnife's required lookups fail when an id is absent or has the wrong
 * type. unbind clears both fields, and a second call throws IllegalStateException.
 */
package com.teldelix.app.ui.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class SinglePlayActivity_ViewBinding implements Unbinder {
    private SinglePlayActivity target;

    public SinglePlayActivity_ViewBinding(SinglePlayActivity target, View source) {
        this.target = target;
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.play_video_view, "field 'mVideoView'", VideoView.class);
        target.mBackTo = Utils.findRequiredViewAsType(source, R.id.base_back_to_previous, "field 'mBackTo'", ImageView.class);
    }

    @Override
    public void unbind() {
        SinglePlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mVideoView = null;
        target.mBackTo = null;
    }
}
