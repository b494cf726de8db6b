/* Stand-in for the Aliyun short-video SDK's VideoCodecs (com.aliyun.video.android:svideosnap, not served): the encoder passed to the crop screen; only the value the app passes. */
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
