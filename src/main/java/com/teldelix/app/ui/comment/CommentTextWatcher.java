package com.teldelix.app.ui.comment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Highlights the dialog's send button while the comment box holds text other than blanks, and
 * returns it to the plain colour when the box is emptied. Sending an empty box is still refused
 * by InputDialog.onClick with a toast.
 */
class CommentTextWatcher implements TextWatcher {
    private final InputDialog dialog;
    private final Context context;

    CommentTextWatcher(InputDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed first, so a box of only spaces, e.g. "   ", keeps the plain colour.
        boolean hasText = s.toString().trim().length() > 0;
        // The colour is set on every edit, not only when it flips between empty and non-empty.
        dialog.mCommentSend.setTextColor(context.getResources().getColor(
                hasText ? com.teldelix.app.R.color.color_FFC738 : com.teldelix.app.R.color.color_333333));
    }
}
