/*
 * Stand-in for the crop screen of the Aliyun short-video demo (com.aliyun.demo.crop, never
 * published). There is no cropping engine in this build, so the screen closes at once with
 * RESULT_CANCELED and no data. It does not hand the input path back as "crop_path": the caller
 * treats the folder of crop_path as its folder of cropped clips and deletes surplus files there.
 *
 * Extras it is started with: video_path, video_resolution, crop_mode, video_quality, video_gop,
 * video_bitrate, video_framerate, video_ratio, min_crop_duration, action, video_codec,
 * crop_use_gpu. A real crop returns crop_path, duration and file_path.
 */
package com.aliyun.demo.crop;

import android.app.Activity;
import android.os.Bundle;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public class AliyunVideoCropActivity extends Activity {

    /** Crop mode that scales the video to fill the crop frame. */
    public static final VideoDisplayMode SCALE_CROP = VideoDisplayMode.SCALE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
