/*
 * Sends the username and password as the userId and passWord fields of a login request in the view
 * model's launchHi scope. It reports either the preprocessed UserInfoBean or the error through the
 * callback.
 */
package com.talnovex.mro.data

import androidx.lifecycle.ViewModel

import com.talnovex.component_io.bean.UserInfoBean
import com.talnovex.component_io.manager.HiBaseRepository
import com.talnovex.component_io.manager.RequestBodyUtils
import com.talnovex.component_io.net.launchHi
import com.talnovex.component_io.service.ApiService

/**
 * Class that handles authentication w/ login credentials and retrieves user information.
 */
class LoginDataSource {
    fun login(
        vm: ViewModel,
        username: String, password: String,
        back: (Result<UserInfoBean>) -> Unit) {
        // The first lambda receives any failure from the block below and wraps it in Result.Error.
        vm.launchHi({
           back(Result.Error(it))
        }) {
            val mapData = mapOf("userId" to username ,"passWord" to password)
            val loginRequestBody = RequestBodyUtils.createRequestBody(mapData)
            val bean = ApiService.getCommonKtApi().requestLogin(loginRequestBody)
            val dataBean = HiBaseRepository.preProcessData(bean)
            back(Result.Success(dataBean))
        }
    }

    fun logout() {
    }
}
