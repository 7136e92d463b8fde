/*
 * Drives the scanner screen end to end: a test reaches it from the Home tab or a list screen,
 * answers its permission request, then feeds it a picture through the picker. pickPicture and
 * answerPermissions stand in for the gallery and the system permission dialog. Each of them idles
 * the main looper, so the scanner has reacted before the next assertion runs. The scanner's result
 * is handed back to its caller with returnResult, and the test then checks the intent of the
 * screen that follows. Both helpers need an activity that is already resumed, as next() returns
 * it.
 */
package com.talnovex.component_scan

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.RemoteView
import com.talnovex.component_work.home.ui.home.HomeSpotCheckActivity
import com.talnovex.mro.AppTestSupport
import com.talnovex.mro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Taps the scanner's picture button and answers the picker with [picture], saved as a file. */
internal fun AppTestSupport.pickPicture(scanner: Activity, picture: Bitmap) {
    scanner.findViewById<View>(R.id.tv_picture).performClick()
    // The picker must be the next activity the app started; any other start fails the ACTION_PICK
    // check.
    val pick = shadowOf(app).nextStartedActivity
    assertEquals(Intent.ACTION_PICK, pick.action)
    // The fixed name means each call overwrites the picture of the call before.
    val file = File(app.cacheDir, "picked.png")
    // PNG keeps the pixels exact, so the decoder sees the generated code unchanged; the quality of
    // 100 does not matter for PNG.
    file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // The result carries a file Uri, which ShadowPickedPicture decodes into the real picture
    // instead of a blank bitmap.
    shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    idle()
}

/** Answers the permission request [activity] made last, granting all or none. */
internal fun AppTestSupport.answerPermissions(activity: Activity, grant: Boolean) {
    val asked = shadowOf(activity).lastRequestedPermission
    // Granting in the package manager before the callback means any check the scanner makes
    // afterwards finds the permissions held.
    if (grant) shadowOf(app).grantPermissions(*asked.requestedPermissions)
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // One result per requested permission, all the same: three permissions denied give three
    // PERMISSION_DENIED entries.
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        IntArray(asked.requestedPermissions.size) { result })
    idle()
}

/**
 * Native graphics gives bitmaps real pixels, which both generating the code and decoding the
 * picked picture need.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPickedPicture::class])
class ScanJobsTest : AppTestSupport() {

    private fun openFromHome(button: Int): Activity {
        val main = loginFromLauncher()
        // The Home sections show only once the app has loaded them, so the test waits before
        // clicking.
        waitUntil("the home sections") { main.findViewById<View>(button).isShown }
        main.findViewById<View>(button).performClick()
        return next()
    }

    private fun openScanner(caller: Activity): Activity {
        // The action bar's right item starts the scanner.
        caller.findViewById<View>(R.id.actionbar_right_tv).performClick()
        idle()
        // The cast fails the test if any other screen starts.
        return next() as ScanKitChildActivity
    }

    @Test
    fun homeScanOfPickedPictureOpensTheDevicePlans() {
        val main = loginFromLauncher()
        waitUntil("the home sections") { main.findViewById<View>(R.id.home_01_create_tv).isShown }
        main.findViewById<View>(R.id.home_01_create_tv).performClick()
        idle()
        val scanner = next() as ScanKitChildActivity
        // The explanation dialog is up while the request is pending, and it closes once the answer
        // arrives.
        val explanation = ShadowDialog.getLatestDialog()
        assertTrue(explanation.isShowing)
        assertTrue(texts(explanation.window!!.decorView).contains("权限使用说明"))
        assertEquals(setOf(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE),
            shadowOf(scanner).lastRequestedPermission.requestedPermissions.toSet())
        answerPermissions(scanner, grant = true)
        assertFalse(explanation.isShowing)
        val preview = scanner.findViewById<ViewGroup>(R.id.scan_content_fl)
        // After the grant, the camera preview is the first child of scan_content_fl.
        assertTrue(preview.getChildAt(0) is RemoteView)

        // The code holds a device code and a name joined by "@@". The plans screen gets them
        // apart, as key_of_code "EQ1001" and key_of_name.
        pickPicture(scanner, WhhScanManagerImpl.createQRCode("EQ1001@@1号空压机", 400, 400)!!)
        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // The scanner finished with RESULT_OK; handing that result to the main screen is what
        // starts the plans screen.
        returnResult(main, scanner)
        val plans = next()
        assertTrue(plans is HomeSpotCheckActivity)
        assertEquals("EQ1001", plans.intent.getStringExtra("key_of_code"))
        assertEquals("1号空压机", plans.intent.getStringExtra("key_of_name"))
    }

    @Test
    fun pictureWithoutCodeKeepsScanningAndBackCancelsWith405() {
        // With everything granted beforehand, the scanner neither explains nor asks, so the
        // preview is there at once.
        shadowOf(app).grantPermissions(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
        val list = openFromHome(R.id.home_01_finish_tv)
        val scanner = openScanner(list)
        val preview = scanner.findViewById<ViewGroup>(R.id.scan_content_fl)
        assertTrue("granted already: the scanner shows at once", preview.getChildAt(0) is RemoteView)

        // A plain white bitmap holds no code, so the scanner shows a toast and keeps scanning
        // instead of finishing.
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        pickPicture(scanner, blank)
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast())
        assertFalse(scanner.isFinishing)

        // Back finishes the scanner with result code 405 and no data intent.
        scanner.onBackPressed()
        assertTrue(scanner.isFinishing)
        assertEquals(405, shadowOf(scanner).resultCode)
        assertNull(shadowOf(scanner).resultIntent)
    }

    @Test
    fun permissionDeniedForGoodOffersSettingsAndClosesWhenStillDenied() {
        // No permissions are granted in this test, so the scanner asks for them as it starts.
        val list = openFromHome(R.id.home_03_finish_tv)
        val scanner = openScanner(list)
        // A denial makes the scanner offer the settings dialog.
        answerPermissions(scanner, grant = false)
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(settings.window!!.decorView).contains("为了您能使用当前功能，请开启摄像头和存储权限！"))
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The settings screen is started for a result, with XXPermissions' request code.
        val appSettings = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.intent.action)
        assertEquals(XXPermissions.REQUEST_CODE, appSettings.requestCode)
        assertFalse(scanner.isFinishing)

        // Coming back cancelled while the permissions are still denied closes the scanner.
        shadowOf(scanner).receiveResult(appSettings.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(scanner.isFinishing)
    }
}
