/*
 * Declares a login-state and account-info contract; Scheme looks it up through ComponentManager by
 * this interface's class name and calls isLogined.
 */
package com.talnovex.component_io.scheme;

import com.talnovex.component_io.bean.UserInfoBean;

public interface IAccountManager
{
    void init();

    void onLogin(UserInfoBean info);

    void onLogout();

    boolean isLogined();

    String getUserToken();

    String getUserPhone();

    UserInfoBean getAccountInfo();

    void saveAccountInfo(UserInfoBean userInfoBean);

    void removeAccountInfo();
}
