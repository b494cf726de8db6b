package com.teldelix.app.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.ui.activities.DetailsSecondActivity;
import com.teldelix.app.ui.play.ActPlayerActivity;
import com.teldelix.server.AppRunner;
import com.teldelix.server.HomeRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.robolectric.annotation.Config;

/** The match player, opened the way a match's ranking opens it: vote, then the match details. */
@RunWith(RobolectricTestRunner.class)
public class ActPlayerTest {

    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Opens Kai's work, first in the Street Cup's ranking. */
    private Activity openPlayer() {
        Intent intent = new Intent(runner.app, ActPlayerActivity.class);
        intent.putExtra("composition_code", "W2002");
        intent.putExtra("top", 1);
        intent.putExtra("title", "Street Cup");
        intent.putExtra("subject_code", "S3001");
        intent.putExtra("cover_pic", "http://127.0.0.1/match/S3001.png");
        Activity player = runner.open(intent);
        runner.run(1000);
        return player;
    }

    @Test
    public void aTapBeforeTheWorkHasLoadedIsIgnored() {
        runner.server.stop(); // the work never comes
        Activity player = openPlayer();
        player.findViewById(R.id.like_view).performClick();
        runner.run(100);
        player.findViewById(R.id.back_to_previous).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void votesAndOpensMatchDetails() {
        Activity player = openPlayer();
        assertTrue(AppRunner.texts(player.getWindow().getDecorView()).contains("Kai"));
        assertEquals("Top 10, No. 1", ((TextView) player.findViewById(R.id.rank_num)).getText().toString());

        player.findViewById(R.id.vote_view).performClick();
        runner.run(500);
        assertTrue(runner.server.votedFor("M1001", "W2002"));
        assertEquals("1", ((TextView) player.findViewById(R.id.vote_count)).getText().toString());

        runner.run(100);
        player.findViewById(R.id.title_view).performClick();
        DetailsSecondActivity details = runner.waitFor(DetailsSecondActivity.class, 1000);
        assertNotNull(details);
        assertEquals("Street Cup", details.getIntent().getStringExtra("title"));
    }

    @Test
    public void downloadsTheWorkIntoTheDownloadFolder() throws Exception {
        File video = new File(AppConfig.DOWNLOAD_PATH, "W2002.mp4");
        video.delete(); // another test may have saved this work before
        Activity player = openPlayer();
        player.findViewById(R.id.transfer_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_edit).performClick();
        runner.run(1500);
        assertEquals(HomeRoutes.video(runner.server, "W2002"), new String(Files.readAllBytes(video.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void videoAndItsControlsAreOnScreen() {
        Activity player = openPlayer();
        for (int id : new int[] {R.id.act_aliplayerview, R.id.back_to_previous, R.id.author_nickname, R.id.like_count,
                R.id.comment_count, R.id.transfer_count, R.id.vote_count}) {
            assertTrue(AppRunner.onScreen(player.findViewById(id)));
        }
        assertEquals("Kai", ((TextView) player.findViewById(R.id.author_nickname)).getText().toString());
        assertTrue(!player.findViewById(R.id.player_view).isShown()); // not the work player's part
    }
}
