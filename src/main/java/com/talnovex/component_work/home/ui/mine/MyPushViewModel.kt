/*
 * Runs the push-record requests for this screen and hands the results to observers. Each public
 * method calls launchHi with an error block and a main block. The main block sets loadStateData to
 * Loading, calls one work-service API and passes the raw response through
 * HiBaseRepository.preProcessData. It then sets Success. Four query methods post their cast result
 * to their own live-data field, while five action methods post nothing and mark Success with a
 * distinct flag plus a fixed toast. All methods write the same loadStateData, so the last call to
 * set it decides what observers see.
 */
package com.talnovex.component_work.home.ui.mine

import com.hjq.toast.ToastUtils
import com.talnovex.component_io.bean.DeviceFactoryBean
import com.talnovex.component_io.bean.SpotPositionSelectVO
import com.talnovex.component_io.bean.SpotPushEmpBean
import com.talnovex.component_io.bean.SpotPushListBean
import com.talnovex.component_io.manager.HiBaseRepository
import com.talnovex.component_io.manager.RequestBodyUtils
import com.talnovex.component_io.net.LoadState
import com.talnovex.component_io.net.launchHi
import com.talnovex.component_io.service.ApiService
import com.talnovex.component_ui.activity.BaseViewModel
import com.talnovex.component_ui.activity.SingleLiveEventData

class MyPushViewModel : BaseViewModel() {

    /**
     * Filled only by requestMyPushDetailInfo, and the only field reset to null when its request
     * fails.
     */
    val mPushLiveData = SingleLiveEventData<SpotPushListBean>()
    /**
     * Filled by requestMyPushDetailOfEmpList.
     */
    val mEmpListLiveData = SingleLiveEventData<List<SpotPushEmpBean>>()
    /**
     * Filled by requestEquiWerkSelectList.
     */
    val mDeviceFactoryLiveData = SingleLiveEventData<List<DeviceFactoryBean>>()
    /**
     * Filled by requestSpotPartList for the equnr passed in.
     */
    val mPartNoLiveData = SingleLiveEventData<List<SpotPositionSelectVO>>()

    /**
     * Wraps reqId in a one-key map as the JSON-style body, and a null reqId is still put into the
     * map under "reqId".
     */
    fun requestMyPushDetailInfo(reqId: String?) {
        // The first lambda handles a failure: it sets Error and shows the exception message as a
        // toast.
        launchHi({ e ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(e.message)
            // Clearing the field lets observers of mPushLiveData react to a failed load as well as
            // to the Error state.
            mPushLiveData.value = null
        }) {
            loadStateData.value = LoadState.Loading()//显示加载框
            val params: MutableMap<String, Any?> = hashMapOf()
            params["reqId"] = reqId
            val service = ApiService.getWorkServiceApi()
            val requestBody = RequestBodyUtils.createRequestBody(params)
            val responseBean = service.requestMyPushDetailInfo(requestBody)
            // The cast is to a nullable type, so a null result from preProcessData is posted as
            // null rather than failing here.
            val response = HiBaseRepository.preProcessData(responseBean) as SpotPushListBean?
            loadStateData.value = LoadState.Success()//结束状态
            mPushLiveData.value = response
        }
    }

    /**
     * Sends the whole bean as the request, and the result is reported only through the
     * "PushTransform" flag on Success.
     */
    fun requestPushTransform2WorkOrder(requestBean: SpotPushListBean) {
        launchHi({ e ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(e.message)
        }) {
            loadStateData.value = LoadState.Loading()//显示加载框
            val service = ApiService.getWorkServiceApi()
            val responseBean = service.requestPushTransform2WorkOrder(requestBean)
            HiBaseRepository.preProcessData(responseBean)
            // The flag lets the screen tell this completion apart from the plain Success of a data
            // load.
            loadStateData.value = LoadState.Success(flag = "PushTransform")
            ToastUtils.show("操作成功")
        }
    }

    /**
     * Same flow as requestPushTransform2WorkOrder with a different API and the flag
     * "PushSendDown".
     */
    fun requestPushWorkOrderSendDown(requestBean: SpotPushListBean) {
        launchHi({ e ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(e.message)
        }) {
            loadStateData.value = LoadState.Loading()//显示加载框
            val service = ApiService.getWorkServiceApi()
            val responseBean = service.requestPushWorkOrderSendDown(requestBean)
            HiBaseRepository.preProcessData(responseBean)
            loadStateData.value = LoadState.Success(flag = "PushSendDown")
            ToastUtils.show("操作成功")
        }
    }

    /**
     * Same flow again, reporting completion with the flag "PushFinish".
     */
    fun requestPushFinishCommit(requestBean: SpotPushListBean) {
        launchHi({ e ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(e.message)
        }) {
            loadStateData.value = LoadState.Loading()//显示加载框
            val service = ApiService.getWorkServiceApi()
            val responseBean = service.requestPushFinishCommit(requestBean)
            HiBaseRepository.preProcessData(responseBean)
            loadStateData.value = LoadState.Success(flag = "PushFinish")
            ToastUtils.show("操作成功")
        }
    }

    /**
     * Uses the same reqId body shape as requestMyPushDetailInfo but returns the employee list.
     */
    fun requestMyPushDetailOfEmpList(reqId: String?) {
        launchHi({ e ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(e.message)
        }) {
            loadStateData.value = LoadState.Loading()//显示加载框
            val params: MutableMap<String, Any?> = hashMapOf()
            params["reqId"] = reqId
            val service = ApiService.getWorkServiceApi()
            val requestBody = RequestBodyUtils.createRequestBody(params)
            val responseBean = service.requestMyPushDetailOfEmpList(requestBody)
            // The cast to List is unchecked for its element type, so wrong elements surface only
            // when observers read them.
            val response = HiBaseRepository.preProcessData(responseBean) as List<SpotPushEmpBean>?
            loadStateData.value = LoadState.Success()//结束状态
            mEmpListLiveData.value = response
        }
    }

    /**
     * Takes no parameters and sends no request body.
     */
    fun requestEquiWerkSelectList() {
        launchHi({ e ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(e.message)
        }) {
            loadStateData.value = LoadState.Loading()//显示加载框
            val service = ApiService.getWorkServiceApi()
            val responseBean = service.requestEquiWerkSelectList()
            val response = HiBaseRepository.preProcessData(responseBean) as List<DeviceFactoryBean>?
            loadStateData.value = LoadState.Success()//结束状态
            mDeviceFactoryLiveData.value = response
        }
    }

    /**
     * The equipment number goes into the body under the key "equnr".
     */
    fun requestSpotPartList(mDeviceEqunr: String?) {
        launchHi({ e ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(e.message)
        }) {
            loadStateData.value = LoadState.Loading()//显示加载框
            val params: MutableMap<String, Any?> = hashMapOf()
            params["equnr"] = mDeviceEqunr
            val service = ApiService.getWorkServiceApi()
            val requestBody = RequestBodyUtils.createRequestBody(params)
            val responseBean = service.requestSpotCheckPartNoList(requestBody)
            val response = HiBaseRepository.preProcessData(responseBean) as List<SpotPositionSelectVO>?
            loadStateData.value = LoadState.Success()//结束状态
            mPartNoLiveData.value = response
        }
    }

    /**
     * Saving and submitting differ only in the API called, the Success flag and the toast text.
     */
    fun requestMyPushSaveTzdDetail(bean: SpotPushListBean) {
        launchHi({ e ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(e.message)
        }) {
            loadStateData.value = LoadState.Loading()//显示加载框
            val service = ApiService.getWorkServiceApi()
            val responseBean = service.requestMyPushSaveTzdDetail(bean)
            HiBaseRepository.preProcessData(responseBean)
            // Success is set before the toast, so observers get the "PushSaveTzdDetail" flag even
            // though no data is posted.
            loadStateData.value = LoadState.Success(flag = "PushSaveTzdDetail")
            ToastUtils.show("保存成功")
        }
    }

    /**
     * Marks completion with "PushSubmitTzdDetail", which the screen can tell apart from a save.
     */
    fun requestMyPushSubmitTzdDetail(bean: SpotPushListBean) {
        launchHi({ e ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(e.message)
        }) {
            loadStateData.value = LoadState.Loading()//显示加载框
            val service = ApiService.getWorkServiceApi()
            val responseBean = service.requestMyPushSubmitTzdDetail(bean)
            HiBaseRepository.preProcessData(responseBean)
            loadStateData.value = LoadState.Success(flag = "PushSubmitTzdDetail")
            ToastUtils.show("提交成功")
        }
    }
}
