/*
 * Appends timestamped lines to a file per day and tag in a package-named folder on external
 * storage. LogToFile builds the path and lazily creates the singleton, whose constructor sets the
 * shared formatter and the day stamp. It then makes sure the file exists, deletes one file when
 * the folder's total size exceeds the limit, and appends the line. The day stamp is set only once,
 * so a long-running process keeps writing to the files of its first day.
 */
package com.lordelin.skface.skutils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class SKFileManager {
    private static SimpleDateFormat sdf;
    private static String packageName = "com.lordelin.skfacelib";
    private static SKFileManager mInstance;
    private static final String FILE_NAME = "SKFaceLog";
    private static final boolean LOG_TO_FILE = true;

    /**
     * This is 100 MiB, or 104,857,600 bytes.
     */
    private static final long LOG_MAX_SIZE = 100 * 1024 * 1024;
    private static String initTime;

    private SKFileManager() {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        SimpleDateFormat mSdf = new SimpleDateFormat("yyyyMMdd");
        initTime = mSdf.format(new Date());
    }

    public static void LogToFile(String TAG, String logInfo) {
        if (!LOG_TO_FILE) {
            return;
        }
        String path = getSDPath();
        if (path == null) {
            return;
        }
        path += "/" + FILE_NAME;
        // Must run before initTime is used in the file name and before handleString uses sdf,
        // because only the constructor assigns them.
        setSKRobotFileManager();

        // The name is the yyyyMMdd stamp with TAG appended directly; since the log helpers always
        // pass SKFaceLib, this gives one file per day.
        File logDirFile = new File(path, initTime + TAG);
        try {
            if (!logDirFile.getParentFile().exists()) {
                logDirFile.getParentFile().mkdirs();
            }
            if (!logDirFile.exists()) {
                logDirFile.createNewFile();
            }

            // 日志目录总大小超过上限时删除一个日志文件
            File logFile = new File(path);
            File[] logFiles = logFile.listFiles();
            long dirSize = 0;
            if (logFiles != null) {
                // Names start with the yyyyMMdd date, so the oldest day's files sort first.
                Arrays.sort(logFiles);
                for (File f : logFiles) {
                    dirSize += f.length();
                }
            }
            // Deletes at most one file per call, the first by name, which is the current log file
            // only when no older one is left.
            if (dirSize > LOG_MAX_SIZE) {
                if (logFiles != null && logFiles.length > 0) {
                    if (logFiles[0] != null) {
                        logFiles[0].delete();
                    }
                }
            }

            // Opened in append mode and closed again on every call, so each line costs one open
            // and one close.
            try (FileOutputStream fos = new FileOutputStream(logDirFile, true)) {
                fos.write(handleString(logInfo).getBytes());
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Synchronized so that concurrent first calls create a single instance; the instance is kept
     * only for the static fields its constructor sets.
     */
    private static synchronized void setSKRobotFileManager() {
        if (mInstance == null) {
            mInstance = new SKFileManager();
        }
    }

    private static String getSDPath() {
        // When storage is not mounted this returns null, and LogToFile then writes nothing.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File sdDir = Environment.getExternalStorageDirectory();// 获取根目录
            String fileStr = sdDir.getPath() + "/" + packageName;
            File file = new File(fileStr);
            if (!file.exists()) {
                file.mkdir();
            }
            return fileStr;
        }
        return null;
    }

    /**
     * Synchronized because SimpleDateFormat is not thread-safe and sdf is shared by every caller.
     */
    private static synchronized String handleString(String message) {
        return sdf.format(new Date()) + "\t" + message + "\n";
    }


}
