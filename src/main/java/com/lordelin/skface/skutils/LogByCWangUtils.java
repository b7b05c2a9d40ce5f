/*
 * Static logging helpers: each joins the caller's tag and the message with a colon, sends the
 * result to the Android log at the named level under one shared tag, and appends the same text to
 * a file through SKFileManager.
 */
package com.lordelin.skface.skutils;

import android.util.Log;

public class LogByCWangUtils {
    public final static String TAG = "SKFaceLib";
    /**
     * A compile-time constant, so setting it false turns off both Android log output and file
     * output for every level.
     */
    private static final boolean DEBUG = true;

    public static void logi(String preTag, String message){
        if (DEBUG){
            Log.i(TAG, preTag + ":" + message);
            SKFileManager.LogToFile(TAG, preTag + ":" + message);
        }
    }

    public static void loge(String preTag, String message){
        if (DEBUG){
            Log.e(TAG, preTag + ":" + message);
            SKFileManager.LogToFile(TAG, preTag + ":" + message);
        }
    }

    public static void logd(String preTag, String message){
        if (DEBUG){
            Log.d(TAG, preTag + ":" + message);
            SKFileManager.LogToFile(TAG, preTag + ":" + message);
        }
    }

    public static void logv(String preTag, String message){
        if (DEBUG){
            Log.v(TAG, preTag + ":" + message);
            SKFileManager.LogToFile(TAG, preTag + ":" + message);
        }
    }

    public static void logw(String preTag, String message){
        if (DEBUG){
            Log.w(TAG, preTag + ":" + message);
            SKFileManager.LogToFile(TAG, preTag + ":" + message);
        }
    }

}
