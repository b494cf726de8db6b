/*
 * Stand-in for XhsEmoticonsKeyboard (com.github.w446108264:XhsEmoticonsKeyboard, not served): EmoticonFilter, run by EmoticonsEditText on every text change to turn emoticon text into
 * image spans; getDrawable finds an emoticon image among the app's mipmap/drawable resources.
 */
package sj.keyboard.interfaces;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.EditText;

public abstract class EmoticonFilter {

    /** Called from EmoticonsEditText.onTextChanged with the same arguments. */
    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);

    /**
     * The mipmap (else drawable) resource named emojiName without its extension, or null when
     * there is none.
     */
    public static Drawable getDrawable(Context context, String emojiName) {
        if (TextUtils.isEmpty(emojiName)) {
            return null;
        }
        int dot = emojiName.indexOf('.');
        if (dot >= 0) {
            emojiName = emojiName.substring(0, dot);
        }
        int resID = context.getResources().getIdentifier(emojiName, "mipmap", context.getPackageName());
        if (resID <= 0) {
            resID = context.getResources().getIdentifier(emojiName, "drawable", context.getPackageName());
        }
        if (resID <= 0) {
            return null;
        }
        try {
            return context.getResources().getDrawable(resID, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
