/*
 * Clears the help field's hint while it has focus and restores it on focus loss only when the
 * stored content is empty, so hint and typed text never show together.
 */
package com.teldelix.app.ui.setting

import android.view.View
import android.widget.EditText

import com.teldelix.app.R
import com.teldelix.app.util.StringUtils

class HelpContentFocusListener(private val activity: HelpActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.findViewById<EditText>(R.id.help_content).hint = ""
        } else {
            // Reads the activity's content string, kept in sync by the text watcher, rather than
            // the field's own text.
            if (StringUtils.isEmpty(activity.content)) {
                activity.findViewById<EditText>(R.id.help_content).hint =
                    activity.getString(R.string.help_hint)
            }
        }
    }
}
