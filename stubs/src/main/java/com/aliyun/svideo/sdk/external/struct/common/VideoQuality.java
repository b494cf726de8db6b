/* Stand-in for the Aliyun short-video SDK's VideoQuality (com.aliyun.video.android:svideosnap, not served): the output quality passed to the crop screen; only the value the app passes. */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    HD
}
