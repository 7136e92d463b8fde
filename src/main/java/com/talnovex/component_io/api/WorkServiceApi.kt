/*
 * Declares Retrofit suspend POST calls under /app/mro for orders, Tzd records, Dj plans and
 * orders, and their selection lists. Each answer is wrapped in BaseBean, and the list queries
 * return BasePageBean pages. Most calls take a caller-built RequestBody, so the caller fixes its
 * serialization and media type. The rest pass a bean that the Retrofit converter serializes.
 */
package com.talnovex.component_io.api

import com.talnovex.component_io.bean.BaseBean
import com.talnovex.component_io.bean.BasePageBean
import com.talnovex.component_io.bean.DeviceFactoryBean
import com.talnovex.component_io.bean.RequestEmptyBean
import com.talnovex.component_io.bean.SpotCheckBean
import com.talnovex.component_io.bean.SpotCheckDetailBean
import com.talnovex.component_io.bean.SpotCheckMyBean
import com.talnovex.component_io.bean.SpotMyModelBean
import com.talnovex.component_io.bean.SpotPositionSelectVO
import com.talnovex.component_io.bean.SpotPrepareChangeBean
import com.talnovex.component_io.bean.SpotPushEmpBean
import com.talnovex.component_io.bean.SpotPushListBean
import com.talnovex.component_io.bean.SpotWorkOrderBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface WorkServiceApi {
    @POST("/app/mro/obtainSecMroModule")
    suspend fun requestWorkMyObtainSecMroModule(@Body requestBody: RequestBody): BaseBean<List<SpotMyModelBean>>

    @POST("/app/mro/getOrderList")
    suspend fun requestWorkOrderList(@Body requestBody: RequestBody): BaseBean<BasePageBean<SpotWorkOrderBean>>

    @POST("/app/mro/getOrderDetail")
    suspend fun requestWorkOrderDetailInfo(@Body requestBody: RequestBody): BaseBean<SpotWorkOrderBean>

    /**
     * The bean itself is the body, and the payload is typed as Any rather than as a bean.
     */
    @POST("/app/mro/completeOrder")
    suspend fun requestWorkOrderDetailFinishCommit(@Body requestBody: SpotWorkOrderBean): BaseBean<Any>

    /**
     * 备料
     */
    @POST("/app/mro/getMatnrByOrderIdAndItem")
    suspend fun requestWorkOrderPrepareInfo(@Body requestBody: RequestBody): BaseBean<List<SpotPrepareChangeBean>>

    /**
     * This header overrides whatever media type the caller gave the RequestBody.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/app/mro/saveOrderItemMatnr")
    suspend fun requestWorkOrderPrepareSave(@Body requestBody: RequestBody): BaseBean<Any>

    @POST("/app/mro/getRespEmpSelect")
    suspend fun requestMyPushDetailOfEmpList(@Body requestBody: RequestBody): BaseBean<List<SpotPushEmpBean>>

    @POST("/app/mro/getTzdList")
    suspend fun requestMyPushList(@Body requestBody: RequestBody): BaseBean<BasePageBean<SpotPushListBean>>

    @POST("/app/mro/getTzdDetail")
    suspend fun requestMyPushDetailInfo(@Body requestBody: RequestBody): BaseBean<SpotPushListBean>

    /**
     * The save, submit, complete, tzdToOrder and tzdGive calls all send the whole SpotPushListBean
     * as the body.
     */
    @POST("/app/mro/saveTzdDetail")
    suspend fun requestMyPushSaveTzdDetail(@Body requestBody: SpotPushListBean): BaseBean<Any>

    @POST("/app/mro/submitTzdDetail")
    suspend fun requestMyPushSubmitTzdDetail(@Body requestBody: SpotPushListBean): BaseBean<Any>

    @POST("/app/mro/completeTzd")
    suspend fun requestPushFinishCommit(@Body requestBody: SpotPushListBean): BaseBean<Any>

    @POST("/app/mro/tzdToOrder")
    suspend fun requestPushTransform2WorkOrder(@Body requestBody: SpotPushListBean): BaseBean<Any>

    @POST("/app/mro/tzdGive")
    suspend fun requestPushWorkOrderSendDown(@Body requestBody: SpotPushListBean): BaseBean<Any>

    /**
     * The default argument lets callers omit the body, in which case a new RequestEmptyBean is
     * sent.
     */
    @POST("/app/mro/getEquiWerkSelectList")
    suspend fun requestEquiWerkSelectList(@Body requestBody: RequestEmptyBean = RequestEmptyBean()): BaseBean<List<DeviceFactoryBean>>

    /**
     * Returns a BasePageBean page rather than a plain list, unlike the selection-list calls.
     */
    @POST("/app/mro/getDjPlan")
    suspend fun requestSpotCheckCreateList(@Body requestBody: RequestBody): BaseBean<BasePageBean<SpotCheckBean>>

    @POST("/app/mro/getDjPlanDetail")
    suspend fun requestSpotCheckCreateDetail(@Body requestBody: RequestBody): BaseBean<SpotCheckDetailBean>

    @POST("/app/mro/getDjOrderList")
    suspend fun requestMySpotCheckList(@Body requestBody: RequestBody): BaseBean<BasePageBean<SpotCheckMyBean>>

    @POST("/app/mro/getDjOrderDetail")
    suspend fun requestMySpotCheckDetailInfo(@Body requestBody: RequestBody): BaseBean<SpotCheckDetailBean>

    @POST("/app/mro/getPostionSelectList")
    suspend fun requestSpotCheckPartNoList(@Body requestBody: RequestBody): BaseBean<List<SpotPositionSelectVO>>

    @POST("/app/mro/createMroReq")
    suspend fun requestSpotCheckSendPushOrder(@Body requestBody: RequestBody): BaseBean<Any>

    /**
     * Save and confirm send the same SpotCheckDetailBean type and, unlike the other write calls,
     * expect a String payload.
     */
    @POST("/app/mro/saveDjPlan")
    suspend fun requestSpotCheckOrderSave1(@Body requestBody: SpotCheckDetailBean): BaseBean<String>

    @POST("/app/mro/sureDjOrder")
    suspend fun requestSpotCheckOrderConfirm2(@Body requestBody: SpotCheckDetailBean): BaseBean<String>
}
