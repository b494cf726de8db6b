package com.teldelix.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.fragment.found.FoundFragment;
import com.teldelix.app.slide_delete.SlideDeleteActivity;
import com.teldelix.app.ui.play.SinglePlayActivity;
import com.teldelix.server.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** Screens that nothing in the app opens, started with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void slideDeleteListsItsRowsAndDeletesOne() {
        SlideDeleteActivity a = (SlideDeleteActivity) runner.open(new Intent(runner.app, SlideDeleteActivity.class));
        runner.run(500);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // The screen fills its own ten rows; the first one shows "0".
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(AppRunner.texts(list).contains("0"));
        // Deleting the first row leaves 9 rows and removes its "0".
        list.getChildAt(0).findViewById(R.id.tv_accpet).performClick();
        runner.run(500);
        assertEquals(9, list.getAdapter().getItemCount());
        assertFalse(AppRunner.texts(list).contains("0"));
    }

    @Test
    public void singlePlayPlaysTheUrlItIsGiven() {
        String url = runner.server.url() + "/video/W2001.mp4";
        SinglePlayActivity a = (SinglePlayActivity) runner.open(new Intent(runner.app, SinglePlayActivity.class).putExtra("url", url));
        VideoView video = a.findViewById(R.id.play_video_view);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(url, shadow.getVideoPath());
        // Passes a null player, so the prepared listener must not use its argument.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    @Test
    public void foundFragmentShowsItsPageAndItsEntriesOpenNothing() {
        // A bare host activity, so the fragment runs apart from the app's own screens.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundFragment found = new FoundFragment();
        // commitNow makes the fragment's view exist before the checks below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, found).commitNow();
        runner.run(200);
        assertNotNull(found.getView().findViewById(R.id.found_banner));
        found.getView().findViewById(R.id.found_activity).performClick();
        runner.run(200);
        // The entry's click must start no activity.
        assertNull(shadowOf(runner.app).getNextStartedActivity());
    }
}
