/*
 * Shows one work order's completion form: it loads the order's detail, lets the user edit the
 * times, stop type, text fields and per-step results, and submits the edited order. The order id
 * comes from the launching intent, and initRequestData asks the view model for the detail. The
 * mDetailLiveData observer stores the returned bean, fills the form and hands orderItemList to the
 * list. Text watchers and pickers write user input straight into that stored bean, so the bean
 * itself is the form state that the finish button submits. A successful load state flagged
 * "FinishCommit" returns RESULT_OK and closes the screen.
 */
package com.talnovex.component_work.home.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import androidx.core.text.underline
import androidx.core.view.isVisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.popup.TimePickerPopup
import com.talnovex.common.utils.TimeUtils
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_io.bean.RvHeaderBean
import com.talnovex.component_io.bean.SpotWorkOrderBean
import com.talnovex.component_io.net.LoadState
import com.talnovex.component_io.scheme.CommonSchemeJump2
import com.talnovex.component_ui.activity.BaseMvvmActivity
import com.talnovex.component_ui.weight.TimePickerListenerImpl
import com.talnovex.component_work.R
import com.talnovex.component_work.databinding.WorkActivityMyWorkOrderDetailFinishLayoutBinding
import com.talnovex.component_work.databinding.WorkItemMyWorkOrderFinishAdapterLayoutBinding
import java.util.Calendar
import java.util.Date

/**
 * 我的工单 详情已完成
 */
class MyWorkOrderDetailFinishActivity : BaseMvvmActivity<WorkActivityMyWorkOrderDetailFinishLayoutBinding, MyWorkOrderViewModel>() {

    /**
     * Order number read from the "key_of_order_no" extra and passed to requestWorkOrderDetailInfo.
     * It is null when the extra is absent.
     */
    private var mOrderId: String? = null

    /**
     * The loaded detail. It is null until mDetailLiveData emits and is replaced on every emission.
     * While it is null, every write made through it is dropped.
     */
    private var mSpotWorkOrderBean: SpotWorkOrderBean? = null

    /**
     * Start of the fault period. It begins at the creation moment and is replaced by a positive
     * troubleSDate or by a picked date. The end-time check compares against it.
     */
    private val mStartTime = Calendar.getInstance()

    /**
     * End of the fault period. The start-time check uses it only once troubleEDate is positive.
     */
    private val mEndTime = Calendar.getInstance()

    /**
     * Only the stored id changes here; this method issues no new detail request.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mOrderId = intent?.getStringExtra("key_of_order_no")
    }

    override fun initDataView() {
        mOrderId = intent.getStringExtra("key_of_order_no")

        initImmersionBar(Color.WHITE, true)
        mBinding.actionBar.actionbarTitleTv.text = "工单完成"
        mBinding.actionBar.root.setBackgroundColor(Color.WHITE)
        mBinding.actionBar.actionbarBackTv.setOnClickGapDelayListener { finish() }

        // The divider is 12 in the f5f5f5 colour, and addType names the step layout as the type it
        // applies to.
        mBinding.recyclerView.linear()
                .divider {
                    setColorRes(R.color.color_f5f5f5)
                    setDivider(12, true)

                    addType(R.layout.work_item_my_work_order_finish_adapter_layout)
                }
                .setup {
                    // There are two row types: the header bean and each work step.
                    addType<RvHeaderBean>(R.layout.ui_item_common_view_header_layout)
                    addType<SpotWorkOrderBean.SpotWorkItemBean>(R.layout.work_item_my_work_order_finish_adapter_layout)

                    // Every field is rebound from the model, so the expanded state and the typed
                    // results follow the model rather than the recycled view. The setText calls
                    // fire the watchers from onCreate, which write the text back; a null whJg
                    // therefore becomes an empty string.
                    onBind {
                        when (itemViewType) {
                            R.layout.work_item_my_work_order_finish_adapter_layout -> {
                                val binding = getBinding<WorkItemMyWorkOrderFinishAdapterLayoutBinding>()

                                val model = getModel<SpotWorkOrderBean.SpotWorkItemBean>()

                                // The spare-parts link appears only when showBj is true.
                                binding.itemPushTv.isVisible = model.showBj

                                // native_select is a local expanded flag that drives both the
                                // arrow's selected state and the visibility of the content block.
                                binding.itemArrowIv.isSelected = model.native_select
                                binding.itemContentCl.isVisible = model.native_select

                                // The title is the fixed prefix followed by the step number, so
                                // item 0010 gives the prefix plus 0010.
                                binding.itemTitleTv.text = "工序${model.item}"
                                binding.itemWorkDescValueTv.text = model.ltxa1
                                binding.itemWorkPartDescValueTv.text = model.maktx
                                binding.itemWorkRepairValueEt.setText(model.whJg)
                                binding.itemWorkCheckResultValueEt.setText(model.jcJg)
                            }
                        }
                    }

                    // Runs once per view holder, so each EditText gets exactly one watcher. Adding
                    // the watchers in onBind would stack another one each time a holder is reused.
                    onCreate { viewType ->
                        when (viewType) {
                            R.layout.work_item_my_work_order_finish_adapter_layout -> {
                                val binding = getBinding<WorkItemMyWorkOrderFinishAdapterLayoutBinding>()

                                // The link label is built once per holder and underlined with a
                                // span.
                                binding.itemPushTv.text = SpannableStringBuilder().underline { append("备件") }

                                // getModel is called when the watcher fires, so the text goes into
                                // whichever step is bound to this holder at that moment, not the
                                // step bound when the holder was created.
                                binding.itemWorkRepairValueEt.addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                                    }

                                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                                    }

                                    override fun afterTextChanged(s: Editable?) {
                                        getModel<SpotWorkOrderBean.SpotWorkItemBean>().apply {
                                            whJg = s?.toString()
                                        }
                                    }
                                })

                                binding.itemWorkCheckResultValueEt.addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                                    }

                                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                                    }

                                    override fun afterTextChanged(s: Editable?) {
                                        getModel<SpotWorkOrderBean.SpotWorkItemBean>().apply {
                                            jcJg = s?.toString()
                                        }
                                    }
                                })
                            }

                        }
                    }

                    // Toggles the step's expanded flag and updates the arrow and content views in
                    // place, without notifying the adapter.
                    onClick(R.id.item_arrow_iv) {
                        val binding = getBinding<WorkItemMyWorkOrderFinishAdapterLayoutBinding>()

                        getModel<SpotWorkOrderBean.SpotWorkItemBean>().apply {
                            native_select = !native_select

                            binding.itemArrowIv.isSelected = native_select
                            binding.itemContentCl.isVisible = native_select
                        }
                    }

                    // Opens the spare-parts change screen with the order's id and text plus this
                    // step's item and ltxa1. The order values are null if the detail has not
                    // loaded yet.
                    onClick(R.id.item_push_tv) {
                        getModel<SpotWorkOrderBean.SpotWorkItemBean>().also { model ->
                            CommonSchemeJump2.showMyWorkOrderPrepareChangeActivity(mContextActivity,
                                    mSpotWorkOrderBean?.orderId,
                                    mSpotWorkOrderBean?.orderTxt,
                                    model.item,
                                    model.ltxa1)
                        }
                    }
                }
                .setModels(arrayListOf())

        // Adds one header row above the step rows.
        mBinding.recyclerView.bindingAdapter.addHeader(RvHeaderBean())
    }

    /**
     * Shows a year-to-second picker limited to 2010–2080 and preset to the current time. back runs
     * only from onTimeConfirm, and only for a non-null date.
     */
    private fun showTimePickerDialog(back: (Date) -> Unit) {
        val popup = TimePickerPopup(mContextActivity)
                .setDefaultDate(Calendar.getInstance())
                .setYearRange(2010, 2080)
                .setMode(TimePickerPopup.Mode.YMDHMS)
                .setTimePickerListener(object : TimePickerListenerImpl() {
                    override fun onTimeConfirm(date: Date?, view: View?) {
                        date?.let { back(it) }
                    }
                })

        XPopup.Builder(mContextActivity)
                .asCustom(popup)
                .show()
    }

    /**
     * Each input writes into mSpotWorkOrderBean as the user edits, so no separate collect step
     * happens before submitting.
     */
    override fun initListener() {
        mBinding.workOrderStartTimeValueTv.setOnClickGapDelayListener {
            showTimePickerDialog {
                // Once an end time is set, the start may not lie after it.
                if ((mSpotWorkOrderBean?.troubleEDate ?: 0L) > 0L && it.after(mEndTime.time)) {
                    ToastUtils.show("结束时间必须大于开始时间")
                    return@showTimePickerDialog
                }
                // For example, with 10:00 saved as the end, picking 11:00 as the start is refused,
                // while 09:00 is accepted and stored in troubleSDate as milliseconds.
                mStartTime.time = it

                mSpotWorkOrderBean?.troubleSDate = mStartTime.timeInMillis

                mBinding.workOrderStartTimeValueTv.text = TimeUtils.transTime2DateString(it.time,
                        "yyyy-MM-dd HH:mm:ss")
            }
        }

        // Only a strictly earlier date is refused, so an end equal to the start passes. Until a
        // start is loaded or picked, mStartTime holds the creation time, so any end before that
        // moment is refused.
        mBinding.workOrderEndTimeValueTv.setOnClickGapDelayListener {
            showTimePickerDialog {
                //结束时间必须大于开始时间
                if (it.before(mStartTime.time)) {
                    ToastUtils.show("结束时间必须大于开始时间")
                    return@showTimePickerDialog
                }

                mEndTime.time = it

                // mEndTime is updated first so that later start picks compare against this same
                // value.
                mSpotWorkOrderBean?.troubleEDate = mEndTime.timeInMillis

                mBinding.workOrderEndTimeValueTv.text = TimeUtils.transTime2DateString(it.time,
                        "yyyy-MM-dd HH:mm:ss")
            }
        }

        // 停机
        mBinding.workOrderStopValueTv.setOnClickGapDelayListener {
            // Attaches a three-option list below the field. The chosen text, not its index, is
            // stored in tjSign.
            XPopup.Builder(mContextActivity)
                    .atView(mBinding.workOrderStopValueTv)
                    .asAttachList(arrayOf("不停机", "单机停机", "整线停机"), null) { position, text ->
                        mSpotWorkOrderBean?.tjSign = text

                        mBinding.workOrderStopValueTv.text = text
                    }
                    .show()
        }

        // Each of the four text watchers copies the trimmed text into the bean after every edit.
        // Typing " leak " stores "leak" while the field keeps the spaces.
        mBinding.workOrderErrorDescValueEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mSpotWorkOrderBean?.troubleBx = mBinding.workOrderErrorDescValueEt.text?.trim()?.toString()
            }
        })

        mBinding.workOrderErrorReasonValueEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mSpotWorkOrderBean?.troubleReason = mBinding.workOrderErrorReasonValueEt.text?.trim()?.toString()
            }
        })

        mBinding.workOrderSolutionsValueEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mSpotWorkOrderBean?.solution = mBinding.workOrderSolutionsValueEt.text?.trim()?.toString()
            }
        })

        mBinding.workOrderSuggestValueEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mSpotWorkOrderBean?.reqNote = mBinding.workOrderSuggestValueEt.text?.trim()?.toString()
            }
        })

        // 完成
        mBinding.finishBtn.setOnClickGapDelayListener {
            // Nothing is sent while the detail is null.
            mSpotWorkOrderBean?.let {
                // The commit is skipped when isMyFileEmpty() returns true.
                if (it.isMyFileEmpty()) return@setOnClickGapDelayListener

                // loadStateDataSuccess handles a "FinishCommit" flag by closing the screen.
                mVm.requestWorkOrderDetailFinishCommit(it)
            }
        }
    }

    override fun initRequestData() {
        super.initRequestData()

        // The result arrives through mDetailLiveData, which is observed in initObserveListener.
        mVm.requestWorkOrderDetailInfo(mOrderId)
    }

    override fun initObserveListener() {
        super.initObserveListener()

        mVm.mDetailLiveData.observe(this) {
            // The bean is stored before initMyDataView runs, so the setText calls there fire
            // watchers that write the trimmed text into this same bean.
            mSpotWorkOrderBean = it

            if (null != it) {
                initMyDataView(it)

                // 判断列表数据是否有
                if (it.orderItemList.isNullOrEmpty()) {
                    // When there are no steps, the empty state is shown, but the form fields above
                    // have already been filled.
                    mBinding.pageRefreshLayout.showEmpty()
                } else {
                    mBinding.pageRefreshLayout.showContent()

                    mBinding.recyclerView.bindingAdapter.setModels(it.orderItemList)
                }
            } else {
                // A null emission shows the error state and also clears mSpotWorkOrderBean, so the
                // finish button sends nothing.
                mBinding.pageRefreshLayout.showError()
            }
        }
    }

    override fun loadStateDataSuccess(loadState: LoadState) {
        super.loadStateDataSuccess(loadState)

        when (loadState.flag) {
            "FinishCommit" -> {
                // Returns RESULT_OK with an empty intent to the caller.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }

    /**
     * Copies the bean into the form fields. Each time is applied only when it is positive: a zero
     * troubleSDate leaves mStartTime and its label unchanged.
     */
    private fun initMyDataView(bean: SpotWorkOrderBean) {
        // 工单号
        mBinding.workOrderNoTv.text = bean.orderId

        // 工单描述
        mBinding.workOrderDescTv.text = bean.orderTxt

        // 设备编号
        mBinding.workOrderDeviceNoTv.text = bean.equnr

        // 设备名称
        mBinding.workOrderDeviceNameTv.text = bean.eqktx

        // 工单类型
        mBinding.workOrderTypeNameTv.text = bean.djTypename

        // 部位类型
        mBinding.workOrderPartTypeTv.text = bean.ilartname

        // 停机类型
        mBinding.workOrderStopValueTv.text = bean.tjSign

        // 开始时间
        if (bean.troubleSDate > 0) {
            mStartTime.timeInMillis = bean.troubleSDate

            mBinding.workOrderStartTimeValueTv.text = TimeUtils.transTime2DateString(bean.troubleSDate,
                    "yyyy-MM-dd HH:mm:ss")
        }

        // 结束时间
        if (bean.troubleEDate > 0) {
            mEndTime.timeInMillis = bean.troubleEDate

            mBinding.workOrderEndTimeValueTv.text = TimeUtils.transTime2DateString(bean.troubleEDate,
                    "yyyy-MM-dd HH:mm:ss")
        }

        // Each setText fires that field's watcher, so the bean field is rewritten in trimmed form
        // and a null becomes an empty string.
        mBinding.workOrderErrorDescValueEt.setText(bean.troubleBx)

        mBinding.workOrderErrorReasonValueEt.setText(bean.troubleReason)

        mBinding.workOrderSolutionsValueEt.setText(bean.solution)

        mBinding.workOrderSuggestValueEt.setText(bean.reqNote)
    }
}
