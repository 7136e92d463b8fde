/*
 * Home screen whose three sections show or hide according to the module map from HomeViewModel.
 * Its buttons open scanning and the spot-check, push-list and work-order screens. The first load
 * calls the request with its default isFirst, so the page shows loading, error and success states.
 * Pull-to-refresh passes false, so only the data changes, and the observer stops the refresh
 * animation on each emission.
 */
package com.talnovex.component_work.home.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talnovex.common.utils.launchActivityForResult
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_io.scheme.CommonSchemeJump2
import com.talnovex.component_ui.fragment.BaseMvvmFragment
import com.talnovex.component_work.databinding.WorkFragmentHomeLayoutBinding

class WorkHomeFragment : BaseMvvmFragment<WorkFragmentHomeLayoutBinding, HomeViewModel>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WorkFragmentHomeLayoutBinding {
        return WorkFragmentHomeLayoutBinding.inflate(inflater, container, false)
    }

    override fun initDataView() {
        mBinding.actionBar.actionbarTitleTv.text = "首页"
        with(mBinding.actionBar.actionbarBackTv) {
            visibility = View.GONE
        }
    }

    override fun initListener() {
        mBinding.home01CreateTv.setOnClickGapDelayListener {
            launchActivityForResult(
                "com.talnovex.component_scan.ScanKitChildActivity"
            ) {
                // The extra is read before the result code is checked, but it is used only on
                // RESULT_OK with a non-empty value.
                val data = it.data?.getStringExtra("SCAN_RESULT")
                if (it.resultCode == Activity.RESULT_OK) {
                    if (!data.isNullOrEmpty()) {
                        // 扫码结果格式: 前半段@@后半段
                        CommonSchemeJump2.showHomeSpotCheckActivity(
                            mContext, data.substringBefore("@@", ""), data.substringAfter("@@", "")
                        )
                    }
                }
            }
        }

        mBinding.home01FinishTv.setOnClickGapDelayListener {
            CommonSchemeJump2.showMySpotCheckListActivity(mContext)
        }

        mBinding.home02CreateTv.setOnClickGapDelayListener {
            // The create, dispatch and finish buttons open the same list screen with 0, 1 and 2.
            CommonSchemeJump2.showMyPushListActivity(mContext, 0)
        }

        mBinding.home02DispatchTv.setOnClickGapDelayListener {
            CommonSchemeJump2.showMyPushListActivity(mContext, 1)
        }

        mBinding.home02FinishTv.setOnClickGapDelayListener {
            CommonSchemeJump2.showMyPushListActivity(mContext, 2)
        }

        mBinding.home03FinishTv.setOnClickGapDelayListener {
            CommonSchemeJump2.showMyWorkOrderListActivity(mContext)
        }

        // 下拉刷新
        mBinding.smartRefreshLayout.setOnRefreshListener {
            mVm.requestWorkMyObtainSecMroModule(false)
        }
    }

    override fun initRequestData() {
        mVm.requestWorkMyObtainSecMroModule()
    }

    override fun initObserveListener() {
        super.initObserveListener()

        mVm.mModelLiveData.observe(this) {
            // This runs for null too, so a failed refresh still stops the spinner.
            mBinding.smartRefreshLayout.finishRefresh()

            // A null map hides all three sections, and so does a map that lacks a given module
            // name.
            mBinding.home01Root.visibility = if (it?.get("点检") == null) View.GONE else View.VISIBLE
            mBinding.home02Root.visibility =
                if (it?.get("通知单") == null) View.GONE else View.VISIBLE
            mBinding.home03Root.visibility = if (it?.get("工单") == null) View.GONE else View.VISIBLE
        }
    }

    override fun initGetViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java
}
