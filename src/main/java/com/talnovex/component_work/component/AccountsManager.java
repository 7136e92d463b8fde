/*
 * Keeps the signed-in account in step across three places: AccountConfig's in-memory copy, its
 * stored preferences and SwitchIdentityManager's user identity. init restores the account from
 * preferences at startup. Login and logout go through saveAccountInfo and removeAccountInfo, which
 * update all three together.
 */
package com.talnovex.component_work.component;

import android.text.TextUtils;

import com.talnovex.common.log.WHHLog;
import com.talnovex.component_io.bean.UserInfoBean;
import com.talnovex.component_io.config.AccountConfig;
import com.talnovex.component_io.manager.SwitchIdentityManager;
import com.talnovex.component_io.scheme.IAccountManager;

public class AccountsManager implements IAccountManager {
    public static final String TAG = AccountsManager.class.getSimpleName();
    @Override
    public void init() {
        UserInfoBean accountInfoBean = AccountConfig.getAccountInfoPref();
        // A stored bean counts as a session only when its user id is non-empty; otherwise onLogout
        // wipes any leftover data.
        if (accountInfoBean != null && !TextUtils.isEmpty(accountInfoBean.getUserId())) {
            WHHLog.d(TAG, "AccountManager 更新 init");
            onLogin(accountInfoBean);
        } else {
            onLogout();
        }
    }

    @Override
    public boolean isLogined() {
        return AccountConfig.isLogin();
    }

    @Override
    public String getUserPhone() {
        return getAccountInfo().getPhone();
    }

    @Override
    public String getUserToken() {
        return getAccountInfo().getAppToken();
    }

    @Override
    public UserInfoBean getAccountInfo() {
        return AccountConfig.getAccountInfo();
    }

    @Override
    public void removeAccountInfo() {
        WHHLog.d(TAG, "removeAccountInfo");
        // Resets the in-memory copy to an empty bean, removes the stored copy and clears the
        // identity, mirroring the three writes in saveAccountInfo.
        AccountConfig.setAccountInfo(new UserInfoBean());
        AccountConfig.removeAccountInfo();
        SwitchIdentityManager.setUserIdentity("");
    }

    @Override
    public void saveAccountInfo(UserInfoBean info) {
        WHHLog.d(TAG, "saveAccountInfoPref");
        AccountConfig.setAccountInfo(info);
        AccountConfig.saveAccountInfoPref(info);
        // A null info still sets the identity to an empty string instead of passing null on.
        SwitchIdentityManager.setUserIdentity(info == null ? "" : info.getUserId());
    }

    @Override
    public void onLogout() {
        removeAccountInfo();
    }

    @Override
    public void onLogin(UserInfoBean info) {
        saveAccountInfo(info);
    }
}
