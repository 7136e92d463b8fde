/*
 * Generic response wrapper carrying a status code, a message and a payload of type T. isSuccess
 * decides the outcome from the status. On the login-error code it may also log the user out
 * through the account manager fetched from ComponentManager and open the login screen, so checking
 * it can have side effects.
 */
package com.talnovex.component_io.bean;

import com.talnovex.common.ComponentManager;
import com.talnovex.component_io.scheme.CommonSchemeJump;
import com.talnovex.component_io.scheme.IAccountManager;

public class BaseBean<T> {
    /**
     * 用户登录失效
     */
    public static final String CODE_LOGIN_ERROR = "401";
    public T data;
    private boolean success;

    // 200：操作成功，401：用户登录失效，需重新登录
    public String status;
    public String message = "";

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 根据返回值判断是否请求成功
     */
    public boolean isSuccess() {
        // The "401" status outranks the success flag: a 401 returns false even when
        // setSuccess(true) was called.
        if (CODE_LOGIN_ERROR.equals(status)) {
            IAccountManager manager = (IAccountManager) ComponentManager.getInstance().getManager(IAccountManager.class.getName());
            // Logout and the login screen happen only while the manager reports a logged-in user;
            // the result is false either way.
            if (manager.isLogined()) {
                manager.onLogout();
                CommonSchemeJump.showLoginActivity(null);
            }
            return false;
        } else {
            // Either the flag or status "200" counts: status "500" with success true gives true,
            // while status null with success false gives false.
            return success || "200".equals(status);
        }
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "status='" + status + '\'' +
                ", msg='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
