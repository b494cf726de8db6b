package com.teldelix.app.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.teldelix.aliyunplayer.widget.AliyunVodPlayerView;
import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.server.AppRunner;
import com.teldelix.server.HomeRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The video player, opened the way the feed and lists open it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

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

    private Activity openPlayer(String code) {
        Intent intent = new Intent(runner.app, PlayerActivity.class);
        intent.putExtra("composition_code", code);
        // False keeps the comments sheet shut on open, so tests decide when
        // ShadowDialog.getLatestDialog() is the comments sheet.
        intent.putExtra("is_open_comment", false);
        Activity player = runner.open(intent);
        runner.run(1000);
        return player;
    }

    @Test
    public void playsLikesFollowsAndHandsBackFlags() {
        // Read before opening, because opening the player must count exactly one play.
        int plays = runner.server.work("W2002").get("plays").getAsInt();
        Activity player = openPlayer("W2002");
        assertTrue(AppRunner.texts(player.getWindow().getDecorView()).contains("Kai"));
        assertEquals(plays + 1, runner.server.work("W2002").get("plays").getAsInt());
        player.findViewById(R.id.layout_like).performClick();
        runner.run(500);
        assertTrue(runner.server.likes("M1001", "W2002"));
        player.findViewById(R.id.iv_concerned).performClick();
        runner.run(500);
        assertTrue(runner.server.follows("M1001", "M1002"));
        // Collect, then share, from the actions sheet.
        int shares = runner.server.work("W2002").has("shares") ? runner.server.work("W2002").get("shares").getAsInt() : 0;
        player.findViewById(R.id.layout_transfer).performClick();
        // The transfer sheet closes on a choice, so it is reopened for each action. Here
        // ll_mark_doubt collects the work and ll_remove shares it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_mark_doubt).performClick();
        runner.run(500);
        assertTrue(runner.server.collects("M1001", "W2002"));
        player.findViewById(R.id.layout_transfer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_remove).performClick();
        runner.run(500);
        assertEquals(shares + 1, runner.server.work("W2002").get("shares").getAsInt());
        // The new share count must show on screen, not only on the server: for example, 0 before
        // becomes "1".
        assertTrue(AppRunner.texts(player.getWindow().getDecorView()).contains(String.valueOf(shares + 1)));
        player.findViewById(R.id.iv_play_quality).performClick();
        runner.run(300);
        // After the quality tap, the player must be back in started.
        assertEquals(IPlayer.started, ((AliyunVodPlayerView) player.findViewById(R.id.player_view)).getPlayerState());
        player.findViewById(R.id.iv_back_to_previous).performClick();
        runner.run(200);
        Intent result = shadowOf(player).getResultIntent();
        assertTrue(result.getBooleanExtra("concerned", false));
        // The caller learns of the follow and the like through the result intent, with thumbup 1
        // for one like.
        assertEquals(1, result.getIntExtra("thumbup", 0));
    }

    @Test
    public void followOnTheAuthorsHomeIsHandedBack() {
        Activity player = openPlayer("W2002");
        player.findViewById(R.id.layout_userinfo).performClick();
        OtherHomeActivity home = runner.waitFor(OtherHomeActivity.class, 3000);
        runner.run(500);
        home.findViewById(R.id.mine_add_concern).performClick();
        runner.run(500);
        // Robolectric doesn't deliver the home screen's result by itself, so it is handed to the
        // player here the way the system would.
        shadowOf(player).receiveResult(home.getIntent(), shadowOf(home).getResultCode(), shadowOf(home).getResultIntent());
        runner.run(200);
        player.findViewById(R.id.iv_back_to_previous).performClick();
        runner.run(200);
        assertTrue(shadowOf(player).getResultIntent().getBooleanExtra("concerned", false));
    }

    @Test
    public void moreRepliesShowsTheRepliesOnTheFirstTap() {
        RecyclerView list = commentWithReply().findViewById(R.id.recycler_view);
        // The reply's parent is the first comment's id, so the reply is attached to it and not
        // posted as a comment of its own.
        assertEquals(runner.server.comments().get(0).get("id"), runner.server.comments().get(1).get("parent"));

        list.getChildAt(0).findViewById(R.id.comment_expand_view).performClick();
        runner.run(300);
        // Replies are shown with a prefix ending in ": Thanks".
        assertTrue(AppRunner.texts(list).stream().anyMatch(t -> t.endsWith(": Thanks")));
    }

    @Test
    public void repliesShowAgainAfterTheListReloads() {
        Dialog comments = commentWithReply();
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        // Waits up to 50 × 100 ms = 5 s for the fold button to appear.
        for (int i = 0; i < 50 && !AppRunner.texts(list).contains("Show replies"); i++) runner.run(100);
        list.getChildAt(0).findViewById(R.id.comment_expand_view).performClick();
        runner.run(300);
        // A new comment reloads the list with the replies folded; a tap on the first comment's
        // button opens them again.
        send(comments.findViewById(R.id.comment_frame), "Nice");
        for (int i = 0; i < 50 && !AppRunner.texts(list).contains("Nice"); i++) runner.run(100);
        View first = null;
        // After the reload the first comment may sit at another position, so it is found by its
        // text. If it is missing, first stays null and the test fails at the next line.
        for (int i = 0; i < list.getChildCount(); i++) if (AppRunner.texts(list.getChildAt(i)).contains("Great spin")) first = list.getChildAt(i);
        first.findViewById(R.id.comment_expand_view).performClick();
        runner.run(300);
        assertTrue(AppRunner.texts(list).toString(), AppRunner.texts(list).stream().anyMatch(t -> t.endsWith(": Thanks")));
    }

    @Test
    public void commentsClosedAndOpenedAgainStillSend() {
        Activity player = openPlayer("W2002");
        player.findViewById(R.id.layout_comment).performClick();
        runner.run(600);
        // Closing and reopening must leave sending working, and the one comment must be stored
        // once, not twice.
        ShadowDialog.getLatestDialog().dismiss();
        runner.run(100);
        player.findViewById(R.id.layout_comment).performClick();
        runner.run(600);
        send(ShadowDialog.getLatestDialog().findViewById(R.id.comment_frame), "Great spin");
        assertEquals(1, runner.server.comments().size());
    }

    @Test
    public void aCommentThatCannotBeSentIsReported() {
        Activity player = openPlayer("W2002");
        player.findViewById(R.id.layout_comment).performClick();
        runner.run(600);
        // The server stops only after the sheet has loaded, so only the send itself fails.
        runner.server.stop();
        send(ShadowDialog.getLatestDialog().findViewById(R.id.comment_frame), "Great spin");
        assertEquals(player.getString(R.string.request_failure), ShadowToast.getTextOfLatestToast());
    }

    /** Opens W2002's comments, comments "Great spin" and replies "Thanks" to it. */
    private Dialog commentWithReply() {
        Activity player = openPlayer("W2002");
        player.findViewById(R.id.layout_comment).performClick();
        runner.run(600);
        Dialog comments = ShadowDialog.getLatestDialog();
        send(comments.findViewById(R.id.comment_frame), "Great spin");
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        // The list holds only "Great spin" here, so row 0 is the comment being replied to.
        send(list.getChildAt(0).findViewById(R.id.comment_reply_area), "Thanks");
        return comments;
    }

    /** Opens the input box with a tap and sends a comment. */
    private void send(View opener, String text) {
        opener.performClick();
        runner.run(300);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.comm_content)).setText(text);
        input.findViewById(R.id.comment_send).performClick();
        runner.run(600);
    }

    @Test
    public void downloadsTheWorkIntoTheDownloadFolder() throws Exception {
        File video = new File(AppConfig.downloadDir, "W2002.mp4");
        // Deleted first, so only this run's download can make the file.
        video.delete(); // another test may have saved this work before
        Activity player = openPlayer("W2002");
        player.findViewById(R.id.layout_transfer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_edit).performClick();
        runner.run(1500);
        assertEquals(HomeRoutes.video(runner.server, "W2002"), new String(Files.readAllBytes(video.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void videoAndItsControlsAreOnScreen() {
        Activity player = openPlayer("W2002");
        for (int id : new int[] {R.id.player_view, R.id.iv_back_to_previous, R.id.tv_nick_name, R.id.tv_like_count,
                R.id.tv_comment_count, R.id.tv_transfer_count}) {
            assertTrue(AppRunner.onScreen(player.findViewById(id)));
        }
        assertEquals("Kai", ((TextView) player.findViewById(R.id.tv_nick_name)).getText().toString());
        // act_aliplayerview belongs to ActPlayerActivity's layout.
        assertTrue(!player.findViewById(R.id.act_aliplayerview).isShown()); // not the match player's part
    }

    @Test
    public void removedWorkShowsNothingAndHandsBackNothing() {
        // Marked removed before opening, so the player loads a removed work from the start.
        runner.server.work("W2003").addProperty("removed", true);
        Activity player = openPlayer("W2003");
        // The author's name must not show for a removed work.
        assertTrue(!AppRunner.texts(player.getWindow().getDecorView()).contains("Mei"));
        player.findViewById(R.id.layout_like).performClick();
        runner.run(300);
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Backing out of a removed work hands back no result, so the caller changes nothing.
        assertNull(shadowOf(player).getResultIntent());
        assertTrue(!runner.server.likes("M1001", "W2003"));
    }
}
