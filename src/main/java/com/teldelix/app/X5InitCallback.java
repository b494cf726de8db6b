/*
 * Receives the X5 web core start-up results from QbSdk. The core step is ignored and only the view
 * step's success flag is logged.
 */
package com.teldelix.app;

import com.tencent.smtt.sdk.QbSdk;
import com.teldelix.app.util.LogUtils;

class X5InitCallback implements QbSdk.PreInitCallback {
    final MyApplication application;

    X5InitCallback(MyApplication application) {
        this.application = application;
    }


    @Override
    public void onCoreInitFinished() {

    }

    @Override
    public void onViewInitFinished(boolean result) {
        // x5内核初始化完成的回调
        LogUtils.logInfo("加载TBS内核 - " + result);
    }
}
