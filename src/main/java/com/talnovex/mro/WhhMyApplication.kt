/*
 * Prepares process-wide services. In attachBaseContext it records itself and whether it runs in
 * the main process. In onCreate it sets the activity-stack context, logging and MMKV storage
 * before the base class onCreate, then logs the server type and registers components. Only in the
 * main process does it then initialize the account manager and the default state, refresh and
 * paging layouts. A MSG_KILL_MAIN_PROCESS message handled through mUiHandler ends the process.
 */
package com.talnovex.mro

import android.app.Application
import android.content.Context
import android.os.Message
import android.os.Process
import android.util.Log

import com.drake.brv.PageRefreshLayout
import com.drake.statelayout.StateConfig
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import com.talnovex.common.ComponentManager
import com.talnovex.common.base.BaseMROApplication
import com.talnovex.common.log.WHHLog
import com.talnovex.common.stack.ActivityStack
import com.talnovex.common.utils.DeviceUtil
import com.talnovex.common.utils.MMKVUtil
import com.talnovex.component_io.manager.IPManager
import com.talnovex.component_io.scheme.IAccountManager
import com.talnovex.mro.manager.WHHComponent

class WhhMyApplication : BaseMROApplication() {
    companion object {
        /**
         * Stays null until attachBaseContext runs.
         */
        var mApplication: WhhMyApplication? = null
        /**
         * Stays false until attachBaseContext runs; while false, initSync skips account and UI
         * setup.
         */
        var mIsMainProcess: Boolean = false
    }

    /**
     * MSG_KILL_MAIN_PROCESS ends this process at once; every message is reported as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_KILL_MAIN_PROCESS) {
            mUiHandler.removeMessages(MSG_KILL_MAIN_PROCESS)
            WHHLog.i("WhhMyApplication", "handle MSG_KILL_MAIN_PROCESS")
            Process.killProcess(Process.myPid())
        }
        return true
    }

    override fun attachBaseContext(base: Context?) {
        // Set before super.attachBaseContext, so the router flag is already off when the base
        // class attach work runs.
        TheRouter.isDebug = false
        super.attachBaseContext(base)
        mApplication = this
        // Computed here so that it is ready before onCreate and initSync read it.
        mIsMainProcess = DeviceUtil.isMainProcess(this)
    }

    override fun onCreate() {
        // These three steps run before super.onCreate(), so the stack context, logging and MMKV
        // are ready for whatever the base class onCreate does.
        ActivityStack.setAppContext(this)
        initLog()
        val mmkvRootDir = MMKVUtil.initialize(this)
        Log.d("WhhMyApplication", "mmkv root: $mmkvRootDir")
        super.onCreate()
        WHHLog.i(" ===============>>> 当前连线 ${IPManager.getInstance().initDefaultServerType()} ")
        initSync()
    }

    private fun initLog() {
        WHHLog.init(this)
        WHHLog.setFileLogEnable(false);
    }

    private fun initSync() {
        ToastUtils.init(this)
        // Components are registered in every process, and before initAccount, which looks
        // IAccountManager up through ComponentManager.
        initComponentsSync()
        if (mIsMainProcess) {
            initAccount()
            initUIView()
        }
    }

    /**
     * 统一修改UI加载布局
     */
    private fun initUIView() {
        //统一修改UI加载布局
        StateConfig.setEmptyLayout(R.layout.ui_common_empty_layout)
        StateConfig.setErrorLayout(R.layout.ui_common_error_layout)
        StateConfig.setLoadingLayout(R.layout.ui_layout_loading_skeleton)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> MaterialHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // List paging starts at page 1, and pull-to-refresh stays enabled while the empty or error
        // layout is shown.
        PageRefreshLayout.startIndex = 1
        PageRefreshLayout.preloadIndex = 2
        PageRefreshLayout.refreshEnableWhenEmpty = true
        PageRefreshLayout.refreshEnableWhenError = true
    }

    /**
     * 初始化账号管理
     */
    private fun initAccount() {
        (ComponentManager.getInstance().getManager(IAccountManager::class.java.name) as IAccountManager).init()
    }

    /**
     * 同步初始化组件
     */
    private fun initComponentsSync() {
        ComponentManager.registerComponent(WHHComponent::class.java.name)
        // Registered by a string rather than a class reference, so this module compiles without
        // that class; the string must match the class name exactly.
        ComponentManager.registerComponent("com.talnovex.component_work.component.WorkComponent");
    }
}
