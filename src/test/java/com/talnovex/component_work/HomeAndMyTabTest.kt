/*
 * Checks the Home and My tabs against the in-process server. It covers which Home sections a user
 * sees, where each shortcut leads, and the My tab's counters before and after the server's data
 * changes. Sections and counters arrive over the network, so each check waits with waitUntil
 * before reading views. Taps go through tap, which clears the click guard so that back-to-back
 * taps on the main screen all register.
 */
package com.talnovex.component_work

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnovex.common.ComponentManager
import com.talnovex.component_io.bean.SpotPushListBean
import com.talnovex.component_io.scheme.IAccountManager
import com.talnovex.component_io.service.ApiService
import com.talnovex.component_work.home.ui.mine.MyPushListActivity
import com.talnovex.component_work.home.ui.mine.MySpotCheckListActivity2
import com.talnovex.component_work.home.ui.mine.MyWorkOrderListActivity
import com.talnovex.component_scan.ScanKitChildActivity
import com.talnovex.mro.AppTestSupport
import com.talnovex.mro.ui.login.LoginActivity
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Home and My tabs show what the server grants and counts. */
class HomeAndMyTabTest : AppTestSupport() {

    /**
     * Checks only the view's own visibility, not its parents' as isShown does.
     */
    private fun visible(a: android.app.Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun homeShowsTheGrantedSectionsAndItsShortcutsOpenTheLists() {
        val main = loginFromLauncher()
        waitUntil("the modules") { visible(main, R.id.home_01_root) }
        assertTrue(visible(main, R.id.home_02_root) && visible(main, R.id.home_03_root))

        // Each shortcut maps to the list screen it starts and the tab index it passes in
        // key_of_index. For example, home_02_dispatch_tv opens MyPushListActivity at tab 1.
        val shortcuts = mapOf(
            R.id.home_01_finish_tv to (MySpotCheckListActivity2::class.java to 0),
            R.id.home_02_create_tv to (MyPushListActivity::class.java to 0),
            R.id.home_02_dispatch_tv to (MyPushListActivity::class.java to 1),
            R.id.home_02_finish_tv to (MyPushListActivity::class.java to 2),
            R.id.home_03_finish_tv to (MyWorkOrderListActivity::class.java to 0),
        )
        for ((id, expected) in shortcuts) {
            tap(main.findViewById(id))
            val list = next()
            assertEquals(expected.first, list.javaClass)
            // getIntExtra defaults to 0, so for the index-0 shortcuts a missing extra passes as
            // well.
            assertEquals(expected.second, list.intent.getIntExtra("key_of_index", 0))
        }
        // Granted beforehand so that the scanner starts without a permission dialog.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.home_01_create_tv).performClick()
        assertEquals(ScanKitChildActivity::class.java, next().javaClass)
    }

    @Test
    fun homeShowsOnlyTheModulesOfTheUser() {
        // User "wang" is granted section 01 only, so the roots of sections 02 and 03 stay
        // invisible.
        val main = loginFromLauncher("wang")
        waitUntil("the modules") { visible(main, R.id.home_01_root) }
        assertFalse(visible(main, R.id.home_02_root) || visible(main, R.id.home_03_root))
    }

    @Test
    fun myTabGreetsTheUserCountsFromTheServerAndLogsOut() {
        val main = loginFromLauncher()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my
        idle()
        assertEquals("你好，张工", main.findViewById<TextView>(R.id.userNameTv).text.toString())
        // Re-read on each call, it flattens the label and count texts of the three counter lists
        // in order. That gives one pair from the point list, two pairs from the push list and one
        // pair from the work list.
        val counters = { listOf(R.id.pointRecyclerview, R.id.pushRecyclerview, R.id.workRecyclerview).flatMap { texts(main.findViewById<RecyclerView>(it)) } }
        waitUntil("the counters") { counters() == listOf("待完成", "2个", "待调度", "1个", "待完成", "1个", "待完成", "2个") }

        // the server's state changes: notice TZ0003 is dispatched; a pull to refresh shows it
        runBlocking {
            // The change goes straight through the API, so the screen stays stale until it is
            // refreshed. Dispatching TZ0003 moves the push list's two counts from 1 and 1 to 0 and
            // 2.
            ApiService.getWorkServiceApi().requestPushWorkOrderSendDown(SpotPushListBean().apply { reqId = "TZ0003"; respEmp = "li" })
        }
        // Starts a refresh at once, as if the user had pulled the list down.
        main.findViewById<PageRefreshLayout>(R.id.pageRefreshLayout).autoRefresh(0, 1, 1f, false)
        waitUntil("the new counters") { counters() == listOf("待完成", "2个", "待调度", "0个", "待完成", "2个", "待完成", "2个") }

        // a tap on a counter opens its list
        main.findViewById<RecyclerView>(R.id.pushRecyclerview).getChildAt(1).performClick()
        // Child 1 of the push list, tapped just before, is its second counter, which opens the
        // notice list at tab 2.
        val list = next()
        assertEquals(MyPushListActivity::class.java to 2, list.javaClass to list.intent.getIntExtra("key_of_index", 0))

        // Logging out first asks for confirmation, and the dialog's positive button goes ahead.
        main.findViewById<View>(R.id.logoutTv).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(next() is LoginActivity)
        assertTrue(main.isFinishing)
        val accounts = ComponentManager.getInstance().getManager(IAccountManager::class.java.name) as IAccountManager
        // Loading the stored account again, as a fresh start would, and then launching shows that
        // the logout persisted.
        accounts.init() // a new start stays logged out
        launch()
        assertTrue(next() is LoginActivity)
    }

}
