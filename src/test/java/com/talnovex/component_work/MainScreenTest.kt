/*
 * Checks the main screen's bottom tabs and the pieces behind them. FragmentChangeManager adds one
 * fragment per tab, tagged common_tab_ plus the position, and hides the others. BaseFragment's
 * visibility callbacks are counted by CountingFragment. The first test goes through
 * MainHomeActivity after a real login, while the others host the pieces in a bare
 * FragmentActivity. idle() after each switch lets the fragment transactions run before their state
 * is read.
 */
package com.talnovex.component_work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.core.content.ContextCompat
import com.talnovex.common.weight.ClearEditText
import com.talnovex.common.weight.FragmentChangeManager
import com.talnovex.common.weight.LoadingDialog
import com.talnovex.common.weight.FragmentCreateListener
import com.talnovex.component_ui.fragment.BaseFragment
import com.talnovex.component_work.home.activity.MainHomeActivity
import com.talnovex.component_work.home.ui.dashboard.WorkMyFragment
import com.talnovex.component_work.home.ui.home.WorkHomeFragment
import com.talnovex.mro.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The main screen, its tab switching and the fragments' visibility hooks. */
class MainScreenTest : AppTestSupport() {

    /**
     * single fails unless exactly one tab fragment is unhidden, so each call also checks that only
     * one tab shows.
     */
    private fun shownTab(main: MainHomeActivity): Fragment =
        (main as FragmentActivity).supportFragmentManager.fragments.single { it.tag!!.startsWith("common_tab_") && !it.isHidden }

    @Test
    fun mainScreenSwitchesTabsGoesBackHomeAndKeepsTheTabOnRecreate() {
        val main = loginFromLauncher() as MainHomeActivity
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        assertTrue(shownTab(main) is WorkHomeFragment)

        nav.selectedItemId = R.id.navigation_my
        idle()
        assertTrue(shownTab(main) is WorkMyFragment)
        // Back on the My tab returns to Home instead of closing the screen.
        main.onBackPressed()
        idle()
        assertTrue(shownTab(main) is WorkHomeFragment)
        assertEquals(R.id.navigation_home, nav.selectedItemId)
        assertFalse(main.isFinishing)

        nav.selectedItemId = R.id.navigation_my
        idle()
        // Recreation must restore the selected tab, and the count of 2 shows that the tab
        // fragments are not added a second time.
        controller.recreate()
        idle()
        val again = controller.get() as MainHomeActivity
        assertTrue(shownTab(again) is WorkMyFragment)
        assertEquals(R.id.navigation_my, again.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
        assertEquals(2, again.supportFragmentManager.fragments.count { it.tag!!.startsWith("common_tab_") })
    }

    /**
     * Counts BaseFragment's callbacks: first for the first time the fragment becomes visible to
     * the user, and later for every time after that.
     */
    class CountingFragment : BaseFragment() {
        var first = 0
        var later = 0
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = FrameLayout(inflater.context)
        override fun onFirstUserVisible() { first++ }
        override fun onUserVisible() { later++ }
    }

    private val counting = object : FragmentCreateListener {
        // Hands out a new fragment for every position asked for.
        override fun createPositionFragment(position: Int, allCount: Int): Fragment = CountingFragment()
    }

    @Test
    fun fragmentChangeManagerShowsOneTabAndBaseFragmentReportsVisibility() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val container = FrameLayout(host.get()).apply { id = View.generateViewId() }
        host.get().setContentView(container)
        val fm = host.get().supportFragmentManager
        val manager = FragmentChangeManager(fm, container.id, 2, counting)
        manager.setFragments(0)
        idle()
        val home = fm.findFragmentByTag("common_tab_0") as CountingFragment
        assertEquals(1, home.first)

        manager.setFragments(1)
        idle()
        val my = fm.findFragmentByTag("common_tab_1") as CountingFragment
        // The hidden tab is held at STARTED while the shown tab is RESUMED.
        assertTrue(home.isHidden)
        assertEquals(Lifecycle.State.STARTED, home.lifecycle.currentState)
        assertEquals(Lifecycle.State.RESUMED, my.lifecycle.currentState)
        assertEquals(1, my.first)

        manager.setFragments(0)
        idle()
        // Switching back reuses the same tab 0 instance. So there are still two fragments, and
        // home counts one later showing.
        assertSame(home, fm.findFragmentByTag("common_tab_0"))
        assertEquals(2, fm.fragments.size)
        assertTrue(my.isHidden)
        assertEquals(1 to 1, home.first to home.later)

        // leaving and coming back reports only the shown tab again
        host.pause().resume()
        idle()
        // Worked through: home.later goes from 1 to 2, while the hidden tab stays at 1 and 0.
        assertEquals(2, home.later)
        assertEquals(1 to 0, my.first to my.later)

        // as after a restore: a new manager whose FragmentManager lists the shown tab 1 first
        manager.setFragments(1)
        idle()
        // With tab 0 removed, tab 1 comes first in the list. The new manager must then add tab 0
        // after it and hide tab 1.
        fm.beginTransaction().remove(home).commitNow()
        FragmentChangeManager(fm, container.id, 2, counting).setFragments(0)
        idle()
        assertEquals(listOf("common_tab_1", "common_tab_0"), fm.fragments.map { it.tag })
        assertTrue(fm.findFragmentByTag("common_tab_1")!!.isHidden)
        assertFalse(fm.findFragmentByTag("common_tab_0")!!.isHidden)
    }

    @Test
    fun clearEditTextTakesTheLayoutsEndIconAndTheLoadingDialogClosesOnBackWhenAsked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The drawableEnd attribute becomes the field's end compound drawable, index 2 of the
        // relative drawables. Comparing intrinsic widths tells which drawable it holds.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.drawableEnd, "@drawable/ui_back_img").build()
        val input = ClearEditText(activity, attrs).apply { setText("12") }
        assertEquals(ContextCompat.getDrawable(activity, R.drawable.ui_back_img)!!.intrinsicWidth,
            input.compoundDrawablesRelative[2]!!.intrinsicWidth)

        // With back-key closing turned on, a back press on the dialog ends the loading.
        val loading = LoadingDialog(activity).apply { setOnBackKeyClose(true); show() }
        ShadowDialog.getLatestDialog().onBackPressed()
        assertFalse(loading.isLoading)
    }
}
