/*
 * Runs the spot-check network requests for one screen and hands their results to observers. Each
 * method starts a launchHi block that sets the shared loadStateData to Loading, calls the work
 * service API, unwraps the reply through HiBaseRepository, then sets Success and publishes a value
 * or shows a toast. If any step throws, the first block passed to launchHi runs instead, showing
 * the exception message and setting Error. Requests can overlap, and they all write the same
 * loadStateData.
 */
package com.talnovex.component_work.home.ui.home

import com.hjq.toast.ToastUtils
import com.talnovex.component_io.bean.BaseBean
import com.talnovex.component_io.bean.SpotCheckDetailBean
import com.talnovex.component_io.bean.SpotPositionSelectVO
import com.talnovex.component_io.manager.HiBaseRepository
import com.talnovex.component_io.manager.RequestBodyUtils
import com.talnovex.component_io.net.LoadState
import com.talnovex.component_io.net.launchHi
import com.talnovex.component_io.service.ApiService
import com.talnovex.component_ui.activity.BaseViewModel
import com.talnovex.component_ui.activity.SingleLiveEventData

class HomeSpotDetailViewModel : BaseViewModel() {
    /**
     * Holds the fetched check detail, and is set to null when the detail request fails.
     */
    val mDetailInfoLiveData=SingleLiveEventData<SpotCheckDetailBean>()
    /**
     * Part positions for a device, filled only by requestSpotPartList.
     */
    val mPartNoLiveData=SingleLiveEventData<List<SpotPositionSelectVO>>()
    /**
     * Order id from a plain save; the save-and-push path hands its id straight to the push instead
     * of posting it here.
     */
    val mOrderIdLiveData=SingleLiveEventData<String>()
    fun requestList(planId:String?,deviceId:String?) {
        launchHi ({
           // Only this failure block clears its published data, so observers of the detail also
           // see the failed load, not just the Error state.
           mDetailInfoLiveData.value=null
            ToastUtils.show(it.message)
            loadStateData.value=LoadState.Error()
        }){
            loadStateData.value=LoadState.Loading()
            val api = ApiService.getWorkServiceApi()
            // The device id goes out under the key equiId; null arguments are put into the map as
            // they are.
            val beanOb = api.requestSpotCheckCreateDetail(
                RequestBodyUtils.createRequestBody(
                    mapOf(
                        "planId" to planId,
                        "equiId" to deviceId
                    )
                )
            )
            val detail = HiBaseRepository.preProcessData(beanOb)
            loadStateData.value=LoadState.Success()
            mDetailInfoLiveData.value=detail
        }
    }
    fun requestSpotPartList(mDeviceEqunr:String?) {
        launchHi ({
            loadStateData.value=LoadState.Error()
            ToastUtils.show(it.message)
        }){
            loadStateData.value=LoadState.Loading()
            val api = ApiService.getWorkServiceApi()
            // Queries part positions by the device's equnr value.
            val beanOb = api.requestSpotCheckPartNoList(RequestBodyUtils.createRequestBody(mapOf("equnr" to mDeviceEqunr)))
            val list = HiBaseRepository.preProcessData(beanOb)
            loadStateData.value=LoadState.Success()
            mPartNoLiveData.value=list
        }
    }

    fun requestSpotCheckSendPushOrder(itemNo:String?,ifErrors:String?,orderId:String?){
        launchHi ({
            loadStateData.value=LoadState.Error()
            ToastUtils.show(it.message)
        }){
            loadStateData.value=LoadState.Loading()
            val api = ApiService.getWorkServiceApi()
            val beanOb = api.requestSpotCheckSendPushOrder(
                RequestBodyUtils.createRequestBody(
                    mapOf(
                        "item" to itemNo,
                        "orderId" to orderId,
                        "ifErrors" to ifErrors
                    )
                )
            )
            // The return value is not used; the success toast is reached only if this call returns
            // without throwing.
            HiBaseRepository.preProcessDataNoNull(beanOb)
            loadStateData.value=LoadState.Success()
            ToastUtils.show("操作成功")
        }
    }

    /**
     * Saves the detail, then pushes using the id that save returned; Success is left to the nested
     * push request.
     */
    fun requestSpotCheckOrderSaveAndSendPushOrder(detailBean: SpotCheckDetailBean,itemNo:String?,ifErrors:String?,orderId:String?){
        launchHi ({
            loadStateData.value=LoadState.Error()
            ToastUtils.show(it.message)
        }){
            loadStateData.value=LoadState.Loading()
            val api = ApiService.getWorkServiceApi()
            val  beanOb= api.requestSpotCheckOrderSave1(detailBean)
            val id = HiBaseRepository.preProcessData(beanOb)
            // The push goes to the order id the save returned. It runs only if the save did not
            // throw, and it starts its own request that sets Loading, then Success or Error.
            requestSpotCheckSendPushOrder(itemNo,ifErrors,id)
        }
    }

    fun requestSpotCheckOrderSave1(detailBean: SpotCheckDetailBean){
        launchHi ({
            loadStateData.value=LoadState.Error()
            ToastUtils.show(it.message)
        }){
            loadStateData.value=LoadState.Loading()
            val api = ApiService.getWorkServiceApi()
            val  beanOb= api.requestSpotCheckOrderSave1(detailBean)
            // The new order id is posted after Success is set, so a state observer sees success
            // before the id arrives.
            val orderId = HiBaseRepository.preProcessData(beanOb)
            loadStateData.value=LoadState.Success()
            mOrderIdLiveData.value=orderId
            ToastUtils.show("操作成功")
        }
    }

    /**
     * Confirms the detail; besides toasting on failure, its only output is the flagged loading
     * state.
     */
    fun requestSpotCheckOrderConfirm2(detailBean: SpotCheckDetailBean){
        launchHi ({
            loadStateData.value=LoadState.Error()
            ToastUtils.show(it.message)
        }){
            loadStateData.value=LoadState.Loading()
            val api = ApiService.getWorkServiceApi()
            val  beanOb= api.requestSpotCheckOrderConfirm2(detailBean)
            HiBaseRepository.preProcessDataNoNull(beanOb)
            // The flag lets the loadStateData observer tell this confirmation apart from the
            // other requests that share it.
            loadStateData.value=LoadState.Success(flag="OrderConfirm2")

        }
    }
}
