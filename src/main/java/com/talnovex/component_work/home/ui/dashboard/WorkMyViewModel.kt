/*
 * Exposes a fixed placeholder text to the dashboard screen through read-only LiveData backed by a
 * private mutable holder.
 */
package com.talnovex.component_work.home.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talnovex.component_ui.activity.BaseViewModel

class WorkMyViewModel : BaseViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text
}
