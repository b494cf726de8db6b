package com.teldelix.app.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.teldelix.app.R;
import com.teldelix.app.ui.play.SinglePlayActivity;
import com.teldelix.server.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The single player plays the url it is given, and says so when the video cannot be loaded. */
@RunWith(RobolectricTestRunner.class)
public class SinglePlayTest {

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
    public void playsGivenUrlAndToastsOnPlayError() {
        // The path only has to be recorded; the shadow video view never opens it.
        String url = "http://127.0.0.1/video/W2001.mp4";
        Intent intent = new Intent(runner.app, SinglePlayActivity.class).putExtra("url", url);
        SinglePlayActivity screen = (SinglePlayActivity) runner.open(intent);
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.play_video_view));
        assertEquals(url, video.getVideoPath());
        // A shadow video view never prepares by itself, so preparing is fired by hand; playback
        // starts only after this call.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The error is raised by hand too; the codes passed are not checked, only the failure
        // toast that follows.
        video.getOnErrorListener().onError(null, 1, 0);
        assertEquals(runner.app.getString(R.string.video_load_failure), ShadowToast.getTextOfLatestToast());
    }
}
