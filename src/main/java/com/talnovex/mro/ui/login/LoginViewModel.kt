/*
 * Backs the login screen: loginDataChanged validates the two fields into loginFormState, and login
 * asks LoginRepository to sign in and turns the result into a LoginResult on loginResult. The
 * screen observes both LiveData, and only the private mutable copies are written.
 */
package com.talnovex.mro.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talnovex.mro.R
import com.talnovex.mro.data.LoginRepository
import com.talnovex.mro.data.Result

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    private val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult

    /**
     * When the exception has no message, its toString is used instead, so the screen gets non-null
     * error text.
     */
    fun login(username: String, password: String) {
        // can be launched in a separate asynchronous job
        loginRepository.login(this, username, password) { result ->
            // postValue: the failure callback may come from the coroutine's exception handler.
            when (result) {
                is Result.Success -> _loginResult.postValue(LoginResult(success = result.data))
                is Result.Error -> _loginResult.postValue(
                        LoginResult(error = result.exception.message ?: result.exception.toString()))
            }
        }
    }

    fun loginDataChanged(username: String, password: String) {
        // The username is checked first, so with both fields blank only the username error shows;
        // whitespace-only input counts as blank.
        if (username.isBlank()) {
            _loginForm.value = LoginFormState(usernameError = R.string.invalid_username)
        } else if (password.isBlank()) {
            _loginForm.value = LoginFormState(passwordError = R.string.invalid_password)
        } else {
            _loginForm.value = LoginFormState(isDataValid = true)
        }
    }
}
