/*
 * Two-tab home screen with a bottom navigation view over a fragment container. Every tab switch
 * goes through showFragment, which records the position in mSelectedItemPosition and tells
 * FragmentChangeManager to show it. The manager gets each tab's fragment from
 * createPositionFragment. The tab can come from a mainTabIndex intent extra, at creation or on a
 * new intent, or from saved state. Back returns to the home tab before leaving.
 */
package com.talnovex.component_work.home.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talnovex.common.log.WHHLog
import com.talnovex.common.weight.FragmentChangeManager
import com.talnovex.common.weight.FragmentCreateListener
import com.talnovex.component_ui.activity.BaseActivity
import com.talnovex.component_work.R
import com.talnovex.component_work.databinding.WorkActivityMainHomeBinding
import com.talnovex.component_work.home.ui.dashboard.WorkMyFragment
import com.talnovex.component_work.home.ui.home.WorkHomeFragment

/**
 * 首页
 */
class MainHomeActivity : BaseActivity(), FragmentCreateListener {

    private lateinit var mBinding: WorkActivityMainHomeBinding
    private var mSelectedItemPosition = 0
    private lateinit var mFm: FragmentChangeManager

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        WHHLog.i("onNewIntent==" + this)
        showMainTab(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(Color.WHITE, true)
        mBinding = WorkActivityMainHomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Manages two positions and calls back into this activity to create each fragment.
        mFm = FragmentChangeManager(supportFragmentManager, mBinding.containerFl.id, 2, this)
        mBinding.navView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_home -> {
                    // Skips the switch when the chosen tab is already the one shown.
                    if (mSelectedItemPosition != 0) {
                        showFragment(0)
                    }
                }
                R.id.navigation_my -> {
                    if (mSelectedItemPosition != 1) {
                        showFragment(1)
                    }
                }
            }
            // Returning true lets the navigation view mark the item as selected.
            return@setOnItemSelectedListener true
        }
        // Starts on home, or on the tab a mainJump link names. A saved tab is applied later in
        // onRestoreInstanceState.
        showFragment(0)
        showMainTab(intent)
    }

    /*切换到mainJump链接指定的tab(mainTabIndex)*/
    private fun showMainTab(intent: Intent?) {
        // The extra is a string parsed as an integer. A missing or non-numeric value returns with
        // no change, and "1" selects the second tab.
        val position = intent?.getStringExtra("mainTabIndex")?.toIntOrNull() ?: return
        // Out-of-range positions are ignored.
        if (position in 0 until mBinding.navView.menu.size()) {
            mBinding.navView.selectedItemId = mBinding.navView.menu.getItem(position).itemId
            showFragment(position)
        }
    }

    /**
     * 展示fragment
     */
    private fun showFragment(position: Int) {
        mSelectedItemPosition = position
        mFm.setFragments(position)
    }

    /*保存当前选中的tab位置*/
    override fun onSaveInstanceState(outState: Bundle) {
        WHHLog.i("onSaveInstanceState==" + this)
        super.onSaveInstanceState(outState)
        // Stored under "tab_index" and read back in onRestoreInstanceState.
        outState.putInt("tab_index", mSelectedItemPosition)
    }

    /*恢复选中的tab并显示对应fragment*/
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        WHHLog.i("onRestoreInstanceState==" + this)
        // Falls back to the home tab when no index was saved.
        mSelectedItemPosition = savedInstanceState.getInt("tab_index", 0)
        mBinding.navView.selectedItemId = mBinding.navView.menu.getItem(mSelectedItemPosition).itemId
        showFragment(mSelectedItemPosition)
    }

    override fun onBackPressed() {
        WHHLog.i("onBackPressed")
        when {
            // On any tab other than home, back switches to home instead of closing the activity.
            mSelectedItemPosition != 0 -> {
                mBinding.navView.selectedItemId = mBinding.navView.menu.getItem(0).itemId
                showFragment(0)
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun createPositionFragment(position: Int, allCount: Int): Fragment {
        // Position 1 gets WorkMyFragment; every other position gets WorkHomeFragment.
        return if (position == 1) WorkMyFragment() else WorkHomeFragment()
    }
}
