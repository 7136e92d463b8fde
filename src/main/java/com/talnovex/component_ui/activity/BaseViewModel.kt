/*
 * A base ViewModel that gives BaseMvvmActivity a load-state event stream and a lazily created
 * UIChangeLiveData for view commands; onCleared resets it, but only if it was ever created.
 */
package com.talnovex.component_ui.activity

import androidx.lifecycle.ViewModel

import com.talnovex.component_io.net.LoadState

open class BaseViewModel : ViewModel() {

    val loadStateData = SingleLiveEventData<LoadState>()


    private var _uiChangeLiveData: UIChangeLiveData? = null


    /**
     * View的具体的操作，ViewModel只负责发射出事件，具体的操作由View实现
     */
    val uIChangeLiveData: UIChangeLiveData
        get() {
            // The object is created on first read, so a ViewModel that never uses view commands
            // never allocates one.
            if (_uiChangeLiveData == null) {
                _uiChangeLiveData = UIChangeLiveData()
            }
            return _uiChangeLiveData!!
        }

    override fun onCleared() {
        super.onCleared()
        _uiChangeLiveData?.let {
            it.callReset()
        }
    }

}
