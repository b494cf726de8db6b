/*
 * Runs after the delayed submit, showing the posted confirmation toast and then closing the help
 * activity.
 */
package com.teldelix.app.ui.setting

import com.teldelix.app.R
import com.teldelix.app.util.ToastUtils

class CommitFinishRunnable(private val owner: CommitClickListener) : Runnable {
    override fun run() {
        ToastUtils.showToast(owner.activity.getString(R.string.help_post_finish))
        owner.activity.finish()
    }
}
