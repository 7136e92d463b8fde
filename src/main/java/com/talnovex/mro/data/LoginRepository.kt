package com.talnovex.mro.data

import androidx.lifecycle.ViewModel

import com.talnovex.component_io.bean.UserInfoBean

/**
 * Class that requests authentication and user information from the remote data source and
 * maintains an in-memory cache of login status and user credentials information.
 */

class LoginRepository(val dataSource: LoginDataSource) {

    // in-memory cache of the loggedInUser object
    var user: UserInfoBean? = null
        /**
         * Only login can set it, so isLoggedIn cannot be made true from outside.
         */
        private set

    val isLoggedIn: Boolean
        get() = user != null

    fun logout() {
        user = null
        dataSource.logout()
    }
    fun login(vm: ViewModel,username: String,password: String, back: (Result<UserInfoBean>) -> Unit){
        // handle login
        dataSource.login(vm, username, password) {
            // The cache is updated before back runs, so isLoggedIn is already true in the
            // callback; an Error leaves any earlier user unchanged.
            if (it is Result.Success<UserInfoBean>)
                setLoggedInUser(it.data)
            back(it)
        }
    }

    private fun setLoggedInUser(loggedInUser: UserInfoBean) {
        this.user = loggedInUser
        // If user credentials will be cached in local storage, it is recommended it be encrypted
    }
}
