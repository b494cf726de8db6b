package com.teldelix.app.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.teldelix.aliyunplayer.widget.AliyunVodPlayerView;
import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.model.Authors;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.ui.play.ShortSlidePlayerActivity;
import com.teldelix.server.AppRunner;
import com.teldelix.server.HomeRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

/** The swipe player, opened the way the class lists open it: the page shown so far and the request for more. */
@RunWith(RobolectricTestRunner.class)
public class ShortSlidePlayerTest {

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

    private static CompositionBean bean(String code, String author, String nick, String playUrl) {
        CompositionBean b = new CompositionBean();
        Authors a = new Authors();
        a.setMemberCode(author);
        a.setNickName(nick);
        b.setAuthors(a);
        b.setCompositionCode(code);
        // Each bean is its own parent.
        b.setParentCompositionCode(code);
        b.setTitle(code);
        b.setPlayURL(playUrl);
        b.setCoverURL("http://127.0.0.1/cover/" + code + ".png");
        return b;
    }

    private ShortSlidePlayerActivity open(ArrayList<CompositionBean> page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", "M1001");
        params.put("definition", "FD");
        // An empty classifyCode puts no class filter on the request.
        params.put("classifyCode", "");
        Intent intent = new Intent(runner.app, ShortSlidePlayerActivity.class);
        intent.putExtra("object", page);
        intent.putExtra("position", 0);
        // The path, params, page number and size are what the player uses to ask for the next page
        // of the same list.
        intent.putExtra("request_url_path", "getByWhatCount");
        intent.putExtra("request_parms", params);
        intent.putExtra("request_No", 1);
        // Size 3 matches the three beans in the first page of playsPageLikesAndLoadsTheNextPage.
        intent.putExtra("request_size", 3);
        ShortSlidePlayerActivity player = (ShortSlidePlayerActivity) runner.open(intent);
        runner.run(1000);
        return player;
    }

    @Test
    public void playsPageLikesAndLoadsTheNextPage() {
        ArrayList<CompositionBean> page = new ArrayList<>();
        page.add(bean("W2002", "M1002", "Kai", "http://127.0.0.1/video/W2002.mp4"));
        page.add(bean("W2003", "M1003", "Mei", "http://127.0.0.1/video/W2003.mp4"));
        page.add(bean("W2001", "M1001", "Lina", "http://127.0.0.1/video/W2001.mp4"));
        ShortSlidePlayerActivity player = open(page);
        RecyclerView list = player.findViewById(R.id.vertical_slide_play_recycler_view);
        View item = list.getChildAt(0);
        // The first item starts playing on open without a tap.
        assertEquals(IPlayer.started, ((AliyunVodPlayerView) item.findViewById(R.id.play_player_view)).getPlayerState());
        assertTrue(AppRunner.texts(item).contains("Kai"));

        item.findViewById(R.id.like_view).performClick();
        runner.run(500);
        assertTrue(runner.server.likes("M1001", "W2002"));

        // Swiping on to the page before the last asks for the next page of the same list.
        list.smoothScrollToPosition(1);
        runner.run(1500);
        // 3 items already shown plus 1 from page 2 makes 4.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void downloadsThePageShownIntoTheDownloadFolder() throws Exception {
        File video = new File(AppConfig.DOWNLOAD_DIR, "W2002.mp4");
        video.delete(); // another test may have saved this work before
        ArrayList<CompositionBean> page = new ArrayList<>();
        // The download fetches from the play URL, so here it has to point at the running server.
        page.add(bean("W2002", "M1002", "Kai", runner.server.url() + "/video/W2002.mp4"));
        page.add(bean("W2003", "M1003", "Mei", runner.server.url() + "/video/W2003.mp4"));
        ShortSlidePlayerActivity player = open(page);
        View item = ((RecyclerView) player.findViewById(R.id.vertical_slide_play_recycler_view)).getChildAt(0);
        item.findViewById(R.id.transfer_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_edit).performClick();
        runner.run(1500);
        assertEquals(HomeRoutes.video(runner.server, "W2002"), new String(Files.readAllBytes(video.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void videoFillsThePageWithItsControlsOnScreen() {
        ArrayList<CompositionBean> page = new ArrayList<>();
        page.add(bean("W2002", "M1002", "Kai", "http://127.0.0.1/video/W2002.mp4"));
        page.add(bean("W2003", "M1003", "Mei", "http://127.0.0.1/video/W2003.mp4"));
        ShortSlidePlayerActivity player = open(page);
        View item = ((RecyclerView) player.findViewById(R.id.vertical_slide_play_recycler_view)).getChildAt(0);
        View video = item.findViewById(R.id.play_player_view);
        assertTrue(AppRunner.onScreen(video));
        // The video must fill the item's full height.
        assertEquals(item.getHeight(), video.getHeight());
        for (int id : new int[] {R.id.base_back_to_previous, R.id.nick_name, R.id.like_count, R.id.comment_count,
                R.id.transfer_count}) {
            assertTrue(AppRunner.onScreen(player.findViewById(id)));
        }
    }

    @Test
    public void pageWithoutPlayUrlFailsToPlayAndIgnoresTaps() {
        ArrayList<CompositionBean> page = new ArrayList<>();
        // An empty play URL leaves nothing to play.
        page.add(bean("W2002", "M1002", "Kai", ""));
        page.add(bean("W2003", "M1003", "Mei", ""));
        ShortSlidePlayerActivity player = open(page);
        View item = ((RecyclerView) player.findViewById(R.id.vertical_slide_play_recycler_view)).getChildAt(0);
        AliyunVodPlayerView view = item.findViewById(R.id.play_player_view);
        assertEquals(IPlayer.error, view.getPlayerState());
        // A tap on the play icon must not leave the error state, and the icon stays visible.
        item.findViewById(R.id.play_icon).performClick();
        runner.run(200);
        assertEquals(IPlayer.error, view.getPlayerState());
        assertEquals(View.VISIBLE, item.findViewById(R.id.play_icon).getVisibility());
    }
}
