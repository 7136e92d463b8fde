/*
 * Loads one push record by reqId and lets the user set its main repairer, fault start time and
 * fault description, then either send it down or convert it into a work order. The reqId comes
 * from the launching intent or from onNewIntent, and requestDetailInfo asks the view model for the
 * record. The mPushLiveData observer stores the returned bean and fills the screen through
 * initMyView. After that the input listeners write the user's choices straight into that bean, and
 * both buttons submit it. A successful load state flagged "PushSendDown" or "PushTransform"
 * returns RESULT_OK and closes the screen.
 */
package com.talnovex.component_work.home.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.popup.TimePickerPopup
import com.talnovex.common.utils.TimeUtils
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_io.bean.SpotPushEmpBean
import com.talnovex.component_io.bean.SpotPushListBean
import com.talnovex.component_io.net.LoadState
import com.talnovex.component_ui.activity.BaseMvvmActivity
import com.talnovex.component_ui.weight.TimePickerListenerImpl
import com.talnovex.component_work.databinding.WorkActivityMyPushDetailLayoutBinding
import java.util.Calendar
import java.util.Date

class MyPushDetail01Activity :
    BaseMvvmActivity<WorkActivityMyPushDetailLayoutBinding, MyPushViewModel>() {

    /**
     * Stays null until a detail load succeeds, and both buttons stop with a toast while it is
     * null; a later successful load replaces it.
     */
    var mSpotPushListBean: SpotPushListBean? = null
    private var mReqId: String? = null
    /**
     * A null or empty list means the employees are fetched on the next tap of the main-repairer
     * field; a non-empty list is reused.
     */
    private var mSpotPushEmpList: List<SpotPushEmpBean>? = null
    /**
     * Holds the fault start time; initMyView seeds it from troubleSDate and the time picker
     * overwrites it.
     */
    var mStartTime = Calendar.getInstance()

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent switches to another reqId, drops the old request's employees and reloads
        // the detail.
        mReqId = intent?.getStringExtra("key_of_code")
        mSpotPushEmpList = null
        requestDetailInfo()
    }

    override fun initDataView() {
        mReqId = intent?.getStringExtra("key_of_code")
        initImmersionBar(Color.WHITE, true)
        mBinding.actionBar.root.setBackgroundColor(Color.WHITE)
        mBinding.actionBar.actionbarBackTv.setOnClickGapDelayListener {
            finish()
        }
        mBinding.actionBar.actionbarTitleTv.text = "通知单调度"
    }

    override fun initListener() {
        // The checks run in order: bean, respEmp, start-time text, then troubleBx, and the first
        // failure shows its toast and stops. The start time is checked on the TextView rather than
        // on the bean.
        mBinding.transOrderBtn.setOnClickGapDelayListener {

            if (mSpotPushListBean == null) {
                ToastUtils.show("数据错误，请退出重试")
                return@setOnClickGapDelayListener
            }

            if (mSpotPushListBean?.respEmp.isNullOrEmpty()) {
                ToastUtils.show("请先选择主修人")
                return@setOnClickGapDelayListener
            }

            if (mBinding.pushStartTimeValueTv.text.isNullOrEmpty()) {
                ToastUtils.show("请先选择故障开始时间")
                return@setOnClickGapDelayListener
            }

            if (mSpotPushListBean?.troubleBx.isNullOrEmpty()) {
                ToastUtils.show("请先输入故障表象")
                return@setOnClickGapDelayListener
            }

            XPopup.Builder(mContextActivity)
                .asBottomList(
                    "请选择工单类型", arrayOf("转维护工单", "转计划工单"), null
                ) { position, _ ->
                    mSpotPushListBean?.type = if (position == 0) "ZMP1" else "ZPM3"
                    // Position 0 sets type "ZMP1" and any other position sets "ZPM3"; the type is
                    // written onto the bean before the bean is sent.
                    mVm.requestPushTransform2WorkOrder(mSpotPushListBean!!)
                }
                .show()
        }
        // These are the same four checks as the convert button, only without the type choice, so a
        // change to one set needs the same change in the other.
        mBinding.commitBtn.setOnClickGapDelayListener {

            if (mSpotPushListBean == null) {
                ToastUtils.show("数据错误，请退出重试")
                return@setOnClickGapDelayListener
            }

            if (mSpotPushListBean?.respEmp.isNullOrEmpty()) {
                ToastUtils.show("请先选择主修人")
                return@setOnClickGapDelayListener
            }

            if (mBinding.pushStartTimeValueTv.text.isNullOrEmpty()) {
                ToastUtils.show("请先选择故障开始时间")
                return@setOnClickGapDelayListener
            }

            if (mSpotPushListBean?.troubleBx.isNullOrEmpty()) {
                ToastUtils.show("请先输入故障表象")
                return@setOnClickGapDelayListener
            }

            mVm.requestPushWorkOrderSendDown(mSpotPushListBean!!)
        }
        mBinding.pushMainPeopleValueTv.setOnClickGapDelayListener {
            // On the first tap the list is fetched, and the mEmpListLiveData observer opens the
            // dialog when the list arrives. If the fetch yields an empty list, nothing opens and
            // the next tap fetches again.
            if (mSpotPushEmpList.isNullOrEmpty()) {
                mVm.requestMyPushDetailOfEmpList(mReqId)
            } else {
                showEmpSelectDialog()
            }
        }
        mBinding.pushStartTimeValueTv.setOnClickGapDelayListener {
            showTimePickerDialog { date ->
                mStartTime.time = date
                // The bean receives both the formatted string and the millisecond value, so both
                // fields come from the same picked time.
                val startDate =
                    TimeUtils.transTime2DateString(date.time, "yyyy-MM-dd HH:mm:ss")
                mBinding.pushStartTimeValueTv.text = startDate
                mSpotPushListBean?.troubleSDateStr = startDate
                mSpotPushListBean?.troubleSDate = mStartTime.timeInMillis
            }
        }

        mBinding.pushErrorDescValueEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The stored text is trimmed, so whitespace-only input becomes empty and fails the
                // troubleBx check. setText in initMyView also fires this listener and writes the
                // trimmed text back into the bean.
                mSpotPushListBean?.troubleBx = mBinding.pushErrorDescValueEt.text?.trim()?.toString()
            }

        })
    }

    /**
     * The picker always opens at the current time rather than at mStartTime, with years limited to
     * 2010–2080. A confirm that delivers a null date is ignored.
     */
    private fun showTimePickerDialog(back: (date: Date) -> Unit) {
        XPopup.Builder(mContextActivity)
            .asCustom(
                TimePickerPopup(mContextActivity)
                    .setDefaultDate(Calendar.getInstance())
                    .setYearRange(2010, 2080)
                    .setMode(TimePickerPopup.Mode.YMDHMS)
                    .setTimePickerListener(object : TimePickerListenerImpl() {
                        override fun onTimeConfirm(date: Date?, view: View?) {
                            date?.let {
                                back(date)
                            }
                        }
                    })
            )
            .show()
    }

    private fun showEmpSelectDialog() {
        XPopup.Builder(mContextActivity)
            .atView(mBinding.pushMainPeopleValueTv)
            .asAttachList(
                mSpotPushEmpList?.map { "${it.userid},${it.userName}" }?.toTypedArray() ?: arrayOf(),
                null
            ) { position: Int, text: String ->
                mBinding.pushMainPeopleValueTv.text = text
                mSpotPushListBean?.respEmp = mSpotPushEmpList!![position].userid
                mSpotPushListBean?.respEmpname =
                    mSpotPushEmpList!![position].userName
            }
            .show()
    }

    override fun initRequestData() {
        super.initRequestData()
        requestDetailInfo()
    }

    override fun initObserveListener() {
        super.initObserveListener()
        // Each emission replaces the cache, and the dialog opens only when the new list has
        // entries.
        mVm.mEmpListLiveData.observe(this) {
            mSpotPushEmpList = it
            if (!mSpotPushEmpList.isNullOrEmpty()) {
                showEmpSelectDialog()
            }
        }
        mVm.mPushLiveData.observe(this) {
            // A null result shows the error state and leaves the previously loaded bean untouched.
            if (it == null) {
                mBinding.staticLayout.showError()
            } else {
                mSpotPushListBean = it
                mBinding.staticLayout.showContent()
                initMyView(it)
            }
        }
    }

    override fun loadStateDataSuccess(loadState: LoadState) {
        super.loadStateDataSuccess(loadState)
        // Only the two submit flags close the screen here; any other flag is left to the base
        // class.
        when (loadState.flag) {
            "PushSendDown", "PushTransform" -> {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }

    private fun initMyView(mPushListBean: SpotPushListBean) {
        mBinding.pushNoTv.text = mPushListBean.reqId
        mBinding.pushDescTv.text = mPushListBean.reqTxt
        mBinding.pushDeviceNoTv.text = mPushListBean.equnr
        mBinding.pushDeviceNameTv.text = mPushListBean.eqktx
        mBinding.pushTypeNameTv.text = mPushListBean.reqType
        mBinding.pushPartDescTv.text = mPushListBean.maktx

        // Kotlin evaluates the arguments left to right, so the start is the label length before
        // the append and the end is the length after it. For example, the 6-character label plus
        // reqId "R123" gives a span of 6..10, which colours only the id.
        mBinding.pushWorkOrderTv.text = SpannableStringBuilder("点检工单号：").apply {
            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#333333"))
            this.setSpan(
                foregroundColorSpan,
                this.length,
                this.append(mPushListBean.reqId.toString()).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        mBinding.pushMainPeopleValueTv.text =
            "${mPushListBean.respEmp},${mPushListBean.respEmpname}"

        // A value of 0 or below counts as unset, so the text is cleared and submitting stays
        // blocked until a time is picked.
        if (mPushListBean.troubleSDate > 0) {
            mStartTime.timeInMillis = mPushListBean.troubleSDate
            mBinding.pushStartTimeValueTv.text = TimeUtils.transTime2DateString(
                mStartTime.timeInMillis,
                "yyyy-MM-dd HH:mm:ss"
            )
        } else {
            mBinding.pushStartTimeValueTv.text = ""
        }

        mBinding.pushErrorDescValueEt.setText(mPushListBean.troubleBx)
    }

    /**
     * The loading state shows first, and the mPushLiveData observer later switches it to content
     * or error.
     */
    private fun requestDetailInfo() {
        mBinding.staticLayout.showLoading()
        mVm.requestMyPushDetailInfo(mReqId)
    }
}
