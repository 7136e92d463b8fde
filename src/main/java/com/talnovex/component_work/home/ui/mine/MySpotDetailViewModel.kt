/*
 * Backs a spot-check order detail screen: it loads the order detail and the part-number choices,
 * saves or confirms the filled-in order, and pushes a work order. Each request method runs one
 * launchHi block. The block sets the shared loadStateData to Loading, calls one workServiceApi
 * endpoint with a body built from a key map or from the detail bean, and passes the response
 * through HiBaseRepository. It then sets Success and either posts the result to a
 * SingleLiveEventData or shows a toast. All the methods write to the same loadStateData, so
 * overlapping calls overwrite each other's page state. One method chains a save and a push by
 * passing the id the save returns.
 */
package com.talnovex.component_work.home.ui.mine

import com.hjq.toast.ToastUtils
import com.talnovex.component_io.bean.SpotCheckDetailBean
import com.talnovex.component_io.bean.SpotPositionSelectVO
import com.talnovex.component_io.manager.HiBaseRepository
import com.talnovex.component_io.manager.RequestBodyUtils
import com.talnovex.component_io.net.LoadState
import com.talnovex.component_io.net.launchHi
import com.talnovex.component_io.service.ApiService
import com.talnovex.component_ui.activity.BaseViewModel
import com.talnovex.component_ui.activity.SingleLiveEventData

class MySpotDetailViewModel : BaseViewModel() {
    //巡检单详情信息
    val mDetailInfoLiveData = SingleLiveEventData<SpotCheckDetailBean?>()

    /**
     * 巡检单详情信息
     */
    fun requestList(orderId: String?) {
        // On error the detail is reset to null, so observers can tell a failed load apart from no
        // event at all. It also shows the error message and marks the page Error.
        launchHi(
            onError = {
                mDetailInfoLiveData.value = null
                ToastUtils.show(it.message)
                //页面状态
                loadStateData.value = LoadState.Error()
            }
        ) {
            // Loading is set inside the launched block, so it is set only once the block starts
            // running.
            loadStateData.value = LoadState.Loading()
            val response =
                ApiService.workServiceApi.requestMySpotCheckDetailInfo(
                    RequestBodyUtils.createRequestBody(
                        mapOf(
                            "orderId" to orderId
                        )
                    )
                )

            // Anything thrown by the request or by this processing skips the two lines below. In
            // that case Success is never set and no detail is posted.
            val data = HiBaseRepository.preProcessData(response)
            loadStateData.value = LoadState.Success()
            // Success is set before the data is posted, so an observer of loadStateData sees
            // Success before the detail event arrives.
            mDetailInfoLiveData.value = data
        }

    }

    //选择编号列表
    val mPartNoLiveData = SingleLiveEventData<List<SpotPositionSelectVO>>()

    /**
     * 巡检单关联编号信息选择列表
     */
    fun requestSpotPartList(mDeviceEqunr: String?) {
        // Unlike requestList, a failure here posts nothing to mPartNoLiveData, so observers of
        // that list get no event.
        launchHi(
            onError = {
                //页面状态
                loadStateData.value = LoadState.Error()
                ToastUtils.show(it.message)

            }
        ) {
            loadStateData.value = LoadState.Loading()
            // The device number is sent under the key "equnr"; a null value still goes into the
            // map as a null entry.
            val response = ApiService.workServiceApi.requestSpotCheckPartNoList(
                RequestBodyUtils.createRequestBody(
                    mapOf(
                        "equnr" to mDeviceEqunr
                    )
                )
            )
            val data = HiBaseRepository.preProcessData(response)
            loadStateData.value = LoadState.Success()
            mPartNoLiveData.value = data
        }

    }


    /**
     * 推工单
     * @param itemNo 巡检计划明细内码
     * @param ifErrors 是否创建缺陷工单（缺陷代码中选择缺陷代码才是1否则是0）
     * @param orderId 巡检单id 巡检保存后Response Body返回值
     */
    fun requestSpotCheckSendPushOrder(itemNo: String?, ifErrors: String?, orderId: String?) {
        // The body maps itemNo to the key "item", not "itemNo", alongside orderId and ifErrors.
        launchHi(
            onError = {
                //页面状态
                loadStateData.value = LoadState.Error()
                ToastUtils.show(it.message)

            }
        ) {
            loadStateData.value = LoadState.Loading()
            val response = ApiService.workServiceApi.requestSpotCheckSendPushOrder(
                RequestBodyUtils.createRequestBody(
                    mapOf(
                        "item" to itemNo,
                        "orderId" to orderId,
                        "ifErrors" to ifErrors,
                    )
                )
            )
            // preProcessDataNoNull is used because only success matters here; its result is
            // discarded.
            HiBaseRepository.preProcessDataNoNull(response)
            loadStateData.value = LoadState.Success()
            ToastUtils.show("操作成功")
        }

    }


    /**
     * 保存或暂时后 再推工单
     * @param detailBean 巡检单详情
     * @param itemNo 巡检计划明细内码
     * @param ifErrors 是否创建缺陷工单（缺陷代码中选择缺陷代码才是1否则是0）
     * @param orderId 巡检单id 巡检保存后Response Body返回值
     */
    fun requestSpotCheckOrderSaveAndSendPushOrder(
        detailBean: SpotCheckDetailBean,
        itemNo: String?,
        ifErrors: String?,
        orderId: String?
    ) {
        launchHi(
            onError = {
                //页面状态
                loadStateData.value = LoadState.Error()
                ToastUtils.show(it.message)

            }
        ) {
            loadStateData.value = LoadState.Loading()
            // The save uses the same endpoint as requestSpotCheckOrderSave1, but its id is not
            // posted to mOrderIdLiveData.
            val response = ApiService.workServiceApi.requestSpotCheckOrderSave1(
                detailBean
            )
            val id = HiBaseRepository.preProcessData(response)
            // This starts a separate launchHi, so the push sets its own Loading, Success or Error
            // and shows its own toast. If the save fails first, the push never runs. No Success is
            // set here for the save itself; the push goes to the order id the save returned.
            requestSpotCheckSendPushOrder(itemNo, ifErrors, id)
        }

    }


    //保存I巡检单id LiveData
    val mOrderIdLiveData = SingleLiveEventData<String>()

    /**
     * 巡检单保存及暂存 巡检单信息保存 Response Body 巡检单id 用于再次推工单
     */
    fun requestSpotCheckOrderSave1(detailBean: SpotCheckDetailBean) {
        launchHi(
            onError = {
                //页面状态
                loadStateData.value = LoadState.Error()
                ToastUtils.show(it.message)

            }
        ) {
            loadStateData.value = LoadState.Loading()
            val response = ApiService.workServiceApi.requestSpotCheckOrderSave1(
                detailBean
            )

            val data = HiBaseRepository.preProcessData(response)
            loadStateData.value = LoadState.Success()
            // The saved order id is posted here so the screen can later pass it as orderId when
            // pushing a work order.
            mOrderIdLiveData.value = data
            ToastUtils.show("操作成功")
        }

    }

    /**
     * 填报表单 巡检项目的判断结果 Response Body 无实际返回用了回调对应接口
     */
    fun requestSpotCheckOrderConfirm2(detailBean: SpotCheckDetailBean) {
        launchHi(
            onError = {
                //页面状态
                loadStateData.value = LoadState.Error()
                ToastUtils.show(it.message)

            }
        ) {
            loadStateData.value = LoadState.Loading()
            val response = ApiService.workServiceApi.requestSpotCheckOrderConfirm2(
                detailBean
            )

            HiBaseRepository.preProcessDataNoNull(response)
            // The flag "OrderConfirm2" lets a loadStateData observer tell this Success apart from
            // the plain Success set by the other methods.
            loadStateData.value = LoadState.Success(flag = "OrderConfirm2")
            ToastUtils.show("操作成功")
        }

    }

}
