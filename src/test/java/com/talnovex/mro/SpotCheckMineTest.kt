/*
 * Covers the My spot-check order list and its detail form. It opens the list from the Home
 * shortcut or the My tab's counter, filters it by tab and by scanned device, pages it, completes
 * an order with a notice, and refuses a confirm while a step is unfilled. It reuses
 * SpotCheckTestBase's list, step and popup helpers. homeShortcut waits for the spot-check section
 * before tapping it, and open waits until the form's list holds the expected number of steps, so
 * callers can read step cards at once.
 */
package com.talnovex.mro

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.talnovex.component_io.bean.SpotCheckMyBean
import com.talnovex.component_work.home.ui.mine.MySpotCheckDetailActivity2
import com.talnovex.component_work.home.ui.mine.MySpotCheckListActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SpotCheckMineTest : SpotCheckTestBase() {

    /**
     * Casts each model to SpotCheckMyBean, so this suits only the My order list.
     */
    private fun orderIds(a: Activity) = list(a).models.orEmpty().map { (it as SpotCheckMyBean).orderId }

    private fun homeShortcut(main: Activity): MySpotCheckListActivity2 {
        // The shortcut is tapped only once its section is shown.
        waitUntil("the 点检 section") { main.findViewById<View>(R.id.home_01_root).isShown }
        tap(main.findViewById(R.id.home_01_finish_tv))
        return next() as MySpotCheckListActivity2
    }

    /** Opens the order [orderId] of [list] and waits for its [steps] step cards. */
    private fun open(list: Activity, orderId: String, steps: Int): MySpotCheckDetailActivity2 {
        tap(row(list, "工单号：$orderId"))
        val form = next() as MySpotCheckDetailActivity2
        // models stays null until the steps arrive, and the == then stays false.
        waitUntil("the order's steps") { list(form).models?.size == steps }
        return form
    }

    @Test
    fun `my open orders list by tab and scanned device, and a completed one leaves its tab and the counter`() {
        val main = loginFromLauncher()
        val orders = homeShortcut(main)
        // The default tab holds only DJ0001.
        waitUntil("日常点检") { orderIds(orders) == listOf("DJ0001") }
        waitReload(orders) { selectTab(orders, 2) }
        assertEquals(emptyList<String>(), orderIds(orders))
        waitReload(orders) { selectTab(orders, 1) }
        // One row, whose texts are listed in layout order.
        assertEquals(listOf(listOf("工单号：DJ0002", "设备号：EQ1001", "点检计划名：电机绝缘测试", "设备名称：1号空压机")), rows(orders))
        val scanButton = orders.findViewById<View>(R.id.actionbar_right_tv)
        // Each scan loads a new first page for that device: EQ1002 has no open orders here, while
        // EQ1001 brings back DJ0002.
        waitReload(orders) { scan(orders, scanButton, "EQ1002@@2号灌装机") }
        assertEquals(emptyList<String>(), orderIds(orders))
        waitReload(orders) { scan(orders, scanButton, "EQ1001@@1号空压机") }
        assertEquals(listOf("DJ0002"), orderIds(orders))

        val form = open(orders, "DJ0002", 2)
        assertEquals(listOf("工单号：DJ0002", "点检计划号：PL013", "点检计划名：电机绝缘测试", "设备号：EQ1001", "设备名：1号空压机",
            "创建时间：2024-05-07 09:00:00"), header(form))
        // Step 0010 gets part index 0 and step 0020 gets part index 1, which are M100101 and
        // M100102.
        for ((item, part) in listOf("0010" to 0, "0020" to 1)) {
            tapInStep(form, item, R.id.item_work_part_no_value_tv)
            pick(part)
        }
        // The form-wide radio sets 早班 on every step.
        tap(form.findViewById(R.id.work_classes_all_radio00))
        // In a step card, text 4 is the part and text 6 is the shift.
        assertEquals(listOf("M100101" to "早班", "M100102" to "早班"), listOf("0010", "0020").map { texts(step(form, it)).let { t -> t[4] to t[6] } })
        tapUntilDone(form.findViewById(R.id.saveBtn))
        assertEquals("工单号：DJ0002", header(form)[0])

        // The order has its id: 异常 shows "转通知单" at once, which makes a notice.
        tapInStep(form, "0020", R.id.item_work_error_radio)
        // The order already has a number, so choosing 异常 shows "转通知单" at once.
        assertEquals(listOf("工序0020", "转通知单"), texts(step(form, "0020")).take(2))
        step(form, "0020").findViewById<TextView>(R.id.item_work_detail_value_et).text = "端子松动"
        tapInStep(form, "0020", R.id.item_push_tv)
        assertEquals("保存并转通知单", confirmPopup())
        waitUntil("the notice") { toast() == "操作成功" }

        tap(form.findViewById(R.id.confirmBtn))
        waitUntil("the form to close") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // Once confirmed, DJ0002 leaves tab 1, while tab 0 still holds DJ0001.
        waitReload(orders) { returnResult(orders, form) }
        assertEquals(emptyList<String>(), orderIds(orders))
        waitReload(orders) { selectTab(orders, 0) }
        assertEquals(listOf("DJ0001"), orderIds(orders))

        // The My tab counts the one open order left, and its shortcut opens the same list.
        tap(main.findViewById(R.id.navigation_my))
        val counter = main.findViewById<RecyclerView>(R.id.pointRecyclerview)
        // The counter shows its label and then the count of orders still open.
        waitUntil("the counter") { texts(counter) == listOf("待完成", "1个") }
        tap(counter.getChildAt(0))
        val fromMy = next() as MySpotCheckListActivity2
        waitUntil("日常点检") { orderIds(fromMy) == listOf("DJ0001") }
    }

    @Test
    fun `my list pages 10 orders at a time, newest first`() {
        val main = loginFromLauncher()
        waitUntil("the 点检 section") { main.findViewById<View>(R.id.home_01_root).isShown }
        scan(main, main.findViewById(R.id.home_01_create_tv), "EQ1001@@1号空压机")
        val plans = next()
        waitUntil("the plans") { list(plans).models.orEmpty().isNotEmpty() }
        // Each round saves a new order from the same plan and leaves the form with its back
        // button.
        repeat(10) {
            tap(row(plans, "点检计划名：空压机开机前检查"))
            val form = next()
            waitUntil("the plan's steps") { list(form).models != null }
            tapUntilDone(form.findViewById(R.id.saveBtn))
            tap(form.findViewById(R.id.actionbar_back_tv))
        }
        val orders = homeShortcut(main)
        waitUntil("page 1") { orderIds(orders).size == 10 }
        loadMoreFails(orders)
        list(orders).scrollToPosition(10)
        waitUntil("page 2") { orderIds(orders).size == 11 }
        // The default tab pages ten at a time, newest first. It shows DJ0110 down to DJ0101, then
        // DJ0001 on page 2, and DJ0002 stays on tab 1.
        assertEquals((110 downTo 101).map { "DJ0$it" } + "DJ0001", orderIds(orders))
    }

    @Test
    fun `a confirm with a step left unfilled names that step and sends nothing`() {
        val main = loginFromLauncher()
        val orders = homeShortcut(main)
        waitUntil("日常点检") { orderIds(orders) == listOf("DJ0001") }
        val form = open(orders, "DJ0001", 2)
        // The saved step 0010 comes back filled in; step 0020 is not.
        assertEquals(listOf("工序0010", "工序描述", "测量电机外壳温度", "备件位置", "M100101", "工作班次", "早班", "是否正常", "正常", "异常",
            "读数", "65℃", "详细情况"), texts(step(form, "0010")))
        // The check stops at the first missing field, the part of step 0020.
        assertEquals("请选择工序0020的部位号", confirmForm(form))
        // idle gives any close a chance to run before the form is checked.
        idle()
        assertFalse(form.isFinishing)

        tap(form.findViewById(R.id.actionbar_back_tv))
        assertTrue(form.isFinishing)
        // Reopening shows DJ0001 still open, so the refused confirm sent nothing.
        val again = homeShortcut(main)
        waitUntil("日常点检") { orderIds(again) == listOf("DJ0001") }
    }
}
