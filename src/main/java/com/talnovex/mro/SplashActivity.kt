/*
 * Routes the app launch: only when this activity is the root of its task, it asks the account
 * manager held by ComponentManager whether a user is logged in, then opens the main home scheme or
 * LoginActivity and finishes itself.
 */
package com.talnovex.mro

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talnovex.common.ComponentManager
import com.talnovex.common.log.WHHLog
import com.talnovex.component_io.scheme.CommonSchemeJump2
import com.talnovex.component_io.scheme.IAccountManager
import com.talnovex.component_ui.activity.BaseActivity
import com.talnovex.mro.ui.login.LoginActivity

/**
 * desc : 应用入口启动页面
 */
class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 只在对自身任务栈根 Activity 执行一次
        if (!isTaskRoot) {
            WHHLog.i("onCreate  isTaskRoot  false return")
            // A non-root copy finishes at once, which leaves the task's existing screens as they
            // were.
            finish()
            return
        }
        WHHLog.i("onCreate  isTaskRoot true")
        // If no IAccountManager is registered under this name, the cast throws and the launch
        // crashes.
        val accountManager = ComponentManager.getInstance().getManager(IAccountManager::class.java.name) as IAccountManager
        if (accountManager.isLogined()) {
            CommonSchemeJump2.showActivity(this, "mro://work/MainHomeActivity")
        } else {
            startActivity(Intent(mContextActivity, LoginActivity::class.java))
        }
        // Finishing keeps the splash screen out of the back stack.
        finish()
    }
}
