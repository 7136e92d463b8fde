/*
 * Holds UI events that a ViewModel sends to its screen, currently only the finish event.
 */
package com.talnovex.component_ui.activity

/**
 * ViewModel 发给界面的通用 UI 事件；目前只有关闭页面 finishEvent
 */
class UIChangeLiveData {

    private var _finishEvent: SingleLiveEventData<Any>? = null

    /**
     * 关闭页面事件，读取时创建；给它设值即通知界面 finish
     */
    val finishEvent: SingleLiveEventData<Any>?
        get() {
            // Created on first read; after callReset the next read makes a new instance, so
            // observers of the old one no longer get events.
            if (_finishEvent == null) {
                _finishEvent = SingleLiveEventData()
            }
            return _finishEvent
        }

    /**
     * ViewModel 清除时调用，丢弃事件
     */
    fun callReset() {
        _finishEvent = null
    }
}
