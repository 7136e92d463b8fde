/*
 * Gives a work-order screen four server calls: load a work order's details, submit its completion,
 * query its spare parts and save spare-part changes. Each call runs through launchHi with an error
 * handler and shares the base loadStateData. That state is set to Loading before the request, then
 * to Success or Error. Responses pass through HiBaseRepository.preProcessData, and query results
 * are posted to single-event live data.
 */
package com.talnovex.component_work.home.ui.mine

import com.hjq.toast.ToastUtils
import com.talnovex.component_io.bean.SpotPrepareChangeBean
import com.talnovex.component_io.bean.SpotWorkOrderBean
import com.talnovex.component_io.manager.HiBaseRepository
import com.talnovex.component_io.manager.RequestBodyUtils
import com.talnovex.component_io.net.launchHi
import com.talnovex.component_io.net.LoadState
import com.talnovex.component_io.service.ApiService
import com.talnovex.component_ui.activity.BaseViewModel
import com.talnovex.component_ui.activity.SingleLiveEventData

class MyWorkOrderViewModel : BaseViewModel() {

    /**
     * 工单详情
     */
    val mDetailLiveData = SingleLiveEventData<SpotWorkOrderBean>()

    /**
     * 备件
     */
    val mPrepareLiveData = SingleLiveEventData<List<SpotPrepareChangeBean>>()

    /**
     * 工单详情
     */
    fun requestWorkOrderDetailInfo(orderId: String?) {
        launchHi({ errorInfo ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(errorInfo.message)
            // Posting null on failure means detail observers still get an event and must handle a
            // null order.
            mDetailLiveData.value = null
        }) {
            loadStateData.value = LoadState.Loading()
            // The body is built from a one-key map, and orderId is sent even when it is null.
            val data = ApiService.workServiceApi
                .requestWorkOrderDetailInfo(RequestBodyUtils.createRequestBody(mapOf("orderId" to orderId)))
            val finalData = HiBaseRepository.preProcessData(data)
            loadStateData.value = LoadState.Success()
            mDetailLiveData.value = finalData
        }
    }

    /**
     * 工单完工
     */
    fun requestWorkOrderDetailFinishCommit(spotWorkOrderBean: SpotWorkOrderBean) {
        launchHi({ errorInfo ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(errorInfo.message)
        }) {
            loadStateData.value = LoadState.Loading()
            val data = ApiService.workServiceApi
                .requestWorkOrderDetailFinishCommit(spotWorkOrderBean)
            HiBaseRepository.preProcessData(data)
            ToastUtils.show("操作成功")
            // The "FinishCommit" flag lets an observer tell completion apart from the plain
            // Success that the other three calls also post to loadStateData.
            loadStateData.value = LoadState.Success(flag = "FinishCommit")
        }
    }

    /**
     * 备件查询
     */
    fun requestWorkOrderPrepareInfo(orderId: String?, item: String?) {
        launchHi({ errorInfo ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(errorInfo.message)
            mPrepareLiveData.value = null
        }) {
            loadStateData.value = LoadState.Loading()
            val data = ApiService.workServiceApi
                .requestWorkOrderPrepareInfo(
                    RequestBodyUtils.createRequestBody(mapOf("orderId" to orderId, "item" to item))
                )
            val finalData = HiBaseRepository.preProcessData(data)
            loadStateData.value = LoadState.Success()
            mPrepareLiveData.value = finalData
        }
    }

    /**
     * 备件保存
     */
    fun requestWorkOrderPrepareSave(changeList: List<SpotPrepareChangeBean>?) {
        // A null list returns before any state change, so no request is made and no Loading state
        // is shown.
        changeList ?: return
        launchHi({ errorInfo ->
            loadStateData.value = LoadState.Error()
            ToastUtils.show(errorInfo.message)
            // A failed save clears the spare-part list, even though a successful save never posts
            // to it.
            mPrepareLiveData.value = null
        }) {
            loadStateData.value = LoadState.Loading()
            val data = ApiService.workServiceApi
                .requestWorkOrderPrepareSave(
                    RequestBodyUtils.createRequestBody(mapOf("pmMroOrderItemMatnrList" to changeList))
                )
            // The processed result is discarded, so success shows only as the toast and a plain
            // Success state.
            HiBaseRepository.preProcessData(data)
            loadStateData.value = LoadState.Success()
            ToastUtils.show("操作成功")
        }
    }

}
