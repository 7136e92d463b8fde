/*
 * Shows a paged list of work orders for one device and reloads it from page one after a code scan
 * or after a detail screen returns a success result. initDataView reads the device id from the
 * launch intent and sets up a list with a header row. initRequestData puts the refresh layout into
 * its loading state, and the layout's onRefresh callback then calls requestList(true). requestList
 * posts the device id, the layout's page index and a page size of 10. It then hands the returned
 * rows to the layout, with hasNextPage deciding whether load-more stays open. The scan callback
 * replaces mDeviceEqunr, so every later request uses the scanned device.
 */
package com.talnovex.component_work.home.ui.mine

import android.content.Intent
import android.graphics.Color
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.toast.ToastUtils
import com.talnovex.common.log.WHHLog
import com.talnovex.common.utils.ViewUtil
import com.talnovex.common.utils.launchActivityForResult
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_io.bean.BasePageBean
import com.talnovex.component_io.bean.RvHeaderBean
import com.talnovex.component_io.bean.SpotWorkOrderBean
import com.talnovex.component_io.manager.HiBaseRepository
import com.talnovex.component_io.manager.RequestBodyUtils
import com.talnovex.component_io.net.launchHi
import com.talnovex.component_io.scheme.CommonSchemeJump2
import com.talnovex.component_io.service.ApiService
import com.talnovex.component_ui.activity.BaseMvvmActivity
import com.talnovex.component_ui.activity.BaseViewModel
import com.talnovex.component_work.R
import com.talnovex.component_work.databinding.WorkActivityMyWorkOrderListLayoutBinding
import com.talnovex.component_work.databinding.WorkItemMyWorkOrderAdapterLayoutBinding
import okhttp3.RequestBody

class MyWorkOrderListActivity : BaseMvvmActivity<WorkActivityMyWorkOrderListLayoutBinding, BaseViewModel>() {

     /**
      * Sent as "equnr" in every list request. It stays null when the intent has no
      * "key_of_device_id" extra and no scan has happened yet.
      */
     var mDeviceEqunr:String? = null


    /**
     * Passed to the detail screen when an item is clicked; onActivityResult reloads only when this
     * code comes back with RESULT_OK.
     */
    private val REQUEST_CODE = 988

    override fun initDataView() {
        mDeviceEqunr = intent.getStringExtra("key_of_device_id")
        initImmersionBar(Color.WHITE, true)
        mBinding.actionBar.actionbarTitleTv.text = "工单"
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
        // The divider is registered only for the work-order item layout, so the header row gets no
        // divider.
        mBinding.recyclerView.linear().divider {
            setColorRes(R.color.color_f5f5f5)
            setDivider(12, true)
            addType(R.layout.work_item_my_work_order_adapter_layout)
        }.setup {
            addType<RvHeaderBean>(R.layout.ui_item_common_view_header_layout)
            addType<SpotWorkOrderBean>(R.layout.work_item_my_work_order_adapter_layout)
            onBind {
                // Header rows have no fields to fill, and without this return getModel would try
                // to read an RvHeaderBean as a SpotWorkOrderBean.
                if (itemViewType == R.layout.ui_item_common_view_header_layout) return@onBind
                val binding: WorkItemMyWorkOrderAdapterLayoutBinding = getBinding<WorkItemMyWorkOrderAdapterLayoutBinding>()
                val model = getModel<SpotWorkOrderBean>()
                binding.itemTitle01Tv.text = "工单号：" + model.orderId
                binding.itemTitle02Tv.text = "工单描述：" + model.orderTxt
                binding.itemDeviceNoTv.text = "设备号：" + model.equnr
                binding.itemTitle03Tv.text = "设备名称：" + model.eqktx
            }
            onClick(R.id.item_content_cl) {
                val model = getModel<SpotWorkOrderBean>()
                CommonSchemeJump2.showMyWorkOrderDetailFinishActivityForResult(mContextActivity, model.orderId,REQUEST_CODE)
            }
        }.models = mutableListOf()

        // The header is added after models is set, so it sits above every work-order row.
        mBinding.recyclerView.bindingAdapter.addHeader(RvHeaderBean())
    }


    override fun initListener() {
        mBinding.actionBar.actionbarRightTv.setOnClickGapDelayListener {
            launchActivityForResult(
                "com.talnovex.component_scan.ScanKitChildActivity"
            ) {
                val data = it.data
                // The result is read before resultCode is checked, so a cancelled scan with no
                // data just gives null here.
                val result = data?.getStringExtra("SCAN_RESULT")
                if (it.resultCode == RESULT_OK) {
                    if (!result.isNullOrEmpty()) {
                        // scan result has the form "<equnr>@@<device name>"
                        mDeviceEqunr = result.substringBefore("@@", "")
                        // For example, "A1@@Pump" gives equnr "A1" and name "Pump". Without "@@",
                        // both fall back to "", and that empty equnr is sent on the next request.
                        // The name is only logged.
                        val mDeviceEqktx = result.substringAfter("@@", "")
                        WHHLog.i("DeviceEqunr==${mDeviceEqunr},DeviceName==${mDeviceEqktx}")
                        requestList(true);
                    }
                }
            }
        }
        mBinding.pageRefreshLayout.onRefresh {
            WHHLog.i("onRefresh")
            requestList(true)
        }.onLoadMore {
            WHHLog.i("onLoadMore")
            requestList(false)
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        mBinding.pageRefreshLayout.showLoading()
    }

    private fun requestList(isFirst: Boolean) {
        // A first-page request forces index 1, while load-more reuses the index the layout keeps
        // between pages.
        if (isFirst) mBinding.pageRefreshLayout.index = 1
        launchHi({
            // Only a first-page failure replaces the list with the error state; a failed load-more
            // keeps the rows already shown, ends the footer's loading and shows the toast.
            if (isFirst) {
                dismissLoadingDialog()
                mBinding.pageRefreshLayout.showError()
            } else {
                mBinding.pageRefreshLayout.finish(false)
            }
            ToastUtils.show(it.message)
        }) {
            // The loading dialog is shown only for first-page requests and is closed on either the
            // success path or the failure path.
            if (isFirst) showLoadingDialog()

            val service = ApiService.getWorkServiceApi()
            val body: RequestBody = RequestBodyUtils.createRequestBody(
                mapOf(
                    "equnr" to mDeviceEqunr,
                    "pageNum" to mBinding.pageRefreshLayout.index,
                    "pageSize" to 10
                )
            )
            val response = service.requestWorkOrderList(body)
            val bean = HiBaseRepository.preProcessData<BasePageBean<SpotWorkOrderBean>>(
                response
            )
            // When the index is 1 the layout replaces the rows; otherwise it appends them, and the
            // lambda's hasNextPage tells it whether more pages can be loaded.
            mBinding.pageRefreshLayout
                .addData(bean!!.list) { bean.hasNextPage }
            if (isFirst) dismissLoadingDialog()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled detail screen, leaves the list unchanged.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            requestList(true)
        }
    }
}
