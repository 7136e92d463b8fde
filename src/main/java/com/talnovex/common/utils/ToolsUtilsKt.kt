/*
 * Throttles clicks on a view. The delay and the last click time live in the view's tags, and the
 * block runs only when more than the delay has passed since the previous click.
 */
package com.talnovex.common.utils

import android.view.View
import com.talnovex.common.R

/**
 * 设置延时间隔
 */
fun <T : View> T.setOnClickGapDelayListener(
    delay: Long = 500L,//间隔时间
    block: ((view: T) -> Unit)//要执行的程序块
) {
    triggerDelay = delay
    setOnClickListener {
        if (clickTimeEnable()) {
            block.invoke(this)
        }
    }
}

//最后执行的时间
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(R.id.trigger_last_time_key) != null)
        getTag(R.id.trigger_last_time_key) as Long
    else 0
    set(value) = setTag(R.id.trigger_last_time_key, value)

//延时执行时间
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(R.id.trigger_delay_time_key) != null)
        getTag(R.id.trigger_delay_time_key) as Long
    else -1
    set(value) = setTag(R.id.trigger_delay_time_key, value)

/**
 * 是否已超过间隔时间
 */
private fun <T : View> T.clickTimeEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    // With a delay of 500, clicks at 10000 and 10400 are 400 apart, which is not above 500, so
    // only the first runs. A view never clicked compares against 0.
    val timeEnable = currentTime - triggerLastTime > triggerDelay
    // This is stored even for rejected clicks, so tapping every 400 ms keeps every later click
    // blocked.
    triggerLastTime = currentTime
    return timeEnable
}
