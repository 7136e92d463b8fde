package com.talnovex.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.talnovex.common.CommonConst;

/**
 * 应用清单信息
 */
public class AppUtil {

    /**
     * 读取 AndroidManifest.xml 中 meta-data（UMENG_CHANNEL）设置的渠道号；没有时为空串
     */
    public static String getChannelIDFromManifest(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return "";
            }
            // A purely numeric channel is stored by aapt as an integer, so read it as Object.
            Object channel = info.metaData.get(CommonConst.KEY_CHANNEL_ID);
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
