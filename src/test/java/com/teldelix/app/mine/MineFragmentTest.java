package com.teldelix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldelix.app.R;
import com.teldelix.app.fragment.mine.MWorksFragment;
import com.teldelix.app.fragment.mine.MineFragment;
import com.teldelix.app.ui.contacts.ContactsActivity;
import com.teldelix.app.ui.mall.MyOrderActivity;
import com.teldelix.app.ui.mine.FansActivity;
import com.teldelix.app.ui.mine.FollowActivity;
import com.teldelix.app.ui.mine.HistoryActivity;
import com.teldelix.app.ui.mine.JoinMatchActivity;
import com.teldelix.app.ui.mine.MemberPointActivity;
import com.teldelix.app.ui.mine.couponOffers.OffersActivity;
import com.teldelix.app.ui.mine.customBackg.CustomBgActivity;
import com.teldelix.app.ui.setting.EditInfoActivity;
import com.teldelix.app.ui.setting.SettingActivity;
import com.teldelix.app.view.tabTop.SlidingTabLayout;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab: the profile, the choice about system-published works, the scan, the buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MineFragmentTest extends MineScreens {

    @Test
    public void profileComesFirstAndTheWorksListShowsBelowIt() {
        MineFragment mine = openMine();
        View root = mine.getView();
        Rect seen = new Rect();
        // Each profile field must be fully on screen: its visible height equals its whole height.
        for (int id : new int[]{R.id.mine_nick_name, R.id.mine_showme_id, R.id.mine_concern_count, R.id.mine_fans_count, R.id.mine_look_count}) {
            View v = root.findViewById(id);
            assertTrue(root.getResources().getResourceEntryName(id), v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight());
        }
        SlidingTabLayout tabs = root.findViewById(R.id.mine_tabLayout);
        // Lina has two published works (W2001 and W2004) and no liked works.
        assertEquals("2" + mine.getString(R.string.mine_announced), tabs.getTitleView(0).getText().toString());
        assertEquals("0" + mine.getString(R.string.mine_votes), tabs.getTitleView(1).getText().toString());
        RecyclerView works = tab(mine, MWorksFragment.class).getView().findViewById(R.id.rv_mine_works);
        // The works list has a height and its first row is visible under the profile.
        assertTrue(works.getHeight() > 0 && works.getChildAt(0).getGlobalVisibleRect(seen));
        assertTrue(shown(works.getChildAt(0)).contains("Morning routine"));
    }

    @Test
    public void profileShowsAndSystemPublishedWorksCanBeMadePrivate() {
        JsonObject w = runner.server.work("W2004");
        // A system-published work makes Mine ask, as it opens, whether to make such works private.
        w.addProperty("systemPublished", true);
        MineFragment mine = openMine();
        String shown = shown(mine.getView());
        assertTrue(shown, shown.contains("Lina") && shown.contains("M1001") && shown.contains("Dance every day"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.archive_btn).performClick(); // make them private
        runner.run(1000);
        // The choice sets the work private and clears the system-published flag.
        assertTrue(w.get("private").getAsBoolean());
        assertFalse(w.has("systemPublished"));
        // The toast counts the works made private.
        assertEquals("1 works set private", toast());
    }

    @Test
    public void aDeletedWorkIsNotCountedAmongTheSystemPublishedOnes() {
        runner.server.work("W2001").addProperty("systemPublished", true);
        runner.server.work("W2004").addProperty("systemPublished", true);
        // A deleted work is left out, so the dialog counts only W2004.
        runner.server.work("W2001").addProperty("removed", true); // deleted by its author before
        MineFragment mine = openMine();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = shown(dialog.findViewById(R.id.tv_withdraw_message));
        assertTrue(message, message.startsWith("1" + mine.getString(R.string.check_last)));
    }

    @Test
    public void buttonsOpenTheirScreensAndScanReachesTheBrandSite() {
        // Points the brand-site scan at the test server; the property is cleared at the end of the
        // test.
        System.setProperty("teldelix.brandsite.scan.url", runner.server.url() + "/brandsite/thirdapi/wxthirdscan");
        MineFragment mine = openMine();
        View root = mine.getView();
        // Button i must open screen i; the two arrays are kept in the same order.
        int[] buttons = {R.id.mine_concern_view, R.id.mine_fans_view, R.id.mine_look_view, R.id.mine_contacts_view,
                R.id.mine_coupon_view, R.id.mine_point_view, R.id.mine_custom_bg_view, R.id.mine_resume_view,
                R.id.mine_join_view, R.id.mine_edit_info, R.id.mine_setting};
        Class<?>[] screens = {FollowActivity.class, FansActivity.class, HistoryActivity.class, ContactsActivity.class,
                OffersActivity.class, MemberPointActivity.class, CustomBgActivity.class, MyOrderActivity.class,
                JoinMatchActivity.class, EditInfoActivity.class, SettingActivity.class};
        ShadowActivity main = shadowOf(mine.requireActivity());
        for (int i = 0; i < buttons.length; i++) {
            root.findViewById(buttons[i]).performClick();
            Intent next = main.getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The looper runs between clicks so each click is taken.
            runner.run(100);
        }

        root.findViewById(R.id.mine_scan).performClick();
        ShadowActivity.IntentForResult scan = main.getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        String qr = "https://weixin.qq.com/q/02abc";
        // The scanner's answer comes back in the "result" extra, as a code the app recognises as
        // the brand site's.
        main.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", qr));
        runner.run(1000);
        // The brand site got the scanned code for Lina.
        assertEquals(qr, runner.server.user("M1001").getAsJsonArray("scans").get(0).getAsString());
        assertEquals(mine.getString(R.string.app_scan_success), toast());
        System.clearProperty("teldelix.brandsite.scan.url");
    }

    @Test
    public void aCodeOfNoKnownSiteIsRefused() {
        MineFragment mine = openMine();
        ShadowActivity main = shadowOf(mine.requireActivity());
        mine.getView().findViewById(R.id.mine_scan).performClick();
        ShadowActivity.IntentForResult scan = main.getNextStartedActivityForResult();
        // A code from an unknown site is refused and never sent to the server.
        main.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "https://elsewhere.example/x"));
        runner.run(300);
        assertEquals(mine.getString(R.string.app_scan_error), toast());
        assertFalse(runner.server.user("M1001").has("scans"));
    }
}
