/*
 * Hosts the app's five bottom tabs and keeps the tab bar in step with app events. initData fills
 * the titles and fragment list that initEvents hands to the navigation bar, so the order of that
 * list fixes the indices the rest of the class casts against (0 for home, 3 for messages). Bar
 * color and the message badge are driven by EventBus messages handled in onMyEvent. A local
 * broadcast receiver either reloads message data or passes on a works-list refresh. A static
 * foreground flag follows the resume and pause callbacks.
 */
package com.teldelix.app.ui.main;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.fragment.MessageFragment;
import com.teldelix.app.fragment.found.NewFoundFragment;
import com.teldelix.app.fragment.home.HomeFragment;
import com.teldelix.app.fragment.mine.MineFragment;
import com.teldelix.app.fragment.works.WorksFragment;
import com.teldelix.app.helper.ActivityStackManager;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    private String[] tabTitles;
    /**
     * Both icon arrays are indexed by tab position, so they must keep the same length and order as
     * the titles and the fragment list.
     */
    private int[] tabNormalIcons = {
            R.mipmap.tab_home_normal, R.mipmap.tab_works_normal, R.mipmap.tab_found_normal, R.mipmap.tab_message_normal, R.mipmap.tab_mine_normal
    };
    private int[] tabSelectedIcons = {
            R.mipmap.tab_home_selected, R.mipmap.tab_works_selected, R.mipmap.tab_found_selected, R.mipmap.tab_message_selected, R.mipmap.tab_mine_selected
    };
    /**
     * Filled in initData in tab order; index 0 is later cast to HomeFragment and index 3 to
     * MessageFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.navigation_bar)
    EasyNavigationBar navigationBar;
    /**
     * Only the tab click listener updates this, so it stays 0, the home tab, until a tab is
     * clicked.
     */
    private int currentTab = 0;
    private MessageReceiver messageReceiver;
    private long lastBackPressTime = 0;
    /**
     * Static, so other classes can read it without a reference to the activity; it is true from
     * reloadOnResume until onPause.
     */
    public static boolean isForeground = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEvents() {
        registerMessageReceiver();
        // Needs tabTitles and fragments already filled by initData, since the builder takes them
        // as they are at this point.
        navigationBar.titleItems(tabTitles).normalIconItems(tabNormalIcons).selectIconItems(tabSelectedIcons).fragmentList(fragments).anim(null).b(1).a(20).a(true).c(false)
                .j(11).e(27).g(13).fragmentManager(getSupportFragmentManager()).b(false).f(0).onTabClickListener((view, position) -> {
            LogUtils.logInfoWithTag("onTabClickEvent", position + "");
            currentTab = position;
            // On the home tab the bar turns transparent only while HomeFragment is on its page 0,
            // and otherwise keeps its current color; every other tab restores the white bar.
            if (position == 0) {
                HomeFragment homeFragment = (HomeFragment) fragments.get(position);
                if (homeFragment.getCurrentPage() == 0) {
                    updateBarColor(1);
                }
            } else {
                updateBarColor(0);
            }
            return false;
        }).build();
        // The Messages tab's badge shows the unread counts from the start, before that tab is opened.
        ((MessageFragment) fragments.get(3)).loadData();
        // A missing extra reads as false, so only an explicit true opens the Messages tab at
        // launch.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("notification_open")) {
            navigationBar.selectTab(3);
        }
    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void initData() {
        // Pushed here and popped in onDestroy, so the stack manager tracks this activity for its
        // whole life.
        ActivityStackManager.getInstance().push(this);
        EventBus.getDefault().register(activity);
        tabTitles = getResources().getStringArray(R.array.main_tab_titles);
        fragments.add(new HomeFragment());
        fragments.add(new WorksFragment());
        fragments.add(new NewFoundFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());
    }

    @Override
    protected void reloadOnResume() {
        isForeground = true;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The action string must match the one checked again in MessageReceiver.onReceive.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.teldelix.app.MESSAGE_RECEIVED_ACTION");
        // Registered with LocalBroadcastManager, so it only receives broadcasts sent through the
        // app's own local manager.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the receiver registration, the EventBus subscription and the stack push made
        // during setup.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        EventBus.getDefault().unregister(this);
        ActivityStackManager.getInstance().popActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back must be pressed twice within two seconds to leave the app
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the toast. For
            // example, a press at 10000 ms records 10000; a second press at 11500 ms gives 1500,
            // which is not above 2000, so the activity finishes and the app's processes are
            // killed.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.showCustomShortToast(getString(R.string.app_exit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                AppUtils.killAllProcesses(this);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 更新BAR背景色
     *
     * @param color color 0:默认   1:设置透明
     */
    private void updateBarColor(int color) {
        // Any value other than 1 gives the opaque white background, and 1 gives a fully
        // transparent one.
        navigationBar.navigationBackground(color == 1 ? Color.parseColor("#00000000") : Color.parseColor("#ffffff"))
                .c(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {
        // Event names are matched exactly; unknown names reach default and are ignored.
        switch (event.getMessage()) {
            case "update_bar_color": {
                // Transparency is applied only while the home tab is current, so this request has
                // no effect on other tabs.
                if (currentTab == 0) {
                    updateBarColor(1);
                }
                break;
            }
            case "recovery_bar_color": {
                updateBarColor(0);
                break;
            }
            case "update_unread_count": {
                // getData must hold an Integer here. A value of 0 removes the badge on the
                // Messages tab, and any other value shows that count.
                if ((int) event.getData() == 0) {
                    navigationBar.clearMsgPoint(3);
                } else {
                    navigationBar.setMsgPointCount(3, (int) event.getData());
                }
                break;
            }
            case "wx_tranfer": {
                ToastUtils.showToast(getString(R.string.transfer_success));
                break;
            }
            default:
                break;
        }
    }

    /**
     * 点击通知栏跳转
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles notification taps that reach this activity while it is already running.
        if (intent.getExtras() != null && intent.getExtras().getBoolean("notification_open")) {
            navigationBar.selectTab(3);
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so the flag is false as soon as pausing starts.
        isForeground = false;
        super.onPause();
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.teldelix.app.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String content_type = intent.getStringExtra("contentType");
                    LogUtils.logInfo("content_type = " + content_type);
                    // Skips all work while navigationBar has not been bound.
                    if (navigationBar != null) {
                        // A null contentType throws here; the exception is caught and logged
                        // below, so that broadcast is dropped. The codes dz_01, gz_01, pl_01 and
                        // pl_02 reload the Messages tab's data, tc_01 and tc_02 post
                        // update_myworks_list, and any other code does nothing.
                        if (content_type.equals("dz_01") || content_type.equals("gz_01") || content_type.equals("pl_01")
                                || content_type.equals("pl_02")) {
                            MessageFragment messageFragment = (MessageFragment) fragments.get(3);
                            messageFragment.loadData();
                        } else if (content_type.equals("tc_01")
                                || content_type.equals("tc_02")) {
                            EventBus.getDefault().post(new MessageEvent("update_myworks_list"));
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }
}
