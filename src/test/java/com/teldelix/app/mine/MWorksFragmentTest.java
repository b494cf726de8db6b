package com.teldelix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.demo.crop.AliyunVideoCropActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.fragment.mine.MWorksFragment;
import com.teldelix.app.fragment.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** My works (first tab of Mine): the list, publish or hide, clip, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MWorksFragmentTest extends MineScreens {

    @Test
    public void myWorksCanBeHiddenClippedAndDeleted() {
        MineFragment mine = openMine();
        MWorksFragment works = tab(mine, MWorksFragment.class);
        RecyclerView list = works.getView().findViewById(R.id.rv_mine_works);
        assertEquals(3, list.getAdapter().getItemCount()); // W2001, W2004 and the footer
        assertTrue(shown(list.getChildAt(0)).contains("Morning routine"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.mine_item_download_layout).getVisibility()); // no download runs

        click(list.getChildAt(0).findViewById(R.id.mine_works_publish)); // hide W2001
        runner.run(500);
        assertTrue(runner.server.work("W2001").get("private").getAsBoolean());
        assertTrue(shown(list.getChildAt(0)).contains(works.getString(R.string.open)));

        click(list.getChildAt(0).findViewById(R.id.mine_works_editor)); // clip: download, then crop
        runner.run(1500);
        assertTrue(new File(AppConfig.DOWNLOAD_DIR, "W2001.mp4").isFile());
        returnResult(mine.requireActivity(), AliyunVideoCropActivity.class);
        File[] clips = new File(AppConfig.videoRootDir, "W2001").listFiles();
        assertEquals(1, clips.length);
        RecyclerView shorts = list.getChildAt(0).findViewById(R.id.shortVideoRecyclerView);
        assertEquals(1, shorts.getAdapter().getItemCount());

        click(list.getChildAt(0).findViewById(R.id.mine_works_more)); // delete W2001
        ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(R.id.ll_list);
        click(choices.getChildAt(2));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.confirm_btn));
        runner.run(500);
        assertTrue(runner.server.work("W2001").get("removed").getAsBoolean());
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shown(list.getChildAt(0)).contains("Spin practice"));
    }

    @Test
    public void aWorkWithThreeClipsTakesNoMore() {
        JsonObject w = runner.server.work("W2001");
        JsonArray clips = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("x066Dataid", "SC" + i);
            c.addProperty("x066Compositioncode", "W2001");
            c.addProperty("x066Ispublic", 1);
            clips.add(c);
        }
        w.add("shorts", clips);
        MineFragment mine = openMine();
        RecyclerView list = tab(mine, MWorksFragment.class).getView().findViewById(R.id.rv_mine_works);
        click(list.getChildAt(0).findViewById(R.id.mine_works_editor));
        assertEquals(mine.getString(R.string.enough_video), toast());
        View editor = list.getChildAt(0);
        assertEquals(3, ((RecyclerView) editor.findViewById(R.id.shortVideoRecyclerView)).getAdapter().getItemCount());
    }
}
