/*
 * Runs a spot-check order screen. It loads a plan's detail and a spare-part list through
 * HomeSpotDetailViewModel, then shows header fields and one expandable row per check item. Rows
 * are bound to the item objects of mDetailInfo, so text watchers, radio buttons and popups write
 * straight into the bean that save and confirm send. Saving must come first: the order id returned
 * by the view model is copied to the bean and to every row, and both confirm and the per-row push
 * action refuse to run while it is empty. A confirm that succeeds with flag OrderConfirm2 closes
 * the screen with RESULT_OK.
 */
package com.talnovex.component_work.home.ui.home

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.talnovex.common.log.WHHLog
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_io.bean.RvFooterBean
import com.talnovex.component_io.bean.RvHeaderBean
import com.talnovex.component_io.bean.SpotCheckDetailBean
import com.talnovex.component_io.bean.SpotPositionSelectVO
import com.talnovex.component_io.net.LoadState
import com.talnovex.component_ui.activity.BaseMvvmActivity
import com.talnovex.component_work.R
import com.talnovex.component_work.databinding.WorkActivityHomeSpotCheckDetailLayoutBinding
import com.talnovex.component_work.databinding.WorkItemSpoyCheckDetailAdapterLayoutBinding

class HomeSpotCheckDetailActivity :
    BaseMvvmActivity<WorkActivityHomeSpotCheckDetailLayoutBinding, HomeSpotDetailViewModel>() {

    private var mPlanId: String? = null
    private var mDeviceId: String? = null
    /**
     * Machine code read from the intent; it is used to request the spare-part list.
     */
    var mDeviceEqunr: String? = null
    private var mDefaultCheckedStr = "" // 工作班次默认选中值 早班 晚班
    /**
     * Stays null until mPartNoLiveData delivers a value; while it is null, tapping a row's part
     * field triggers a new request instead of opening the picker.
     */
    var mPartNoList: List<SpotPositionSelectVO>? = null // 备件信息
    /**
     * Starts as an empty bean and is replaced as a whole when mDetailInfoLiveData delivers; until
     * then its orderId is empty, so confirm only shows the save-first toast.
     */
    var mDetailInfo = SpotCheckDetailBean() // 点检详情对象

    override fun initDataView() {
        mPlanId = intent.getStringExtra("key_of_plan_no") // 计划号
        mDeviceId = intent.getStringExtra("key_of_device_id")
        mDeviceEqunr = intent.getStringExtra("key_of_code") // 机台号
        initImmersionBar(Color.WHITE, true)
        mBinding.actionBar.apply {
            actionbarTitleTv.text = "点检创建"
            root.setBackgroundColor(Color.WHITE)
        }

        mBinding.actionBar.actionbarBackTv.setOnClickGapDelayListener {
            finish()
        }
        // 保存
        mBinding.saveBtn.setOnClickGapDelayListener {
            // Sends the whole bean with every row edit already written into it; the new order id
            // comes back through mOrderIdLiveData.
            mVm.requestSpotCheckOrderSave1(mDetailInfo)
        }
        // 确认
        mBinding.confirmBtn.setOnClickGapDelayListener {
            if (mDetailInfo.orderId.isNullOrEmpty()) {
                ToastUtils.show("请先保存再确认")
                return@setOnClickGapDelayListener
            }
            // When isMyFileEmpty returns true, the click ends here and no confirm request is sent.
            if (mDetailInfo.isMyFileEmpty()) return@setOnClickGapDelayListener

            mVm.requestSpotCheckOrderConfirm2(mDetailInfo)
        }
    }

    override fun initListener() {
        mBinding.workClassesAllRg.setOnCheckedChangeListener { _, checkedId ->
            WHHLog.i("workClassesAllRg1-setOnCheckedChangeListener")
            // Any id other than the two shift buttons, such as -1 after the group is cleared,
            // yields an empty shift name, and that empty name is still written to every row.
            mDefaultCheckedStr = when (checkedId) {
                R.id.work_classes_all_radio00 -> "早班"
                R.id.work_classes_all_radio01 -> "晚班"
                else -> ""
            }
            // 统一修改item选中item
            mDetailInfo.itemList?.forEach {
                it.bzname = mDefaultCheckedStr
            }
            // A full rebind is needed because every row's shift text changes at once.
            mBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
        mBinding.recyclerView.linear().divider {
            // 设置分割线
            setDivider(10, true)
        }.setup {
            // Header and footer share one common layout and are added once at the end of this
            // method.
            addType<RvHeaderBean>(R.layout.ui_item_common_view_header_layout)
            addType<RvFooterBean>(R.layout.ui_item_common_view_header_layout)
            addType<SpotCheckDetailBean.PmMroDjOrderItem>(R.layout.work_item_spoy_check_detail_adapter_layout)
            // onBind runs on every rebind, so it restores expansion, texts and radio state from
            // the model rather than from the recycled view.
            onBind {
                if (itemViewType == R.layout.work_item_spoy_check_detail_adapter_layout) {
                    val binding = getBinding<WorkItemSpoyCheckDetailAdapterLayoutBinding>()
                    val item = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                    binding.itemPushTv.visibility =
                        if (item.ifErrors == "异常") View.VISIBLE else View.GONE
                    binding.itemArrowIv.isSelected = item.native_select
                    binding.itemContentCl.visibility =
                        if (item.native_select) View.VISIBLE else View.GONE

                    binding.itemTitleTv.text = "工序${item.item}"
                    binding.itemWorkDescValueTv.text = item.ltxa1
                    binding.itemWorkPartNoValueTv.text = item.positionMatnr
                    binding.itemWorkClassesValueTv.text = item.bzname

                    // Any value other than the abnormal label, including null, is reset to the
                    // normal label here. A newly loaded row is therefore sent as normal unless the
                    // user switches it.
                    if (item.ifErrors != "异常") {
                        // 默认正常
                        item.ifErrors = "正常"
                    }
                    // Must run after the normalisation above so that exactly one of the two
                    // buttons is shown checked.
                    binding.itemWorkNormalRg.check(if (item.ifErrors == "异常") R.id.item_work_error_radio else R.id.item_work_normal_radio)

                    // setText fires the watcher added in onCreate, which writes the same text back
                    // into the model; this does no harm because the value does not change.
                    binding.itemWorkReadNumValueEt.setText(item.deviceStatus)
                    binding.itemWorkDetailValueEt.setText(item.deviceDetailInfo)

                }

            }
            // onCreate runs once per view holder. Listeners are added here so they are not stacked
            // again on each rebind, and each one calls getModel when it fires so it reaches the
            // row currently bound to that holder.
            onCreate {

                if (it == R.layout.work_item_spoy_check_detail_adapter_layout) {
                    val binding = getBinding<WorkItemSpoyCheckDetailAdapterLayoutBinding>()

                    // The underline span covers only the appended label: start is taken before the
                    // append and length after it.
                    binding.itemPushTv.text = SpannableStringBuilder().apply {
                        val start = length
                        append("转通知单")
                        setSpan(
                            UnderlineSpan(),
                            start,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    binding.itemWorkReadNumValueEt.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Saves each edit into the bound item, so the value survives recycling
                            // and is included in the next save.
                            getModel<SpotCheckDetailBean.PmMroDjOrderItem>().deviceStatus =
                                s?.toString()
                        }
                    })

                    binding.itemWorkDetailValueEt.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Same write-back as the read-number field, here for the detail text.
                            getModel<SpotCheckDetailBean.PmMroDjOrderItem>().deviceDetailInfo =
                                s?.toString()
                        }
                    })
                    // ifErrors is set from the clicked button before the order-id check, so the
                    // model holds the new value in both branches.
                    binding.itemWorkNormalRg.setOnChildRadioButtonClickedListener { radioButton, _ ->
                        val itemM = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                        if (radioButton?.id == R.id.item_work_normal_radio) {
                            itemM.ifErrors = "正常"
                        } else if (radioButton?.id == R.id.item_work_error_radio) {
                            itemM.ifErrors = "异常"
                        }

                        if (itemM.orderId.isNullOrEmpty()) {
                            // 不能切换
                            radioButton?.isChecked = true
                            return@setOnChildRadioButtonClickedListener
                        }
                        // Rebinding the row shows or hides the push link according to the new
                        // ifErrors value.
                        mBinding.recyclerView.bindingAdapter.notifyItemChanged(bindingAdapterPosition)
                    }
                }
            }
            onClick(
                R.id.item_arrow_iv
            ) {
                val binding = getBinding<WorkItemSpoyCheckDetailAdapterLayoutBinding>()
                val item = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                // Expansion state lives only in the model's native_select flag. The views are
                // updated directly here, and onBind repeats the same mapping when the row is
                // recycled.
                item.native_select = !item.native_select
                binding.itemArrowIv.isSelected = item.native_select
                binding.itemContentCl.visibility =
                    if (item.native_select) View.VISIBLE else View.GONE

            }

            onClick(
                R.id.item_push_tv
            ) {
                val item = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                if (item.orderId.isNullOrEmpty()) {
                    ToastUtils.show("请先保存")
                    return@onClick
                }
                // The confirm action sends the whole bean together with this row's item number,
                // ifErrors and order id; the cancel action does nothing.
                XPopup.Builder(mContextActivity)
                    .asConfirm("温馨提示",
                        "保存并转通知单",
                        "取消", "确认", {
                            mVm.requestSpotCheckOrderSaveAndSendPushOrder(
                                mDetailInfo,
                                item.item,
                                item.ifErrors,
                                item.orderId
                            )
                        }, {

                        }, false)
                    .show()
            }
            onClick(
                R.id.item_work_part_no_value_tv
            ) {
                // The first tap before the list arrives only starts the request, so the user has
                // to tap again once mPartNoLiveData has filled mPartNoList.
                if (mPartNoList == null) {
                    mVm.requestSpotPartList(mDeviceEqunr)
                    return@onClick
                }
                val item = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                val binding = getBinding<WorkItemSpoyCheckDetailAdapterLayoutBinding>()
                val selectContentBords =
                    mPartNoList?.map { "${it.matnr} , ${it.maktx}" }?.toTypedArray()
                XPopup.Builder(mContextActivity).atView(binding.itemWorkPartNoValueTv)
                    .asAttachList(selectContentBords, null) { position, text ->
                        binding.itemWorkPartNoValueTv.text = mPartNoList?.get(position)?.matnr
                        item.positionMatnr = mPartNoList?.get(position)?.matnr
                    }.show()
            }
            onClick(
                R.id.item_work_classes_value_tv
            ) {
                val item = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                val binding = getBinding<WorkItemSpoyCheckDetailAdapterLayoutBinding>()
                val selectContentBords = arrayOf("早班", "晚班")
                XPopup.Builder(mContextActivity).atView(binding.itemWorkClassesValueTv)
                    .asAttachList(selectContentBords, null) { _, text ->
                        binding.itemWorkClassesValueTv.text = text
                        // Changes the shift for this row only; the top radio group overwrites all
                        // rows the next time it changes.
                        item.bzname = text
                    }.show()
            }
        }

        mBinding.recyclerView.bindingAdapter.addHeader(RvHeaderBean())
        mBinding.recyclerView.bindingAdapter.addFooter(RvFooterBean())
    }

    override fun initObserveListener() {
        super.initObserveListener()
        mVm.mDetailInfoLiveData.observe(this) {
            if (it != null) {
                this.mDetailInfo = it
                initTopData(it)
                // Rows use the item objects from itemList, which is why edits made in the list end
                // up in mDetailInfo.
                mBinding.recyclerView.models = it.itemList
            }
        }

        mVm.mPartNoLiveData.observe(this) {
            this.mPartNoList = it
        }

        mVm.mOrderIdLiveData.observe(this) {
            if (it != null) {
                // Each non-null id from a save is written to the bean and to every item row,
                // because the per-row push and radio logic check the row's own orderId.
                this.mDetailInfo.orderId = it
                mBinding.workNoTv.text = "工单号：${mDetailInfo.orderId}"
                // The forEach filters by type because models is typed loosely; only
                // PmMroDjOrderItem rows carry an orderId.
                mBinding.recyclerView.models
                    ?.forEach { item ->
                        if (item is SpotCheckDetailBean.PmMroDjOrderItem) {
                            item.orderId = mDetailInfo.orderId
                        }
                    }
                mBinding.recyclerView.bindingAdapter.notifyDataSetChanged()
            }
        }

    }


    override fun loadStateDataSuccess(loadState: LoadState) {
        super.loadStateDataSuccess(loadState)
        // Other successful operations, such as save or push, keep the screen open; only this flag
        // sets the result and finishes.
        if (loadState.flag == "OrderConfirm2") {
            ToastUtils.delayedShow("操作成功", 1000)
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // Both requests start together; the detail and the part list arrive on their own LiveData
        // streams in whatever order the responses come.
        mVm.requestList(mPlanId, mDeviceId)
        mVm.requestSpotPartList(mDeviceEqunr)
    }

    /**
     * Refreshes the fixed header labels from a freshly loaded bean. After a save only the order
     * number label is updated, through the order-id observer.
     */
    private fun initTopData(bean: SpotCheckDetailBean) {
        mBinding.workNoTv.text = "工单号：${bean.orderId}"
        mBinding.workPlanNoTv.text = "点检计划号：${bean.planId}"
        mBinding.workPlanNameTv.text = "点检计划名：${bean.planName}"
        mBinding.workDeviceNoTv.text = "设备号：${bean.equnr}"
        mBinding.workDeviceNameTv.text = "设备名：${bean.eqktx}"
        mBinding.workCreateTimeTv.text = "创建时间：${bean.createTime}"
    }
}
