package com.teldelix.app.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldelix.app.R;
import com.teldelix.app.fragment.mine.MineFragment;
import com.teldelix.app.ui.mine.customBackg.CustomBgActivity;
import com.teldelix.app.ui.mine.customBackg.ExamineResultActivity;
import com.teldelix.server.AppRunner;
import com.teldelix.server.MineRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Custom backgrounds: the saved ones with their review, and an upload. */
@RunWith(RobolectricTestRunner.class)
public class CustomBgTest extends MineScreens {

    /**
     * A review refused with a reason, shown in the review result screen from the background's row.
     */
    @Test
    public void aRefusedBackgroundShowsTheReviewersReason() {
        // Lina (M1001) gets one background whose status is "Back" and whose reviewer note is "too
        // dark".
        MineRoutes.background(runner.server, "M1001", "V77", "Back", "too dark");
        MineFragment mine = openMine();
        click(mine.getView().findViewById(R.id.mine_custom_bg_view));
        CustomBgActivity bg = runner.waitFor(CustomBgActivity.class, 2000);
        // Lets the list of saved backgrounds load before rows are read.
        runner.run(800);
        RecyclerView list = bg.findViewById(R.id.recycler_view);
        // The first row is the only background, so its review button opens the result.
        click(list.getChildAt(0).findViewById(R.id.mExamineView));
        ExamineResultActivity result = runner.waitFor(ExamineResultActivity.class, 2000);
        assertTrue(shown(result.getWindow().getDecorView()).contains("too dark"));
    }

    @Test
    public void aPickedVideoIsUploadedAndSavedForReview() throws Exception {
        // A new upload is saved once with status "Wait", and the server holds exactly the bytes
        // that were picked.
        List<JsonObject> saved = upload("dance.mp4", new byte[]{1, 2, 3});
        assertEquals(1, saved.size());
        assertEquals("Wait", saved.get(0).get("status").getAsString());
        assertArrayEquals(new byte[]{1, 2, 3}, runner.server.videoFile(saved.get(0).get("fileUrl").getAsString()));
    }

    @Test
    public void aVideoWithoutAnExtensionIsUploadedToo() throws Exception {
        // A picked file whose name has no extension must still be uploaded with its bytes intact.
        List<JsonObject> saved = upload("dance", new byte[]{4, 5});
        assertEquals(1, saved.size());
        assertArrayEquals(new byte[]{4, 5}, runner.server.videoFile(saved.get(0).get("fileUrl").getAsString()));
    }

    @Test
    public void aLaterPageThatFailedLoadsOnATapOnTheFooter() throws Exception {
        // Seven backgrounds make two pages: six on the first and one on the second.
        for (int i = 1; i <= 7; i++) MineRoutes.background(runner.server, "M1001", "V" + i, "Pass", ""); // a page holds six
        MineFragment mine = openMine();
        click(mine.getView().findViewById(R.id.mine_custom_bg_view));
        CustomBgActivity bg = runner.waitFor(CustomBgActivity.class, 2000);
        runner.run(800);
        RecyclerView list = bg.findViewById(R.id.recycler_view);
        // The port is taken from the server URL so the server can restart on the same address the
        // app already uses.
        int port = Integer.parseInt(runner.server.url().replaceAll(".*:", ""));
        runner.server.stop(); // the second page fails
        // Scrolling to the last row asks for the next page while the server is down.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        runner.run(800);
        // The footer shows this error text and is the view to tap to retry.
        View error = AppRunner.text(list, "网络异常，点击重试");
        runner.server.start(port);
        AppRunner.click(error); // the tap asks for the second page again
        runner.run(800);
        assertEquals(8, list.getAdapter().getItemCount()); // seven backgrounds and the footer
    }

    /** Picks a video file of that name on the custom background screen, uploads it, and gives the backgrounds the server saved. */
    private List<JsonObject> upload(String name, byte[] bytes) throws Exception {
        MineFragment mine = openMine();
        click(mine.getView().findViewById(R.id.mine_custom_bg_view));
        CustomBgActivity bg = runner.waitFor(CustomBgActivity.class, 2000);
        runner.run(800);
        // The video to pick is written to the activity's cache directory so it has a file Uri.
        File video = new File(bg.getCacheDir(), name);
        Files.write(video.toPath(), bytes);

        click(bg.findViewById(R.id.title_right_text)); // pick a video
        ShadowActivity shadow = shadowOf(bg);
        // The pick must go out as a get-content request, answered here as if the picker returned
        // the file.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        runner.run(300);
        // This enters the mode where the picked videos can be chosen; the first row is the one
        // just picked.
        click(bg.findViewById(R.id.background_upload)); // choose among the picked ones
        RecyclerView list = bg.findViewById(R.id.recycler_view);
        click(list.getChildAt(0).findViewById(R.id.mChooseBg));
        click(bg.findViewById(R.id.title_right_text)); // upload, then save
        // Upload and save are both network steps, so the looper runs longer before the server is
        // read.
        runner.run(1500);
        return MineRoutes.backgrounds(runner.server, "M1001");
    }

    @Test
    public void uploadWithNothingPickedIsRefused() {
        MineFragment mine = openMine();
        click(mine.getView().findViewById(R.id.mine_custom_bg_view));
        CustomBgActivity bg = runner.waitFor(CustomBgActivity.class, 2000);
        runner.run(800);
        click(bg.findViewById(R.id.background_upload));
        // Tapping upload with nothing picked only shows a toast.
        assertEquals(bg.getString(R.string.add_less_than_one), toast());
        assertEquals(View.VISIBLE, bg.findViewById(R.id.background_upload).getVisibility()); // not in edit mode
    }
}
