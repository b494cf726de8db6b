/*
 * Sets up the app process. attachBaseContext installs MultiDex and the hotfix runtime before
 * anything else runs. onCreate then builds the default EventBus from the generated index,
 * registers with the WeChat SDK and JPush, and configures Bugly's upgrade and patch module through
 * initUpgradeSdk. Last, it starts the X5 web core and gives the zoom-preview library a Glide-based
 * loader. The Beta settings are static fields read by the library, so initUpgradeSdk assigns them
 * all before its final Bugly.init call. The listener classes in this package each receive this
 * application instance and report events only to the log.
 */
package com.teldelix.app;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.teldelix.app.ui.login.LoginActivity;
import com.teldelix.app.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * Assigned in onCreate and null before that; other code reads this static field to reach the
     * registered WeChat API.
     */
    public static IWXAPI wxApi;//定义全局的IWXAPI

    /**
     * The system constructs the application object for the process, so the constructor records it
     * as the shared instance.
     */
    public MyApplication() {
        instance = this;
    }

    public static synchronized MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    /**
     * 配置 bugly 升级
     */
    private void initUpgradeSdk() {

        /**
         * true表示app启动自动初始化升级模块
         */
        Beta.autoInit = true;

        /**
         * true表示初始化时自动检查升级
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 设置升级轮询间隔 单位毫秒
         */
        Beta.upgradeCheckPeriod = 60 * 1000;

        /**
         * apk文件下载存储目录
         */
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        /**
         * 开启热更新能力
         */
        Beta.enableHotfix = true;

        Beta.showInterruptedStrategy = false;

        /**
         * 提示用户重启；只在以下Activity中显示升级弹窗
         */
        Beta.canNotifyUserRestart = true;
        Beta.canShowUpgradeActs.add(LoginActivity.class);
        Beta.canShowUpgradeActs.add(MainActivity.class);

        /**
         * 自定义升级弹窗布局及按钮文字
         */
        Beta.upgradeDialogLayoutId = R.layout.beta_upgrade_dialog;
        Beta.strUpgradeDialogUpgradeBtn = getString(R.string.update_immediately);
        Beta.strUpgradeDialogCancelBtn = "";

        /**
         * 自定义Upgrade生命周期
         */
        Beta.upgradeDialogLifecycleListener = new UpgradeLifecycleListener(this);

        /**
         * downloadListener 下载状态回调
         * upgradeStateListener 升级状态回调
         */
        Beta.downloadListener = new UpgradeDownloadListener(this);
        // These listeners and the patch listener below each get this application but only write
        // logs; the UI lifecycle listener is the one that changes a window.
        Beta.upgradeStateListener = new UpgradeStateLogger(this);

        /**
         * 补丁回调接口，可以监听补丁接收、下载、合成的回调
         */
        Beta.betaPatchListener = new PatchListener(this);

        /**
         * 初始化bugly库
         */
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }


    /**
     * Runs before onCreate. MultiDex has to be installed here, ahead of loading any class from a
     * secondary dex, and the hotfix runtime is installed on the same early path.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        /**
         * 安装tinker
         */
        Beta.installTinker();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The index lets EventBus find subscriber methods without reflection for the classes it
        // lists. installDefaultEventBus only succeeds before the default bus is first created, so
        // this has to come ahead of any EventBus.getDefault() call.
        EventBusBuilder builder = EventBus.builder();
        builder.addIndex(new MyEventBusIndex());
        builder.installDefaultEventBus();

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        JPushInterface.init(this);
        BasicPushNotificationBuilder notificationBuilder = new BasicPushNotificationBuilder(getApplicationContext());
        notificationBuilder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //点击后自动消失，并显示呼吸灯
        notificationBuilder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //铃声、震动和呼吸灯
        // Registers the builder under id 1, so pushes that ask for builder 1 use the flags and
        // defaults set just above.
        JPushInterface.setPushNotificationBuilder(1, notificationBuilder);

        //配置bugly升级sdk
        initUpgradeSdk();
        //初始化 QbSdk
        X5InitCallback callback = new X5InitCallback(this);
        // The outcome of starting the X5 core arrives in X5InitCallback, which only logs it.
        QbSdk.initX5Environment(getApplicationContext(), callback);
        // Hands the inner Glide loader to the preview library, which calls its methods to draw
        // images and GIFs.
        com.previewlibrary.ZoomMediaLoader.getInstance().init(new GlideImageLoader());//图片浏览
    }

    /**
     * 加载图片
     */
    class GlideImageLoader implements IZoomMediaLoader {
        /**
         * Loads the URL as an animated GIF. It caches only the decoded resource on disk, shows it
         * without a transition, and sends the result to loadCallBack.
         */
        @Override
        public void displayGifImage(Fragment fragment, String fileUrl, ImageView imageView, final MySimpleTarget loadCallBack) {
            Glide.with(fragment)
                    .asGif()
                    .load(fileUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .listener(new DrawableLoadListener(this, loadCallBack))
                    .into(imageView);
        }

        @Override
        public void displayImage(Fragment fragment, String fileUrl, ImageView imageView, final MySimpleTarget loadCallBack) {
            // Loads as a static bitmap with Glide's default caching, so a GIF URL shows only its
            // first frame here.
            Glide.with(fragment)
                    .asBitmap()
                    .load(fileUrl)
                    .listener(new BitmapLoadListener(this, loadCallBack))
                    .into(imageView);

        }


        @Override
        public void onStop(Fragment fragment) {
            // Pauses the requests that Glide tracks for this fragment's request manager.
            Glide.with(fragment).onStop();
        }

        @Override
        public void clearMemory(Context context) {
            // Empties Glide's in-memory cache; Glide requires this call on the main thread.
            Glide.get(context).clearMemory();
        }

    }

}
