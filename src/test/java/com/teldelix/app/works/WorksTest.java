package com.teldelix.app.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.fragment.works.WorksFragment;
import com.teldelix.app.fragment.works.all.AllWorksFragment;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.server.AppRunner;
import com.teldelix.server.HomeRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The Works tab: categories, one list each, and the actions on a work. */
@RunWith(RobolectricTestRunner.class)
public class WorksTest {

    private AppRunner runner;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.run(100); // lets ButterKnife's click debouncer enable clicks again for the next test
        runner.stop();
    }

    /** Signs in and opens the Works tab; returns its first category's list (Street). */
    private RecyclerView streetList() {
        main = runner.signIn();
        AppRunner.click(AppRunner.text(main.getWindow().getDecorView(), "Works"));
        runner.run(1500);
        WorksFragment works = fragment(main.getSupportFragmentManager(), WorksFragment.class);
        AllWorksFragment page = fragment(works.getChildFragmentManager(), AllWorksFragment.class);
        return page.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void categoryListLikesFollowsCollectsAndReportsAWork() {
        RecyclerView list = streetList();
        List<String> tabs = AppRunner.texts(main.getWindow().getDecorView());
        assertTrue(tabs.contains("Street") && tabs.contains("Jazz"));
        // Street's works (W2001 by Lina, W2002 by Kai); Kai's row offers follow, Lina's (the member's own) not
        View kai = row(list, "Kai");
        assertNotNull(kai);
        assertNotNull(row(list, "Lina"));
        assertEquals(3, list.getAdapter().getItemCount()); // two works and the footer

        kai.findViewById(R.id.thumbup_view).performClick();
        runner.run(500);
        assertTrue(runner.server.likes("M1001", "W2002"));
        assertEquals("1", ((TextView) row(list, "Kai").findViewById(R.id.thumbup_count)).getText().toString());

        wallClockPause();
        row(list, "Kai").findViewById(R.id.concern_view).performClick();
        runner.run(500);
        assertTrue(runner.server.follows("M1001", "M1002"));
        assertEquals(main.getString(R.string.more_concerned), ((TextView) row(list, "Kai").findViewById(R.id.concern_view)).getText().toString());

        // share sheet: collect, then report
        wallClockPause();
        row(list, "Kai").findViewById(R.id.transfer_view).performClick();
        runner.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_mark_doubt).performClick();
        runner.run(500);
        assertTrue(runner.server.collects("M1001", "W2002"));
        wallClockPause();
        row(list, "Kai").findViewById(R.id.transfer_view).performClick();
        runner.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_doubt_detail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_one).performClick();
        runner.run(500);
        assertEquals(1, runner.server.reports().size());
        assertEquals("W2002", runner.server.reports().get(0).get("compositionCode").getAsString());
    }

    @Test
    public void downloadsAWorkOfAFewHundredKBIntoTheDownloadFolder() throws Exception {
        RecyclerView list = streetList();
        File video = new File(AppConfig.DOWNLOAD_PATH, "W2002.mp4");
        video.delete(); // another test may have saved this work before
        row(list, "Kai").findViewById(R.id.transfer_view).performClick();
        runner.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_edit).performClick();
        runner.run(1500);
        assertEquals(HomeRoutes.video(runner.server, "W2002"), new String(Files.readAllBytes(video.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void likesAndCommentsMadeInThePlayerShowOnTheWorksRow() {
        RecyclerView list = streetList();
        row(list, "Lina").findViewById(R.id.thumbup_view).performClick(); // the list's last like is on another row
        runner.run(500);
        wallClockPause();
        row(list, "Kai").findViewById(R.id.cover_view).performClick();
        runner.run(1500);
        Activity player = runner.current();
        player.findViewById(R.id.layout_like).performClick();
        runner.run(500);
        player.findViewById(R.id.layout_comment).performClick();
        runner.run(600);
        Dialog comments = ShadowDialog.getLatestDialog();
        for (String text : new String[]{"Great spin", "Again!"}) {
            comments.findViewById(R.id.comment_frame).performClick();
            runner.run(300);
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.comm_content)).setText(text);
            input.findViewById(R.id.comment_send).performClick();
            runner.run(600);
        }
        player.findViewById(R.id.iv_back_to_previous).performClick();
        runner.run(200);
        ShadowActivity home = shadowOf(main); // Robolectric does not hand the result back by itself
        home.receiveResult(home.getNextStartedActivityForResult().intent, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        runner.run(300);
        View kai = row(list, "Kai");
        assertEquals("1", ((TextView) kai.findViewById(R.id.thumbup_count)).getText().toString());
        assertEquals("2", ((TextView) kai.findViewById(R.id.message_count)).getText().toString());
        assertEquals("1", ((TextView) row(list, "Lina").findViewById(R.id.thumbup_count)).getText().toString());
    }

    @Test
    public void aCategoryThatFailedToLoadLoadsOnRetry() throws Exception {
        streetList();
        int port = Integer.parseInt(runner.server.url().replaceAll(".*:", ""));
        runner.server.stop();
        View screen = main.getWindow().getDecorView();
        AppRunner.click(AppRunner.text(screen, "Jazz"));
        runner.run(1500);
        View retry = AppRunner.text(screen, "加载失败，点击重试");
        runner.server.start(port);
        AppRunner.click(retry);
        runner.run(1500);
        assertTrue(AppRunner.texts(screen).contains("Mei")); // the author of Jazz walk
    }

    /** A row's DebouncedClickListener drops a click that comes within 500 ms (wall clock) of the last. */
    static void wallClockPause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Scrolls the list until the row of a member's work shows, as a user would. */
    View row(RecyclerView list, String nick) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            runner.run(50);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.nick_name);
                if (name != null && nick.contentEquals(name.getText())) return list.getChildAt(i);
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        return null;
    }
}
