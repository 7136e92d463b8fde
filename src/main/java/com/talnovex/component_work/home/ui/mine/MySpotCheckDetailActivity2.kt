/*
 * Shows a completed spot-check order and lets the user edit, save and confirm it. Intent extras
 * give the order id and device code, and initRequestData asks mVm for the detail and the
 * part-number list. The observers store the results in mDetailInfo and mPartNoList, fill the
 * header texts and set the list rows. Each row edits one PmMroDjOrderItem in place through
 * watchers and popups, so save and confirm send whatever mDetailInfo holds at that moment. An
 * order id, from the loaded detail or from mOrderIdLiveData, must exist before confirming or
 * pushing a notice.
 */
package com.talnovex.component_work.home.ui.mine

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.core.view.isVisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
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

/**
 * 点检详情界面2（点检完成）
 */
class MySpotCheckDetailActivity2 : BaseMvvmActivity<WorkActivityHomeSpotCheckDetailLayoutBinding, MySpotDetailViewModel>() {

    /**
     * Cached part-number options. Null means mPartNoLiveData has not delivered them yet, so a tap
     * on a row's part field requests the list instead of opening a popup.
     */
    var mPartNoList: List<SpotPositionSelectVO>? = null
    private var mOrderId: String? = null//工单id
    var mDeviceEqunr: String? = null//设备编码

    /**
     * Shift label picked in the top radio group and copied into every row's bzname. It is empty
     * when no known button is checked.
     */
    private var mDefaultCheckedStr = ""
    /**
     * Starts as an empty bean so the buttons work before the detail arrives. The detail observer
     * replaces it, and mOrderIdLiveData only sets its orderId.
     */
    var mDetailInfo: SpotCheckDetailBean = SpotCheckDetailBean()

    override fun initDataView() {
        mOrderId = intent.getStringExtra("key_of_order_no")
        mDeviceEqunr = intent.getStringExtra("key_of_code")
        initImmersionBar(Color.WHITE, true)
        mBinding.actionBar.actionbarTitleTv.text = "点检完成"
        mBinding.actionBar.root.setBackgroundColor(Color.WHITE)
        mBinding.actionBar.actionbarBackTv.setOnClickGapDelayListener {
            finish()
        }
        //保存
        mBinding.saveBtn.setOnClickGapDelayListener {
            // Sends the whole edited bean. The rows already hold their text, status, part and
            // shift values, because the watchers and popups write them straight into the items.
            mVm.requestSpotCheckOrderSave1(mDetailInfo)
        }
        //确认
        mBinding.confirmBtn.setOnClickGapDelayListener {
            // orderId is filled either by the loaded detail or by the id observer, so an empty id
            // means nothing has been saved yet.
            if (mDetailInfo.orderId.isNullOrEmpty()) {
                ToastUtils.show("请先保存再确认")
            } else {
                // Confirm goes ahead only when isMyFileEmpty returns false; otherwise the tap does
                // nothing here.
                if (!mDetailInfo.isMyFileEmpty()) {
                    mVm.requestSpotCheckOrderConfirm2(mDetailInfo)
                }
            }
        }
    }

    override fun initListener() {
        mBinding.workClassesAllRg.setOnCheckedChangeListener { group, checkedId ->
            WHHLog.i("workClassesAllRg2-setOnCheckedChangeListener")
            // Maps the checked button to its label: work_classes_all_radio00 and
            // work_classes_all_radio01 give the two shift labels, and any other id gives an empty
            // string.
            mDefaultCheckedStr = when (checkedId) {
                R.id.work_classes_all_radio00 -> {
                    "早班"
                }

                R.id.work_classes_all_radio01 -> {
                    "晚班"
                }

                else -> {
                    ""
                }
            }
            // A null itemList skips the loop. The full refresh then redraws each row's shift text
            // from bzname in onBind.
            mDetailInfo.itemList?.forEach { item ->
                item.bzname = mDefaultCheckedStr
            }
            mBinding.recyclerView.adapter?.notifyDataSetChanged()
        }

        mBinding.recyclerView.linear().divider {
            setDivider(10, true)
        }.setup {
            // The header and footer use the same layout and carry no bound data. Each is added
            // once, after setup.
            addType<RvHeaderBean>(R.layout.ui_item_common_view_header_layout)
            addType<RvFooterBean>(R.layout.ui_item_common_view_header_layout)
            addType<SpotCheckDetailBean.PmMroDjOrderItem>(R.layout.work_item_spoy_check_detail_adapter_layout)
            //畫面顯示後更新資料
            onBind {
                when (itemViewType) {
                    R.layout.work_item_spoy_check_detail_adapter_layout -> {
                        val binding = getBinding<WorkItemSpoyCheckDetailAdapterLayoutBinding>()
                        val model = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                        // The push link shows only for rows marked abnormal, so switching the
                        // radio and rebinding the row hides or shows it.
                        binding.itemPushTv.isVisible = model.ifErrors == "异常"
                        binding.itemArrowIv.isSelected = model.native_select
                        binding.itemContentCl.isVisible = model.native_select
                        binding.itemTitleTv.text = "工序${model.item}"
                        binding.itemWorkDescValueTv.text = model.ltxa1
                        binding.itemWorkPartNoValueTv.text = model.positionMatnr
                        binding.itemWorkClassesValueTv.text = model.bzname
                        // Any value other than the abnormal label, including null, becomes the
                        // normal label. Every bound row therefore has one of the two states, and
                        // the radio group matches it.
                        if (model.ifErrors != "异常") {
                            model.ifErrors = "正常"
                        }
                        binding.itemWorkNormalRg.check(
                            if (model.ifErrors == "异常") R.id.item_work_error_radio else R.id.item_work_normal_radio
                        )
                        // setText here fires the watchers added in onCreate, which write the same
                        // text back into this model.
                        binding.itemWorkReadNumValueEt.setText(model.deviceStatus)
                        binding.itemWorkDetailValueEt.setText(model.deviceDetailInfo)
                    }

                    else -> {}
                }
            }
            //畫面創建
            onCreate {
                when (it) {
                    R.layout.work_item_spoy_check_detail_adapter_layout -> {
                        val binding = getBinding<WorkItemSpoyCheckDetailAdapterLayoutBinding>()
                        //下划线
                        val itemPushTv: TextView = binding.itemPushTv
                        // Builds the underlined link text once per view holder. The builder starts
                        // empty, so newStart is 0 and newEnd is 4, covering all four characters.
                        val span = SpannableStringBuilder()
                        val underlineSpan = UnderlineSpan()
                        val newStart = span.length
                        val newEnd = newStart + "转通知单".length
                        span.append("转通知单")
                        span.setSpan(
                            underlineSpan, newStart, newEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        itemPushTv.text = span
                        binding.itemWorkReadNumValueEt.addTextChangedListener(object :
                            TextWatcher {
                            override fun beforeTextChanged(
                                p0: CharSequence?, p1: Int, p2: Int, p3: Int
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence?, p1: Int, p2: Int, p3: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                // The model is fetched when the text changes, not captured at
                                // creation. A recycled holder therefore writes into whichever item
                                // it currently shows.
                                val model = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                                model.deviceStatus = s?.toString()
                            }
                        })
                        binding.itemWorkDetailValueEt.addTextChangedListener(object :
                            TextWatcher {
                            override fun beforeTextChanged(
                                p0: CharSequence?, p1: Int, p2: Int, p3: Int
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence?, p1: Int, p2: Int, p3: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                val model = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                                model.deviceDetailInfo = s?.toString()
                            }
                        })
                        // Records the chosen state on the item. Without an order id the clicked
                        // radio is checked directly. With one, the row is rebound so that onBind
                        // also updates the push link's visibility.
                        binding.itemWorkNormalRg.setOnChildRadioButtonClickedListener { radio, _ ->
                            val model = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                            if (radio?.id == R.id.item_work_normal_radio) {
                                model.ifErrors = "正常"
                            } else if (radio?.id == R.id.item_work_error_radio) {
                                model.ifErrors = "异常"
                            }
                            if (model.orderId.isNullOrEmpty()) {
                                radio?.isChecked = true
                            } else {
                                mBinding.recyclerView.bindingAdapter.notifyItemChanged(
                                    bindingAdapterPosition
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
            //点击事件
            onClick(R.id.item_arrow_iv) {
                val binding = getBinding<WorkItemSpoyCheckDetailAdapterLayoutBinding>()
                val model = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                // The expanded state is also stored on the model, so a rebound or recycled row
                // keeps its open or closed state.
                model.native_select = !model.native_select
                binding.itemArrowIv.isSelected = model.native_select
                binding.itemContentCl.isVisible = model.native_select
            }
            //转推送
            onClick(R.id.item_push_tv) {
                val model = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                // Pushing needs the item's order id, which the id observer copies into every row
                // after an id arrives.
                if (model.orderId.isNullOrEmpty()) {
                    ToastUtils.show("请先保存")
                } else {
                    XPopup.Builder(mContextActivity).asConfirm("温馨提示",
                        "保存并转通知单",
                        "取消",
                        "确认",
                        {
                            // Passes the whole bean plus this row's item number, state and order
                            // id. Nothing is sent if the dialog is cancelled.
                            mVm.requestSpotCheckOrderSaveAndSendPushOrder(
                                mDetailInfo,
                                model.item,
                                model.ifErrors,
                                model.orderId,
                            )
                        },
                        {
                            //否
                        },
                        false).show()
                }
            }
            //选择配件位号
            onClick(R.id.item_work_part_no_value_tv) {
                // With no options yet, the tap only requests them. The user must tap again after
                // mPartNoLiveData has delivered the list.
                if (mPartNoList == null) {
                    mVm.requestSpotPartList(mDeviceEqunr)
                } else {
                    val model = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                    val binding = getBinding<WorkItemSpoyCheckDetailAdapterLayoutBinding>()
                    val itemWorkPartNoValueTv = binding.itemWorkPartNoValueTv
                    // Each label joins matnr and maktx. The chosen position indexes the same list,
                    // so only its matnr is shown and stored on the item.
                    XPopup.Builder(mContextActivity).atView(itemWorkPartNoValueTv).asAttachList(
                        mPartNoList?.map { "${it.matnr} , ${it.maktx}" }?.toTypedArray(),
                        null
                    ) { position, text ->
                        itemWorkPartNoValueTv.text = mPartNoList?.get(position)?.matnr
                        model.positionMatnr = mPartNoList?.get(position)?.matnr
                    }.show()
                }
            }
            //选择班次
            onClick(R.id.item_work_classes_value_tv) {
                val model = getModel<SpotCheckDetailBean.PmMroDjOrderItem>()
                val binding = getBinding<WorkItemSpoyCheckDetailAdapterLayoutBinding>()
                val itemWorkClassesValueTv = binding.itemWorkClassesValueTv
                XPopup.Builder(mContextActivity).atView(itemWorkClassesValueTv).asAttachList(
                    arrayOf("早班", "晚班"), null
                ) { position, text ->
                    itemWorkClassesValueTv.text = text
                    // The chosen text is stored as is, so a row can differ from the shift picked
                    // in the top group until that group changes again.
                    model.bzname = text
                }.show()
            }
        }
        // Added after setup so the header and footer wrap the models set later by the detail
        // observer.
        mBinding.recyclerView.bindingAdapter.addHeader(RvHeaderBean())
        mBinding.recyclerView.bindingAdapter.addFooter(RvFooterBean())
    }

    override fun initObserveListener() {
        super.initObserveListener()
        //详情数据
        mVm.mDetailInfoLiveData.observe(this) {
            // Null results are ignored, which keeps the previous bean and list.
            if (it != null) {
                mDetailInfo = it
                initTopData(it)
                // The rows shown are the items of this bean, so edits on them are the edits that
                // save and confirm send.
                mBinding.recyclerView.setModels(it.itemList)
            }
        }
        //配件位号
        mVm.mPartNoLiveData.observe(this) {
            mPartNoList = it
        }
        //点检单id
        mVm.mOrderIdLiveData.observe(this) {
            if (it != null) {
                // Updates the order number text and gives every item row the new id. This unlocks
                // the push link and makes radio clicks rebind the row. The type check skips any
                // other models.
                mDetailInfo.orderId = it
                mBinding.workNoTv.text = "工单号：$it"
                mBinding.recyclerView.models?.forEach {
                    if (it is SpotCheckDetailBean.PmMroDjOrderItem) {
                        it.orderId = mDetailInfo.orderId
                    }
                }
                mBinding.recyclerView.bindingAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun loadStateDataSuccess(loadState: LoadState) {
        super.loadStateDataSuccess(loadState)
        // Only the confirm result is handled here: it reports success, returns RESULT_OK to the
        // caller and closes the screen. Other flags are handled only by the base class.
        when (loadState.flag) {
            "OrderConfirm2" -> {
                ToastUtils.delayedShow("操作成功", 1000)
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        mVm.requestList(mOrderId)
        // The part list is requested up front so the part field usually has options on the first
        // tap.
        mVm.requestSpotPartList(mDeviceEqunr)
    }

    private fun initTopData(bean: SpotCheckDetailBean) {
        // Fields are shown as they arrive, so a null value prints as the text null.
        mBinding.workNoTv.text = "工单号：${bean.orderId}"
        mBinding.workPlanNoTv.text = "点检计划号：${bean.planId}"
        mBinding.workPlanNameTv.text = "点检计划名：${bean.planName}"
        mBinding.workDeviceNoTv.text = "设备号：${bean.equnr}"
        mBinding.workDeviceNameTv.text = "设备名：${bean.eqktx}"
        mBinding.workCreateTimeTv.text = "创建时间：${bean.createTime}"
    }
}
