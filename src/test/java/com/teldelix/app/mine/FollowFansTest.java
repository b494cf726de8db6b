package com.teldelix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.ui.mine.FansActivity;
import com.teldelix.app.ui.mine.FollowActivity;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.server.MineRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Another member's home, fans and follows, following and following back. */
@RunWith(RobolectricTestRunner.class)
public class FollowFansTest extends MineScreens {

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void otherHomeFollowsAndLeadsToThatMembersFans() {
        openMine();
        // Kai's home (M1002), seen by Lina.
        OtherHomeActivity home = open(OtherHomeActivity.class, new Intent().putExtra("author_member", "M1002"));
        assertTrue(shown(home.getWindow().getDecorView()).contains("Kai"));
        View pager = home.findViewById(R.id.mine_view_pager);
        // The works pager must be partly visible under the profile (over a third of the screen)
        // and tall enough (over three quarters) to fill the screen once the profile scrolls off.
        int screen = home.getWindow().getDecorView().getHeight();
        Rect seen = new Rect(); // the works show under the profile and fill the screen once it scrolls away
        assertTrue(pager.getGlobalVisibleRect(seen) && seen.height() > screen / 3 && pager.getHeight() > screen * 3 / 4);
        click(home.findViewById(R.id.mine_add_concern));
        // The follow button makes Lina follow Kai on the server.
        assertTrue(runner.server.follows("M1001", "M1002"));

        // After the follow, Kai's fans list must include Lina.
        click(home.findViewById(R.id.mine_fans_view));
        FansActivity fans = runner.waitFor(FansActivity.class, 2000);
        runner.run(1000);
        assertTrue(shown(fans.findViewById(R.id.recycler_view)).contains("Lina"));
    }

    @Test
    public void aFanIsFollowedBackAndAFollowUndone() {
        // Kai follows Lina, so Kai is Lina's fan but not followed back yet.
        MineRoutes.follow(runner.server, "M1002", "M1001");
        // Lina follows Mei one way.
        MineRoutes.follow(runner.server, "M1001", "M1003");
        openMine();
        FansActivity fans = open(FansActivity.class, new Intent().putExtra("author_member", "M1001"));
        RecyclerView list = fans.findViewById(R.id.recycler_view);
        assertTrue(shown(list).contains("Kai"));
        // Following the fan back makes Lina follow Kai.
        click(list.getChildAt(0).findViewById(R.id.follow_btn));
        assertTrue(runner.server.follows("M1001", "M1002"));

        FollowActivity follows = open(FollowActivity.class, new Intent().putExtra("author_member", "M1001"));
        list = follows.findViewById(R.id.recycler_view);
        String shown = shown(list);
        assertTrue(shown, shown.contains("Mei") && shown.contains("Kai"));
        View mei = list.getChildAt(0);
        // Mei does not follow Lina, so her button reads "Following"; Kai follows both ways, so his
        // reads "Mutual follow".
        assertEquals("Following", ((TextView) mei.findViewById(R.id.follow_btn)).getText().toString());
        assertEquals("Mutual follow", ((TextView) list.getChildAt(1).findViewById(R.id.follow_btn)).getText().toString());
        // Tapping "Following" undoes Lina's follow of Mei.
        click(mei.findViewById(R.id.follow_btn));
        assertFalse(runner.server.follows("M1001", "M1003"));
    }

    @Test
    public void noFansShowsTheEmptyPage() {
        openMine();
        // Mei (M1003) has no fans here.
        FansActivity fans = open(FansActivity.class, new Intent().putExtra("author_member", "M1003"));
        assertTrue(((RecyclerView) fans.findViewById(R.id.recycler_view)).getChildCount() <= 1); // at most the footer
        assertFalse(shown(fans.findViewById(R.id.state_view)).isEmpty()); // the empty page's text
    }
}
