/*
 * Thin static wrappers over MMKV in which each mmapID names a separate store; initialize must run
 * before the other calls, since they open stores by ID.
 */
package com.talnovex.common.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * MMKV 存取封装，按 mmapID 分文件存储
 */
public class MMKVUtil {

    /**
     * 在 Application 中调用，返回 MMKV 根目录
     */
    public static String initialize(Context context) {
        return MMKV.initialize(context);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return MMKV.mmkvWithID(mmapID);
    }

    public static String getStringWithId(String mmapID, String key, String defaultValue) {
        // defaultValue is returned when the key is absent.
        return mmkvWithID(mmapID).getString(key, defaultValue);
    }

    public static boolean getBooleanWithID(String mmapID, String key, boolean defaultValue) {
        return mmkvWithID(mmapID).getBoolean(key, defaultValue);
    }

    public static void putBooleanWithID(String mmapID, String key, boolean value) {
        mmkvWithID(mmapID).putBoolean(key, value);
    }
}
