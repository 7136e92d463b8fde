package com.talnovex.mro

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.drake.brv.PageRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talnovex.common.utils.MMKVUtil
import com.talnovex.component_io.api.WorkServiceApi
import com.talnovex.component_io.service.ApiService
import com.talnovex.component_io.manager.IPManager
import com.talnovex.server.MroServer
import com.talnovex.component_scan.ScanKitChildActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Base of the app's tests: the back-end stand-in runs in-process (one per JVM, reset to its seed
 * before each test) and the app is pointed at it through its own developer setting, as the
 * developer-settings screen writes it. Screens are started from the launcher and followed the way
 * the app itself starts them.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestSupport {
    companion object {
        val server: MroServer by lazy { MroServer.start(0) }
    }

    val app: WhhMyApplication get() = ApplicationProvider.getApplicationContext()

    /** The controller of the activity [next] created last (to pause, recreate or destroy it). */
    lateinit var controller: ActivityController<out Activity>

    @Before
    fun startProviders() {
        // Android creates the manifest's content providers (TheRouter's init provider among them)
        // as the process starts; Robolectric doesn't, so do it as the platform would.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    @Before
    fun pointAppAtServer() {
        server.reset()
        MMKVUtil.mmkvWithID("developer_of_settings").putInt("serverType", 3)
            .putString("key_base_ip", server.baseUrl)
        IPManager.getInstance().initDefaultServerType()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, waiting on the network for a bounded time. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** Starts the manifest's LAUNCHER activity, as a phone's launcher does. */
    fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The next activity the app started (routes resolve asynchronously), created and resumed. */
    fun next(): Activity {
        var intent: Intent? = null
        waitUntil("a started activity") {
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        val started = intent!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(started.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(cls, started).setup()
        idle()
        return controller.get()
    }

    /** Hands a finished child's result back to the activity that started it. */
    fun returnResult(caller: Activity, child: Activity) {
        val shadow = shadowOf(child)
        shadowOf(caller).receiveResult(child.intent, shadow.resultCode, shadow.resultIntent)
        idle()
    }

    /** Logs in through the login form from the launcher and returns the main screen. */
    fun loginFromLauncher(user: String = "admin", password: String = "123456"): Activity {
        launch()
        return logIn(next(), user, password)
    }

    /** Fills the login form of [login] and returns the screen that follows. */
    fun logIn(login: Activity, user: String, password: String): Activity {
        login.findViewById<TextView>(R.id.username).text = user
        login.findViewById<TextView>(R.id.password).text = password
        login.findViewById<View>(R.id.login).performClick()
        return next()
    }

    /** A user's tap, after the half second the app's click guard asks for between two taps. */
    fun tap(view: View) {
        view.setTag(com.talnovex.common.R.id.trigger_last_time_key, null)
        view.performClick()
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Waits for a list popup (after [what] arrives), picks its entry [index] and returns its entries. */
    fun pick(index: Int, what: String = "the list popup"): List<String> {
        var dialog: AlertDialog? = null
        waitUntil(what) { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog; dialog != null }
        val adapter = dialog!!.listView.adapter
        val entries = (0 until adapter.count).map { adapter.getItem(it).toString() }
        shadowOf(dialog).clickOnItem(index)
        idle()
        return entries
    }

    /** Scans [code] the app's own way: [button] of [caller] starts the scanner, which returns it. */
    fun scan(caller: Activity, button: View, code: String) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(button)
        var scanner: Intent? = null
        waitUntil("the scanner") { scanner = shadowOf(app).nextStartedActivity; scanner != null }
        assertEquals(ScanKitChildActivity::class.java.name, scanner!!.component!!.className)
        shadowOf(caller).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
        idle()
    }

    /** Pulls up [list]'s footer for the next page while the network fails: the footer must stop loading. */
    fun loadMoreFails(list: Activity) {
        val layout = list.findViewById<PageRefreshLayout>(R.id.pageRefreshLayout)
        val api = ApiService.workServiceApi
        ApiService.workServiceApi = Proxy.newProxyInstance(api.javaClass.classLoader, arrayOf(WorkServiceApi::class.java)) { _, _, _ ->
            throw IllegalStateException("网络不可用")
        } as WorkServiceApi
        try {
            layout.autoLoadMore(0, 1, 1f, false)
            waitUntil("the failure toast") { toast() == "网络不可用" }
        } finally {
            ApiService.workServiceApi = api
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(RefreshState.None, layout.state)
    }

    /** The texts of the visible TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
