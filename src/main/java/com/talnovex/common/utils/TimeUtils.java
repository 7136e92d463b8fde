/*
 * Formats a millisecond epoch time with a caller-given pattern in the device's locale and time
 * zone, building a new formatter on each call.
 */
package com.talnovex.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * 毫秒时间戳按 pattern（如 "yyyy-MM-dd HH:mm:ss"）格式化，使用设备时区
     */
    public static String transTime2DateString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
