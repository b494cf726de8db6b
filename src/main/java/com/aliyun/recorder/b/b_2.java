package com.aliyun.recorder.b;

import c.a.a_2;
import c.a.c_2;

import com.aliyun.common.utils.FileUtils;
import com.duanqu.transcode.NativeTranscode;

import java.util.concurrent.CountDownLatch;

/**
 * Wraps one NativeTranscode instance that cuts audio clips into the temp directory; call a() once
 * it is no longer needed.
 */
public class b_2 {
    private NativeTranscode a;
    private String b;
    private CountDownLatch c_4;

    public b_2() {
        a = new NativeTranscode(0);
        b = FileUtils.getTempDirectoryPath();
    }


    public void a() {
        a.dispose();
    }


    /**
     * 按起止时间转码输出音频片段，阻塞直到转码结束或出错。
     */
    public boolean a(String inputPath, String outputPath, long startTime, long duration) {
        // A new latch per call, so each clip waits only for its own exit or error callback.
        c_4 = new CountDownLatch(1);
        a.setExtraParam(c_2.AudioCodecIdKey.a(), a_2.HardwareAAC.a());
        // Times are scaled by 1000 before reaching the native side; startTime 2 with duration 3
        // gives the range 2000 to 5000.
        a.setElementParam(inputPath, startTime * 1000, (startTime + duration) * 1000, 0L, 0, 0, 0, 0, 0);
        a.init(0, 1, 0, 0, outputPath, b, 0L);
        // The callback must be registered before start(), since exit and error are the only events
        // that release the waiting thread.
        a.setCallback(new NativeTranscode.TranscodeCallback() {
            @Override
            public void onExit(long ret) {
                a.release();
                c_4.countDown();
            }

            @Override
            public void onRender() {

            }

            @Override
            public void onError(int error) {
                a.release();
                c_4.countDown();
            }

            @Override
            public void onPartComplete(int n) {

            }

            @Override
            public void onProgress(int n) {

            }
        });
        // A negative start result means no callback will come, so return at once instead of
        // waiting on the latch.
        if (a.start() < 0) {
            return false;
        }

        try {
            c_4.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }

}
