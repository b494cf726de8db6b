package com.teldelix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.teldelix.app.R;
import com.teldelix.app.fragment.mine.MineFragment;
import com.teldelix.app.fragment.mine.OtherWorksFragment;
import com.teldelix.app.view.tabTop.SlidingTabLayout;
import com.teldelix.server.MineRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The liked and collected tabs of Mine. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class OtherWorksFragmentTest extends MineScreens {

    @Test
    public void likedAndCollectedWorksAreListed() {
        MineRoutes.like(runner.server, "M1001", "W2002");
        MineRoutes.collect(runner.server, "M1001", "W2003");
        MineRoutes.collect(runner.server, "M1001", "W2004");
        runner.server.work("W2004").addProperty("removed", true); // not listed, so not counted
        MineFragment mine = openMine();
        SlidingTabLayout tabs = mine.getView().findViewById(R.id.mine_tabLayout);
        ViewPager pager = mine.getView().findViewById(R.id.mine_viewPager);

        // The second tab (index 1) is the liked works, kept in a fragment of type 2; collected
        // works are type 3.
        click(tabs.getTitleView(1));
        assertEquals(1, pager.getCurrentItem());
        String liked = shown(works(mine, 2).getView().findViewById(R.id.rv_other_works));
        // Only the liked work is listed, not the collected one.
        assertTrue(liked, liked.contains("Krump battle") && !liked.contains("Jazz walk"));
        assertEquals("1" + mine.getString(R.string.mine_votes), tabs.getTitleView(1).getText().toString()); // the one work listed

        click(tabs.getTitleView(2));
        String collected = shown(works(mine, 3).getView().findViewById(R.id.rv_other_works));
        assertTrue(collected, collected.contains("Jazz walk") && !collected.contains("Krump battle"));
        // One collected work is counted, since W2004 was removed.
        assertEquals("1" + mine.getString(R.string.mine_collection), tabs.getTitleView(2).getText().toString());
    }

    @Test
    public void nothingLikedShowsTheEmptyPage() {
        MineFragment mine = openMine();
        SlidingTabLayout tabs = mine.getView().findViewById(R.id.mine_tabLayout);
        click(tabs.getTitleView(1));
        View page = works(mine, 2).getView();
        // With nothing liked the list is hidden and the status page shows its text.
        assertEquals(View.GONE, page.findViewById(R.id.rv_other_works).getVisibility());
        assertFalse(shown(page.findViewById(R.id.fragment_status)).isEmpty());
    }

    private static OtherWorksFragment works(MineFragment mine, int type) {
        for (Fragment f : mine.getChildFragmentManager().getFragments()) {
            if (f instanceof OtherWorksFragment && f.getArguments().getInt("mine_works_type") == type) return (OtherWorksFragment) f;
        }
        throw new AssertionError("no works tab of type " + type);
    }
}
