/* Stand-in for Tencent Bugly (crashreport_upgrade): the served jar needs Tencent Tinker, which no registry serves, so it cannot load here.
 * Bugly hosts its upgrade dialog in this FragmentActivity; the app only checks for it with instanceof. */
package com.tencent.bugly.beta.ui;

import androidx.fragment.app.FragmentActivity;

public class BetaActivity extends FragmentActivity {
}
