/*
 * Retrofit service for login: one suspend POST taking a raw RequestBody and returning UserInfoBean
 * inside BaseBean.
 */
package com.talnovex.component_io.api

import com.talnovex.component_io.bean.BaseBean
import com.talnovex.component_io.bean.UserInfoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CommonKtApi {
    @POST("/login/doLogin")
    suspend fun requestLogin(@Body requestBody: RequestBody): BaseBean<UserInfoBean>
}
