/*
 * Follows notices through the push list screen, whose tabs 0, 1 and 2 hold the notices to create,
 * to dispatch and to finish. Each step opens a row, fills in the child screen and closes it with
 * finishWith. finishWith waits for the close, checks RESULT_OK and hands the result back so the
 * list reloads. The notice then leaves its tab and shows up in the next one, while the list stays
 * on the tab it was showing. The server is reset to its seed before each test, so the seeded
 * notices start in the same tabs every time.
 */
package com.talnovex.mro

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talnovex.component_work.R
import com.talnovex.component_work.home.ui.mine.MyPushDetail01Activity
import com.talnovex.component_work.home.ui.mine.MyPushDetail02Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Notices (通知单) from the launcher through list, create, dispatch and finish. */
class NoticeJobsTest : PushWorkTestSupport() {

    /** Taps a shortcut of the Home tab once the server's modules have shown it. */
    private fun shortcut(main: Activity, id: Int): Activity {
        // The safe call treats a view that is not there yet as not shown.
        waitUntil("the Home tab's shortcuts") { main.findViewById<View>(id)?.isShown == true }
        tap(main, id)
        return next()
    }

    /**
     * Taps the tab's own view, with the click guard cleared by tap.
     */
    private fun tab(list: Activity, position: Int) =
        tap(list.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.view)

    private fun selectedTab(list: Activity) = list.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition

    /** Taps the closing button of a child screen and hands its result back to the list. */
    private fun finishWith(list: Activity, child: Activity, button: Int) {
        tap(child, button)
        // The screen closes only after the server answers, so the test waits for it.
        waitUntil("the screen to close") { child.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(child).resultCode)
        // Handing the result back is what makes the list reload.
        returnResult(list, child)
    }

    /** The texts of [ids] to the minute (the time picker keeps the seconds of the moment it opened). */
    private fun texts(screen: Activity, vararg ids: Int) = ids.map { text(screen, it).take(16) }

    @Test
    fun noticeLifeCycle_createSaveSubmitDispatchFinish() {
        val main = loginFromLauncher()
        // The create shortcut opens the list on tab 0.
        val list = shortcut(main, R.id.home_02_create_tv)
        assertEquals(0, selectedTab(list))
        expectRows(list, "TZ0002", "TZ0001")

        val create = openRow(list, "TZ0001")
        waitUntil("the notice") { text(create, R.id.push_no_tv) == "TZ0001" }
        type(create, R.id.push_desc_et, "风扇异响加剧")
        // Each pick chooses an entry of the popup that opened; its second argument only names the
        // wait.
        tap(create, R.id.push_type_name_tv); pick(1)
        tap(create, R.id.push_part_position_tv); pick(2, "the part positions")
        tap(create, R.id.push_finish_time_value_tv); pickTime(2024, 6, 1, 17, 0)
        tap(create, R.id.push_main_people_value_tv); pick(2, "the people")
        tap(create, R.id.push_stop_value_tv); pick(1)
        tap(create, R.id.push_start_time_value_tv); pickTime(2024, 5, 6, 9, 0)
        type(create, R.id.push_error_desc_value_et, "风扇噪音大")
        tap(create, R.id.push_device_factory_tv); pick(1, "the factories")
        // The texts are cut to 16 characters, a date and time to the minute such as "2024-06-01
        // 17:00"; shorter texts pass unchanged.
        assertEquals(
            listOf("Z4 MRO作业报告", "M100103", "主轴承", "2024-06-01 17:00", "li,李师傅", "单机停机", "2024-05-06 09:00", "2010 二分厂"),
            texts(create, R.id.push_type_name_tv, R.id.push_part_position_tv, R.id.push_part_desc_tv, R.id.push_finish_time_value_tv,
                R.id.push_main_people_value_tv, R.id.push_stop_value_tv, R.id.push_start_time_value_tv, R.id.push_device_factory_tv))

        // Save keeps the screen open but already sets RESULT_OK. Only commit closes it and moves
        // TZ0001 on to tab 1.
        tap(create, R.id.saveBtn)
        waitUntil("the save") { toast() == "保存成功" }
        assertFalse(create.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        finishWith(list, create, R.id.commitBtn)
        expectRows(list, "TZ0002")

        tab(list, 1)
        expectRows(list, "TZ0003", "TZ0001")
        val dispatch = openRow(list, "TZ0001")
        assertTrue(dispatch is MyPushDetail01Activity)
        // The dispatch screen shows what the create screen saved, with the type shown as "Z4"
        // rather than its full entry text.
        expectSoon(listOf("风扇异响加剧", "Z4", "主轴承", "li,李师傅", "2024-05-06 09:00", "风扇噪音大")) {
            texts(dispatch, R.id.push_desc_tv, R.id.push_type_name_tv, R.id.push_part_desc_tv, R.id.push_main_people_value_tv,
                R.id.push_start_time_value_tv, R.id.push_error_desc_value_et)
        }
        finishWith(list, dispatch, R.id.commitBtn)
        assertEquals(1, selectedTab(list))
        expectRows(list, "TZ0003")

        tab(list, 2)
        expectRows(list, "TZ0004", "TZ0001")
        val finish = openRow(list, "TZ0001")
        assertTrue(finish is MyPushDetail02Activity)
        expectSoon(listOf("2024-05-06 09:00", "单机停机")) { texts(finish, R.id.push_start_time_value_tv, R.id.push_stop_value_tv) }
        expectToast(finish, R.id.finishBtn, "请先选择故障结束时间")
        // The end time is checked before anything else. An end of 2024-05-05 lies before the start
        // of 2024-05-06 09:00, so it is refused and the field is left empty.
        tap(finish, R.id.push_end_time_value_tv); pickTime(2024, 5, 5)
        assertEquals("结束时间必须大于开始时间", toast())
        assertEquals("", text(finish, R.id.push_end_time_value_tv))
        tap(finish, R.id.push_end_time_value_tv); pickTime(2024, 5, 6, 11, 0)
        // The remaining fields are checked in this order. The loop expects a field's toast, then
        // fills that field so the next tap reaches the next check.
        listOf(
            R.id.push_error_reason_value_et to "请先输入故障原因",
            R.id.push_solutions_value_et to "请先输入解决措施",
            R.id.push_suggest_value_et to "请先输入防御措施"
        ).forEach { (field, message) ->
            expectToast(finish, R.id.finishBtn, message)
            type(finish, field, "已处理")
        }
        finishWith(list, finish, R.id.finishBtn)
        // After the result comes back, the list is still on tab 2.
        assertEquals(2, selectedTab(list))
        expectRows(list, "TZ0004")
    }

    @Test
    fun dispatchToWorkOrder_needsPersonStartAndSymptom_thenTheWorkOrderListHoldsIt() {
        val main = loginFromLauncher()
        // The counters go from 1, 1, 2 to 0, 1, 3 further down: one notice fewer, one work order
        // more.
        expectCounters(main, 1, 1, 2)
        // The first counter of the push list opens the list on tab 1.
        tap(main.findViewById<RecyclerView>(R.id.pushRecyclerview).getChildAt(0).findViewById(R.id.item_my_rect_root))
        val list = next()
        assertEquals(1, selectedTab(list))
        expectRows(list, "TZ0003")

        val dispatch = openRow(list, "TZ0003")
        waitUntil("the notice") { text(dispatch, R.id.push_no_tv) == "TZ0003" }
        // The checks are split between two buttons. transOrderBtn stops at a missing main person
        // and then a missing symptom, while commitBtn stops at the missing start time.
        expectToast(dispatch, R.id.transOrderBtn, "请先选择主修人")
        tap(dispatch, R.id.push_main_people_value_tv); pick(1, "the people")
        expectToast(dispatch, R.id.commitBtn, "请先选择故障开始时间")
        tap(dispatch, R.id.push_start_time_value_tv); pickTime(2024, 5, 7)
        expectToast(dispatch, R.id.transOrderBtn, "请先输入故障表象")
        type(dispatch, R.id.push_error_desc_value_et, "压力偏低")
        tap(dispatch, R.id.transOrderBtn)
        // The popup that follows transOrderBtn must be answered before the screen closes.
        pick(1)
        waitUntil("the screen to close") { dispatch.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(dispatch).resultCode)
        returnResult(list, dispatch)
        // TZ0003 was the only notice on tab 1, so the tab is now empty.
        expectRows(list)

        expectCounters(main, 0, 1, 3)
        tap(main.findViewById<RecyclerView>(R.id.workRecyclerview).getChildAt(0).findViewById(R.id.item_my_rect_root))
        val orders = next()
        // The new work order WO0101 is listed first, and its description ends with the symptom
        // typed above.
        expectRows(orders, "WO0101", "WO0002", "WO0001")
        val order = openRow(orders, "WO0101")
        expectSoon(listOf("WO0101", "检查排气压力：压力偏低", "EQ1001")) {
            texts(order, R.id.work_order_no_tv, R.id.work_order_desc_tv, R.id.work_order_device_no_tv)
        }
    }

    @Test
    fun noticeList_opensOnTheShortcutsTab_pagesAndKeepsTheScannedDeviceAcrossTabs() {
        // Eleven notices are made directly on the server, each call returning the new notice's
        // number.
        val made = (1..11).map { backEnd("/app/mro/createMroReq", "orderId" to "DJ0001", "item" to "0020", "ifErrors" to "异常") as String }
        val list = shortcut(loginFromLauncher(), R.id.home_02_finish_tv)
        // The finish shortcut opens the list on tab 2.
        assertEquals(2, selectedTab(list))
        expectRows(list, "TZ0004")
        // The scan filters the list to device EQ1001, which leaves tab 2 empty.
        scanEq1001(list)
        expectRows(list)
        tab(list, 1)
        expectRows(list, "TZ0003")
        tab(list, 0)
        // The first page holds only the ten newest of the eleven. TZ0002, which tab 0 shows
        // without the filter, stays out, so the device filter carried over between tabs.
        expectRows(list, *made.reversed().take(10).toTypedArray())
        // A failed load-more must leave the list able to load again.
        loadMoreFails(list)
        scrollToEnd(list)
        // Scrolling to the end loads the rest: the oldest of the eleven plus TZ0001, twelve rows
        // in all.
        expectRows(list, *(made.reversed() + "TZ0001").toTypedArray())
    }
}
