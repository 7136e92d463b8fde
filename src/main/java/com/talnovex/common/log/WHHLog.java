/*
 * Sends each message at one of four levels to android.util.Log and, once init has fixed the file
 * location and file logging is switched on, also appends it as a timestamped line to whh_log.txt
 * under the app's files/log directory. Every level method passes through writeFile, which is
 * synchronized so lines from different threads are appended whole and one after another. init and
 * setFileLogEnable may be called in either order; lines reach the file only after both have
 * happened.
 */
package com.talnovex.common.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具：输出到 android.util.Log；开启文件日志后同时追加写入 files/log/whh_log.txt。
 * Kotlin callers pass nullable messages (e.g. Throwable.message), so a null message is logged as "null".
 */
public class WHHLog {
    private static final String DEFAULT_TAG = "WHHLog";
    private static final String LOG_DIR = "log";
    private static final String LOG_FILE = "whh_log.txt";

    private static File sLogFile;
    /**
     * volatile so a switch made on one thread is seen by writeFile on another thread without
     * taking the lock.
     */
    private static volatile boolean sFileLogEnable = false;

    /**
     * 在 Application 中调用，确定文件日志的位置
     */
    public static void init(Context context) {
        sLogFile = new File(new File(context.getFilesDir(), LOG_DIR), LOG_FILE);
    }

    /**
     * 是否同时写文件日志；init 之前开启不会写文件
     */
    public static void setFileLogEnable(boolean enable) {
        sFileLogEnable = enable;
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        writeFile("I", tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        writeFile("D", tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        writeFile("W", tag, msg);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        writeFile("E", tag, msg);
    }

    private static synchronized void writeFile(String level, String tag, String msg) {
        if (!sFileLogEnable || sLogFile == null) {
            return;
        }
        File dir = sLogFile.getParentFile();
        // Creates files/log on the first write; if the directory cannot be made, the line goes to
        // logcat only.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        // The second argument opens the file in append mode, so earlier lines are kept; a null msg
        // becomes "null" through string concatenation.
        try (FileWriter writer = new FileWriter(sLogFile, true)) {
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e(DEFAULT_TAG, "write log file failed", e);
        }
    }
}
