/*
 * Lets a developer switch the server environment, set a custom IP, open a typed URL through the
 * scheme manager, or start the scan screen. Picking a different environment from the popup, or
 * submitting a custom IP, saves the choice in the "developer_of_settings" MMKV store. It then
 * calls removeSpMessage, which logs out and schedules a kill message for the main process. Each
 * save happens before removeSpMessage, so the new values are written before the process is asked
 * to end.
 */
package com.talnovex.mro.manager

import android.graphics.Color
import android.view.inputmethod.EditorInfo
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.talnovex.common.ComponentManager
import com.talnovex.common.base.BaseMROApplication
import com.talnovex.common.utils.MMKVUtil
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_io.manager.IComponentScanManager
import com.talnovex.component_io.manager.IPManager
import com.talnovex.component_io.scheme.IAccountManager
import com.talnovex.component_io.scheme.ISchemeManager
import com.talnovex.component_ui.activity.BaseMvvmActivity
import com.talnovex.component_ui.activity.BaseViewModel
import com.talnovex.mro.WhhMyApplication
import com.talnovex.mro.databinding.AppActivityDeveloperSettingsBinding

class DeveloperSettingsActivity : BaseMvvmActivity<AppActivityDeveloperSettingsBinding, BaseViewModel>() {
    override fun initDataView() {
        initImmersionBar(Color.WHITE, true)

        mBinding.tvServerType.setOnClickGapDelayListener {
            // The popup position is compared with serverType and also stored as serverType, so the
            // order of these four entries must match IPManager's numbering of server types.
            val strings = arrayOf("正式", "测试", "开发", "自定义")
            XPopup.Builder(mContextActivity)
                .atView(mBinding.tvServerType)
                .asAttachList(strings, null) { position, text ->
                    if (position == IPManager.getInstance().serverType) {
                        ToastUtils.show("当前环境已是" + IPManager.getInstance().getServerTypeName())
                    } else {
                        mBinding.tvServerType.text = "环境切换--$text"
                        MMKVUtil.mmkvWithID("developer_of_settings").putInt("serverType", position)
                        removeSpMessage()
                    }
                }
                .show()
        }
        // The label and IP come from IPManager's current state when the screen is built, not from
        // a choice saved in the popup above.
        mBinding.tvServerType.text = "环境切换--" + IPManager.getInstance().getServerTypeName()
        mBinding.currentIp.text = IPManager.getInstance().getUserIp().toString()
    }

    override fun initListener() {
        mBinding.actionBar.actionbarBackTv.setOnClickGapDelayListener {
            finish()
        }
        // Only the GO action is handled; for any other action the listener returns false so the
        // default editor handling still runs.
        mBinding.ipCustomIp.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                val ip = mBinding.ipCustomIp.text.toString().trim()
                // Both branches save the IP and reset; the else branch also switches the stored
                // serverType to THE_CUSTOM, so entering an IP while in another environment also
                // changes the environment.
                if (IPManager.getInstance().serverType == IPManager.THE_CUSTOM) {
                    IPManager.THE_CUSTOM_IP = ip
                    MMKVUtil.mmkvWithID("developer_of_settings").putString("key_base_ip", ip)
                    removeSpMessage()
                } else {
                    IPManager.THE_CUSTOM_IP = ip
                    MMKVUtil.mmkvWithID("developer_of_settings").putString("key_base_ip", ip)
                        .putInt("serverType", IPManager.THE_CUSTOM)
                    removeSpMessage()
                }
                return@setOnEditorActionListener true
            }
            false
        }

        mBinding.eTh5Url.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // The manager is looked up by interface class name on each submit, and the cast
                // throws if no matching manager is registered.
                val iSchemeManager = ComponentManager.getInstance().getManager(ISchemeManager::class.java.name) as ISchemeManager
                iSchemeManager.handleUrl(this, mBinding.eTh5Url.text.toString().trim())
                return@setOnEditorActionListener true
            }
            false
        }
        mBinding.tvScanJump.setOnClickGapDelayListener {
            val manager = ComponentManager.getInstance().getManager(IComponentScanManager::class.java.name) as IComponentScanManager
            manager.goToScanActivityJump(this)
        }
    }

    /**
     * Logout always runs. MSG_KILL_MAIN_PROCESS is sent after 1000 ms, but only if the application and its
     * handler are non-null.
     */
    fun removeSpMessage() {
        val iAccountManager = ComponentManager.getInstance().getManager(IAccountManager::class.java.name) as IAccountManager
        iAccountManager.onLogout()
        WhhMyApplication.mApplication?.mUiHandler?.sendEmptyMessageDelayed(BaseMROApplication.MSG_KILL_MAIN_PROCESS, 1000)
    }
}
