/* Stand-in for the Aliyun short-video SDK's VideoDisplayMode (com.aliyun.video.android:svideosnap, not served): how a crop fits the video; only SCALE, the value the crop screen's SCALE_CROP stands for. */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    SCALE
}
