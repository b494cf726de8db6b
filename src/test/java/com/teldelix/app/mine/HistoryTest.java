package com.teldelix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.fragment.mine.MineFragment;
import com.teldelix.app.ui.mine.HistoryActivity;
import com.teldelix.app.ui.play.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The history of plays, as the player records them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends MineScreens {

    @Test
    public void aPlayedWorkIsInTheHistoryAndOpensThePlayer() {
        MineFragment mine = openMine();
        // Opening the player records the play; the looper then runs so the record is stored before
        // History reads it.
        open(PlayerActivity.class, new Intent().putExtra("composition_code", "W2002").putExtra("is_open_comment", false)).finish();
        runner.run(300);
        click(mine.getView().findViewById(R.id.mine_look_view));
        HistoryActivity history = runner.waitFor(HistoryActivity.class, 2000);
        runner.run(800);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        String shown = shown(list);
        // The row shows the work's title and its author.
        assertTrue(shown, shown.contains("Krump battle") && shown.contains("Kai"));

        // Tapping a history row starts the player for that work's code.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("W2002", next.getStringExtra("composition_code"));
    }

    @Test
    public void mineCountsThePlayedWorksWhenTheAppStartsAgain() {
        MineFragment mine = openMine();
        // No plays yet, so the count starts at zero.
        assertEquals("0", ((TextView) mine.getView().findViewById(R.id.mine_look_count)).getText().toString());
        // Two different works played, so the count must become two.
        open(PlayerActivity.class, new Intent().putExtra("composition_code", "W2002").putExtra("is_open_comment", false)).finish();
        open(PlayerActivity.class, new Intent().putExtra("composition_code", "W2003").putExtra("is_open_comment", false)).finish();
        runner.run(300);
        // The count is only checked after Mine opens again.
        host(mine).finish(); // the app is left
        runner.run(300);
        mine = openMine();
        assertEquals("2", ((TextView) mine.getView().findViewById(R.id.mine_look_count)).getText().toString());
    }

    @Test
    public void noPlaysShowTheEmptyPage() {
        MineFragment mine = openMine();
        click(mine.getView().findViewById(R.id.mine_look_view));
        HistoryActivity history = runner.waitFor(HistoryActivity.class, 2000);
        runner.run(800);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // With no plays the list holds no rows, at most the footer.
        assertTrue(list.getChildCount() <= 1); // at most the footer
        assertTrue(!shown(history.findViewById(R.id.state_view)).isEmpty()); // the empty page's text
    }
}
