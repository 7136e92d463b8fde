/*
 * Robolectric tests that drive the hidden developer settings screen reached from the login page:
 * revealing it with logo taps, switching the server environment, entering a custom address,
 * opening web pages and app links from a URL field, and starting a QR scan. Each test reaches the
 * screen through openDeveloperSettings and then acts on views, dialogs and toasts. A changed
 * environment is checked twice: in the MMKV store the app reads at start, and through
 * ShadowProcess, because the screen ends the process after a change.
 */
package com.talnovex.mro.manager

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnovex.common.ComponentManager
import com.talnovex.common.utils.MMKVUtil
import com.talnovex.component_io.manager.IPManager
import com.talnovex.component_io.scheme.ISchemeManager
import com.talnovex.component_io.scheme.Scheme
import com.talnovex.component_scan.ShadowPickedPicture
import com.talnovex.component_scan.WhhScanManagerImpl
import com.talnovex.component_scan.answerPermissions
import com.talnovex.component_scan.pickPicture
import com.talnovex.component_ui.activity.CommonWebActivity
import com.talnovex.component_work.home.activity.MainHomeActivity
import com.talnovex.mro.AppTestSupport
import com.talnovex.mro.R
import com.talnovex.mro.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class DeveloperSettingsJobsTest : AppTestSupport() {

    /**
     * A getter, so each access looks the store up again by its id; the tests read its serverType
     * and key_base_ip keys.
     */
    private val settingsStore get() = MMKVUtil.mmkvWithID("developer_of_settings")

    private fun openDeveloperSettings(): DeveloperSettingsActivity {
        launch()
        val login = next()
        // Eleven taps are needed: the test below shows that ten leave the entry hidden.
        repeat(11) { login.findViewById<View>(R.id.login_iv).performClick() }
        login.findViewById<View>(R.id.setting_go_tv).performClick()
        return next() as DeveloperSettingsActivity
    }

    /**
     * Sends IME_ACTION_GO as the keyboard's Go key would; idle() then lets the work it starts run
     * before the caller checks anything.
     */
    private fun go(field: EditText, text: String) {
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_GO)
        idle()
    }

    /** Runs the app's delayed messages; message 1 ends the process (recorded by Robolectric, not done). */
    private fun processEnded(): Boolean {
        // Idling one second lets messages delayed by up to one second run; wasKilled only reports
        // whether a kill of this pid was asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return ShadowProcess.wasKilled(Process.myPid())
    }

    @Test
    fun elevenLogoTapsRevealTheEntryForGood() {
        launch()
        val login = next()
        val entry = login.findViewById<View>(R.id.setting_go_tv)
        repeat(10) { login.findViewById<View>(R.id.login_iv).performClick() }
        assertEquals(View.GONE, entry.visibility)
        login.findViewById<View>(R.id.login_iv).performClick()
        assertEquals(View.VISIBLE, entry.visibility)

        // A second launch still shows the entry, so the reveal is kept beyond the first login
        // screen.
        launch()
        val again = next()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.setting_go_tv).visibility)
        again.findViewById<View>(R.id.setting_go_tv).performClick()
        val settings = next()
        assertTrue(settings is DeveloperSettingsActivity)
        assertTrue(texts(settings.window.decorView).containsAll(listOf("环境切换--3自定义IP", server.baseUrl)))
    }

    @Test
    fun switchingEnvironmentStoresItAndEndsTheProcess() {
        val settings = openDeveloperSettings()
        val type = settings.findViewById<TextView>(R.id.tvServerType)
        type.performClick()
        // Item 3 is the environment already in use, so the screen only shows a toast, stores
        // nothing and does not end the process.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(3)
        idle()
        assertEquals("当前环境已是3自定义IP", ShadowToast.getTextOfLatestToast())
        assertFalse(processEnded())

        type.performClick()
        // Item 1 differs from the current one: its label changes, 1 is stored under serverType and
        // the process is ended.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        idle()
        assertEquals("环境切换--测试", type.text.toString())
        assertEquals(1, settingsStore.getInt("serverType", -1))
        assertTrue(processEnded())
    }

    @Test
    fun customAddressIsWhatTheNextStartTalksTo() {
        // Seeds the store and makes IPManager read it before the screen opens, so the page shows
        // the test environment and its address.
        settingsStore.putInt("serverType", IPManager.TEST)
        IPManager.getInstance().initDefaultServerType()
        val settings = openDeveloperSettings()
        assertTrue(texts(settings.window.decorView).containsAll(listOf("环境切换--1测试环境", "https://test.example")))

        // A custom address entered with Go switches the type to 3 and stores the address itself
        // under key_base_ip.
        go(settings.findViewById(R.id.ipCustomIp), server.baseUrl)
        assertEquals(3, settingsStore.getInt("serverType", -1))
        assertEquals(server.baseUrl, settingsStore.getString("key_base_ip", null))
        assertTrue(processEnded())

        // a new start reads the setting as WhhMyApplication.onCreate does
        IPManager.getInstance().initDefaultServerType()
        // After the restart the custom address becomes the user address, and the login that
        // follows must load home sections from that server.
        assertEquals(server.baseUrl, IPManager.getInstance().userIp)
        val main = loginFromLauncher()
        waitUntil("the home sections from the server") { main.findViewById<View>(R.id.home_03_finish_tv).isShown }
    }

    @Test
    fun urlFieldOpensWebPagesAndAppLinks() {
        val settings = openDeveloperSettings()
        val url = settings.findViewById<EditText>(R.id.eTh5Url)

        go(url, "https://example.test/help")
        val web = next() as CommonWebActivity
        assertEquals("https://example.test/help", web.intent.getStringExtra("web_url_address"))
        val page = web.findViewById<FrameLayout>(R.id.webview_contain).getChildAt(0) as WebView
        assertEquals("https://example.test/help", shadowOf(page).lastLoadedUrl)
        val chrome = shadowOf(page).webChromeClient
        val progress = (0 until page.childCount).map { page.getChildAt(it) }.single { it is ProgressBar } as ProgressBar
        // Below 100 the bar shows the progress; at 100 it is hidden, as the check after the next
        // step shows.
        chrome.onProgressChanged(page, 40)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(40, progress.progress)
        chrome.onReceivedTitle(page, "Help centre")
        assertEquals("Help centre", web.findViewById<TextView>(R.id.actionbar_title_tv).text.toString())
        chrome.onProgressChanged(page, 100)
        assertEquals(View.GONE, progress.visibility)
        web.findViewById<View>(R.id.actionbar_back_iv).performClick()
        assertTrue(web.isFinishing)

        // mainTabIndex=1 opens the home screen with the navigation_my tab selected.
        go(url, "mro://page/mainJump?mainTabIndex=1")
        val main = next() as MainHomeActivity
        assertEquals(R.id.navigation_my, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)

        // With checkLogined=1 the same link opens LoginActivity in this test instead of the home
        // screen.
        go(url, "mro://page/mainJump?mainTabIndex=1&checkLogined=1")
        assertTrue(next() is LoginActivity)

        go(url, "mro://page/noSuchPage")
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast())
        // An empty field starts no activity.
        go(url, "")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun schemeReturnCodesAndUrlParams() {
        val scheme = ComponentManager.getInstance().getManager(ISchemeManager::class.java.name) as ISchemeManager
        // Empty input gives 2, an unknown or missing page gives 1, and a handled app link or web
        // address gives 0; handleWebViewUrl gives -1 for a plain web address.
        assertEquals(2, scheme.handleUrl(app, ""))
        assertEquals(1, scheme.handleUrl(app, "mro://page/noSuchPage"))
        assertEquals(1, scheme.handleUrl(app, "mro://page"))
        assertEquals(0, scheme.handleUrl(app, "mro://page/mainJump?mainTabIndex=1"))
        assertEquals(0, scheme.handleUrl(app, "https://example.test/"))
        assertEquals(-1, scheme.handleWebViewUrl(app, "https://example.test/"))

        assertEquals("https://h/p?k=v", Scheme.addUrlParam("https://h/p", "k", "v"))
        assertEquals("https://h/p?a=1&k=v", Scheme.addUrlParam("https://h/p?a=1", "k", "v"))
        // The key is matched without regard to case: K=2 becomes K=3 with its original spelling,
        // and the encoded space in a comes back as a plus sign.
        assertEquals("https://h/p?a=x+y&K=3", Scheme.addUrlParam("https://h/p?a=x%20y&K=2", "k", "3"))
    }

    @Test
    fun webPageWithoutUrlCloses() {
        // The intent carries no web_url_address extra, so the page finishes while it is being
        // created.
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, Intent(app, CommonWebActivity::class.java)).create().get()
        assertTrue(web.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [ShadowPickedPicture::class])
    fun scanEntryOpensWhatWasScanned() {
        val settings = openDeveloperSettings()
        settings.findViewById<View>(R.id.tvScanJump).performClick()
        idle()
        answerPermissions(settings, grant = true)
        println("DEBUG answered " + settings.supportFragmentManager.fragments + " " + toast())
        val scanner = next()
        // A 400 by 400 QR code of a web address is picked as the picture; returning the result to
        // the settings screen opens it as a web page.
        pickPicture(scanner, WhhScanManagerImpl.createQRCode("https://example.test/scanned", 400, 400)!!)
        returnResult(settings, scanner)
        val web = next()
        assertTrue(web is CommonWebActivity)
        assertEquals("https://example.test/scanned", web.intent.getStringExtra("web_url_address"))
    }

    @Test
    fun scanEntryDeniedForGoodOffersTheSettingsOrCancel() {
        val settings = openDeveloperSettings()
        settings.findViewById<View>(R.id.tvScanJump).performClick()
        idle()
        answerPermissions(settings, grant = false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("拒绝权限可能导致部分功能无法正常使用", toast())
    }
}
