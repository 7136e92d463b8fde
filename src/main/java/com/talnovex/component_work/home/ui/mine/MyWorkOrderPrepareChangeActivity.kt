/*
 * Shows the spare parts of one work-order step for replacement, lets the user enter a received
 * quantity for each part, and submits them. initDataView reads the order number, step number and
 * their descriptions from intent extras, fills the header, and sets up a list of one header plus
 * expandable part rows. initRequestData asks the view model for the parts using the two ids, and
 * initObserveListener switches the page between error, empty and content when mPrepareLiveData
 * emits. Typed quantities are written straight into the bound beans, and the finish button checks
 * those same beans before passing them to requestWorkOrderPrepareSave.
 */
package com.talnovex.component_work.home.ui.mine

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.ToastUtils
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_io.bean.RvHeaderBean
import com.talnovex.component_io.bean.SpotPrepareChangeBean
import com.talnovex.component_ui.activity.BaseMvvmActivity
import com.talnovex.component_work.R
import com.talnovex.component_work.databinding.WorkActivityMyWorkOrderPrepareChangeLayoutBinding
import com.talnovex.component_work.databinding.WorkItemMyWorkOrderPrepareChangeAdapterLayoutBinding

class MyWorkOrderPrepareChangeActivity :
    BaseMvvmActivity<WorkActivityMyWorkOrderPrepareChangeLayoutBinding, MyWorkOrderViewModel>() {

    /**
     * Both ids are read from the intent in initDataView and later passed to
     * requestWorkOrderPrepareInfo; a missing extra leaves the id null, and null is what gets
     * passed.
     */
    private var mOrderId: String? = null
    private var mItemNo: String? = null

    override fun initDataView() {
        mOrderId = intent.getStringExtra("key_of_order_no")
        val workOrderDesc = intent.getStringExtra("key_of_txt_1")

        mItemNo = intent.getStringExtra("key_of_no")
        val procedureDesc = intent.getStringExtra("key_of_txt_2")

        initImmersionBar(Color.WHITE, true)

        mBinding.actionBar.actionbarTitleTv.text = "备件更换"
        mBinding.actionBar.root.setBackgroundColor(Color.WHITE)
        mBinding.actionBar.actionbarBackTv.setOnClickGapDelayListener {
            finish()
        }

        mBinding.workOrderNoTv.text = mOrderId
        mBinding.workOrderDescTv.text = workOrderDesc
        mBinding.workOrderProcedureNoTv.text = mItemNo
        mBinding.workOrderProcedureDescTv.text = procedureDesc

        // Registering only the part-row layout for dividers keeps the 12dp gap between part rows
        // and leaves the header without one.
        mBinding.recyclerView.linear().divider {
            setColorRes(R.color.color_f5f5f5)
            setDivider(12, dp = true)
            addType(R.layout.work_item_my_work_order_prepare_change_adapter_layout)
        }.setup {
            addType<RvHeaderBean>(R.layout.ui_item_common_view_header_layout)
            addType<SpotPrepareChangeBean>(R.layout.work_item_my_work_order_prepare_change_adapter_layout)
            onBind {
                when (itemViewType) {
                    R.layout.work_item_my_work_order_prepare_change_adapter_layout -> {
                        val binding: WorkItemMyWorkOrderPrepareChangeAdapterLayoutBinding = getBinding()
                        val model = getModel<SpotPrepareChangeBean>()
                        // The expanded state lives on the bean rather than the view, so a recycled
                        // row reopens or stays closed to match whichever bean it is bound to.
                        binding.itemArrowIv.isSelected = model.native_select
                        binding.itemContentCl.visibility =
                            if (model.native_select) View.VISIBLE else View.GONE

                        binding.itemTitleTv.text = "备件代码：${model.matnr}"
                        binding.itemWorkNameValueTv.text = model.maktx
                        binding.itemWorkNeedNumValueTv.text = "${model.bdmng} ${model.unit}"

                        // setText also fires the watcher added in onCreate, which writes the shown
                        // text back into llQty; a null llQty therefore becomes an empty string,
                        // and the save check treats null and empty the same way.
                        binding.itemWorkReceiveNumValueEt.setText(model.llQty)
                        binding.itemWorkReceiveNumUnitTv.text = model.unit
                    }
                }

            }

            onCreate { viewType ->
                when (viewType) {
                    R.layout.work_item_my_work_order_prepare_change_adapter_layout -> {
                        val binding: WorkItemMyWorkOrderPrepareChangeAdapterLayoutBinding = getBinding()
                        // The watcher is attached once per view holder instead of on every bind,
                        // so listeners do not pile up as rows are recycled. getModel runs when the
                        // text changes, so each edit goes to the bean bound to that holder at that
                        // moment.
                        binding.itemWorkReceiveNumValueEt.addTextChangedListener(object :
                            TextWatcher {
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
                                getModel<SpotPrepareChangeBean>().llQty = s?.toString()
                            }
                        })
                    }
                }
            }

            // A tap flips only the tapped row's flag and views directly, with no adapter refresh,
            // so the other rows keep their state.
            onClick(R.id.item_header_rv) {
                val binding: WorkItemMyWorkOrderPrepareChangeAdapterLayoutBinding = getBinding()
                val model = getModel<SpotPrepareChangeBean>()
                model.native_select = !model.native_select
                binding.itemArrowIv.isSelected = model.native_select
                binding.itemContentCl.visibility =
                    if (model.native_select) View.VISIBLE else View.GONE

            }
        }.models = mutableListOf<Any>()

        // The header is kept apart from models, so models holds only SpotPrepareChangeBean items,
        // and the cast in initListener depends on that.
        mBinding.recyclerView.bindingAdapter.addHeader(RvHeaderBean())
    }

    override fun initRequestData() {
        super.initRequestData()
        mVm.requestWorkOrderPrepareInfo(mOrderId, mItemNo)
    }

    override fun initListener() {
        mBinding.finishBtn.setOnClickGapDelayListener {

            @Suppress("UNCHECKED_CAST")
            val list = mBinding.recyclerView.models as List<SpotPrepareChangeBean>?

            list?.forEach {
                // The check stops at the first part with no quantity and shows a toast naming its
                // part code; nothing is saved until every row has a value.
                if (it.llQty.isNullOrEmpty()) {
                    ToastUtils.show("请填写${it.matnr}的领料数量")
                    return@setOnClickGapDelayListener
                }
            }

            mVm.requestWorkOrderPrepareSave(list)
        }
    }

    override fun initObserveListener() {
        // A null list is shown as an error page and an empty list as an empty page; in both cases
        // the finish button is hidden so nothing can be submitted.
        mVm.mPrepareLiveData.observe(this) { list ->
            if (list == null) {
                mBinding.finishBtnRoot.visibility = View.INVISIBLE
                mBinding.pageRefreshLayout.showError()
            } else if (list.isEmpty()) {
                mBinding.finishBtnRoot.visibility = View.INVISIBLE
                mBinding.pageRefreshLayout.showEmpty()
            } else {
                mBinding.finishBtnRoot.visibility = View.VISIBLE
                mBinding.pageRefreshLayout.showContent()
                mBinding.recyclerView.models = list
            }
        }
    }
}
