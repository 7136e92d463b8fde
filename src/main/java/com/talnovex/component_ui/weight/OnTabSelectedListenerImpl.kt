/*
 * Lets TabLayout users override only the tab callbacks they need, while the others do nothing.
 */
package com.talnovex.component_ui.weight

import com.google.android.material.tabs.TabLayout

/**
 * 提供空实现，使用时只需实现需要的回调方法
 */
abstract class OnTabSelectedListenerImpl : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
