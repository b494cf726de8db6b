package com.teldelix.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.fragment.home.recommend.HRecommendFragment;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.ui.search.SearchActivity;
import com.teldelix.server.AppRunner;
import com.teldelix.server.HomeRoutes;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The Home tab: its tabs, search and scan, the recommend feed and its actions, and comments. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private AppRunner runner;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
        // System properties outlive a test in the same JVM. Without clearing them, one test's scan
        // URL or domain would carry into the next.
        System.clearProperty("teldelix.wxthirdscan.url");
        System.clearProperty("teldelix.wxscan.domain");
    }

    /** Signs in as Kai (M1002): the first work of the feed, W2001, is Lina's (M1001). */
    private RecyclerView feed(String phone, String password) {
        // Starts the app from launch with a saved login, as a returning user would, and allows up
        // to 5 s to reach the main screen.
        runner.savedLogin(phone, password).launch();
        main = runner.waitFor(MainActivity.class, 5000);
        assertNotNull(main);
        runner.run(1500);
        // The recommend fragment sits inside child fragment managers, so the search goes through
        // every level.
        HRecommendFragment rec = find(main.getSupportFragmentManager().getFragments(), HRecommendFragment.class);
        return rec.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Depth first, it returns the first fragment of the type, or null when none is found.
     */
    private static <T extends Fragment> T find(List<Fragment> list, Class<T> type) {
        for (Fragment f : list) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** A tap, then time for the answer; list rows drop a second tap within 500 ms of wall time. */
    private void click(View v) {
        v.performClick();
        runner.run(600);
        try {
            // The sleep covers the rows' wall-time guard noted above. Without it, the next tap in
            // a test can be dropped.
            Thread.sleep(450);
        } catch (InterruptedException e) {
            // Rethrown unchecked so click needs no throws clause. The test then fails.
            throw new IllegalStateException(e);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        // Some toasts carry their own TextView and others plain text, so both are read.
        return t != null && t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Opens the share sheet of the first work and taps one of its rows. */
    private void sheet(RecyclerView rv, int row) {
        click(rv.getChildAt(0).findViewById(R.id.transfer_view));
        click(ShadowDialog.getLatestDialog().findViewById(row));
    }

    /** A pull down on the refresh layout, as a finger does it. */
    private void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        // All events share one down time. Event times grow with y, so the gesture moves forward: 9
        // moves from y 30 to 430, 420 px in all, with the finger lifting at 500 ms.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 430; y += 50) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 430, 0));
        // Time for the reload to answer.
        runner.run(800);
    }

    @Test
    public void feedShowsServerWorksAndLikeFollowAreStored() {
        RecyclerView rv = feed("13800000002", "move456");
        // The server has four works.
        assertEquals(4, rv.getAdapter().getItemCount());
        View item = rv.getChildAt(0);
        assertEquals("Lina", text(item, R.id.nick_name));
        // W2001 starts with no likes.
        assertEquals("0", text(item, R.id.like_count));

        click(item.findViewById(R.id.like_view));
        assertTrue(runner.server.likes("M1002", "W2001"));
        // The row is looked up again, since the tapped view may have been rebound.
        assertEquals("1", text(rv.getChildAt(0), R.id.like_count));

        click(rv.getChildAt(0).findViewById(R.id.concerned_img));
        assertTrue(runner.server.follows("M1002", "M1001"));

        // The author opens the author's home page.
        rv.getChildAt(0).findViewById(R.id.nick_name).performClick();
        // The author page is opened for a result.
        ShadowActivity.IntentForResult author = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OtherHomeActivity.class.getName(), author.intent.getComponent().getClassName());
        assertEquals("M1001", author.intent.getStringExtra("author_member"));

        // A pull on the refresh layout loads the first page again from the server.
        runner.server.work("W2001").addProperty("removed", true);
        pull(main.findViewById(R.id.tr_refresh));
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void feedVideoFillsThePageAndALikeStaysOnIt() {
        RecyclerView rv = feed("13800000002", "move456");
        View item = rv.getChildAt(0);
        View video = item.findViewById(R.id.v_video);
        assertTrue(AppRunner.onScreen(video));
        // The video is as tall as its row.
        assertEquals(item.getHeight(), video.getHeight());
        // The feed ends above the main screen's tab bar, whose titles stay uncovered.
        int[] feedAt = new int[2], barAt = new int[2];
        rv.getLocationInWindow(feedAt);
        ((ViewGroup) main.findViewById(R.id.navigation_bar)).getChildAt(1).getLocationInWindow(barAt);
        // The bottom of the feed is at or above the top of the tab bar's second child.
        assertTrue(feedAt[1] + rv.getHeight() <= barAt[1]);
        for (int id : new int[] {R.id.nick_name, R.id.like_count, R.id.comment_count, R.id.transfer_count}) {
            assertTrue(AppRunner.onScreen(item.findViewById(id)));
        }
        click(item.findViewById(R.id.like_view));
        assertTrue(runner.server.likes("M1002", "W2001"));
        // The like does not scroll the feed: W2001 is still the first row, at the very top.
        assertEquals(0, rv.getChildAdapterPosition(rv.getChildAt(0)));
        assertEquals(0, rv.getChildAt(0).getTop());
    }

    @Test
    public void shareSheetCollectsSharesDownloadsReportsAndHides() throws Exception {
        RecyclerView rv = feed("13800000002", "move456");
        sheet(rv, R.id.ll_mark_doubt);
        assertTrue(runner.server.collects("M1002", "W2001"));

        // Share to WeChat: the request goes to WeChat's app, and the share is counted.
        click(rv.getChildAt(0).findViewById(R.id.transfer_view));
        // Tapped without click(), so the started intent is read before any run.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_remove).performClick();
        assertEquals("com.tencent.mm", shadowOf(runner.app).getNextStartedActivity().getComponent().getPackageName());
        runner.run(600);
        assertEquals(1, runner.server.work("W2001").get("shares").getAsInt());
        assertEquals("1", text(rv.getChildAt(0), R.id.transfer_count));

        // Download: the whole video lands in the download folder (the one the app made).
        File video = new File(AppConfig.downloadDir, "W2001.mp4");
        video.delete(); // another test may have saved this work before
        sheet(rv, R.id.ll_edit);
        runner.run(1000);
        // The saved file holds exactly the video the server sends for W2001.
        assertEquals(HomeRoutes.video(runner.server, "W2001"), new String(Files.readAllBytes(video.toPath()), "UTF-8"));

        // Report: the server gets the reason chosen, with its code.
        sheet(rv, R.id.ll_doubt_detail);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_three));
        JsonObject report = runner.server.reports().get(0);
        assertEquals("W2001", report.get("compositionCode").getAsString());
        // The third reason carries the code "02".
        assertEquals("02", report.get("reportCode").getAsString());
        assertEquals("Advertising or spam", report.get("reportInfo").getAsString());

        sheet(rv, R.id.ll_report);
        // Hiding drops W2001, so Kai's work is first.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Kai", text(rv.getChildAt(0), R.id.nick_name));
    }

    @Test
    public void commentPostedShowsInListAndCanBeLiked() {
        RecyclerView rv = feed("13800000002", "move456");
        click(rv.getChildAt(0).findViewById(R.id.comment_view));
        ShadowDialog.getLatestDialog().cancel(); // closed, then opened again on the same work
        runner.run(100);
        click(rv.getChildAt(0).findViewById(R.id.comment_view));
        Dialog comments = ShadowDialog.getLatestDialog();
        click(comments.findViewById(R.id.comment_frame));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.comm_content)).setText("Nice moves");
        click(input.findViewById(R.id.comment_send));

        // Exactly one comment, even though the dialog was opened twice.
        assertEquals(1, runner.server.comments().size());
        JsonObject posted = runner.server.comments().get(0);
        assertEquals("Nice moves", posted.get("content").getAsString());
        assertTrue(AppRunner.texts(comments.getWindow().getDecorView()).contains("Nice moves"));
        // The feed row's comment count follows the post.
        assertEquals("1", text(rv.getChildAt(0), R.id.comment_count));

        RecyclerView list = comments.findViewById(R.id.recycler_view);
        click(list.getChildAt(0).findViewById(R.id.comment_thumbup));
        assertTrue(HomeRoutes.likesComment(runner.server, "M1002", posted.get("id").getAsString()));
        assertEquals("1", text(list.getChildAt(0), R.id.comment_thumbup_count));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // the start's screen
    public void commentListShowsSeveralRowsAndPagesToItsSecondPage() {
        // Seven comments of Lina's on W2001, as the server keeps them; a page holds five.
        for (int i = 1; i <= 7; i++) {
            // Added before sign-in, so the first load of the comment list already sees all seven.
            JsonObject c = new JsonObject();
            c.addProperty("id", "C" + i);
            c.addProperty("compositionCode", "W2001");
            c.addProperty("author", "M1001");
            c.addProperty("content", "Comment " + i);
            c.addProperty("time", System.currentTimeMillis());
            c.addProperty("top", "C" + i);
            runner.server.comments().add(c);
        }
        RecyclerView rv = feed("13800000002", "move456");
        click(rv.getChildAt(0).findViewById(R.id.comment_view));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The first page shows several rows at once.
        assertTrue(AppRunner.texts(list).containsAll(List.of("Comment 1", "Comment 2", "Comment 3", "Comment 4")));

        // At the foot of the list the second page loads; the list scrolls on to its end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        runner.run(600);
        // 5 comments on the first page plus 2 on the second, plus the "No more comments" row,
        // makes 8.
        assertEquals(8, list.getAdapter().getItemCount());
        // Position 7 is that last row.
        list.scrollToPosition(7);
        runner.run(100);
        assertTrue(AppRunner.texts(list).containsAll(List.of("Comment 7", "No more comments")));
    }

    @Test
    public void tabsSearchAndBothKindsOfScan() {
        // Signs in as Lina, M1001.
        feed("13800000001", "dance123");
        List<String> texts = AppRunner.texts(main.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("Recommend", "Charts", "Activities")));

        main.findViewById(R.id.img_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        runner.run(100);

        // Set before the scan so the WeChat scan request goes to this server. tearDown clears it.
        System.setProperty("teldelix.wxthirdscan.url", runner.server.url() + "/thirdapi/wxthirdscan");
        scan("https://weixin.qq.com/r/abc123");
        // The scanned WeChat link is sent on as the event key.
        assertEquals("https://weixin.qq.com/r/abc123", HomeRoutes.scans(runner.server).get(0).get("eventKey").getAsString());
        assertEquals("Request succeeded", lastToast());

        // With this domain, the server's own URL counts as an app scan code, so it takes the
        // second path.
        System.setProperty("teldelix.wxscan.domain", "127.0.0.1");
        scan(runner.server.url() + "/wxscan?scene=S7");
        JsonObject second = HomeRoutes.scans(runner.server).get(1);
        // The app scan sends the signed-in member.
        assertEquals("M1001", second.get("memberCode").getAsString());
        assertEquals("scan of S7 received", lastToast());
    }

    /** Taps scan; the scanner stand-in reads the code (the test hands it the text) and returns it. */
    private void scan(String code) {
        main.findViewById(R.id.img_scan).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // The scanner is opened with the code it will return.
        Activity scanner = runner.open(new Intent(started.intent).putExtra("result", code));
        // The scanner's result is handed back to the main screen by hand.
        shadowOf(main).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        runner.run(800);
    }

    @Test
    public void onMobileDataAutoplayAsksOnceThenPlays() {
        ConnectivityManager cm = (ConnectivityManager) runner.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is mobile data, so autoplay has to ask first.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        RecyclerView rv = feed("13800000002", "move456");
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Leaving the page and coming back makes it visible again, which is when autoplay is
        // decided.
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        runner.run(300);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        click(ask.findViewById(R.id.confirm_btn));
        // The answer is saved under "nowifi_autoplay".
        assertTrue(runner.app.getSharedPreferences("App", Context.MODE_PRIVATE).getBoolean("nowifi_autoplay", false));
        VideoView video = rv.getChildAt(0).findViewById(R.id.v_video);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(runner.server.url() + "/video/W2001.mp4", shadowOf(video).getVideoPath()); // the work's own video plays

        // With the setting saved, coming back to the page plays without asking.
        pager.setCurrentItem(1);
        runner.run(300);
        // Leaving the page pauses the video.
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        pager.setCurrentItem(0);
        runner.run(300);
        // The saved setting means no dialog this time.
        assertFalse(ask.isShowing());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void emptyCommentUnknownCodeAndFailedRequests() {
        RecyclerView rv = feed("13800000002", "move456");
        // An empty comment stays in the box and is not sent.
        click(rv.getChildAt(0).findViewById(R.id.comment_view));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.comment_frame));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.comm_content)).setText("   ");
        click(input.findViewById(R.id.comment_send));
        assertEquals("Comment is empty", lastToast());
        assertTrue(input.isShowing());
        assertTrue(runner.server.comments().isEmpty());

        // A code of neither kind.
        scan("hello");
        assertEquals("Unknown QR code", lastToast());
        // The WeChat host cannot be reached.
        System.setProperty("teldelix.wxthirdscan.url", "http://127.0.0.1:9/thirdapi/wxthirdscan");
        scan("https://weixin.qq.com/r/abc123");
        assertEquals("Request failed", lastToast());
        // Nothing reached the server on either scan.
        assertTrue(HomeRoutes.scans(runner.server).isEmpty());

        // A like that the server refuses (the login ended elsewhere) changes nothing.
        runner.server.user("M1002").addProperty("token", "ended");
        click(rv.getChildAt(0).findViewById(R.id.like_view));
        assertFalse(runner.server.likes("M1002", "W2001"));
        // The count stays at zero when the server refuses the like.
        assertEquals("0", text(rv.getChildAt(0), R.id.like_count));
    }
}
