/*
 * Reports whether the device has a connected active network, using ConnectivityManager's active
 * NetworkInfo.
 */
package com.talnovex.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtil {

    /**
     * 是否有可用的网络连接；context 为 null 时无法判断，按未连接处理
     */
    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, for example in airplane mode, info is null and this counts as
        // not connected.
        return info != null && info.isConnected();
    }
}
