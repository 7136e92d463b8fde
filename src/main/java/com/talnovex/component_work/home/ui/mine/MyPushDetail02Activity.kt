/*
 * Loads one push record by its request id, lets the user fill in the fault start and end times, a
 * stop choice and four text fields, and then submits it for completion. Loading starts in
 * initRequestData or onNewIntent through requestDetailInfo, and the mPushLiveData observer stores
 * the returned bean and fills the screen through initMyView. The pickers and text watchers write
 * each edit straight into that shared bean, so finishBtn validates and sends the bean rather than
 * reading the inputs again. When a load state flagged "PushFinish" succeeds, the activity returns
 * RESULT_OK and closes.
 */
package com.talnovex.component_work.home.ui.mine

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.popup.TimePickerPopup
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.talnovex.common.log.WHHLog
import com.talnovex.common.utils.TimeUtils
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_io.bean.SpotPushListBean
import com.talnovex.component_io.net.LoadState
import com.talnovex.component_ui.activity.BaseMvvmActivity
import com.talnovex.component_ui.weight.TimePickerListenerImpl
import com.talnovex.component_work.databinding.WorkActivityMyPushDetail2LayoutBinding
import java.util.Calendar
import java.util.Date

class MyPushDetail02Activity : BaseMvvmActivity<WorkActivityMyPushDetail2LayoutBinding, MyPushViewModel>() {


    /**
     * TheRouter injection fills this from the intent extras, and requestDetailInfo passes it on
     * unchanged, even when it is null.
     */
    @Autowired
    @JvmField
    var mReqId: String? = null

    /**
     * This bean holds the displayed data and also collects every edit. It stays null until the
     * first non-null mPushLiveData emission, so any edit made before then is dropped by the ?.
     * calls.
     */
    private var mSpotPushListBean: SpotPushListBean? = null

    /**
     * The start time is kept so the end picker can compare against it. It starts as the time the
     * activity was created, so if no start time exists yet, an end earlier than that creation time
     * is rejected.
     */
    private val mStartTime = Calendar.getInstance()
    private val mEndTime = Calendar.getInstance()

    /**
     * setIntent runs before inject so that injection reads the new extras rather than the old
     * ones. The record is then loaded again for the new id.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        TheRouter.inject(this)

        requestDetailInfo()

    }

    override fun initDataView() {
        initImmersionBar(Color.WHITE, true)
        mBinding.actionBar.root.setBackgroundColor(Color.WHITE)
        mBinding.actionBar.actionbarBackTv.setOnClickGapDelayListener {
            finish()
        }
        mBinding.actionBar.actionbarTitleTv.text = "通知单完成"

        WHHLog.i("initDataView mReqId==$mReqId")
    }

    override fun initListener() {
        // The checks run in order, and the first one that fails shows a toast and stops without
        // sending anything. The time and stop checks read the TextViews, while the text checks
        // read the bean.
        mBinding.finishBtn.setOnClickGapDelayListener {

            if (mSpotPushListBean == null) {
                ToastUtils.show("数据错误，请退出重试")
                return@setOnClickGapDelayListener
            }

            val pushStartTime = mBinding.pushStartTimeValueTv.text
            if (pushStartTime.isNullOrEmpty()) {
                ToastUtils.show("请先选择故障开始时间")
                return@setOnClickGapDelayListener
            }

            val pushEndTime = mBinding.pushEndTimeValueTv.text
            if (pushEndTime.isNullOrEmpty()) {
                ToastUtils.show("请先选择故障结束时间")
                return@setOnClickGapDelayListener
            }

            val pushStop = mBinding.pushStopValueTv.text
            if (pushStop.isNullOrEmpty()) {
                ToastUtils.show("请先选择是否停机")
                return@setOnClickGapDelayListener
            }

            // The bean holds trimmed text from the watchers, so a field that contains only spaces
            // becomes "" and fails this check.
            if (mSpotPushListBean?.troubleBx.isNullOrEmpty()) {
                ToastUtils.show("请先输入故障表象")
                return@setOnClickGapDelayListener
            }

            if (mSpotPushListBean?.troubleReason.isNullOrEmpty()) {
                ToastUtils.show("请先输入故障原因")
                return@setOnClickGapDelayListener
            }

            if (mSpotPushListBean?.solution.isNullOrEmpty()) {
                ToastUtils.show("请先输入解决措施")
                return@setOnClickGapDelayListener
            }

            if (mSpotPushListBean?.reqNote.isNullOrEmpty()) {
                ToastUtils.show("请先输入防御措施")
                return@setOnClickGapDelayListener
            }

            // The bean was null-checked at the top of this listener. The success of this request
            // is handled in loadStateDataSuccess.
            mVm.requestPushFinishCommit(mSpotPushListBean!!)

        }

        mBinding.pushStartTimeValueTv.setOnClickGapDelayListener {

            showTimePickerDialog {

                // The picked time is stored three ways: in mStartTime for the later end check, and
                // as both a formatted string and epoch millis on the bean.
                mStartTime.time = it
                val startTimeStr =
                    TimeUtils.transTime2DateString(it.time, "yyyy-MM-dd HH:mm:ss")
                mBinding.pushStartTimeValueTv.text = startTimeStr
                mSpotPushListBean?.troubleSDateStr = startTimeStr
                mSpotPushListBean?.troubleSDate = mStartTime.timeInMillis
            }
        }

        mBinding.pushEndTimeValueTv.setOnClickGapDelayListener {

            showTimePickerDialog {
                // Date.before is strict, so an end time equal to the start is accepted. An earlier
                // end time only shows a toast and keeps the previous value.
                if (it.before(mStartTime.time)) {
                    ToastUtils.show("结束时间必须大于开始时间")
                    return@showTimePickerDialog
                }

                mEndTime.time = it
                val endTimeStr =
                    TimeUtils.transTime2DateString(it.time, "yyyy-MM-dd HH:mm:ss")
                mBinding.pushEndTimeValueTv.text = endTimeStr
                mSpotPushListBean?.troubleEDateStr = endTimeStr
                mSpotPushListBean?.troubleEDate = mEndTime.timeInMillis
            }
        }


        mBinding.pushStopValueTv.setOnClickGapDelayListener {
            // The list is attached to the tapped view. The chosen label text itself becomes
            // tjSign, and the position is ignored.
            XPopup.Builder(mContextActivity)
                .atView(it)
                .asAttachList(
                    arrayOf("不停机", "单机停机", "整线停机"), null
                ) { position, text ->
                    mSpotPushListBean?.tjSign = text
                    mBinding.pushStopValueTv.text = text
                }
                .show()

        }


        // Of the four watchers, each uses only afterTextChanged, writing the trimmed text into its
        // own bean field. They also fire when initMyView calls setText, which rewrites the loaded
        // values in trimmed form.
        mBinding.pushErrorDescValueEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    mSpotPushListBean?.apply {
                        troubleBx = mBinding.pushErrorDescValueEt.text?.trim()?.toString()
                    }
                }
            }
        )

        mBinding.pushErrorReasonValueEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    mSpotPushListBean?.apply {
                        troubleReason = mBinding.pushErrorReasonValueEt.text?.trim()?.toString()
                    }
                }
            }
        )

        mBinding.pushSolutionsValueEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    mSpotPushListBean?.apply {
                        solution = mBinding.pushSolutionsValueEt.text?.trim()?.toString()
                    }
                }
            }
        )

        mBinding.pushSuggestValueEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    mSpotPushListBean?.apply {
                        reqNote = mBinding.pushSuggestValueEt.text?.trim()?.toString()
                    }
                }
            }
        )


    }


    /**
     * Builds a year-to-second picker that opens on the current time rather than on any time
     * already chosen, limited to the years 2010 through 2080. The callback runs only when the user
     * confirms and the date is non-null.
     */
    private fun showTimePickerDialog(back: (Date) -> Unit) {
        val calendar = Calendar.getInstance()
        val timePickerPopup = TimePickerPopup(mContextActivity)
            .setDefaultDate(calendar) //设置默认时间
            .setYearRange(2010, 2080) //设置年份范围
            .setMode(TimePickerPopup.Mode.YMDHMS)
            .setTimePickerListener(object : TimePickerListenerImpl() {
                override fun onTimeConfirm(date: Date?, v: View?) {
                    if (date != null) {
                        back.invoke(date)
                    }
                }
            })
        XPopup.Builder(mContextActivity)
            .asCustom(timePickerPopup)
            .show()

    }


    /**
     * This is the first load. A later onNewIntent reloads through the same requestDetailInfo.
     */
    override fun initRequestData() {
        super.initRequestData()
        requestDetailInfo()
    }

    override fun initObserveListener() {
        super.initObserveListener()

        // A null result switches the layout to its error state. Each non-null emission replaces
        // the bean, so any unsaved edits are discarded and the screen is refilled.
        mVm.mPushLiveData.observe(this) {
            if (it == null) {
                mBinding.staticLayout.showError()
            } else {
                mSpotPushListBean = it
                mBinding.staticLayout.showContent()
                initMyView(it)
            }
        }
    }

    /**
     * Only the "PushFinish" flag closes the screen, with an empty result intent. Other flags get
     * only the base handling.
     */
    override fun loadStateDataSuccess(loadState: LoadState) {
        super.loadStateDataSuccess(loadState)
        if (loadState.flag == "PushFinish") {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Copies the bean into the views. Times are shown only when their millis are above zero;
     * otherwise the label is cleared, which also makes finishBtn ask for that time.
     */
    private fun initMyView(spotPushListBean: SpotPushListBean) {

        mBinding.apply {
            pushNoTv.text = spotPushListBean.reqId
            pushDescTv.text = spotPushListBean.reqTxt
            pushDeviceNoTv.text = spotPushListBean.equnr
            pushDeviceNameTv.text = spotPushListBean.eqktx
            pushTypeNameTv.text = spotPushListBean.reqType
            pushPartDescTv.text = spotPushListBean.maktx
            // The responsible person is shown as "id,name". A null part appears in the text as
            // "null" through the string template, for example "null,Name".
            pushMainPeopleValueTv.text =
                "${spotPushListBean.respEmp},${spotPushListBean.respEmpname}"

            if (spotPushListBean.troubleSDate > 0L) {
                // mStartTime follows the loaded value so that the end picker compares against the
                // stored start time. When the value is zero, the previous mStartTime stays in
                // place.
                mStartTime.timeInMillis = spotPushListBean.troubleSDate
                mBinding.pushStartTimeValueTv.text =
                    TimeUtils.transTime2DateString(
                        mStartTime.timeInMillis,
                        "yyyy-MM-dd HH:mm:ss"
                    )
            } else {
                mBinding.pushStartTimeValueTv.text = ""
            }

            if (spotPushListBean.troubleEDate > 0L) {
                // mEndTime is kept in sync with the loaded end time, just as the end picker does
                // when the user picks one.
                mEndTime.timeInMillis = spotPushListBean.troubleEDate
                mBinding.pushEndTimeValueTv.text =
                    TimeUtils.transTime2DateString(
                        mEndTime.timeInMillis,
                        "yyyy-MM-dd HH:mm:ss"
                    )
            } else {
                mBinding.pushEndTimeValueTv.text = ""
            }

            // The four setText calls below trigger the watchers registered in initListener, which
            // write the trimmed text back into this same bean.
            pushStopValueTv.text = spotPushListBean.tjSign
            pushErrorDescValueEt.setText(spotPushListBean.troubleBx)
            pushErrorReasonValueEt.setText(spotPushListBean.troubleReason)
            pushSolutionsValueEt.setText(spotPushListBean.solution)
            pushSuggestValueEt.setText(spotPushListBean.reqNote)


        }
    }


    /**
     * The loading view is shown before the request so that the observer's showContent or showError
     * later replaces it.
     */
    private fun requestDetailInfo() {
        mBinding.staticLayout.showLoading()
        mVm.requestMyPushDetailInfo(mReqId)
    }


}
