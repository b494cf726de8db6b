/*
 * Closes the owning help activity when the back area is clicked.
 */
package com.teldelix.app.ui.setting

import android.view.View

class BackClickListener(private val activity: HelpActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
