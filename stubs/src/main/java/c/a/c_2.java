/*
 * Stand-in for an obfuscated enum of the Aliyun short-video SDK (com.aliyun.video.android:core,
 * not served): the keys of NativeTranscode.setExtraParam. Only the key the recorder code uses;
 * a() gives the key's name.
 */
package c.a;

public enum c_2 {
    AudioCodecIdKey("audio_codec_id");

    private final String key;

    c_2(String key) {
        this.key = key;
    }

    public String a() {
        return key;
    }
}
