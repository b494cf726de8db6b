package com.teldelix.app.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teldelix.app.R;
import com.teldelix.app.fragment.home.HomeFragment;
import com.teldelix.app.fragment.home.charts.NewChartsFragment;
import com.teldelix.app.ui.activities.DetailsSecondActivity;
import com.teldelix.app.ui.charts.ChartTypeActivity;
import com.teldelix.app.ui.charts.ChartsDetailsActivity;
import com.teldelix.app.ui.charts.MatchChartActivity;
import com.teldelix.app.ui.charts.MvChartsActivity;
import com.teldelix.app.ui.charts.SingleChartsActivity;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.ui.match.EnrollInActivity;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.server.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Charts: the Home charts tab and the chart screens it opens, the chart by type and the match ranking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ChartsTest {

    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }


    @After
    public void tearDown() {
        runner.stop();
    }

    /** Shows one of Home's tabs, as tapping it does, and returns the tab page's view. */
    static View homeTab(AppRunner runner, MainActivity main, int position, Class<? extends Fragment> type) {
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = (HomeFragment) f;
        assertNotNull(home);
        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        runner.run(200);
        // Tab pages are Home's child fragments; the first one of the requested type is returned.
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type + " not shown");
    }

    /** The row of a list whose texts hold the given text. */
    static View row(View root, int listId, String text) {
        // Only rows attached to the RecyclerView are searched, so rows off screen are not found.
        // The classes run with a 1600dp screen height for that reason.
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppRunner.texts(child).contains(text)) return child;
        }
        throw new AssertionError(text + " not in " + AppRunner.texts(list));
    }

    /** Lets time pass until the condition holds (the network works in real time). */
    static void until(AppRunner runner, java.util.function.BooleanSupplier condition) {
        // Waits at most 100 steps of 100 ms and returns silently on time-out, so callers assert
        // the condition afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) runner.run(100);
    }

    static String text(Activity a) {
        // Joining with "|" lets asserts check the order and adjacency of texts.
        return String.join("|", AppRunner.texts(a.getWindow().getDecorView()));
    }

    @Test
    public void chartsTabOpensSingleAndMvChartsAndTheirWorks() {
        MainActivity main = runner.signIn();
        View tab = homeTab(runner, main, 1, NewChartsFragment.class);
        until(runner, () -> AppRunner.texts(tab).contains("Street Cup chart"));
        List<String> texts = AppRunner.texts(tab);
        assertTrue(texts.toString(), texts.contains("Weekly top") && texts.contains("Street Cup chart"));

        // A "01" chart with a match opens the single chart: its ranking of the match's works.
        row(tab, R.id.recycler_view, "Street Cup chart").findViewById(R.id.charts_title_bg).performClick();
        SingleChartsActivity single = runner.waitFor(SingleChartsActivity.class, 3000);
        assertNotNull(single);
        until(runner, () -> text(single).contains("Krump battle"));
        View top = row(single.getWindow().getDecorView(), R.id.recycler_view, "Krump battle");
        // Liking a work from the chart: the server holds the like, the row shows it.
        top.findViewById(R.id.child_item_thumb_up_view).performClick();
        // First wait for the server to hold the like, then let the row update.
        until(runner, () -> runner.server.likes("M1001", "W2002"));
        runner.run(200);
        assertTrue(runner.server.likes("M1001", "W2002"));
        // "1" shows the like was counted once, starting from no likes.
        assertEquals("1", ((TextView) top.findViewById(R.id.child_thumb_up_count)).getText().toString());
        // Its author (M1002) is not followed: the row offers to follow, and says so once followed.
        TextView follow = top.findViewById(R.id.child_concerned_author);
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        until(runner, () -> runner.server.follows("M1001", "M1002"));
        runner.run(200);
        // The row is looked up again, as the list may have bound a new view for it after the
        // follow.
        assertEquals("Following", ((TextView) row(single.getWindow().getDecorView(), R.id.recycler_view, "Krump battle")
                .findViewById(R.id.child_concerned_author)).getText().toString());
        // Closing the chart brings Main back in front before the next click in the tab.
        single.finish();
        runner.run(200);

        // Another chart opens the MV chart with its week and month charts; an entry opens the player.
        row(tab, R.id.recycler_view, "Weekly top").findViewById(R.id.charts_title_bg).performClick();
        MvChartsActivity mv = runner.waitFor(MvChartsActivity.class, 3000);
        assertNotNull(mv);
        // The week chart (the first tab) ranks the works of its match.
        until(runner, () -> text(mv).contains("Morning routine"));
        // Krump battle ranks above Morning routine. Jazz walk must be absent because the week
        // chart holds only its match's works.
        assertTrue(text(mv), text(mv).indexOf("Krump battle") < text(mv).indexOf("Morning routine") && !text(mv).contains("Jazz walk"));
        mv.finish();
        runner.run(200);
        // The first-place entry opens the player; W2002 is Krump battle, the work ranked first
        // above.
        row(tab, R.id.recycler_view, "Weekly top").findViewById(R.id.no1_view).performClick();
        PlayerActivity player = runner.waitFor(PlayerActivity.class, 3000);
        assertNotNull(player);
        assertEquals("W2002", player.getIntent().getStringExtra("composition_code"));
    }

    @Test
    public void chartTypeListsTheClassWorksAndOpensThePlayer() {
        runner.signIn();
        // The title and the class code are the extras the screen reads. Class C02 holds Jazz walk
        // and Spin practice but not Krump battle.
        Intent intent = new Intent(runner.app, ChartTypeActivity.class)
                .putExtra("charts_title", "Jazz chart").putExtra("classify_code", "C02");
        ChartTypeActivity type = (ChartTypeActivity) runner.open(intent);
        until(runner, () -> text(type).contains("Jazz walk"));
        String shown = text(type);
        assertTrue(shown, shown.contains("Jazz walk") && shown.contains("Spin practice") && !shown.contains("Krump battle"));
        row(type.getWindow().getDecorView(), R.id.list_items, "Jazz walk").findViewById(R.id.mSearchView).performClick();
        PlayerActivity player = runner.waitFor(PlayerActivity.class, 3000);
        assertNotNull(player);
        assertEquals("W2003", player.getIntent().getStringExtra("composition_code"));
    }

    @Test
    public void matchRankingOpensMatchWorksDetailsPageAndEnrolment() {
        runner.signIn();
        MatchChartActivity ranking = (MatchChartActivity) runner.open(
                new Intent(runner.app, MatchChartActivity.class).putExtra("charts_title", "Match ranking"));
        until(runner, () -> text(ranking).contains("Jazz Stars"));
        row(ranking.getWindow().getDecorView(), R.id.recycler_view, "Jazz Stars").performClick();
        ChartsDetailsActivity details = runner.waitFor(ChartsDetailsActivity.class, 3000);
        assertNotNull(details);
        until(runner, () -> text(details).contains("Jazz walk"));
        String shown = text(details);
        assertTrue(shown, shown.contains("Jazz walk") && shown.contains("Spin practice") && !shown.contains("Krump battle"));
        assertTrue(shown, shown.contains(details.getString(R.string.match_status_going)));

        details.findViewById(R.id.details_show_next).performClick();
        DetailsSecondActivity second = runner.waitFor(DetailsSecondActivity.class, 3000);
        assertNotNull(second);
        assertTrue(text(second).contains("Jazz Stars"));
        WebView web = second.findViewById(R.id.details_web_view);
        // The details page loads the match's second picture from the address the test server gives
        // for S3002.
        assertEquals("http://127.0.0.1/match/S3002-2.png", shadowOf(web).getLastLoadedUrl());
        second.finish();
        runner.run(200);

        details.findViewById(R.id.layout_details_footer_fab).performClick();
        EnrollInActivity enroll = runner.waitFor(EnrollInActivity.class, 3000);
        assertNotNull(enroll);
        assertEquals("S3002", enroll.getIntent().getStringExtra("subject_code"));
        // The fee comes from the match the details page was opened with.
        assertEquals("20", ((TextView) enroll.findViewById(R.id.enroll_in_free)).getText().toString());
    }

    @Test
    public void chartsTabShowsRetryWhenTheServerRefusesAndRetries() {
        MainActivity main = runner.signIn();
        String token = runner.server.user("M1001").get("token").getAsString();
        // Replacing the server's token makes the app's token stale, so every request is refused.
        runner.server.user("M1001").addProperty("token", "elsewhere"); // signed in on another phone
        View tab = homeTab(runner, main, 1, NewChartsFragment.class);
        // This must match the app's failure text in the state view exactly.
        String retry = "加载失败，点击重试";
        until(runner, () -> AppRunner.texts(tab).contains(retry));
        assertTrue(AppRunner.texts(tab).toString(), AppRunner.texts(tab).contains(retry) && !AppRunner.texts(tab).contains("Weekly top"));
        // Signed in here again: retry loads the list.
        runner.server.user("M1001").addProperty("token", token);
        View state = tab.findViewById(R.id.state_view);
        ((ViewGroup) state).getChildAt(0).performClick();
        until(runner, () -> AppRunner.texts(tab).contains("Weekly top"));
        assertTrue(AppRunner.texts(tab).toString(), AppRunner.texts(tab).contains("Weekly top") && !AppRunner.texts(tab).contains(retry));
    }
}
