/*
 * Stand-in for JPush's JCommonService (cn.jiguang.sdk:jpush, not served): the service the app
 * subclasses so the SDK can run under the app's process. There is no push connection to keep
 * alive, so it allows no binding and stops itself when started.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
