/*
 * Walks the work-order screens: the list opened from the Home tab's finish shortcut or the My
 * tab's counter, an order's detail with its steps, a step's spare-parts screen, and the completion
 * of an order. It builds on PushWorkTestSupport, whose row helpers find list entries by
 * work-order, step or material number and whose backEnd call creates more orders through the back
 * end's endpoints before the app starts. The private helpers here read and write text fields
 * inside a row found that way, setting the text directly on the view.
 */
package com.talnovex.mro

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnovex.component_work.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Work orders from the launcher through list, completion and spare parts. */
class WorkOrderJobsTest : PushWorkTestSupport() {

    private fun workOrders(main: Activity): Activity {
        // The shortcut can be absent before the Home tab is laid out, hence the null-safe isShown
        // == true.
        waitUntil("the Home tab's shortcuts") { main.findViewById<View>(R.id.home_03_finish_tv)?.isShown == true }
        tap(main, R.id.home_03_finish_tv)
        return next()
    }

    /** Types [value] into field [id] of the card of step [item]. */
    private fun typeInStep(detail: Activity, item: String, id: Int, value: String) {
        row(detail, item).findViewById<TextView>(id).text = value
    }

    /** The quantities the spare-parts screen shows, per material. */
    private fun quantities(parts: Activity, vararg matnrs: String) =
        matnrs.map { row(parts, it).findViewById<TextView>(R.id.item_work_receive_num_value_et).text.toString() }

    private fun setQuantity(parts: Activity, matnr: String, value: String) {
        row(parts, matnr).findViewById<TextView>(R.id.item_work_receive_num_value_et).text = value
    }

    @Test
    fun workOrder_sparePartsSavedAndShownAgain_completedOrderLeavesTheList() {
        val main = loginFromLauncher()
        val list = workOrders(main)
        // The list shows the newest order first.
        expectRows(list, "WO0002", "WO0001")
        val detail = openRow(list, "WO0001")
        // expectSoon retries while the detail is still loading its fields.
        expectSoon(listOf("WO0001", "空压机排气压力低维修", "EQ1001", "1号空压机", "计划工单", "故障维修")) {
            listOf(R.id.work_order_no_tv, R.id.work_order_desc_tv, R.id.work_order_device_no_tv, R.id.work_order_device_name_tv,
                R.id.work_order_type_name_tv, R.id.work_order_part_type_tv).map { text(detail, it) }
        }
        expectRows(detail, "0010", "0020")
        // Only step 0020 shows the spare-parts action.
        assertEquals(listOf(false, true), listOf("0010", "0020").map { row(detail, it).findViewById<View>(R.id.item_push_tv).isShown })

        var parts = openRow(detail, "0020", R.id.item_push_tv)
        expectRows(parts, "M100102", "M100103")
        assertEquals(listOf("WO0001", "空压机排气压力低维修", "0020", "更换传动皮带"),
            listOf(R.id.work_order_no_tv, R.id.work_order_desc_tv, R.id.work_order_procedure_no_tv, R.id.work_order_procedure_desc_tv)
                .map { text(parts, it) })
        // Each material's quantity starts at 0.
        assertEquals(listOf("0", "0"), quantities(parts, "M100102", "M100103"))
        setQuantity(parts, "M100102", "2")
        setQuantity(parts, "M100103", "1")
        tap(parts, R.id.finishBtn)
        waitUntil("the save") { toast() == "操作成功" }
        // Opening the spare-parts screen again reads the saved quantities back from the back end.
        parts = openRow(detail, "0020", R.id.item_push_tv)
        expectRows(parts, "M100102", "M100103")
        assertEquals(listOf("2", "1"), quantities(parts, "M100102", "M100103"))

        // pick(1) takes the second stop choice. pickTime takes a 1-based month and subtracts one
        // for the DatePicker.
        tap(detail, R.id.work_order_stop_value_tv); pick(1)
        tap(detail, R.id.work_order_start_time_value_tv); pickTime(2024, 5, 6, 8, 0)
        tap(detail, R.id.work_order_end_time_value_tv); pickTime(2024, 5, 6, 10, 0)
        listOf(R.id.work_order_error_desc_value_et, R.id.work_order_error_reason_value_et, R.id.work_order_solutions_value_et,
            R.id.work_order_suggest_value_et).forEach { type(detail, it, "皮带老化") }
        listOf("0010", "0020").forEach {
            typeInStep(detail, it, R.id.item_work_repair_value_et, "已更换")
            typeInStep(detail, it, R.id.item_work_check_result_value_et, "正常")
        }
        // With every field filled, finishing closes the detail with RESULT_OK.
        tap(detail, R.id.finishBtn)
        waitUntil("the screen to close") { detail.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        returnResult(list, detail)
        // The completed order leaves the list.
        expectRows(list, "WO0002")
        // The counters are to dispatch, to finish and work orders; work orders drop from 2 to 1.
        expectCounters(main, 1, 1, 1)
    }

    @Test
    fun completeOrder_eachMissingFieldShowsItsMessageAndSendsNothing_sparePartsNeedEveryQuantity() {
        val main = loginFromLauncher()
        expectCounters(main, 1, 1, 2)
        // The first cell of the work-order counters opens the same work-order list.
        tap(main.findViewById<RecyclerView>(R.id.workRecyclerview).getChildAt(0).findViewById(R.id.item_my_rect_root))
        val detail = openRow(next(), "WO0002")
        expectRows(detail, "0010", "0020")

        val parts = openRow(detail, "0020", R.id.item_push_tv)
        expectRows(parts, "M200101")
        // An empty quantity is refused with a toast that names the material.
        setQuantity(parts, "M200101", "")
        expectToast(parts, R.id.finishBtn, "请填写M200101的领料数量")
        val reopened = openRow(detail, "0020", R.id.item_push_tv)
        expectRows(reopened, "M200101")
        // The reopened screen shows 0, so the refused save sent nothing.
        assertEquals(listOf("0"), quantities(reopened, "M200101"))

        // The suggestion field is cleared so that its check is reached in turn.
        type(detail, R.id.work_order_suggest_value_et, "")

        // The pairs follow the order in which finishing checks its fields. Each message is
        // expected before the action that fills that field.
        val fill: List<Pair<String, () -> Unit>> = listOf(
            "请选择是否停机" to { tap(detail, R.id.work_order_stop_value_tv); pick(0) },
            "请选择工单开始时间" to { tap(detail, R.id.work_order_start_time_value_tv); pickTime(2024, 5, 6, 8, 0) },
            "请选择工单结束时间" to {
                // An end of 5 May 00:00 is before the 6 May 08:00 start, so it is refused with a
                // toast and the end stays unset.
                tap(detail, R.id.work_order_end_time_value_tv); pickTime(2024, 5, 5)
                assertEquals("结束时间必须大于开始时间", toast())
                expectToast(detail, R.id.finishBtn, "请选择工单结束时间")
                tap(detail, R.id.work_order_end_time_value_tv); pickTime(2024, 5, 6, 9, 0)
            },
            "请输入故障表象" to { type(detail, R.id.work_order_error_desc_value_et, "刀口磨损") },
            "请输入故障原因" to { type(detail, R.id.work_order_error_reason_value_et, "使用超期") },
            "请输入解决措施" to { type(detail, R.id.work_order_solutions_value_et, "更换封口刀") },
            "请输入预防措施" to { type(detail, R.id.work_order_suggest_value_et, "定期检查") },
            "请输入工序0010的维护结果" to { typeInStep(detail, "0010", R.id.item_work_repair_value_et, "完成") },
            "请输入工序0010的检查结果" to { typeInStep(detail, "0010", R.id.item_work_check_result_value_et, "正常") },
            "请输入工序0020的维护结果" to { typeInStep(detail, "0020", R.id.item_work_repair_value_et, "完成") },
            "请输入工序0020的检查结果" to { typeInStep(detail, "0020", R.id.item_work_check_result_value_et, "正常") }
        )
        // Each refused finish must leave the detail open.
        fill.forEach { (message, action) ->
            expectToast(detail, R.id.finishBtn, message)
            assertFalse(detail.isFinishing)
            action()
        }
        // The counters are unchanged, since no order was completed.
        expectCounters(main, 1, 1, 2)
    }

    @Test
    fun workOrderList_pagesAndFiltersByTheScannedDevice() {
        // Each round makes an abnormal-step notice from DJ0001 step 0020, submits it and turns it
        // into a work order. The nine numbers are reversed to match the newest-first list.
        val made = (1..9).map {
            val reqId = backEnd("/app/mro/createMroReq", "orderId" to "DJ0001", "item" to "0020", "ifErrors" to "异常")
            backEnd("/app/mro/submitTzdDetail", "reqId" to reqId)
            backEnd("/app/mro/tzdToOrder", "reqId" to reqId, "respEmp" to "li", "type" to "ZPM3") as String
        }.reversed()
        val list = workOrders(loginFromLauncher())
        // Page 1 holds ten rows: the nine new orders and WO0002.
        expectRows(list, *(made + "WO0002").toTypedArray())
        loadMoreFails(list)
        scrollToEnd(list)
        // Scrolling to the end loads page 2 with WO0001.
        expectRows(list, *made.toTypedArray(), "WO0002", "WO0001")
        scanEq1001(list)
        // Scanning EQ1001 keeps only that device's orders, so WO0002 drops out.
        expectRows(list, *made.toTypedArray(), "WO0001")
    }
}
