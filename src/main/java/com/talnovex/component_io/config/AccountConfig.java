/*
 * Keeps the signed-in account in two places: a volatile in-memory UserInfoBean that login checks
 * read, and a JSON copy in the MMKV store account_of_info that survives restarts. The two are
 * updated separately, since setAccountInfo changes only memory while saveAccountInfoPref and
 * removeAccountInfo change only storage, so a full login or logout must update both.
 */
package com.talnovex.component_io.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talnovex.common.utils.MMKVUtil;
import com.talnovex.component_io.bean.UserInfoBean;

/**
 * 当前账号：内存中一份，MMKV 中持久化一份（JSON）。
 * The in-memory account is never null: when nobody is logged in it is an empty UserInfoBean.
 */
public class AccountConfig {

    private static final String MMKV_ID_ACCOUNT = "account_of_info";
    private static final String KEY_ACCOUNT_INFO = "key_account_info";

    /**
     * volatile so an account assigned on one thread is seen by readers on other threads.
     */
    private static volatile UserInfoBean sAccountInfo = new UserInfoBean();

    /**
     * 内存中的账号，不为 null
     */
    public static UserInfoBean getAccountInfo() {
        return sAccountInfo;
    }

    /**
     * null 视为清空
     */
    public static void setAccountInfo(UserInfoBean info) {
        sAccountInfo = info == null ? new UserInfoBean() : info;
    }

    /**
     * 内存中的账号有 userId 即为已登录
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(sAccountInfo.getUserId());
    }

    /**
     * 读取持久化的账号，没有时为 null
     */
    public static UserInfoBean getAccountInfoPref() {
        // The empty default stands for "never saved"; like a removed key, it yields null.
        String json = MMKVUtil.getStringWithId(MMKV_ID_ACCOUNT, KEY_ACCOUNT_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, UserInfoBean.class);
    }

    /**
     * 持久化账号；null 视为删除
     */
    public static void saveAccountInfoPref(UserInfoBean info) {
        if (info == null) {
            removeAccountInfo();
            return;
        }
        MMKVUtil.mmkvWithID(MMKV_ID_ACCOUNT).putString(KEY_ACCOUNT_INFO, JSON.toJSONString(info));
    }

    /**
     * 删除持久化的账号
     */
    public static void removeAccountInfo() {
        MMKVUtil.mmkvWithID(MMKV_ID_ACCOUNT).removeValueForKey(KEY_ACCOUNT_INFO);
    }
}
