/* Stand-in for the Aliyun VOD upload SDK's VODUploadClient (com.aliyun.video.android:upload, not served): the upload list and its control calls. */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.List;

/**
 * Only the calls the app makes are declared; the SDK's interface also has stop, pause and resume,
 * which this stub does not declare.
 */
public interface VODUploadClient {

    void init(VODUploadCallback callback);

    void setRecordUploadProgressEnabled(boolean enabled);

    void addFile(String filePath, VodInfo vodInfo);

    void start();

    void resumeWithAuth(String uploadAuth);

    void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress);

    void cancelFile(int index);

    void clearFiles();

    List<UploadFileInfo> listFiles();
}
