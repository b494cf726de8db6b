/*
 * Wraps android.util.Log so nothing is written unless the static debug flag is set, and appends
 * the calling code's method, file and line to each message while printLocation is on. Untagged
 * methods use the tag "LogUtil", and tagged ones accept several message parts joined by newlines.
 * Exceptions are written as one error line for the exception followed by one line per stack frame.
 */
package com.teldelix.app.util;

import android.util.Log;

/**
 * 功能：控制日志工具是否输出
 */

public class LogUtils {
    /**
     * Defaults to false, so all logging stays off until the flag is set.
     */
    public static boolean debug;
    public static boolean printLocation = true;

    /**
     * Walks the current stack from the top and returns the first frame that is not native, not
     * Thread and not LogUtils, which is the code that called the logging method, e.g.
     * "[onCreate(MainActivity.java:42)]"; returns null when no frame qualifies.
     */
    private static String getCallerLocation()
    {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements != null) {
            for (StackTraceElement elem : elements) {
                if (elem.isNativeMethod()) {
                    continue;
                }
                if (elem.getClassName().equals(Thread.class.getName())) {
                    continue;
                }
                if (elem.getClassName().equals(LogUtils.class.getName())) {
                    continue;
                }
                return "[" + elem.getMethodName() + "(" + elem.getFileName() + ":" + elem.getLineNumber() + ")" + "]";
            }
        }
        return null;
    }
    
    public static void logError(String message) {
        if (debug) {
            Log.e("LogUtil", buildMessage(message));
        }
    }
    
    public static void logInfo(String message) {
        if (debug) {
            Log.i("LogUtil", buildMessage(message));
        }
    }

    public static void logWarnWithTag(String tag, String... message) {
        if (debug) {
            Log.w(tag, buildMessage(message));
        }
    }
    
    public static void logErrorWithTag(String tag, String... message) {
        if (debug) {
            Log.e(tag, buildMessage(message));
        }
    }
    
    public static void logInfoWithTag(String tag, String... message) {
        if (debug) {
            Log.i(tag, buildMessage(message));
        }
    }
    
    public static void logDebug(String message) {
        if (debug) {
            Log.d("LogUtil", buildMessage(message));
        }
    }

    public static void logDebugWithTag(String tag, String... message) {
        if (debug) {
            Log.d(tag, buildMessage(message));
        }
    }

    private static String buildMessage(String... message) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < message.length; ++i) {
            sb.append(message[i]);
            if (i < message.length - 1) {
                sb.append("\n");
            }
        }
        // The location follows " ;\t"; with printLocation off the message still ends in " ;\t",
        // and a null location appends the text "null".
        return sb.toString() + " ;\t" + (printLocation ? getCallerLocation() : "");
    }

    /**
     * Each frame goes through logError separately, so every line carries its own location suffix;
     * logThrowable does the same for any Throwable.
     */
    public static void logException(Exception exception){
        if(debug) {
            logError(exception.toString());
            for (StackTraceElement str : exception.getStackTrace()) {
                logError("\t  at " + str.toString());
            }
        }
    }
    public static void logThrowable(Throwable exception){
        if(debug) {
            logError(exception.toString());
            for (StackTraceElement str : exception.getStackTrace()) {
                logError("\t  at " + str.toString());
            }
        }
    }
}
