/*
 * Builds QR code bitmaps with HMS ScanKit and opens ScanKitChildActivity as a scanner once storage
 * and camera permissions are granted through XXPermissions. There are two ways to start a scan.
 * showScanCodeForResult leaves the result to the caller's onActivityResult under the given request
 * code. goToScanActivity gets the result through an ActivityLauncher callback and passes non-empty
 * scanned text to the ISchemeManager fetched from ComponentManager. When a permission is
 * permanently denied, both paths show a confirm dialog that leads to the system permission page.
 */
package com.talnovex.component_scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.lxj.xpopup.XPopup
import com.talnovex.common.ComponentManager
import com.talnovex.common.log.WHHLog
import com.talnovex.common.stack.ActivityStack
import com.talnovex.component_io.scheme.ISchemeManager
import com.zdf.activitylauncher.ActivityLauncher

object WhhScanManagerImpl {

    /**
     * @param content Bitmap内容
     * @param width Bitmap宽度
     * @param height Bitmap高度
     * @param logo 中间Logo图片，不需要时传null即可
     * @return 生成二维码Bitmap，参数不符合时返回null
     */
    @JvmStatic
    fun createQRCode(content: String, width: Int, height: Int, logo: Bitmap? = null): Bitmap? {
        // The margin is set to 0, so no extra border is requested around the code.
        val hmsBuilder = HmsBuildBitmapOption.Creator()
            .setBitmapMargin(0)

        val format = HmsScan.QRCODE_SCAN_TYPE

        try {
            // The logo is passed through unchanged, so the default null gives a plain code; any
            // WriterException from buildBitmap, for content or sizes it rejects, ends in a log
            // line and a null return.
            return ScanUtil.buildBitmap(content, format, width, height, hmsBuilder.setQRLogoBitmap(logo).create())
        } catch (w: WriterException) {
            w.printStackTrace()
            WHHLog.i("QRCode", "二维码参数不符合")
            return null
        }
    }

    /**
     * @param activity
     * @param requestCode 扫码结果的请求码
     */
    @JvmStatic
    fun showScanCodeForResult(activity: FragmentActivity?, requestCode: Int) {
        // A null activity returns quietly, and no permission is requested.
        if (activity == null) return

        XXPermissions.with(activity)
            .permission(Permission.Group.STORAGE)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The scanner starts only when every requested permission is granted; a
                    // partial grant, such as camera without storage, does nothing.
                    if (all) {
                        // This path does not read the scan result; it arrives in the caller's
                        // onActivityResult with this requestCode.
                        activity.startActivityForResult(Intent(activity,ScanKitChildActivity::class.java),requestCode)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // Only a permanent denial opens the settings dialog; an ordinary denial just
                    // returns, so the next call asks again.
                    if (never) {
                        jumpSystemSetting(permissions.toMutableList())
                    }
                }
            })
    }


    @JvmStatic
    fun goToScanActivity(activity: FragmentActivity?) {
        if (activity == null) return

        XXPermissions.with(activity)
            .permission(Permission.Group.STORAGE)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        // Unlike showScanCodeForResult, the scan result here is handled inside
                        // this object, so the caller supplies no request code.
                        startScanActivity(activity)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        jumpSystemSetting(permissions.toMutableList())
                    }
                }
            })
    }

    @JvmStatic
    private fun startScanActivity(activity: FragmentActivity) {
        // ActivityLauncher delivers the result to the lambda below instead of onActivityResult.
        ActivityLauncher
            .init(activity)
            .startActivityForResult(Intent(activity, ScanKitChildActivity::class.java)) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Cancelled results, or results with no data, are ignored; the decoded text is
                    // read from the SCAN_RESULT extra.
                    val scanResult: String? = data.getStringExtra("SCAN_RESULT")
                    if (scanResult != null && !scanResult.isNullOrEmpty()) {
                        //扫码结果交给 scheme 处理
                        WHHLog.i("结果", scanResult)
                        (ComponentManager.getInstance().getManager(ISchemeManager::class.java.name) as ISchemeManager)
                            .handleUrl(activity, scanResult)
                    }
                }
            }
    }

    /**
     * The dialog is built on ActivityStack.currentActivity(), not on the requesting activity; back
     * presses and outside touches cannot dismiss it, so the user must pick a button.
     */
    private fun jumpSystemSetting(permissions: MutableList<String>) {
        XPopup.Builder(ActivityStack.currentActivity()).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
            "权限申请",
            "为保证您正常使用App，我们需要获取以下权限:\n存储权限:实现图片、音视频的缓存和使用，降低流量消耗\n设备信息:使用设备标识码进行统计、账户安全风控和服务推送;\n 您已永久拒绝该权限，若想授权请在设置页手动开启对应权限",
            "取消",
            "去设置",
            {
                // The confirm button (去设置) opens the system permission page for the denied
                // permissions; the final false keeps the cancel button visible.
                XXPermissions.startPermissionActivity(ActivityStack.currentActivity(), permissions)
            },
            {
                // The cancel button (取消) only shows a toast, and nothing is requested again.
                ToastUtils.show("拒绝权限可能导致部分功能无法正常使用")
            },
            false
        ).show()
    }
}
