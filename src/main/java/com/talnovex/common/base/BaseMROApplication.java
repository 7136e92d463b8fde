/*
 * Base Application that, in attachBaseContext, records itself as the static instance and hands
 * itself to ContextHolder, so both are available before onCreate. It also carries install-state
 * fields and a main-looper Handler whose callback is this class, which closeApp uses to post a
 * delayed MSG_KILL_MAIN_PROCESS message.
 */
package com.talnovex.common.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talnovex.common.ContextHolder;

public class BaseMROApplication extends Application implements Handler.Callback {

    private boolean isInitMain;
    /**
     * 系统应用程序静态常量，表示app安装状态：
     * INSTALL_STATE_NORMAL：正常安装；INSTALL_STATE_NEW_INSTALL：新安装，为第一次安装；INSTALL_STATE_OVER_INSTALL：旧app覆盖安装
     */
    protected long mInstallState = INSTALL_STATE_NORMAL;
    /**
     * 表示app最后一次覆盖安装的版本号。
     * mLastVersionCode：-1表示不存在上次安装的版本号；大于0表示上次安装的版本号
     */
    protected long mLastVersionCode = -1;
    private boolean isX5Loaded = false;
    public static final long INSTALL_STATE_NORMAL = 0;
    public static final long INSTALL_STATE_NEW_INSTALL = 1;
    public static final long INSTALL_STATE_OVER_INSTALL = 2;
    private static BaseMROApplication applicationInstance;

    public BaseMROApplication() {
        super();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Until this runs, getBaseApplicationInstance returns null and closeApp throws
        // NullPointerException.
        applicationInstance = this;
        ContextHolder.getInstance().init(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public static BaseMROApplication getBaseApplicationInstance() {
        return applicationInstance;
    }

    public void setInitMain(boolean initMain) {
        isInitMain = initMain;
    }


    /**
     * 是否为新安装
     */
    public boolean isNewInstall() {
        // mInstallState starts at INSTALL_STATE_NORMAL and is protected, so it changes only if a
        // subclass sets it.
        return mInstallState == INSTALL_STATE_NEW_INSTALL;
    }

    /**
     * 是否为旧版本覆盖安装
     */
    public boolean isOverInstall() {
        return mInstallState == INSTALL_STATE_OVER_INSTALL;
    }



    public static final int MSG_KILL_MAIN_PROCESS = 1;
    public Handler mUiHandler = new Handler(Looper.getMainLooper(), this);


    /**
     * 延迟发送关闭主进程消息
     */
    public static void closeApp(long delay) {
        // The delay is in milliseconds, and the message is queued on the main looper.
        applicationInstance.mUiHandler.sendEmptyMessageDelayed(MSG_KILL_MAIN_PROCESS, delay);
    }



    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for every message, MSG_KILL_MAIN_PROCESS included, so nothing here acts on
        // it unless a subclass overrides this method.
        return false;
    }
}
