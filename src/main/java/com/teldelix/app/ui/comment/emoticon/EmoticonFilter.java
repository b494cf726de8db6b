/*
 * Replaces bracketed emoji codes in the edited text with images. When the text changes, spans from
 * the change position to the end are removed. The text from that position on is then scanned for
 * codes, and each code found in the emoji list gets an EmoticonSpan built from its icon name plus
 * ".png". Unknown codes stay plain text.
 */
package com.teldelix.app.ui.comment.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.EmoticonSpan;

/**
 * 文本框输入
 *
 */
public class EmoticonFilter extends sj.keyboard.interfaces.EmoticonFilter {
    /**
     * Matches square brackets around one or more ASCII letters, digits or characters in the given
     * Unicode range, such as "[smile]".
     */
    public static final Pattern EMOTICON_PATTERN = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");

    private List<CommentItem> emojiList;

    public EmoticonFilter(List<CommentItem> lists) {
        this.emojiList = lists;
    }

    /**
     * -1 marks a size that has not been measured yet.
     */
    private int emojiSize = -1;

    public static Matcher matchEmoticons(CharSequence text) {
        return EMOTICON_PATTERN.matcher(text);
    }

    @Override
    public void filter(EditText editText, CharSequence charSequence, int i, int i1, int i2) {
        // the text-based emoticon size is measured once and then cached
        emojiSize = emojiSize == -1 ? EmoticonsKeyboardUtils.getFontHeight((TextView) editText) : emojiSize;
        // i is where the changed text begins.
        int selStartPos = i;
        // Removes the spans from i to the end of the text, so re-running the filter does not stack
        // spans on top of each other.
        removeSpans(editText.getText(), selStartPos, charSequence.toString().length());
        // Match positions are relative to this substring, so i is added back when the span is set.
        // For example, with "ab[smile]" and i=2 the match covers 0..7 and the span covers 2..9.
        String inputSpeChars = charSequence.toString().substring(selStartPos);
        Matcher localMatcher = matchEmoticons(inputSpeChars);
        if (localMatcher == null) return;
        while (localMatcher.find()) {
            String matchStr = localMatcher.group();
            String path = "";
            // A linear search where the first item with the same code wins. If no item matches,
            // path stays empty and the code is skipped.
            for (CommentItem item : emojiList) {
                if (matchStr.equals(item.getEmoji())) {
                    path = item.getIcon() + ".png";
                    break;
                }
            }
            if (TextUtils.isEmpty(path)) continue;
            setEmoticonSpan(editText.getContext(), editText.getText(), path,
                    emojiSize, selStartPos + localMatcher.start(), selStartPos + localMatcher.end());
        }
    }

    /**
     * 移除原先被标示的表情
     */
    private void removeSpans(Spannable spannable, int selStart, int charSequence) {
        // If the start equals the end there is nothing to remove.
        if (selStart == charSequence) return;
        EmoticonSpan[] mCurSpansArray = spannable.getSpans(selStart, charSequence, EmoticonSpan.class);

        for (int i = 0; i < mCurSpansArray.length; i++)
            spannable.removeSpan(mCurSpansArray[i]);

    }

    public static void setEmoticonSpan(Context context, Spannable spanO, String icon,
                                       int emoticonSize, int start, int end) {
        Drawable d = getDrawable(context, icon);
        // No drawable means no span, and the code stays plain text.
        if (d == null) return;
        int emoticonSizeH = emoticonSize;
        int emoticonSizeW = emoticonSize;
        // A size of -1 falls back to the drawable's own size.
        if (emoticonSize == -1) {
            emoticonSizeH = d.getIntrinsicHeight();
            emoticonSizeW = d.getIntrinsicWidth();
        }
        d.setBounds(0, 0, emoticonSizeH, emoticonSizeW);
        // With SPAN_INCLUSIVE_EXCLUSIVE, text typed at the start of the span joins it and text
        // typed at its end does not.
        spanO.setSpan(new EmoticonSpan(d), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
