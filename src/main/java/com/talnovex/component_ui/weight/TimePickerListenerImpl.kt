/*
 * Empty time-change and cancel callbacks, so subclasses override only what remains.
 */
package com.talnovex.component_ui.weight

import com.lxj.xpopupext.listener.TimePickerListener
import java.util.Date

/**
 * 提供空实现，使用时只需实现剩余的回调方法
 */
abstract class TimePickerListenerImpl : TimePickerListener {

    override fun onTimeChanged(date: Date?) {}

    override fun onCancel() {}

}
