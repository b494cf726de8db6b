/*
 * Static helpers for files and app resources: reading text and JSON from the asset folder,
 * resolving mipmap ids by name, reading a media duration, measuring and formatting sizes, and
 * copying or recursively deleting files. readJsonItems builds on readAssetFile, and getFolderSize
 * and deleteFile recurse into subdirectories. The class keeps no state. The methods that do I/O or
 * reflection catch their own exceptions, log them through LogUtils and fall back to a default: an
 * empty string or list, 0, false, or for deleteFile simply stopping.
 */
package com.teldelix.app.util;

import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.teldelix.app.MyApplication;
import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.ui.comment.emoticon.CommentItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 其他文件工具
 *
 */
public class FileUtils2 {

    /**
     * Returns the text after the last slash, e.g. "/sdcard/a/b.mp4" gives "b.mp4"; a path with no
     * slash, a path ending in a slash, and null or empty input all give an empty string.
     */
    public static String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        int n = filePath.lastIndexOf("/");
        if (n != -1) {
            return filePath.substring(n + 1);
        }
        return "";
    }

    // 读取资产文件中指定JSON对象下的键值集合
    public static ArrayList<CommentItem> readJsonItems(String path, String propertyName) {
        // The asset text arrives on one line with spaces removed. Each key of the named object
        // becomes one CommentItem holding the key and its string value, in the order the
        // JSONObject key iterator yields them.
        String jsonStr = readAssetFile(path);
        ArrayList<CommentItem> list = new ArrayList<CommentItem>();
        CommentItem item;
        try {
            JSONObject obj = new JSONObject(jsonStr).getJSONObject(propertyName);
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                item = new CommentItem(key, obj.getString(key));
                list.add(item);
            }
        } catch (Exception e) {
            // If parsing fails or the property is missing, the error is logged and the items added
            // so far, possibly none, are returned.
            LogUtils.logException(e);
        }
        return list;
    }

    // 通过名称反射获取mipmap资源id
    public static int getMipmapId(String mapName) {
        int id = 0;
        try {
            Class<R.mipmap> cls = R.mipmap.class;
            // Looks up the generated static int field whose name equals mapName; an unknown name
            // throws, is logged, and leaves the result 0.
            Field field = cls.getDeclaredField(mapName);
            field.setAccessible(true);
            // The field is static, so the argument passed to getInt is ignored.
            id = field.getInt(field.getName());
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return id;
    }

    /**
     *
     * 功能描述 : 读取asset目录下文件
     *
     *
     * @param filename
     * @return String
     */
    public static String readAssetFile(String filename) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = MyApplication.getInstance().getResources().getAssets();
            InputStream inject = am.open(filename);
            InputStreamReader isr = new InputStreamReader(inject);
            BufferedReader reader = new BufferedReader(isr);
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Lines are appended without separators, so the whole file comes back as a single
                // line.
                sb.append(line);
            }
            reader.close();
            isr.close();
            inject.close();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        // Every space character is then removed, including spaces inside JSON string values, while
        // tabs are kept; on a read failure the text gathered so far is returned.
        return sb.toString().replace(" ", "");
    }

    /**
     * 读取媒体文件时长（秒）
     */
    public static int getVideoDuration(String videoPath) {
        int duration = 0;
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(videoPath);
            String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds, and integer division truncates, so 2999 ms
            // gives 2; a missing value makes parseInt throw, which leaves 0.
            duration = Integer.parseInt(time) / 1000;
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return duration;
    }

    /**
     * 获取文件夹大小
     *
     * @param file
     *            File实例
     * @return long
     */
    public static long getFolderSize(java.io.File file) {
        long size = 0;
        try {
            // listFiles returns null for a path that is not a readable directory; the exception
            // that follows is logged and the total so far is returned.
            java.io.File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    // Subdirectories are summed recursively, so the result counts file bytes only.
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return size;
    }

    /**
     *
     * 功能描述: 获取文件大小
     *
     *
     * @param filePath
     * @return String
     */
    public static String getFileSizeText(String filePath) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "0.00";
        long size = 0;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return fileSizeString;
            }
            FileInputStream fis = new FileInputStream(file);
            // The size comes from available() on a fresh stream and is formatted with "#.00", so
            // 1536 bytes gives "1536.00"; a size of 0 formats as ".00", whereas a missing file
            // returns the literal "0.00".
            size = fis.available();
            fis.close();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return df.format(size);
    }

    /**
     * Divides by 1024 per unit with integer division and stops at the first unit whose next step
     * would be below 1, so the decimal is always .0: 500 gives "500.0 B", 1536 gives "1.0 K",
     * 5,000,000 gives "4.0 M", and anything of 1024 G or more is shown in T.
     */
    public static String formatSize(long size) {
        String fileSizeString = "";
        long kb = size / 1024;
        if (kb < 1) {
            BigDecimal mData = new BigDecimal(Double.toString(size));
            fileSizeString = mData.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + " B";
            return fileSizeString;
        }
        long mb = kb / 1024;
        if (mb < 1) {
            BigDecimal mData = new BigDecimal(Double.toString(kb));
            fileSizeString = mData.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + " K";
            return fileSizeString;
        }
        long gb = mb / 1024;
        if (gb < 1) {
            BigDecimal mData = new BigDecimal(Double.toString(mb));
            fileSizeString = mData.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + " M";
            return fileSizeString;
        }
        long tb = gb / 1024;
        if (tb < 1) {
            BigDecimal mData = new BigDecimal(Double.toString(gb));
            fileSizeString = mData.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + " G";
            return fileSizeString;
        }
        BigDecimal mData = new BigDecimal(tb);
        fileSizeString = mData.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + " T";
        return fileSizeString;
    }

    /**
     * 删除文件夹下所用东西
     */
    public static void deleteFile(String path2, boolean isDelSelf) {

        if(!TextUtils.isEmpty(path2)) {
            try {
                File file = new File(path2);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        // Children are always deleted with isDelSelf true, so subdirectories
                        // emptied by the recursion can be removed too.
                        deleteFile(files[i].getAbsolutePath(), true);
                    }
                }
                // With isDelSelf false only the contents go and the given path itself is kept.
                if (isDelSelf) {
                    // 防止删除根目录
                    if (!file.isDirectory()) {
                        // Plain files are deleted wherever they are; the rootDir checks below
                        // apply only to directories.
                        file.delete();
                    } else {
                        String path = file.getAbsolutePath();
                        if (!path.equals(AppConfig.rootDir)) {
                            // A directory is removed only if it is not rootDir itself, its
                            // absolute path contains rootDir as a substring, and it is empty by
                            // now; a child that could not be deleted therefore keeps its parent.
                            if (path.contains(AppConfig.rootDir) && file.listFiles().length == 0) {
                                file.delete();
                            }
                        }
                    }
                }

            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

    /**
     * 复制文件
     *
     **/
    public static boolean copyFile(String filePath, String copyPath) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // Returns false without creating copyPath when the source is missing.
                return false;
            }
            fis = new FileInputStream(filePath);
            // Opening the output creates or truncates copyPath; a missing parent directory makes
            // the open fail and false is returned.
            fos = new FileOutputStream(copyPath);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = fis.read(buffer)) != -1) {
                // Writes only len bytes per read, so the last partial 1 KB chunk is copied
                // exactly.
                fos.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        } finally {
            // Both streams are closed here on the success path and the failure path alike.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                LogUtils.logException(e);
            }
        }
    }
}
