/*
 * Edits, saves and submits an MRO notification record identified by the routed mReqId. On start it
 * asks the view model for the record, and the mPushLiveData observer stores the returned bean in
 * mSpotPushListBean and fills the form. After that, every text field, popup list and time picker
 * writes its choice directly into that same bean, so save and submit just send the bean as edited.
 * The factory, spare-part position and responsible-person lists are fetched on demand, and their
 * LiveData observers open the matching picker when the data arrives. Save and submit results come
 * back through loadStateDataSuccess, where they are told apart by flag.
 */
package com.talnovex.component_work.home.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.popup.TimePickerPopup
import com.talnovex.common.log.WHHLog
import com.talnovex.common.utils.TimeUtils
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_io.bean.DeviceFactoryBean
import com.talnovex.component_io.bean.SpotPositionSelectVO
import com.talnovex.component_io.bean.SpotPushEmpBean
import com.talnovex.component_io.bean.SpotPushListBean
import com.talnovex.component_io.net.LoadState
import com.talnovex.component_ui.activity.BaseMvvmActivity
import com.talnovex.component_ui.weight.TimePickerListenerImpl
import com.talnovex.component_work.databinding.WorkActivityMyPushCreate0LayoutBinding
import com.talnovex.component_work.home.ui.mine.MyPushViewModel
import com.therouter.TheRouter
import com.therouter.router.Autowired
import java.util.Calendar
import java.util.Date

/**
 * MRO 通知单创建页面
 */
class MyPushCreate00Activity :
    BaseMvvmActivity<WorkActivityMyPushCreate0LayoutBinding, MyPushViewModel>() {
    /**
     * TheRouter fills this from the launching route. When it is null or empty, initRequestData
     * makes no detail request, so the form never gets a bean.
     */
    @Autowired
    @JvmField
    var mReqId: String? = null
    /**
     * This is the record every listener edits. It stays null until mPushLiveData delivers a
     * non-null value. Until then each "?." write from the form is dropped, and save and submit
     * only show a toast.
     */
    private var mSpotPushListBean: SpotPushListBean? = null

    /**
     * Holds the chosen fault start time. initMyView seeds it from a positive troubleSDate;
     * otherwise it starts at the moment the activity was created.
     */
    private val mStartTime: Calendar = Calendar.getInstance()

    private val mFinishTime: Calendar = Calendar.getInstance()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent() return the new intent before the injection below, so mReqId
        // is taken from the new extras. No new detail request is made here.
        setIntent(intent)
        TheRouter.inject(this)
    }

    override fun initDataView() {
        initImmersionBar(Color.WHITE, true)
        mBinding.actionBar.root.setBackgroundColor(Color.WHITE)
        mBinding.actionBar.actionbarBackTv.setOnClickGapDelayListener {
            finish()
        }
        mBinding.actionBar.actionbarTitleTv.text = "通知单创建"
        WHHLog.i("initDataView mReqId==$mReqId")
    }

    override fun initListener() {
        mBinding.pushDescEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // This runs on every edit, including the setText in initMyView. Because the bean is
            // stored before that call, a loaded reqTxt with surrounding spaces is written back
            // trimmed.
            override fun afterTextChanged(s: Editable?) {
                mSpotPushListBean?.reqTxt = s?.trim()?.toString()
            }
        })

        // The list position maps to a code: 0 gives "Z1" and 1 gives "Z4". The full entry text is
        // shown, which is the same label initMyView builds from reqType.
        mBinding.pushTypeNameTv.setOnClickGapDelayListener {
            //选择通知单类型
            XPopup.Builder(mContextActivity)
                .atView(mBinding.pushStopValueTv)
                .asAttachList(
                    arrayOf(
                        "Z1 MRO故障通知单",
                        "Z4 MRO作业报告"
                    ), null
                ) { position, content ->
                    mSpotPushListBean?.reqType = if (position == 0) {
                        "Z1"
                    } else {
                        "Z4"
                    }
                    mBinding.pushTypeNameTv.text = content
                }
                .show()
        }

        // Every tap sends a new request. Unlike part positions and people, no list from an earlier
        // fetch is reused.
        mBinding.pushDeviceFactoryTv.setOnClickGapDelayListener {
            //厂区: the mDeviceFactoryLiveData observer opens the dialog when the list arrives
            mVm.requestEquiWerkSelectList()
        }

        mBinding.pushPartPositionTv.setOnClickGapDelayListener {
            //备件位置
            val mPartNosList = mVm.mPartNoLiveData.value
            // A non-empty list from an earlier fetch is reused. Otherwise positions are requested
            // for the record's equnr, and the mPartNoLiveData observer opens the dialog.
            if (mPartNosList.isNullOrEmpty()) {
                mVm.requestSpotPartList(mSpotPushListBean?.equnr)
            } else {
                showPartNosDialog(mPartNosList)
            }
        }

        mBinding.pushFinishTimeValueTv.setOnClickGapDelayListener {
            //完成时间
            showTimePickerDialog {
                mFinishTime.time = it
                val timeString =
                    TimeUtils.transTime2DateString(it.time, "yyyy-MM-dd HH:mm:ss")
                mBinding.pushFinishTimeValueTv.text = timeString
                // planWcDate keeps the epoch milliseconds of the picked date. mFinishTime holds
                // the same moment as a Calendar.
                mSpotPushListBean?.planWcDate = it.time
            }
        }

        mBinding.pushMainPeopleValueTv.setOnClickGapDelayListener {
            //责任人
            val mEmpList = mVm.mEmpListLiveData.value
            // This uses the same reuse-or-request pattern as part positions, but the request is
            // keyed by mReqId.
            if (mEmpList.isNullOrEmpty()){
                mVm.requestMyPushDetailOfEmpList(mReqId)
            } else{
                showEmpSelectDialog(mEmpList)
            }

        }

        mBinding.pushStopValueTv.setOnClickGapDelayListener {
            //停机状态
            XPopup.Builder(mContextActivity)
                .atView(mBinding.pushStopValueTv)
                .asAttachList(arrayOf("不停机", "单机停机", "整线停机"), null) { _, text ->
                    mSpotPushListBean?.tjSign = text
                    mBinding.pushStopValueTv.text = text
                }
                .show()
        }

        mBinding.pushStartTimeValueTv.setOnClickGapDelayListener {
            //故障开始时间
            showTimePickerDialog {
                mStartTime.time = it
                val timeString =
                    TimeUtils.transTime2DateString(it.time, "yyyy-MM-dd HH:mm:ss")
                mBinding.pushStartTimeValueTv.text = timeString

                // The start time is stored twice from one picked value: troubleSDateStr gets the
                // formatted string and troubleSDate gets the milliseconds.
                mSpotPushListBean?.troubleSDateStr = timeString
                mSpotPushListBean?.troubleSDate = mStartTime.timeInMillis
            }
        }

        mBinding.pushErrorDescValueEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This reads the EditText rather than s, which holds the same content here. It is
                // also triggered by initMyView's setText.
                mSpotPushListBean?.troubleBx =
                    mBinding.pushErrorDescValueEt.text?.trim()?.toString()
            }
        })

        // Saving keeps the screen open. On success, loadStateDataSuccess only sets RESULT_OK.
        mBinding.saveBtn.setOnClickGapDelayListener {
            //保存数据
            val mTempSpotPushListBean = mSpotPushListBean
            if (mTempSpotPushListBean == null) {
                ToastUtils.show("数据异常")
                return@setOnClickGapDelayListener
            }
            mVm.requestMyPushSaveTzdDetail(mTempSpotPushListBean)
        }


        // Submitting sets RESULT_OK and closes the screen when the view model reports success.
        mBinding.commitBtn.setOnClickGapDelayListener {
            //提交数据
            val mTempSpotPushListBean = mSpotPushListBean
            if (mTempSpotPushListBean == null) {
                ToastUtils.show("数据异常")
                return@setOnClickGapDelayListener
            }
            mVm.requestMyPushSubmitTzdDetail(mTempSpotPushListBean)
        }
    }

    override fun initObserveListener() {
        super.initObserveListener()
        // A null value shows the error state. A non-null value is stored before initMyView runs,
        // because that method's setText calls fire the watchers, which write into
        // mSpotPushListBean.
        mVm.mPushLiveData.observe(this) {
            if (it == null) {
                mBinding.staticLayout.showError()
            } else {
                mSpotPushListBean = it
                mBinding.staticLayout.showContent()
                initMyView(it)
            }
        }

        // Any non-null list opens the factory picker, so each tap's response shows the dialog
        // once.
        mVm.mDeviceFactoryLiveData.observe(this) {
            if (it != null) {
                showDeviceFactoryDialog(it)
            }
        }

        mVm.mPartNoLiveData.observe(this) {
            if (it != null) {
                showPartNosDialog(it)
            }
        }

        // Only a non-empty list opens the picker. An empty result does nothing, so the next tap
        // requests the list again.
        mVm.mEmpListLiveData.observe(this){
            if (!it.isNullOrEmpty()){
                showEmpSelectDialog(it)
            }
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // Without a reqId no loading state is shown and the bean stays null.
        if (!mReqId.isNullOrEmpty()) {
            requestDetailInfo()
        }
    }


    private fun requestDetailInfo() {
        // The loading placeholder stays up until the mPushLiveData observer switches to content or
        // error.
        mBinding.staticLayout.showLoading()
        mVm.requestMyPushDetailInfo(mReqId)
    }

    override fun loadStateDataSuccess(loadState: LoadState) {
        super.loadStateDataSuccess(loadState)
        // The flags must match the strings the view model reports; any other flag only reaches the
        // base handling.
        when (loadState.flag) {
            "PushSaveTzdDetail" -> {
                //保存成功
                setResult(Activity.RESULT_OK, Intent())
            }

            "PushSubmitTzdDetail" -> {
                //提交成功
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }

        }
    }

    private fun initMyView(data: SpotPushListBean) {

        mBinding.pushNoTv.text = data.reqId
        mBinding.pushDescEt.setText(data.reqTxt)
        mBinding.pushDeviceFactoryTv.text = "${data.werks} ${data.werksname}"
        mBinding.pushDeviceNoTv.text = data.equnr
        mBinding.pushDeviceNameTv.text = data.eqktx
        // Any reqType other than "Z1" or "Z4", including null, shows an empty label.
        mBinding.pushTypeNameTv.text =
            if (data.reqType == "Z1") {
                "Z1 MRO故障通知单"
            } else if (data.reqType == "Z4") {
                "Z4 MRO作业报告"
            } else {
                ""
            }
        mBinding.pushPartPositionTv.text = data.positionMatnr
        mBinding.pushPartDescTv.text = data.maktx
        mBinding.pushDjOrderIdTv.text = data.orderId
        // The finish time is formatted whatever planWcDate holds, with no positivity check, unlike
        // the start time below.
        mBinding.pushFinishTimeValueTv.text =
            TimeUtils.transTime2DateString(data.planWcDate, "yyyy-MM-dd HH:mm:ss")
        // The display uses the same "id,name" form as the people picker's entries.
        mBinding.pushMainPeopleValueTv.text = "${data.respEmp},${data.respEmpname}"
        mBinding.pushStopValueTv.text = data.tjSign
        // Only positive timestamps are applied. A value of 0 leaves the start field with its
        // layout text and mStartTime at creation time.
        if (data.troubleSDate > 0) {
            mStartTime.timeInMillis = data.troubleSDate
            mBinding.pushStartTimeValueTv.text =
                TimeUtils.transTime2DateString(
                    mStartTime.timeInMillis,
                    "yyyy-MM-dd HH:mm:ss"
                )
        }
        mBinding.pushErrorDescValueEt.setText(data.troubleBx)
    }

    /**
     * 责任人选择
     */
    private fun showEmpSelectDialog(mSpotPushEmpList: List<SpotPushEmpBean>?) {
        // A null list becomes an empty array, so no entry can be picked. The "!!" in the callback
        // is therefore only reached when the list is non-null.
        val array = mSpotPushEmpList?.map { "${it.userid},${it.userName}" }?.toTypedArray()?: arrayOf()
        XPopup.Builder(mContextActivity)
            .atView(mBinding.pushMainPeopleValueTv)
            .asAttachList(array, null) { position, text ->
                mBinding.pushMainPeopleValueTv.text = text
                // The position indexes the same list order that was used to build the labels.
                mSpotPushListBean?.respEmp = mSpotPushEmpList!![position].userid
                mSpotPushListBean?.respEmpname = mSpotPushEmpList!![position].userName
            }
            .show()
    }

    /**
     * 选择厂区
     */
    private fun showDeviceFactoryDialog(factories: List<DeviceFactoryBean>) {
        XPopup.Builder(mContextActivity)
            .atView(mBinding.pushStopValueTv)
            .asAttachList(
                factories.map { bean -> "${bean.werks} ${bean.werksname}" }
                    .toTypedArray(), null
            ) { position, text ->
                mBinding.pushDeviceFactoryTv.text = text
                // The labels were mapped from factories in order, so the position selects the
                // matching bean.
                val deviceFactoryBean = factories[position]
                mSpotPushListBean?.werks = deviceFactoryBean.werks
                mSpotPushListBean?.werksname = deviceFactoryBean.werksname
            }
            .show()
    }

    /**
     * 选择备件位置
     */
    private fun showPartNosDialog(partNos: List<SpotPositionSelectVO>) {
        // Each entry shows matnr and maktx together, but a selection splits them into two separate
        // views and two separate bean fields.
        XPopup.Builder(mContextActivity)
            .atView(mBinding.pushStopValueTv)
            .asAttachList(
                partNos.map { bean -> "${bean.matnr} , ${bean.maktx}" }
                    .toTypedArray(), null
            ) { position, _ ->
                mBinding.pushPartPositionTv.text = partNos[position].matnr
                mBinding.pushPartDescTv.text = partNos[position].maktx
                mSpotPushListBean?.positionMatnr = partNos[position].matnr
                mSpotPushListBean?.maktx = partNos[position].maktx
            }
            .show()
    }

    /**
     * 时间选择器
     */
    private fun showTimePickerDialog(back: (Date) -> Unit) {
        // The picker always opens at the current time, not the previously chosen value. Years are
        // limited to 2010–2080, and seconds are included to match the "yyyy-MM-dd HH:mm:ss" format
        // the callers use.
        XPopup.Builder(mContextActivity)
            .asCustom(
                TimePickerPopup(mContextActivity)
                    .setDefaultDate(
                        Calendar.getInstance()
                    )
                    .setYearRange(2010, 2080)
                    .setMode(TimePickerPopup.Mode.YMDHMS)
                    .setTimePickerListener(object : TimePickerListenerImpl() {
                        override fun onTimeConfirm(date: Date?, v: View?) {
                            // A null date from the picker is ignored, so back only ever receives a
                            // real Date.
                            date?.let {
                                back(it)
                            }
                        }
                    })
            )
            .show()
    }
}
