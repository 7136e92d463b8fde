/*
 * Checks the start and the account layer. A logged-out launch opens the login form, components
 * registered by class name reach ComponentManager, and AccountsManager.init restores a stored
 * account only when it has a user id. The form's field checks enable or disable login, and the
 * back end's answers decide whether a login is kept. Tests that start the app use launch() and
 * then read each new screen with next(), so the next() calls follow the order in which screens
 * open.
 */
package com.talnovex.mro

import android.view.View
import android.widget.EditText
import com.talnovex.common.ComponentManager
import com.talnovex.component_io.bean.UserInfoBean
import com.talnovex.component_io.config.AccountConfig
import com.talnovex.component_io.manager.IComponentScanManager
import com.talnovex.component_io.scheme.IAccountManager
import com.talnovex.component_io.scheme.ISchemeManager
import com.talnovex.component_io.scheme.Scheme
import com.talnovex.component_scan.manager.ComponentScanImpl
import com.talnovex.component_work.component.AccountsManager
import com.talnovex.component_work.home.activity.MainHomeActivity
import com.talnovex.mro.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The start, the components it registers, the account and the login form. */
class StartAndLoginTest : AppTestSupport() {
    /**
     * Looked up anew on each read, and the cast fails if the registered manager is not an
     * IAccountManager.
     */
    private val accounts get() = ComponentManager.getInstance().getManager(IAccountManager::class.java.name) as IAccountManager

    @Test
    fun loggedOutStartShowsTheLoginForm() {
        launch()
        val login = next()
        assertTrue(login is LoginActivity)
        // The window shows only the two hints and the button text.
        assertEquals(listOf("账号", "密码", "登录"), texts(login.window.decorView))
        // With both fields empty, login starts disabled.
        assertFalse(login.findViewById<View>(R.id.login).isEnabled)
    }

    @Test
    fun componentsRegisteredByClassNameReachComponentManager() {
        val manager = ComponentManager.getInstance()
        assertTrue(manager.getManager(IAccountManager::class.java.name) is AccountsManager)
        assertTrue(manager.getManager(ISchemeManager::class.java.name) is Scheme)
        assertTrue(manager.getManager(IComponentScanManager::class.java.name) is ComponentScanImpl)
        // an unknown class is only logged; what is registered stays
        ComponentManager.registerComponent("com.talnovex.NoSuchComponent")
        assertTrue(manager.getManager(IAccountManager::class.java.name) is AccountsManager)
    }

    @Test
    fun accountsManagerInitRestoresOnlyAStoredUserWithAnId() {
        // A stored user with an id is restored, token included.
        AccountConfig.saveAccountInfoPref(UserInfoBean().apply { userId = "admin"; appToken = "t" })
        accounts.init()
        assertTrue(accounts.isLogined)
        assertEquals("t", accounts.userToken)

        // A stored user without an id is not restored, and the stored record is cleared.
        AccountConfig.saveAccountInfoPref(UserInfoBean().apply { userName = "no id" })
        accounts.init()
        assertFalse(accounts.isLogined)
        assertNull(AccountConfig.getAccountInfoPref())
    }

    @Test
    fun blankFieldsShowTheFormErrorAndKeepLoginDisabled() {
        launch()
        val login = next()
        val user = login.findViewById<EditText>(R.id.username)
        val password = login.findViewById<EditText>(R.id.password)
        user.setText("admin")
        password.setText("x")
        assertTrue(login.findViewById<View>(R.id.login).isEnabled)
        // A password of only a space counts as missing.
        password.setText(" ")
        assertEquals("请输入密码", password.error)
        assertFalse(login.findViewById<View>(R.id.login).isEnabled)
        // Emptying the user field shows its own error, and login stays disabled.
        user.setText("")
        assertEquals("请输入用户名", user.error)
        assertFalse(login.findViewById<View>(R.id.login).isEnabled)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        launch()
        val login = next()
        login.findViewById<EditText>(R.id.username).setText("admin")
        login.findViewById<EditText>(R.id.password).setText("wrong")
        login.findViewById<View>(R.id.login).performClick()
        // The failure arrives from the request as a toast, so the test waits for any toast before
        // reading it.
        waitUntil("the failure toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertFalse(accounts.isLogined)
    }

    @Test
    fun goodLoginStoresTheAccountAndARestartStartsLoggedIn() {
        val main = loginFromLauncher()
        assertTrue(main is MainHomeActivity)
        // A good login writes the account to storage.
        assertEquals("admin", AccountConfig.getAccountInfoPref()!!.userId)
        // a new start: the application restores the stored account and the splash opens the main screen
        AccountConfig.setAccountInfo(null)
        // init() runs as the application's start would, before launch().
        accounts.init()
        launch()
        assertTrue(next() is MainHomeActivity)
    }

    @Test
    fun anAnswerWith401LogsOutAndOpensLogin() {
        // a stored account whose token the server no longer knows
        AccountConfig.saveAccountInfoPref(UserInfoBean().apply { userId = "admin"; appToken = "expired" })
        accounts.init()
        launch()
        // The stored account sends the start to the main screen first, and its request's 401
        // answer then opens login.
        assertTrue(next() is MainHomeActivity)
        assertTrue(next() is LoginActivity)
        assertFalse(accounts.isLogined)
        // The 401 clears both the logged-in state and the stored account.
        assertNull(AccountConfig.getAccountInfoPref())
    }
}
