/*
 * Inherits all behavior from the push SDK's common service without overrides.
 */
package com.teldelix.app.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
