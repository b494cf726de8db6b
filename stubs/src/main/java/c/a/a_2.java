/*
 * Stand-in for an obfuscated enum of the Aliyun short-video SDK (com.aliyun.video.android:core,
 * not served): the audio codecs NativeTranscode can write. Only the codec the recorder code uses;
 * a() gives the codec's id.
 */
package c.a;

public enum a_2 {
    HardwareAAC(1);

    private final int id;

    a_2(int id) {
        this.id = id;
    }

    public int a() {
        return id;
    }
}
