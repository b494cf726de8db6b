/* Stand-in for the Aliyun short-video SDK's FileUtils (com.aliyun.video.android:core, not served): only the temp directory lookup the recorder code uses. */
package com.aliyun.common.utils;

public class FileUtils {

    /** The JVM's temporary directory, as in the commons-io FileUtils this class follows. */
    public static String getTempDirectoryPath() {
        return System.getProperty("java.io.tmpdir");
    }
}
