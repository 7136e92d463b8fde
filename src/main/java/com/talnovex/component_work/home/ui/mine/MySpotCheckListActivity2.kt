/*
 * Shows a paged list of spot-check work orders, split into three tabs whose position picks the
 * inspection type sent to the server. Selecting a tab, pulling to refresh, loading more, a
 * successful scan and an OK result from the detail screen all lead into requestList. That method
 * resets paging on first loads and hands each page to the refresh layout. A scanned equipment
 * number is kept in mDeviceEqunr and sent as a filter on every later request, and the list keeps a
 * placeholder header row ahead of the order items.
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
import com.talnovex.component_io.bean.BasePageBean
import com.talnovex.component_io.bean.RvHeaderBean
import com.talnovex.component_io.bean.SpotCheckMyBean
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
import com.talnovex.component_work.databinding.WorkItemMySpotCheckAdapterLayoutBinding

class MySpotCheckListActivity2 : BaseMvvmActivity<WorkActivityMySpotCheckListLayoutBinding, BaseViewModel>() {
    /**
     * Null until a scan succeeds; from then on it is sent as the "equnr" filter on every request,
     * for every tab.
     */
    var mDeviceEqunr: String? = null
    private var mName: String? = null
    /**
     * Passed to the detail screen and matched in onActivityResult, so only that screen's OK result
     * triggers a reload.
     */
    val REQUEST_CODE = 801
    override fun initDataView() {
        mName = intent.getStringExtra("key_of_name")
        // Tab to open first, default 0; an index outside 0..2 makes getTabAt return null, so no
        // tab is selected and no list request is made.
        val mIndex = intent.getIntExtra("key_of_index",0)
        initImmersionBar(Color.WHITE, true)
        mBinding.actionBar.actionbarTitleTv.text = "点检"
        mBinding.actionBar.root.setBackgroundColor(Color.WHITE)
        ViewUtil.setDrawableTintOfTextView(
            mBinding.actionBar.actionbarRightTv,
            R.drawable.ui_scan_img,
            Color.BLACK,
            ViewUtil.DrawableDirection.RIGHT
        )
        mBinding.actionBar.actionbarBackTv.setOnClickGapDelayListener{finish()}

        // setDivider(12, true) gives a 12 dp gap between item rows.
        mBinding.recyclerView.linear().divider {
            setColorRes(R.color.color_f5f5f5)
            setDivider(12, true)
            addType(R.layout.work_item_my_spot_check_adapter_layout)
        }.setup {
            addType<RvHeaderBean>(R.layout.ui_item_common_view_header_layout)
            addType<SpotCheckMyBean>(R.layout.work_item_my_spot_check_adapter_layout)
            onBind{
                // Header rows hold an RvHeaderBean with nothing to bind, and
                // getModel<SpotCheckMyBean> would not match their model.
                if(itemViewType==R.layout.ui_item_common_view_header_layout){
                    return@onBind
                }
                val itemBinding = getBinding<WorkItemMySpotCheckAdapterLayoutBinding>()
                val data = getModel<SpotCheckMyBean>()
                itemBinding.itemTitle01Tv.text = "工单号："+data.orderId
                itemBinding.itemDeviceNoTv.text = "设备号："+data.equnr
                itemBinding.itemTitle02Tv.text = "点检计划名："+data.planName
                itemBinding.itemTitle03Tv.text = "设备名称："+data.eqktx
            }

            // Opens the detail screen with the order id and equipment number, waiting for a result
            // under REQUEST_CODE.
            onClick(R.id.item_content_cl){
                val bean = getModel<SpotCheckMyBean>()
                CommonSchemeJump2.showMySpotCheckDetailActivityForResult(mContextActivity,bean.orderId,bean.equnr,REQUEST_CODE)
            }
        }.models = arrayListOf<Any>()

        //添加占位头
        mBinding.recyclerView.bindingAdapter.addHeader(RvHeaderBean())

        mBinding.tabLayout.addOnTabSelectedListener(object :OnTabSelectedListenerImpl(){
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Every selection reloads page 1 for that tab; a null tab falls back to position
                // 0.
                requestList(true,tab?.position?:0)
            }
        })
        mTabList.forEach {
            val tab = mBinding.tabLayout.newTab().also {tab->
                tab.customView = getTabView(it)
            }
            // Tabs are added unselected so building them fires no request; the first load comes
            // from the posted select below.
            mBinding.tabLayout.addTab(tab, false)
        }
        // Posting defers selection until the tab layout has run, and that selection drives the
        // first request through the listener above.
        mBinding.tabLayout.post{
            mBinding.tabLayout
                .getTabAt(mIndex)
                ?.select();
        }
    }
    override fun initListener() {
        mBinding.actionBar.actionbarRightTv.setOnClickGapDelayListener{
            this@MySpotCheckListActivity2.launchActivityForResult(
                "com.talnovex.component_scan.ScanKitChildActivity"
            ) { result ->
                val intent: Intent? = result.data
                val scanResult: String? = intent?.getStringExtra("SCAN_RESULT")
                if (result.resultCode == Activity.RESULT_OK) {
                    if (!scanResult.isNullOrEmpty()) {
                        // For "E100@@Pump" this gives equnr "E100" and name "Pump"; text without
                        // "@@" sets both to an empty string.
                        mDeviceEqunr =  scanResult.substringBefore("@@","")
                        mName =  scanResult.substringAfter("@@","")
                        requestList(isFirst = true,position = mBinding.tabLayout.selectedTabPosition)
                    }
                }
            }
        }
        mBinding.pageRefreshLayout.onRefresh {
            WHHLog.i("onRefresh")
            requestList(true,mBinding.tabLayout.selectedTabPosition)
        }
        mBinding.pageRefreshLayout.onLoadMore {
            WHHLog.i("onLoadMore")
            requestList(false,mBinding.tabLayout.selectedTabPosition)
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // With refresh = false the layout shows its loading state without invoking onRefresh; data
        // arrives from the tab selection.
        mBinding.pageRefreshLayout.showLoading(refresh = false)
    }

    private fun requestList(isFirst: Boolean = true, position: Int = 0){
        // Positions outside the three tabs are ignored, including -1 when no tab is selected.
        if(position >= mTabList.size || position < 0) return
        if(isFirst){
            // A first load restarts at page 1; a load-more sends the layout's current index as
            // pageNum.
            mBinding.pageRefreshLayout.index = 1
        }
        launchHi(
            onError = {
                if (isFirst) {
                    dismissLoadingDialog()
                    mBinding.pageRefreshLayout.showError()
                } else {
                    mBinding.pageRefreshLayout.finish(false)
                }
                ToastUtils.show(it.message)
            },
        ){
            if (isFirst) {
                showLoadingDialog()
            }
            // djType follows the tab position, not its title: 2 sends "巡检", 1 "专业点检", and any
            // other position "日常点检".
            val result = ApiService.workServiceApi.requestMySpotCheckList(
                RequestBodyUtils.createRequestBody(mapOf(
                    "equnr" to mDeviceEqunr,
                    "djType" to if(position == 2) "巡检" else if(position == 1) "专业点检" else "日常点检",
                    "pageNum" to mBinding.pageRefreshLayout.index,
                    "pageSize" to 10
                )))
            val baseBean = HiBaseRepository.preProcessData(result) as BasePageBean<SpotCheckMyBean>
            // hasNextPage tells the layout whether further load-more is allowed.
            mBinding.pageRefreshLayout.addData(baseBean.list){baseBean.hasNextPage}
            if (isFirst) {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Order sets the position-to-type mapping in requestList; the third title contains a space
     * that is not sent to the server.
     */
    private val mTabList: ArrayList<String> = arrayListOf( "日常点检", "专业点检", "巡 检")
    private fun getTabView(title: String): View {
        val view = LayoutInflater.from(mContextActivity).inflate(R.layout.work_tablayout_custom_txt_layout, mBinding.tabLayout, false)
        view.findViewById<TextView>(R.id.item_tab_title_tv).text = title
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, or a cancelled detail screen, leaves the list as it is.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            requestList(isFirst = true, position = mBinding.tabLayout.selectedTabPosition)
        }
    }

}
