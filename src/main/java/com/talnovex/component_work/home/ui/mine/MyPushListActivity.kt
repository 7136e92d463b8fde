/*
 * Shows a paged, three-tab list of notification orders for one device code, loaded from
 * `workServiceApi`. `initDataView` reads the device code, name and starting tab from the intent.
 * It then sets up the recycler with one header row and bound item rows, and builds the tabs, whose
 * selection triggers a fresh load. Pull-to-refresh, load-more, a scan result and a returned
 * `RESULT_OK` all go through `requestList`, which maps the tab to the request's type and feeds
 * each page into `pageRefreshLayout`. Item clicks open a create or detail screen with
 * `REQUEST_CODE` so their result can reload the current tab.
 */
package com.talnovex.component_work.home.ui.mine

import android.app.Activity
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
import com.talnovex.common.utils.launchActivityForResult
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.common.utils.ViewUtil
import com.talnovex.component_io.bean.RvHeaderBean
import com.talnovex.component_io.bean.SpotPushListBean
import com.talnovex.component_io.manager.HiBaseRepository
import com.talnovex.component_io.manager.RequestBodyUtils
import com.talnovex.component_io.net.launchHi
import com.talnovex.component_io.scheme.CommonSchemeJump2
import com.talnovex.component_io.service.ApiService
import com.talnovex.component_ui.activity.BaseMvvmActivity
import com.talnovex.component_ui.activity.BaseViewModel
import com.talnovex.component_ui.weight.OnTabSelectedListenerImpl
import com.talnovex.component_work.R
import com.talnovex.component_work.databinding.WorkActivityMySpotCheckListLayoutBinding
import com.talnovex.component_work.databinding.WorkItemMySpotCheckPushAdapterLayoutBinding

class MyPushListActivity :
    BaseMvvmActivity<WorkActivityMySpotCheckListLayoutBinding, BaseViewModel>() {

    /**
     * Sent as "equnr" in every list request; a scan result replaces it.
     */
    var mDeviceEqunr: String? = null
    /**
     * Set from the intent and from a scan, but here only logged.
     */
    private var mName: String? = null
    /**
     * Tab order matters: `requestList` maps these indices to the request type, and the size bounds
     * its position check.
     */
    private val mTabList = arrayListOf("通知单创建", "通知单调度", "通知单完成")

    /**
     * Passed to both launched screens and matched in `onActivityResult`.
     */
    val REQUEST_CODE = 778

    override fun initDataView() {

        mDeviceEqunr = intent.getStringExtra("key_of_code")
        mName = intent.getStringExtra("key_of_name")
        // Defaults to 0; selected only after the tabs exist.
        val mIndex = intent.getIntExtra("key_of_index", 0)

        initImmersionBar(Color.WHITE, true)
        mBinding.actionBar.actionbarTitleTv.text = "通知单"
        mBinding.actionBar.root.setBackgroundColor(Color.WHITE)
        ViewUtil.setDrawableTintOfTextView(
            mBinding.actionBar.actionbarRightTv,
            R.drawable.ui_scan_img,
            Color.BLACK,
            ViewUtil.DrawableDirection.RIGHT
        )
        mBinding.actionBar.actionbarBackTv.setOnClickGapDelayListener {
            finish()
        }

        // The divider's `addType` limits dividers to item rows, so the header row gets none.
        mBinding.recyclerView.linear().divider {
            setColorRes(R.color.color_f5f5f5)
            setDivider(12, true)
            addType(R.layout.work_item_my_spot_check_push_adapter_layout)
        }.setup {
            addType<RvHeaderBean>(R.layout.ui_item_common_view_header_layout)
            addType<SpotPushListBean>(R.layout.work_item_my_spot_check_push_adapter_layout)
            onBind {
                // Header rows carry an `RvHeaderBean`, not a `SpotPushListBean`, so `getModel`
                // must be skipped for them.
                if (itemViewType != R.layout.ui_item_common_view_header_layout) {
                    val mBind = getBinding<WorkItemMySpotCheckPushAdapterLayoutBinding>()
                    val mModel = getModel<SpotPushListBean>()
                    mBind.itemTitle01Tv.text = "通知单号：${mModel.reqId}"
                    mBind.itemDeviceNoTv.text = "设备号：${mModel.equnr}"
                    mBind.itemTitle02Tv.text = "通知单描述：${mModel.reqTxt}"
                    mBind.itemTitle03Tv.text = "设备名称：${mModel.eqktx}"
                }

            }

            onClick(R.id.item_content_cl) {
                val mModel = getModel<SpotPushListBean>()
                // Tab 0 opens the create screen. Tabs 1 and 2 open the detail screen, with the
                // flag true only for tab 2.
                if (mBinding.tabLayout.selectedTabPosition == 0) {
                    CommonSchemeJump2.showMyPushCreate00ActivityForResult(
                        mContextActivity,
                        mModel.reqId,
                        REQUEST_CODE
                    )
                } else {
                    CommonSchemeJump2.showMyPushDetailActivityForResult(
                        mContextActivity,
                        mModel.reqId,
                        mBinding.tabLayout.selectedTabPosition == 2,
                        REQUEST_CODE
                    )
                }
            }

        }.models = ArrayList()

        // Added once; it stays ahead of every page of data.
        mBinding.recyclerView.bindingAdapter.addHeader(RvHeaderBean())

        mBinding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListenerImpl() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                WHHLog.i("onTabSelected")
                // A null tab falls back to tab 0, which is still a full refresh.
                requestList(true, tab?.position ?: 0)
            }
        })
        with(mBinding.tabLayout) {
            mTabList.forEach {
                val customTab = newTab()
                customTab.customView = getTabView(it)
                // Added with select false, so building the tabs fires no request.
                addTab(customTab, false)
            }
        }
        // Posted so it runs after the tabs are laid out, and this select makes the first request.
        // An out-of-range index gives null, so nothing is selected or loaded.
        mBinding.tabLayout.post { mBinding.tabLayout.getTabAt(mIndex)?.select() }
    }

    override fun initListener() {
        mBinding.pageRefreshLayout.onRefresh {
            WHHLog.i("onRefresh,如果showLoading不传参，默认会回调onRefresh")
            // A refresh resets the page index to 1 inside `requestList`.
            requestList(true, mBinding.tabLayout.selectedTabPosition)
        }
        mBinding.pageRefreshLayout.onLoadMore {
            WHHLog.i("onLoadMore")
            // Passes false so the index that `pageRefreshLayout` advanced is kept as the next
            // `pageNum`.
            requestList(false, mBinding.tabLayout.selectedTabPosition)
        }

        mBinding.actionBar.actionbarRightTv.setOnClickGapDelayListener {
            launchActivityForResult(
                "com.talnovex.component_scan.ScanKitChildActivity"
            ) {
                val result = it.data?.getStringExtra("SCAN_RESULT")
                if (it.resultCode == Activity.RESULT_OK && !result.isNullOrEmpty()) {
                    // "A@@B" gives code A and name B. With no "@@", both become "" because of the
                    // default argument.
                    mDeviceEqunr = result.substringBefore("@@", "")
                    mName = result.substringAfter("@@", "")
                    WHHLog.i("DeviceEqunr==$mDeviceEqunr,DeviceName==$mName")
                    requestList(true, mBinding.tabLayout.selectedTabPosition)
                }
            }
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // Called with refresh = false, so the list load comes from the tab selection, not from
        // this call.
        mBinding.pageRefreshLayout.showLoading(refresh = false)
    }

    private fun requestList(showLoading: Boolean = true, position: Int = 0) {
        // Rejects positions outside the three tabs, such as -1 from `selectedTabPosition` when no
        // tab is selected.
        if (position >= mTabList.size || position < 0) return
        if (showLoading) {
            // Restarts paging so `pageNum` is 1 on any refresh.
            mBinding.pageRefreshLayout.index = 1
        }
        // On failure, only a refresh swaps the page to its error state. A load-more failure ends
        // the footer's loading and shows the toast.
        launchHi({
            if (showLoading) {
                dismissLoadingDialog()
                mBinding.pageRefreshLayout.showError()
            } else {
                mBinding.pageRefreshLayout.finish(false)
            }
            ToastUtils.show(it.message)
        }) {
            if (showLoading) {
                showLoadingDialog()
            }
            // The response passes through `preProcessData`, and the result is read for its list
            // and `hasNextPage`.
            val mBean = HiBaseRepository.preProcessData(
                ApiService.workServiceApi.requestMyPushList(
                    RequestBodyUtils.createRequestBody(
                        mapOf(

                            "equnr" to mDeviceEqunr,
                            "type" to when (position) {
                                1 -> 0 //通知单调度
                                2 -> 1 //通知单完成
                                else -> 2 //通知单创建
                            },
                            "pageNum" to mBinding.pageRefreshLayout.index,
                            "pageSize" to 10

                        )

                    )
                )
            )

            // The `hasNextPage` lambda tells `pageRefreshLayout` whether load-more stays enabled
            // after this page.
            mBinding.pageRefreshLayout.addData(mBean.list) { mBean.hasNextPage }

            // The dialog is only shown on a refresh, so it is only dismissed then.
            if (showLoading) {
                dismissLoadingDialog()
            }


        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Refreshes page 1 of the tab that is showing.
            requestList(position = mBinding.tabLayout.selectedTabPosition)
        }
    }

    private fun getTabView(title: String): View {
        // Inflated against the tab layout for its layout params, but not attached; the tab
        // attaches it as its custom view.
        val view: View = LayoutInflater.from(mContextActivity).inflate(
            R.layout.work_tablayout_custom_txt_layout,
            mBinding.tabLayout,
            false
        )
        val tableNameTv = view.findViewById<TextView>(R.id.item_tab_title_tv)
        tableNameTv.text = title
        return view
    }
}
