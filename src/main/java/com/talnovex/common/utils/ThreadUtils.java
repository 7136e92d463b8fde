/*
 * Tells whether code runs on the main thread by comparing the current Looper with the main one,
 * and runs work there.
 */
package com.talnovex.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程判断与切换
 */
public class ThreadUtils {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 在主线程执行：已在主线程时立即执行，否则投递到主线程
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            // Posted work runs later, so the caller does not wait for it.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
