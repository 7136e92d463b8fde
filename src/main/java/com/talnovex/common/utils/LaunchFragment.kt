package com.talnovex.common.utils

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

/**
 * 无界面 Fragment：添加后启动 intent，把结果交给 callback，然后移除自己。
 * launchActivityForResult 的实际执行者。
 */
class LaunchFragment : Fragment() {

    private var mIntent: Intent? = null
    private var mOptions: ActivityOptionsCompat? = null
    private var mCallback: ActivityResultCallback<ActivityResult>? = null

    // Registered at construction, before the fragment is created, as the Activity Result API
    // requires.
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        mCallback?.onActivityResult(it)
        removeSelf()
    }

    /**
     * 在添加到 FragmentManager 之前调用
     */
    fun attach(intent: Intent, options: ActivityOptionsCompat?, callback: ActivityResultCallback<ActivityResult>) {
        mIntent = intent
        mOptions = options
        mCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the launch has already happened (the result still arrives through
        // the launcher registered under the same key), so launch only on a first creation.
        if (savedInstanceState != null) return
        val intent = mIntent
        if (intent == null) {
            removeSelf()
            return
        }
        mLauncher.launch(intent, mOptions)
    }

    private fun removeSelf() {
        if (isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
