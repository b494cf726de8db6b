package com.teldelix.app.play;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.model.ShortVideoBean;
import com.teldelix.app.ui.play.ShortPlayerActivity;
import com.teldelix.server.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** My clip, opened the way My works opens it: upload a local clip, then make the uploaded one private. */
@RunWith(RobolectricTestRunner.class)
public class ShortPlayerTest {

    /**
     * The upload and the later download must both carry exactly these bytes.
     */
    private static final byte[] CLIP = "a cut of Morning routine".getBytes(StandardCharsets.UTF_8);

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

    private Activity openLocalClip(File clip) {
        ShortVideoBean bean = new ShortVideoBean();
        // The upload reads the clip from this local path.
        bean.setX066DownloadLink(clip.getAbsolutePath());
        Intent intent = new Intent(runner.app, ShortPlayerActivity.class);
        // False opens the local-clip mode, which has the upload button.
        intent.putExtra("is_uploaded", false);
        intent.putExtra("composition_code", "W2001");
        intent.putExtra("composition_class_code", "C01");
        intent.putExtra("cover_pic", "http://127.0.0.1/cover/W2001.png");
        intent.putExtra("title", "Morning routine");
        intent.putExtra("object", bean);
        intent.putExtra("other_short_works", false);
        Activity player = runner.open(intent);
        runner.run(500);
        return player;
    }

    private File clipFile() throws Exception {
        File clip = new File(runner.app.getCacheDir(), "W2001/clip-1.mp4");
        // The W2001 folder may not exist yet in the cache directory.
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), CLIP);
        return clip;
    }

    @Test
    public void uploadsClipThenMakesItPrivate() throws Exception {
        Activity player = openLocalClip(clipFile());
        player.findViewById(R.id.short_upload).performClick();
        runner.run(2000);
        // The player closes itself once the upload succeeds.
        assertTrue(player.isFinishing());
        JsonObject clip = runner.server.work("W2001").getAsJsonArray("shorts").get(0).getAsJsonObject();
        // The stored video must match the local file byte for byte.
        assertArrayEquals(CLIP, runner.server.videoFile(clip.get("videoId").getAsString()));

        // The uploaded clip, as My works lists it.
        Intent intent = new Intent(runner.app, ShortPlayerActivity.class);
        intent.putExtra("is_uploaded", true);
        intent.putExtra("title", "Morning routine");
        // Built from the server's record of the clip, as My works passes it in.
        intent.putExtra("object", new Gson().fromJson(clip, ShortVideoBean.class));
        intent.putExtra("other_short_works", false);
        Activity uploaded = runner.open(intent);
        runner.run(500);
        uploaded.findViewById(R.id.short_privacy).performClick();
        runner.run(500);
        // clip is read again after the tap, so this passes only if the server changes this same
        // object rather than replacing it.
        assertEquals(0, clip.get("x066Ispublic").getAsInt());

        // Saved from its link into the download folder.
        File saved = new File(AppConfig.DOWNLOAD_DIR, clip.get("videoId").getAsString() + ".mp4");
        uploaded.findViewById(R.id.short_transfer).performClick();
        runner.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_edit).performClick();
        runner.run(1500);
        assertArrayEquals(CLIP, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void clipGoneBeforeUploadFailsAndKeepsNothing() throws Exception {
        File file = clipFile();
        Activity player = openLocalClip(file);
        // The file is removed after the player opened but before the upload tap.
        file.delete();
        player.findViewById(R.id.short_upload).performClick();
        runner.run(1500);
        assertEquals(runner.app.getString(R.string.upload_failed), ShadowToast.getTextOfLatestToast());
        // A failed upload leaves the player open and adds no shorts entry to the work.
        assertFalse(player.isFinishing());
        assertFalse(runner.server.work("W2001").has("shorts"));
    }
}
