/*
 * Runs a camera QR scanner and a gallery-image decoder, and hands the first decoded value back to
 * the calling activity. Permissions for camera and storage are checked first, and the RemoteView
 * is built only once they are granted, either right away or later from a permission callback.
 * Results from the live camera and from a picked photo both pass through scanResultToJump. On
 * success it returns RESULT_OK with the "SCAN_RESULT" extra and finishes; on failure it shows a
 * toast, pauses the scanner and posts a delayed message. The lifecycle callbacks forward to the
 * RemoteView and clear that message, and mIsResumed gates whether it resumes scanning.
 */
package com.talnovex.component_scan

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.lxj.xpopup.XPopup
import com.talnovex.common.CommonConst
import com.talnovex.common.log.WHHLog
import com.talnovex.common.utils.DeviceUtil
import com.talnovex.common.utils.FileUtil
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_scan.databinding.ScanActivityWhhScanLayoutBinding

class ScanKitChildActivity: AppCompatActivity(), Handler.Callback {

    private lateinit var mBinding: ScanActivityWhhScanLayoutBinding
    /**
     * Stays null until initDataView runs, so every use goes through a safe call; onActivityResult
     * checks it for null to avoid building a second view.
     */
    private var remoteView: RemoteView? = null
    /**
     * Bound to the main looper with this activity as its callback, so the delayed
     * MESSAGE_CODE_DELAY is handled in handleMessage on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper(), this)
    /**
     * True only between onResume and onPause; handleMessage and scanResultToJump read it before
     * touching the scanner.
     */
    private var mIsResumed = false

    companion object {
        const val MESSAGE_CODE_DELAY = 1130
        /**
         * Tells a gallery result apart from the return from the permission settings screen in
         * onActivityResult.
         */
        const val REQUEST_CODE_PHOTO = 330

        /**
         * 扫描框的宽高
         */
        const val SCAN_FRAME_SIZE = 300f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ScanActivityWhhScanLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.scanBackTv.setOnClickGapDelayListener {
            finish()
        }

        // The bundle is passed along so that RemoteView.onCreate still receives it when the view
        // is built later from the permission callback.
        requestPermission(savedInstanceState)
    }

    private fun requestPermission(savedInstanceState: Bundle?) {
        // All three permissions must be granted; if any one is missing, the explanation popup and
        // the request flow run instead.
        if (!XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA)) {
            requestScanPermissions(savedInstanceState = savedInstanceState)
        } else {
            initDataView(savedInstanceState)
        }
    }

    private fun initDataView(savedInstanceState: Bundle?) {
        val screenWidth = DeviceUtil.getScreenWidth(this)
        val screenHeight = DeviceUtil.getScreenHeight(this)
        // The box is a square centred on the screen, for example a 1080x2340 screen with a 900 px
        // frame gives left 90, right 990, top 720 and bottom 1620.
        val scanFrameSize = DeviceUtil.dp2px(SCAN_FRAME_SIZE)
        val rect = Rect()
        rect.left = screenWidth / 2 - scanFrameSize / 2
        rect.right = screenWidth / 2 + scanFrameSize / 2
        rect.top = screenHeight / 2 - scanFrameSize / 2
        rect.bottom = screenHeight / 2 + scanFrameSize / 2
        // 初始化RemoteView
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect)
            .setContinuouslyScan(true).
            setFormat(HmsScan.QRCODE_SCAN_TYPE).build()

        remoteView?.onCreate(savedInstanceState)
        // Continuous scanning is enabled, so this callback can fire many times, and each batch
        // goes through scanResultToJump.
        remoteView?.setOnResultCallback { scans ->
            scanResultToJump(scans)
        }

        // The top margin is half the frame plus 40dp, so at density 3 with a 900 px frame it is
        // 450 + 120 = 570 px.
        val offsetY = scanFrameSize / 2 + DeviceUtil.dp2px(40f)
        val lightParam = mBinding.ivLight.layoutParams as FrameLayout.LayoutParams
        lightParam.setMargins(0, offsetY, 0, 0)

        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        mBinding.scanContentFl.addView(remoteView, params)

        // Setting both scales to -1 turns the container, including the RemoteView, by 180 degrees
        // around its centre.
        mBinding.scanContentFl.scaleY=-1f
        mBinding.scanContentFl.scaleX=-1f
        mBinding.ivLight.setOnClickGapDelayListener {
            switchLight(true)
        }
        mBinding.tvPicture.setOnClickGapDelayListener {
            startPhotoCode()
        }

    }

    /**
     * isInit decides what runs once all permissions are granted: building the scanner when true,
     * or opening the photo picker when false.
     */
    private fun requestScanPermissions(isInit:Boolean = true,savedInstanceState: Bundle?) {
        val xPopup = XPopup.Builder(this@ScanKitChildActivity).asConfirm("权限使用说明",
            "扫码功能可能需要使用到摄像头、相册、文件访问权限", null)
        (xPopup.confirmTextView.parent as View).visibility = View.GONE
        xPopup.show()
        XXPermissions.with(this)
            // 申请单个权限
            .permission(Permission.CAMERA)
            // 申请多个权限
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    xPopup.dismiss()
                    // On a partial grant, where all is false, the popup is dismissed and nothing
                    // else happens.
                    if (all) {
                        if (isInit){
                            initDataView(savedInstanceState)
                        }else{
                            startPhotoCode()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    xPopup.dismiss()
                    WHHLog.e("XXPermissions", "有权限被拒绝了，或 never true${"有永久拒绝" + "==" + never}")
                    // never means a permission was permanently denied, so only the settings route
                    // can grant it now; otherwise the toast appears and no scanner is built.
                    if (never) {
                        showSettingActivity(permissions)
                    } else {
                        ToastUtils.show("拒绝权限将无法使用扫码功能")
                    }
                }

            })
    }

    private fun showSettingActivity(permissions: MutableList<String>) {
        XPopup.Builder(this).asConfirm("提示",
            "为了您能使用当前功能，请开启摄像头和存储权限！",
            "取消",
            "同意",
            { //确认回调
                // The return from the settings screen is handled in onActivityResult under
                // XXPermissions.REQUEST_CODE, where the permissions are checked again.
                XXPermissions.startPermissionActivity(this, permissions)
            },
            { // 取消回调
                finish()
            }, false).show()
    }

    private fun switchLight(toggle: Boolean) {
        if (toggle) {
            // The icon is set to the opposite of the light state read before switching, so it
            // shows the state after the toggle.
            mBinding.ivLight.isSelected = !(remoteView?.lightStatus ?: false)
            remoteView?.switchLight()
        } else {
            // This path only clears the icon; onPause uses it.
            mBinding.ivLight.isSelected = false
        }
    }


    private fun startPhotoCode() {
        val mIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(mIntent, REQUEST_CODE_PHOTO)
    }

    override fun onBackPressed() {
        WHHLog.e("ScanKitChildActivity", "取消扫码")
        // Callers see result code SCAN_RESULT_BACK_CODE when scanning is cancelled with back.
        setResult(CommonConst.SCAN_RESULT_BACK_CODE, null)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The settings return is handled first and returns early, so its result code is never
        // treated as a failed scan below.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            val permission = XXPermissions.isGranted(this, arrayOf(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA))
            if (permission) {
                if (remoteView == null)
                    initDataView(null)
            } else {
                finish()
            }
            return
        }

        // Any other cancelled pick or pick with no data shows the "scan failed" toast.
        if (resultCode != RESULT_OK || data == null) {
            WHHLog.e("扫码结果onActivityResult==", "为空")
            ToastUtils.show("扫码失败")
            return
        }

        if (requestCode == REQUEST_CODE_PHOTO) {
            val path = FileUtil.getPath(this, data.data)
            WHHLog.e("扫码结果 path==", path)
            if (TextUtils.isEmpty(path)) {
                ToastUtils.show("无效二维码")
                return
            }

            var bitmap: Bitmap? = null
            try {
                // Any exception leaves bitmap null, which the next check treats as an invalid
                // code.
                bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, data.data)

            } catch (e: Exception) {
                // 读取失败时按无效二维码处理
            }

            WHHLog.e("扫码结果 result1==", "bitmap==" + bitmap)
            if (bitmap == null) {
                scanResultToJump(null)
                return
            }
            // Photo mode is set for decoding a still image; the type mask is passed in unchanged.
            val options = HmsScanAnalyzerOptions.Creator().setHmsScanTypes(8191).setPhotoMode(true).create()
            val result1 = ScanUtil.decodeWithBitmap(this, bitmap, options)
            WHHLog.e("扫码结果 result1==", "result1.size==" + result1?.size)
            scanResultToJump(result1)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // Other message codes are ignored, yet the method still returns true for them.
        if (msg.what == MESSAGE_CODE_DELAY) {
            // If the activity was paused in the meantime, the resume is skipped, and onResume
            // restarts the scanner itself.
            if (mIsResumed) {
                WHHLog.e("扫码==", "恢复扫码")
                remoteView?.onResume()
            }
        }
        return true
    }

    private fun scanResultToJump(result: Array<HmsScan>?) {
        // Only the first entry's originalValue is used; a null array, an empty array or an empty
        // value all lead to the invalid-code toast.
        if (result != null && result.isNotEmpty() && !result[0].originalValue.isNullOrEmpty()) {
            WHHLog.e("扫码结果==", result[0].originalValue)
            val intent = Intent()
            intent.putExtra("SCAN_RESULT", result[0].originalValue)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            WHHLog.e("扫码结果str==", "result为空")
            ToastUtils.show("无效二维码")
        }

        // This also runs after finish() in the success branch, because the activity is still
        // resumed at that point; the later onPause removes the pending message.
        if (mIsResumed) {
            remoteView?.onPause()
            WHHLog.e("扫码结果==", "暂停扫码 1500ms")
            mHandler.sendEmptyMessageDelayed(MESSAGE_CODE_DELAY, 1200)
        }
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mIsResumed = true
        // Any pending delayed resume is dropped, since the scanner resumes directly on the next
        // line.
        mHandler.removeMessages(MESSAGE_CODE_DELAY)
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mIsResumed = false
        // Removing the message keeps a delayed resume from restarting the scanner while it is
        // paused, and switchLight(false) resets the light icon.
        mHandler.removeMessages(MESSAGE_CODE_DELAY)
        switchLight(false)
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mHandler.removeMessages(MESSAGE_CODE_DELAY)
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending message is cleared once more so that it cannot reach a destroyed RemoteView.
        mHandler.removeMessages(MESSAGE_CODE_DELAY)
        remoteView?.onDestroy()
    }
}
