package com.talnovex.component_ui.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import com.talnovex.common.utils.ThreadUtils
import com.talnovex.common.weight.LoadingDialog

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

    private var mLoadingDialog: LoadingDialog? = null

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

    private fun isHostGone(): Boolean {
        val host = activity
        return !isAdded || host == null || host.isFinishing || host.isDestroyed
    }

    fun showLoadingDialog() {
        if (isHostGone()) {
            return
        }
        // Only one dialog at a time: a call while one exists does nothing.
        if (mLoadingDialog != null) {
            return
        }
        if (ThreadUtils.isMainThread()) {
            showLoadingDialogOnUI()
        } else {
            ThreadUtils.runOnUiThread { showLoadingDialogOnUI() }
        }
    }

    private fun showLoadingDialogOnUI() {
        if (isHostGone()) {
            return
        }
        val dialog = mLoadingDialog ?: LoadingDialog(mContext).also { mLoadingDialog = it }
        dialog.setOnBackKeyClose(false)
        dialog.show()
    }

    fun dismissLoadingDialog() {
        if (isHostGone()) {
            return
        }
        if (ThreadUtils.isMainThread()) {
            dismissLoadingDialogOnUI()
        } else {
            ThreadUtils.runOnUiThread { dismissLoadingDialogOnUI() }
        }
    }

    private fun dismissLoadingDialogOnUI() {
        mLoadingDialog?.let {
            it.dismiss()
            // Cleared so that the next show builds a new dialog.
            mLoadingDialog = null
        }
    }
}
