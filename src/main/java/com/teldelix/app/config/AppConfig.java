package com.teldelix.app.config;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage. Everything lives under {@link #rootDir}; the folders are
 * created by SplashActivity at start-up, and FileUtils2.deleteFile never removes rootDir itself.
 * Callers append file names directly, so every folder path here ends with a separator (except
 * rootDir, which is compared with File.getAbsolutePath()).
 * Several names are used by different callers for the same folder; they are kept as aliases.
 */
public final class AppConfig {

    private AppConfig() {
    }

    /** Root folder of the app's files. */
    public static final String rootDir =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "teldelix";

    /** Cache folder: its size is shown in Settings, and "clear cache" empties it. */
    public static final String CACHE_PATH = rootDir + File.separator + "cache" + File.separator;
    public static final String cachePath = CACHE_PATH;

    public static final String DATA_PATH = rootDir + File.separator + "data" + File.separator;
    public static final String LOG_PATH = rootDir + File.separator + "log" + File.separator;
    public static final String IMAGE_PATH = rootDir + File.separator + "image" + File.separator;
    public static final String SAVE_PATH = rootDir + File.separator + "save" + File.separator;
    public static final String TEMP_PATH = rootDir + File.separator + "temp" + File.separator;

    /** Where photos taken with the camera (avatar, feedback, enrolment pictures) are written. */
    public static final String CAMERA_PATH = IMAGE_PATH + "camera" + File.separator;
    public static final String cameraOutputPath = CAMERA_PATH;

    /** Where the picture selector writes compressed images. */
    public static final String compressSavePath = IMAGE_PATH + "compress" + File.separator;

    /** Downloaded videos and documents: the save folder, which SplashActivity makes. */
    public static final String DOWNLOAD_PATH = SAVE_PATH;
    public static final String DOWNLOAD_DIR = DOWNLOAD_PATH;
    public static final String downloadDir = DOWNLOAD_PATH;
    public static final String downloadPath = DOWNLOAD_PATH;

    /**
     * Local clips of the user's works, one sub-folder per composition code
     * (videoRootDir + compositionCode + "/" + file). Kept apart from the cache folder so that
     * clearing the cache does not delete clips that are not uploaded yet.
     */
    public static final String videoRootDir = rootDir + File.separator + "video" + File.separator;
    /**
     * cacheRoot and CACHE_DIR equal videoRootDir, not CACHE_PATH. Clearing the cache does not
     * touch them.
     */
    public static final String cacheRoot = videoRootDir;
    public static final String CACHE_DIR = videoRootDir;

    /** The public camera album, where finished downloads are copied so the gallery shows them. */
    public static final String ALBUM_DIR = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Camera" + File.separator;
}
