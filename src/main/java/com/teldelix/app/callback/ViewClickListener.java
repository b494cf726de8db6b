/*
 * Callback taking the clicked View; DebouncedClickListener passes accepted clicks to it.
 */
package com.teldelix.app.callback;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
}
