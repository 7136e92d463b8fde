package com.talnovex.mro

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.talnovex.component_io.bean.SpotPrepareChangeBean
import com.talnovex.component_io.bean.SpotPushListBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.talnovex.component_io.bean.SpotWorkOrderBean
import com.talnovex.component_work.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Screen-driving helpers of the notice and work-order tests. */
abstract class PushWorkTestSupport : AppTestSupport() {

    fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun type(activity: Activity, id: Int, value: String) {
        activity.findViewById<TextView>(id).text = value
    }

    /** Taps [id] and expects the toast [message]. */
    fun expectToast(activity: Activity, id: Int, message: String) {
        ShadowToast.reset()
        tap(activity, id)
        assertEquals(message, toast())
    }

    /** Sets the time picker that is showing to the given day and time, and confirms. */
    fun pickTime(year: Int, month: Int, day: Int, hour: Int = 8, minute: Int = 30) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val views = allViews(dialog.window!!.decorView)
        views.filterIsInstance<DatePicker>().first().updateDate(year, month - 1, day)
        views.filterIsInstance<TimePicker>().first().apply { this.hour = hour; this.minute = minute }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /** The keys of what the list holds, in order: notice, work order, step or material numbers. */
    fun rows(activity: Activity): List<String?> =
        activity.findViewById<RecyclerView>(R.id.recyclerView).models.orEmpty().mapNotNull {
            when (it) {
                is SpotPushListBean -> it.reqId
                is SpotWorkOrderBean -> it.orderId
                is SpotWorkOrderBean.SpotWorkItemBean -> it.item
                is SpotPrepareChangeBean -> it.matnr
                else -> null
            }
        }

    /** Waits until [actual] gives [expected], and fails showing the last value otherwise. */
    fun <T> expectSoon(expected: T, actual: () -> T) {
        var seen: T? = null
        runCatching { waitUntil("$expected") { seen = actual(); seen == expected } }.onFailure { assertEquals(expected, seen) }
    }

    /** Waits until the list holds exactly [ids], in this order. */
    fun expectRows(activity: Activity, vararg ids: String) = expectSoon(ids.toList()) { rows(activity) }

    /** The view of the list row with key [key] (see [rows]), scrolled into view. */
    fun row(activity: Activity, key: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.bindingAdapter.headerCount + rows(activity).indexOf(key).coerceAtLeast(0))
        idle()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.contains(key) } }
        assertNotNull("row $key in ${rows(activity)}", row)
        return row!!
    }

    /** Taps [tapId] in the row with key [key] and returns the screen it starts. */
    fun openRow(activity: Activity, key: String, tapId: Int = R.id.item_content_cl): Activity {
        tap(row(activity, key).findViewById(tapId))
        return next()
    }

    /** Scrolls the list to its end, as a user does to see more. */
    fun scrollToEnd(activity: Activity) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
    }

    private val http = OkHttpClient()
    private val token by lazy { (post("/login/doLogin", mapOf("userId" to "admin", "passWord" to "123456"), null) as JSONObject).getString("appToken") }

    private fun post(path: String, body: Map<String, Any?>, token: String?): Any? {
        val request = Request.Builder().url(server.baseUrl + path).apply { token?.let { header("appToken", it) } }
            .post(JSON.toJSONString(body).toRequestBody("application/json".toMediaType())).build()
        val answer = JSON.parseObject(http.newCall(request).execute().use { it.body!!.string() })
        assertEquals(answer.getString("message"), "200", answer.getString("status"))
        return answer["data"]
    }

    /** Arranges data as another client of the back end would: calls [path] as admin and returns its data. */
    fun backEnd(path: String, vararg body: Pair<String, Any?>): Any? = post(path, mapOf(*body), token)

    /** Taps the list's scan button and hands back what the scanner returns for device EQ1001. */
    fun scanEq1001(list: Activity) = scan(list, list.findViewById(R.id.actionbar_right_tv), "EQ1001@@1号空压机")

    /** Opens (again) the main screen's My tab and waits for its counters: to dispatch, to finish, work orders. */
    fun expectCounters(main: Activity, vararg counts: Int) {
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        nav.selectedItemId = R.id.navigation_home
        nav.selectedItemId = R.id.navigation_my
        expectSoon(counts.map { "${it}个" }) {
            listOf(R.id.pushRecyclerview, R.id.workRecyclerview).map { main.findViewById<RecyclerView>(it) }
                .flatMap { grid -> (0 until grid.childCount).map { texts(grid.getChildAt(it)).last() } }
        }
    }
}
