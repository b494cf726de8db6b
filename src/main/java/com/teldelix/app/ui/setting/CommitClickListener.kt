/*
 * Handles a submit click: an empty help field shows a prompt toast, otherwise a finish step is
 * posted to run one second later on the clicked view.
 */
package com.teldelix.app.ui.setting

import android.view.View
import android.widget.EditText

import com.teldelix.app.R
import com.teldelix.app.callback.ViewClickListener
import com.teldelix.app.util.StringUtils
import com.teldelix.app.util.ToastUtils

class CommitClickListener(val activity: HelpActivity) : ViewClickListener {

    override fun onClick(v: View?) {
        val content = activity.findViewById<EditText>(R.id.help_content)
        if (StringUtils.isEmpty(content.text.toString())) {
            ToastUtils.showToast(activity.getString(R.string.please_input_content))
        } else {
            // A null view means nothing is posted, so no confirmation appears and the screen stays
            // open.
            v?.postDelayed(CommitFinishRunnable(this), 1000)
        }
    }

}
