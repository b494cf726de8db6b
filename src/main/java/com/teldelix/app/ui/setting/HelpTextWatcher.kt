/*
 * Copies the help field's text into HelpActivity.content after each edit and shows its length out
 * of 500 in the counter view.
 */
package com.teldelix.app.ui.setting

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.teldelix.app.R

class HelpTextWatcher(private val activity: HelpActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        activity.content = s.toString()
        // Typing twelve characters shows 12/500; the 500 is only displayed here, not enforced as a
        // limit.
        activity.findViewById<TextView>(R.id.help_size).text = "${activity.content.length}/500"
    }
}
