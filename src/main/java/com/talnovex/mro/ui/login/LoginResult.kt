package com.talnovex.mro.ui.login

import com.talnovex.component_io.bean.UserInfoBean

/**
 * Authentication result : success (user details) or error message.
 */
data class LoginResult(
        val success: UserInfoBean? = null,
        val error: String? = null
)
