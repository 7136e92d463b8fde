/*
 * Reads device and app facts for callers: the version name, build brand, model and release, screen
 * size, dp conversion, and whether the current process is the app's main one. isMainProcess relies
 * on getProcessName, which uses Application.getProcessName on Android 9 and later and otherwise
 * looks for this pid among ActivityManager's running processes. Each method is a stateless static
 * lookup.
 */
package com.talnovex.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

/**
 * 设备与应用信息
 */
public class DeviceUtil {

    /**
     * 应用版本名；取不到时为空串（用作请求头，不能为 null）
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can be absent from the manifest; the empty string keeps request header
            // values non-null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Android 系统版本号
     */
    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 当前进程是否为主进程（进程名等于包名）
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // The manifest declares no other process, so a name that cannot be read is the main one.
        return processName == null || TextUtils.equals(processName, context.getPackageName());
    }

    private static String getProcessName(Context context) {
        // Application.getProcessName exists only from API 28; an empty result falls through to the
        // ActivityManager lookup below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        // Matches this process by pid; a pid that is not listed gives null, which isMainProcess
        // counts as the main process.
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * 屏幕宽度 px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度 px
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int dp2px(float dp) {
        // Uses the system density rather than a Context's, so no Context is needed; e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, and the int cast truncates that to 28, which
        // rounds to nearest for non-negative dp.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
