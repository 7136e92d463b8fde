/*
 * Shows the login screen and connects its fields to LoginViewModel. Each text change calls
 * loginDataChanged, and the resulting loginFormState enables the button and sets field errors. The
 * DONE key or the button calls login, and loginResult then either shows the error as a toast or
 * stores the user through IAccountManager before opening the main home screen. A hidden link to
 * DeveloperSettingsActivity appears after more than ten taps on the logo. Its visibility flag is
 * kept in the same MMKV store that the developer screen writes, so the link stays visible on later
 * launches.
 */
package com.talnovex.mro.ui.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.ToastUtils
import com.talnovex.common.ComponentManager
import com.talnovex.common.utils.MMKVUtil
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_io.bean.UserInfoBean
import com.talnovex.component_io.scheme.CommonSchemeJump2
import com.talnovex.component_io.scheme.IAccountManager
import com.talnovex.component_ui.activity.BaseActivity
import com.talnovex.mro.databinding.ActivityLoginBinding
import com.talnovex.mro.manager.DeveloperSettingsActivity

class LoginActivity : BaseActivity() {

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var binding: ActivityLoginBinding
    /**
     * Logo tap count, kept only in memory, so it starts again at zero for each new instance of
     * this activity.
     */
    private var mClickCount = 0
    private var mShowSetting = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(Color.WHITE, true)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDataView()
        // The flag is read once here; later changes to the stored value do not update this field.
        mShowSetting = MMKVUtil.getBooleanWithID("developer_of_settings", "key_show_my_developer_setting", false)
        binding.loginIv.setOnClickListener {
            if (!mShowSetting) {
                mClickCount++
                if (mClickCount > 10) {
                    binding.settingGoTv.visibility = View.VISIBLE
                    MMKVUtil.putBooleanWithID("developer_of_settings", "key_show_my_developer_setting", true)
                }
            }
        }
        binding.settingGoTv.visibility = if (!mShowSetting) View.GONE else View.VISIBLE
        binding.settingGoTv.setOnClickGapDelayListener {
            CommonSchemeJump2.showActivity(this, DeveloperSettingsActivity::class.java)
        }
    }

    private fun initDataView() {
        val username = binding.username
        val password = binding.password
        val login = binding.login
        val loading = binding.loading

        loginViewModel = ViewModelProvider(this, LoginViewModelFactory())
                .get(LoginViewModel::class.java)

        loginViewModel.loginFormState.observe(this) {
            // Null emissions are ignored, so the button and errors keep their last state.
            val loginState = it ?: return@observe

            // disable login button unless both username / password is valid
            login.isEnabled = loginState.isDataValid

            // Errors are string resource ids resolved with getString, and only non-null ones are
            // applied to the field.
            if (loginState.usernameError != null) {
                username.error = getString(loginState.usernameError)
            }
            if (loginState.passwordError != null) {
                password.error = getString(loginState.passwordError)
            }
        }

        loginViewModel.loginResult.observe(this) {
            val loginResult = it ?: return@observe

            // The spinner is hidden on every result; error and success are each handled when
            // present.
            loading.visibility = View.GONE
            loginResult.error?.let { showLoginFailed(it) }
            loginResult.success?.let { updateUiWithUser(it) }
        }

        username.doAfterTextChanged {
            loginViewModel.loginDataChanged(
                    username.text.toString(),
                    password.text.toString()
            )
        }

        password.apply {
            doAfterTextChanged {
                loginViewModel.loginDataChanged(
                        username.text.toString(),
                        password.text.toString()
                )
            }

            // The DONE key logs in without showing the loading indicator, while the button click
            // does show it.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        loginViewModel.login(
                                username.text.toString(),
                                password.text.toString()
                        )
                        return@setOnEditorActionListener true
                    }
                }
                false
            }

            // This is set inside password.apply, but it refers to the outer login button, not the
            // password field.
            login.setOnClickListener {
                loading.visibility = View.VISIBLE
                loginViewModel.login(username.text.toString(), password.text.toString())
            }
        }
    }

    /**
     * Account data is stored only for a non-null model, but navigation to the home screen and
     * finish happen either way.
     */
    private fun updateUiWithUser(model: UserInfoBean?) {
        // 储存相关用户信息
        model?.let {
            val iAccountManager = ComponentManager.getInstance().getManager(IAccountManager::class.java.name) as IAccountManager
            iAccountManager.onLogin(it)
        }
        CommonSchemeJump2.showActivityWithCallback(this, "mro://work/MainHomeActivity")
        // Finishing removes the login screen from the back stack, so Back from the home screen
        // does not return here.
        finish()
    }

    private fun showLoginFailed(errorString: String) {
        ToastUtils.show(errorString)
    }

    override fun onBackPressed() {
        // Back finishes every activity in this task with the same affinity instead of only this
        // screen.
        finishAffinity()
    }
}
