/*
 * Stand-in for the crop screen of the Aliyun short-video demo (com.aliyun.demo.crop, never
 * published). There is no cropping engine in this build: the "clip" it returns is a copy of the
 * whole input video. It writes the copy where this app keeps the clips of a work
 * (AppConfig.videoRootDir + <input name without extension> + "/"), the folder that the caller
 * reads as its folder of cropped clips, and returns RESULT_OK with crop_path (the copy), duration
 * (the input's length in ms, 0 if it cannot be read) and file_path (the input). Without a readable
 * video_path it closes with RESULT_CANCELED and no data, as the real screen does when backed out.
 *
 * Extras it is started with: video_path, video_resolution, crop_mode, video_quality, video_gop,
 * video_bitrate, video_framerate, video_ratio, min_crop_duration, action, video_codec,
 * crop_use_gpu.
 */
package com.aliyun.demo.crop;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.teldelix.app.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AliyunVideoCropActivity extends Activity {

    /** Crop mode that scales the video to fill the crop frame. */
    public static final VideoDisplayMode SCALE_CROP = VideoDisplayMode.SCALE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        String input = getIntent() == null ? null : getIntent().getStringExtra("video_path");
        File source = input == null ? null : new File(input);
        if (source != null && source.isFile()) {
            String name = source.getName();
            File folder = new File(AppConfig.videoRootDir, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            File clip = new File(folder, "crop-" + System.currentTimeMillis() + ".mp4");
            try {
                folder.mkdirs();
                Files.copy(source.toPath(), clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
                setResult(RESULT_OK, new Intent()
                        .putExtra("crop_path", clip.getAbsolutePath())
                        .putExtra("duration", duration(input))
                        .putExtra("file_path", input));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    private static long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
