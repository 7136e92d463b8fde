package com.talnovex.component_ui.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import com.talnovex.component_ui.activity.BaseActivity

/**
 * Fragment 基类：加载框，以及"对用户可见"回调。
 * FragmentChangeManager shows a tab with show() + max lifecycle RESUMED and hides it with hide() +
 * max lifecycle STARTED, so a tab becomes visible in onResume (while not hidden) or in
 * onHiddenChanged(false) (while resumed); both may come for one show, so a visible fragment is not
 * reported again until it has been paused or hidden. The first time onFirstUserVisible runs, every
 * later time onUserVisible.
 */
open class BaseFragment : Fragment() {

    lateinit var mContext: Context

    private var mIsFirstVisible = true

    private var mIsUserVisible = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            setUserVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        mIsUserVisible = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            mIsUserVisible = false
        } else if (isResumed) {
            setUserVisible()
        }
    }

    private fun setUserVisible() {
        if (mIsUserVisible) {
            return
        }
        mIsUserVisible = true
        if (mIsFirstVisible) {
            mIsFirstVisible = false
            onFirstUserVisible()
        } else {
            onUserVisible()
        }
    }

    /**
     * 第一次对用户可见
     */
    open fun onFirstUserVisible() {}

    /**
     * 之后每次重新对用户可见
     */
    open fun onUserVisible() {}

    /**
     * 加载框由宿主 BaseActivity 显示，一个页面只有一个
     */
    fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    fun dismissLoadingDialog() {
        (activity as? BaseActivity)?.dismissLoadingDialog()
    }
}
