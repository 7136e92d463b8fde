/*
 * Implements IComponentScanManager by forwarding both calls unchanged to WhhScanManagerImpl; @Keep
 * stops code shrinking from removing or renaming this class.
 */
package com.talnovex.component_scan.manager

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import com.talnovex.component_io.manager.IComponentScanManager
import com.talnovex.component_scan.WhhScanManagerImpl

@Keep
class ComponentScanImpl :IComponentScanManager {
    override fun showScanCodeForResult(activity: FragmentActivity?, requestCode: Int) {
        WhhScanManagerImpl.showScanCodeForResult(activity, requestCode)
    }

    override fun goToScanActivityJump(activity: FragmentActivity?) {
        WhhScanManagerImpl.goToScanActivity(activity)
    }
}
