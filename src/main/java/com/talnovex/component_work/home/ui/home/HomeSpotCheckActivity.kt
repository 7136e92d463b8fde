/*
 * Shows a paged list of spot-check plans for one device, split across three tabs, and opens a
 * plan's detail screen when a row is tapped. initDataView reads the device code from the intent
 * and builds a list with one header row plus plan rows. It then adds the tabs and selects the
 * first one after layout, which starts the first load. Tab selection, pull-to-refresh, load-more
 * and an OK result from the detail screen all go through requestList. requestList sends the device
 * code, the tab's type label and the refresh layout's page index, then adds the returned rows.
 */
package com.talnovex.component_work.home.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.ToastUtils
import com.talnovex.common.log.WHHLog
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_io.bean.RvHeaderBean
import com.talnovex.component_io.bean.SpotCheckBean
import com.talnovex.component_io.manager.HiBaseRepository
import com.talnovex.component_io.manager.RequestBodyUtils
import com.talnovex.component_io.net.launchHi
import com.talnovex.component_io.scheme.CommonSchemeJump2
import com.talnovex.component_io.service.ApiService
import com.talnovex.component_ui.activity.BaseMvvmActivity
import com.talnovex.component_ui.activity.BaseViewModel
import com.talnovex.component_ui.weight.OnTabSelectedListenerImpl
import com.talnovex.component_work.R
import com.talnovex.component_work.databinding.WorkActivitySpotCheckLayoutBinding
import com.talnovex.component_work.databinding.WorkItemSpotCheckAdapterLayoutBinding

class HomeSpotCheckActivity: BaseMvvmActivity<WorkActivitySpotCheckLayoutBinding, BaseViewModel>() {

    /**
     * Passed to the detail screen and checked in onActivityResult, so both places must use this
     * same value.
     */
    val REQUEST_CODE = 801

    private var mName: String? = null
    /**
     * Read from the "key_of_code" extra; it is sent as equnr in every list request and passed to
     * the detail screen. It stays null if the extra is absent.
     */
    var mDeviceEqunr: String? = null

    override fun initDataView() {
        mDeviceEqunr = intent.getStringExtra("key_of_code")
        mName = intent.getStringExtra("key_of_name")

        initImmersionBar(Color.WHITE, true)
        mBinding.actionBar.actionbarTitleTv.text = "点检创建"
        mBinding.actionBar.root.setBackgroundColor(Color.WHITE)
        mBinding.actionBar.actionbarBackTv.setOnClickGapDelayListener { finish() }

        // The divider's addType limits dividers to plan rows, so the header row gets none.
        mBinding.recyclerView.linear().divider {
            setColorRes(R.color.color_f5f5f5)
            setDivider(12, true)
            addType(R.layout.work_item_spot_check_adapter_layout)
        }.setup {
            addType<RvHeaderBean>(R.layout.ui_item_common_view_header_layout)
            addType<SpotCheckBean>(R.layout.work_item_spot_check_adapter_layout)
            onBind {
                // Header rows have nothing to fill, and returning here keeps their binding from
                // being cast to the plan row binding.
                if (itemViewType == R.layout.ui_item_common_view_header_layout){
                    return@onBind
                }
                // The binding is created on the first bind and kept in viewBinding, so later
                // rebinds of the same holder reuse it.
                val itemBinding = if (null == viewBinding){
                    getBinding<WorkItemSpotCheckAdapterLayoutBinding>().also { viewBinding = it }
                }else{
                    viewBinding as WorkItemSpotCheckAdapterLayoutBinding
                }
                val mModelObj = getModel<SpotCheckBean>()

                itemBinding.apply {
                    itemTitle01Tv.text ="点检计划名：${mModelObj.planName}"
                    itemTitle02Tv.text = "计划内容：${mModelObj.planText}"
                    itemTitle03Tv.text = "周期：${mModelObj.zqTime}小时"
                }
            }

            onClick(R.id.item_content_cl) {
                val mModelObj = getModel<SpotCheckBean>()
                // Opens the detail screen for a result, keyed by the plan and equipment ids of the
                // tapped row and this screen's device code.
                CommonSchemeJump2.showHomeSpotCheckDetailActivityForResult(mContextActivity, mModelObj.planId,
                    mModelObj.equiId, mDeviceEqunr, REQUEST_CODE)
            }
        }.models = ArrayList()
        mBinding.recyclerView.bindingAdapter.addHeader(RvHeaderBean())

        // Any tab selection reloads from page 1; a null tab counts as position 0.
        mBinding.tabLayout.addOnTabSelectedListener(object: OnTabSelectedListenerImpl(){
            override fun onTabSelected(tab: TabLayout.Tab?) {
                requestList(true, tab?.position ?: 0)

            }
        })
        mTabList.forEach {
            val tabItem = mBinding.tabLayout.newTab().setCustomView(getTabView(it))
            // Tabs are added unselected so that adding them fires no load; the first load comes
            // from the post below.
            mBinding.tabLayout.addTab(tabItem, false)
        }

        // Selection waits until after layout, and selecting tab 0 fires onTabSelected, which
        // requests page 1.
        mBinding.tabLayout.post {
            mBinding.tabLayout.getTabAt(0)?.select()
        }

    }


    override fun initListener() {
        // Refresh and load-more read the selected tab at call time, so they always query the tab
        // on screen.
        mBinding.pageRefreshLayout.onRefresh {
            WHHLog.i("onRefresh")
            requestList(true, mBinding.tabLayout.selectedTabPosition)
        }
        mBinding.pageRefreshLayout.onLoadMore {
            WHHLog.i("onLoadMore")
            requestList(false, mBinding.tabLayout.selectedTabPosition)
        }
    }

    /**
     * List order sets the positions that requestList maps to request types.
     */
    private val mTabList = arrayListOf<String>("日常点检", "专业点检", "巡 检")

    override fun initRequestData() {
        super.initRequestData()
        mBinding.pageRefreshLayout.showLoading(null, false)
    }

    /**
     * 获取点检列表
     */
    private fun requestList(isFirst: Boolean = true, position: Int = 0) {
        // Out-of-range positions are ignored. For example, a selectedTabPosition of -1 when no tab
        // is selected sends no request.
        if (position >= mTabList.size || position < 0){
            return
        }
        if (isFirst){
            // A first load restarts at page 1. Load-more keeps the index the refresh layout
            // already holds.
            mBinding.pageRefreshLayout.setIndex(1)
        }
        launchHi({
            // Only a first-page failure swaps the page for the error state. A failed load-more
            // keeps the loaded rows, ends the footer's loading and shows the toast.
            if (isFirst){
                dismissLoadingDialog()
                mBinding.pageRefreshLayout.showError()
            } else {
                mBinding.pageRefreshLayout.finish(false)
            }
            ToastUtils.show(it.message)
        }){
            if (isFirst){
                showLoadingDialog()
            }
            // The type comes from the position: 0 sends "日常点检", 1 sends "专业点检" and any other
            // position sends "巡检". The third tab's label contains a space, and that label is not
            // what gets sent.
            val mParams = RequestBodyUtils.createRequestBody(
                mapOf(
                    "equnr" to mDeviceEqunr,
                    "djType" to if (position == 0) "日常点检" else if (position == 1) "专业点检" else "巡检",
                    "pageNum" to mBinding.pageRefreshLayout.index,
                    "pageSize" to 10,
                )
            )
            val requestWrapper = ApiService.getWorkServiceApi().requestSpotCheckCreateList(mParams)

            val result = HiBaseRepository.preProcessData(requestWrapper)

            // The lambda's hasNextPage tells the refresh layout whether another load-more is
            // possible.
            mBinding.pageRefreshLayout.addData(result.list) {
                result.hasNextPage
            }

            if (isFirst){
                dismissLoadingDialog()

            }

        }
    }

    private fun getTabView(title: String): View {
        // The view is inflated without being attached, so the TabLayout can take it as the tab's
        // custom view.
        val titleView = LayoutInflater.from(mContextActivity).inflate(R.layout.work_tablayout_custom_txt_layout,
            mBinding.tabLayout, false)
        titleView.findViewById<TextView>(R.id.item_tab_title_tv).text = title
        return titleView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            // A result of `RESULT_OK` from the detail screen reloads the current tab's list from
            // page 1.
            requestList(true, mBinding.tabLayout.selectedTabPosition)
        }
    }
}
