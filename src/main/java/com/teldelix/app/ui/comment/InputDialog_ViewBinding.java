/*
 * Connects InputDialog's six view fields to views in the inflated layout by resource ID, and
 * clears them again. The constructor looks up each ID under the source view and assigns the result
 * to the matching field. unbind drops the reference to the dialog and nulls every field it set, so
 * it can only succeed once.
 */
package com.teldelix.app.ui.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;

public class InputDialog_ViewBinding implements Unbinder {
    private InputDialog target;

    /**
     * Each required lookup throws if the ID is missing or the view has the wrong type, and names
     * the field in the message.
     */
    public InputDialog_ViewBinding(InputDialog target, View source) {
        this.target = target;

        target.mCommContent = Utils.findRequiredViewAsType(source, R.id.comm_content, "field 'mCommContent'", EmoticonsEditText.class);
        target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
        target.mEmoticonsFuncView = Utils.findRequiredViewAsType(source, R.id.emoticonsFuncView, "field 'mEmoticonsFuncView'", EmoticonsFuncView.class);
        target.mEmoticonsIndicatorView = Utils.findRequiredViewAsType(source, R.id.emoticonsIndicatorView, "field 'mEmoticonsIndicatorView'", EmoticonsIndicatorView.class);
        target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.emoji_view, "field 'mEmojiView'", ImageView.class);
        target.mCommentSend = Utils.findRequiredViewAsType(source, R.id.comment_send, "field 'mCommentSend'", TextView.class);
    }

    @Override
    public void unbind() {
        InputDialog target = this.target;
        // A null target means unbind already ran, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.mCommContent = null;
        target.mLineView = null;
        target.mEmoticonsFuncView = null;
        target.mEmoticonsIndicatorView = null;
        target.mEmojiView = null;
        target.mCommentSend = null;
    }
}
