/*
 * Drives the spot-check screens under Robolectric. SpotCheckTestBase gathers list, tab, popup,
 * step-card and toast helpers on top of AppTestSupport. SpotCheckCreateTest uses them to go from a
 * scanned device's plans to a saved, checked and confirmed order with a notice. Rows are read as
 * the texts of the RecyclerView's children that are on screen, so only laid-out rows count, while
 * step cards are found by adapter position after scrolling. Helpers that tap and then wait reset
 * the toast or take a snapshot of the list first, so an earlier toast or list cannot meet the
 * wait.
 */
package com.talnovex.mro

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.google.android.material.tabs.TabLayout
import com.talnovex.common.weight.RadioGroupPreCheck
import com.talnovex.component_io.bean.SpotCheckBean
import com.talnovex.component_io.bean.SpotCheckDetailBean
import com.talnovex.component_io.bean.SpotPushListBean
import com.talnovex.component_work.home.ui.home.HomeSpotCheckActivity
import com.talnovex.component_work.home.ui.home.HomeSpotCheckDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Screen helpers of the spot-check tests; a phone-sized screen, so a step's card fits. */
@Config(qualifiers = "w411dp-h891dp")
abstract class SpotCheckTestBase : AppTestSupport() {

    /**
     * All helpers below find the screen's list only through this id, so each screen they drive
     * must use it.
     */
    fun list(a: Activity): RecyclerView = a.findViewById(R.id.recyclerView)

    /** The texts of the list's rows on screen (header and footer rows show none). */
    fun rows(a: Activity): List<List<String>> =
        list(a).let { rv -> (0 until rv.childCount).map { texts(rv.getChildAt(it)) }.filter { it.isNotEmpty() } }

    /** The row on screen that shows [text]. */
    fun row(a: Activity, text: String): View =
        list(a).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.first { text in texts(it) } }

    /**
     * getTabAt gives null for an index past the last tab, which the !! turns into a failure. idle
     * runs the work that the selection posts before the caller goes on.
     */
    fun selectTab(a: Activity, index: Int) {
        a.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        idle()
    }

    /** Runs [start] and waits until the list has loaded a new first page (its models replaced). */
    fun waitReload(a: Activity, start: () -> Unit) {
        // The snapshot is taken before start() and compared by identity, not content. A reload
        // that returns the same rows still counts, and the list that was there before cannot
        // satisfy the wait.
        val before = list(a).models
        start()
        waitUntil("the list to reload") { list(a).models !== before }
    }

    /** Taps the confirm button of the confirm popup that shows, returning its message. */
    fun confirmPopup(): String {
        // The cast fails if the most recent dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = shadowOf(dialog).message.toString()
        // idle lets the click's handlers run before the message goes back to the caller.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        return message
    }

    /** The card of step [item] of the form [a], scrolled into view as a user would. */
    fun step(a: Activity, item: String): View {
        val rv = list(a)
        // Adapter positions count header rows before the models, so headerCount is added to the
        // model index. Every model is cast to PmMroDjOrderItem, so the list must hold only steps.
        val position = rv.bindingAdapter.headerCount +
            rv.models!!.indexOfFirst { (it as SpotCheckDetailBean.PmMroDjOrderItem).item == item }
        rv.scrollToPosition(position)
        // Scrolling only requests a layout, and the view holder exists only after layout has run,
        // hence the wait.
        waitUntil("step $item") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps [id] inside the card of step [item]. */
    fun tapInStep(a: Activity, item: String, id: Int) = tap(step(a, item).findViewById(id))

    /** Taps the form's confirm and returns the toast it gives. */
    fun confirmForm(a: Activity): String? {
        // Without the reset, a tap that gives no toast would return an earlier one instead of
        // null.
        ShadowToast.reset()
        tap(a.findViewById(R.id.confirmBtn))
        return toast()
    }

    /** Taps [view] and waits for the toast "操作成功" of the request it starts. */
    fun tapUntilDone(view: View) {
        ShadowToast.reset()
        tap(view)
        waitUntil("操作成功") { toast() == "操作成功" }
    }

    /**
     * Reads every text in the parent of the work-number field, so index 0 is the work-number line
     * and the other header fields follow in layout order.
     */
    fun header(a: Activity): List<String> = texts(a.findViewById<View>(R.id.work_no_tv).parent as View)
}

class SpotCheckCreateTest : SpotCheckTestBase() {

    /**
     * Every model is cast to SpotCheckBean, so this suits only the plan list.
     */
    private fun planIds(a: Activity) = list(a).models.orEmpty().map { (it as SpotCheckBean).planId }

    @Test
    fun `a scanned device's plans lead to a filled, saved and confirmed order and a notice, and the list reloads its own tab`() {
        val main = loginFromLauncher()
        waitUntil("the 点检 section") { main.findViewById<View>(R.id.home_01_root).isShown }
        // The scan result joins device number and name with @@. The form's header later shows
        // both, as device number and device name.
        scan(main, main.findViewById(R.id.home_01_create_tv), "EQ1001@@1号空压机")
        val plans = next() as HomeSpotCheckActivity

        // 日常点检: 10 plans a page; scrolling to the end loads page 2.
        waitUntil("the first page") { planIds(plans).size == 10 }
        // The first plan row starts with its name and content lines.
        assertEquals(listOf("点检计划名：空压机开机前检查", "计划内容：空压机开机前检查（每班一次）"), rows(plans)[0].take(2))
        loadMoreFails(plans)
        // Scrolling past the tenth plan reaches the list's end and loads page 2, giving 12 plans
        // in all.
        list(plans).scrollToPosition(10)
        waitUntil("page 2") { planIds(plans).size == 12 }
        // "PL%03d" pads to three digits: 1 gives PL001 and 12 gives PL012, so the two pages join
        // in plan order.
        assertEquals((1..12).map { "PL%03d".format(it) }, planIds(plans))
        // Each tab lists its own plans: tab 2 holds PL015, and tab 1 holds PL013 and PL014.
        waitReload(plans) { selectTab(plans, 2) }
        assertEquals(listOf("PL015"), planIds(plans))
        waitReload(plans) { selectTab(plans, 1) }
        assertEquals(listOf("PL013", "PL014"), planIds(plans))

        // row() matches a whole text, not a part of one.
        tap(row(plans, "点检计划名：振动检测"))
        val form = next() as HomeSpotCheckDetailActivity
        waitUntil("the plan's steps") { rows(form).isNotEmpty() }
        // Index 0, the work-number line, is skipped here. It is checked only after the save gives
        // the order a number.
        assertEquals(listOf("点检计划号：PL014", "点检计划名：振动检测", "设备号：EQ1001", "设备名：1号空压机"), header(form).subList(1, 5))
        assertEquals(listOf(listOf("工序0010", "工序描述", "测量轴承振动值", "备件位置", "工作班次", "是否正常", "正常", "异常", "读数", "详细情况")), rows(form))
        // Confirming is refused until the order has been saved.
        assertEquals("请先保存再确认", confirmForm(form))

        // Before the order is saved, 异常 is taken but the row shows no "转通知单" yet.
        val step = row(form, "工序0010")
        // The error radio is checked even though the step has no "转通知单" action yet.
        tap(step.findViewById(R.id.item_work_error_radio))
        assertTrue(step.findViewById<RadioButton>(R.id.item_work_error_radio).isChecked)
        step.findViewById<TextView>(R.id.item_work_read_num_value_et).text = "7.1mm/s"
        step.findViewById<TextView>(R.id.item_work_detail_value_et).text = "轴承振动偏大"
        // The save waits for the success toast of its request.
        tapUntilDone(form.findViewById(R.id.saveBtn))
        assertEquals("工单号：DJ0101", header(form)[0])
        // Once saved, the step row shows "转通知单" as its second text.
        assertEquals(listOf("工序0010", "转通知单"), rows(form)[0].take(2))

        // Confirm checks the step: nothing is sent while a field is missing.
        assertEquals("请选择工序0010的部位号", confirmForm(form))
        // The part picker offers three parts, and index 2 picks M100103.
        tapInStep(form, "0010", R.id.item_work_part_no_value_tv)
        assertEquals(listOf("M100101 , 驱动电机", "M100102 , 传动皮带", "M100103 , 主轴承"), pick(2))
        assertEquals("请选择工序0010的班次", confirmForm(form))
        tapInStep(form, "0010", R.id.item_work_classes_value_tv)
        // Index 0 picks 早班 from the two shifts.
        assertEquals(listOf("早班", "晚班"), pick(0))
        assertTrue("M100103" in rows(form)[0] && "早班" in rows(form)[0])
        // The form-wide shift radio replaces the step's 早班 with 晚班.
        tap(form.findViewById(R.id.work_classes_all_radio01))
        assertTrue("晚班" in rows(form)[0])
        // None of the refused confirms closed the form.
        assertFalse(form.isFinishing)

        tapInStep(form, "0010", R.id.item_push_tv)
        // The reset happens before the popup is confirmed, so the wait below sees only the
        // notice's toast.
        ShadowToast.reset()
        assertEquals("保存并转通知单", confirmPopup())
        waitUntil("the notice") { toast() == "操作成功" }

        tap(form.findViewById(R.id.confirmBtn))
        waitUntil("the form to close") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // returnResult hands the form's RESULT_OK to the plans screen, which reloads its list.
        waitReload(plans) { returnResult(plans, form) }
        // The reload keeps tab 1, the tab that was selected, and not the first tab.
        assertEquals(1, plans.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
        assertEquals(listOf("PL013", "PL014"), planIds(plans))

        // The notices' created list holds the new notice.
        tap(main.findViewById(R.id.home_02_create_tv))
        val notices = next()
        waitUntil("the created notices") { list(notices).models.orEmpty().isNotEmpty() }
        val notice = list(notices).models!!.first() as SpotPushListBean
        // The notice takes its device, order and part from the step it came from.
        assertEquals(listOf("TZ0102", "EQ1001", "DJ0101", "M100103"), listOf(notice.reqId, notice.equnr, notice.orderId, notice.positionMatnr))
        // The description joins the step's description and its detail text with a colon.
        assertTrue("通知单描述：测量轴承振动值：轴承振动偏大" in rows(notices)[0])
    }

    @Test
    fun `isMyFileEmpty names the first step missing its part, then its shift, then its normal flag`() {
        // Builds a step with every checked field filled.
        fun step(item: String) = SpotCheckDetailBean.PmMroDjOrderItem().apply {
            this.item = item; positionMatnr = "M100101"; bzname = "早班"; ifErrors = "正常"
        }
        val bean = SpotCheckDetailBean()
        // A bean without steps is not reported as empty.
        assertFalse(bean.isMyFileEmpty())
        // The open step lacks all three fields: a blank part, no shift and no normal flag.
        val open = step("0020").apply { positionMatnr = ""; bzname = null; ifErrors = null }
        bean.itemList = listOf(step("0010"), open)
        // Each round resets the toast, expects a failing check, then fills one field and reads the
        // toast that the check gave. So each message names the first field still missing before
        // that fill.
        val messages = listOf<() -> Unit>({ open.positionMatnr = "M100102" }, { open.bzname = "晚班" }, { open.ifErrors = "异常" })
            .map { fill -> ShadowToast.reset(); assertTrue(bean.isMyFileEmpty()); fill(); toast() }
        assertEquals(listOf("请选择工序0020的部位号", "请选择工序0020的班次", "请选择工序0020是否正常"), messages)
        ShadowToast.reset()
        // With every field filled, the check passes and shows no toast.
        assertFalse(bean.isMyFileEmpty())
        assertEquals(null, toast())
    }

    @Test
    fun `RadioGroupPreCheck reports a user's tap on a child, not a check made by code`() {
        val group = RadioGroupPreCheck(app)
        // Ids 11 and 12 sit at positions 0 and 1 in the group.
        val buttons = listOf(RadioButton(app).apply { id = 11 }, RadioButton(app).apply { id = 12 })
        buttons.forEach { group.addView(it) }
        val taps = mutableListOf<Pair<Int, Int>>()
        group.setOnChildRadioButtonClickedListener { button, position -> taps += button.id to position }
        // A check made in code must not reach the listener, so taps stays empty here.
        group.check(11)
        buttons[1].performClick()
        // Only the click is reported, as button id 12 at position 1, and the group's checked id
        // follows it.
        assertEquals(listOf(12 to 1), taps)
        assertEquals(12, group.checkedRadioButtonId)
    }
}
