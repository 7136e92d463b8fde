/*
 * A web page activity built on BaseWebActivity. It reads the intent, closes itself when no URL was
 * given, inflates its layout, wires the title view and back button, then initialises the WebView
 * and loads the URL.
 */
package com.talnovex.component_ui.activity

import android.os.Bundle

import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_ui.databinding.UiActivityCommonWebLayoutBinding

class CommonWebActivity : BaseWebActivity() {
    lateinit var mBinding: UiActivityCommonWebLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
        // A null or empty URL finishes the activity before any layout is inflated.
        if (mUrl.isNullOrEmpty()) {
            finish()
            return
        }

        // If inflating or setting the layout fails, the activity closes instead of crashing.
        try {
            mBinding = UiActivityCommonWebLayoutBinding.inflate(layoutInflater)
            setContentView(mBinding.root)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            return
        }
        initView()
        initWebView()
        mWebView.loadUrl(mUrl)
    }

    private fun initView() {
        // The title view is handed to BaseWebActivity's mTitleTv.
        mTitleTv = mBinding.actionbarTitleTv
        mBinding.actionbarBackIv.setOnClickGapDelayListener {
            finish()
        }
    }
}
