/*
 * Opens screens either by Activity class through a plain Intent or by TheRouter path strings. Most
 * functions build a route, attach string or int extras under shared key names, then call
 * navigation. Functions taking a requestCode pass it to navigation alongside the context. The same
 * key, such as key_of_code, carries different values depending on the destination.
 */
package com.talnovex.component_io.scheme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.therouter.TheRouter
import com.therouter.router.interceptor.NavigationCallback

/**
 * TheRouter路由 通用跳转中心
 */
object CommonSchemeJump2 {

    fun createIntent(context: Context, cls: Class<*>): Intent {
        val intent = Intent(context, cls)
        // A non-Activity Context, such as an Application, has no task to join, so starting an
        // Activity from it requires FLAG_ACTIVITY_NEW_TASK; an Activity context starts the screen
        // in its own task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    fun showActivity(context: Context, cls: Class<*>) {
        // Goes through createIntent so the new-task flag is added whenever context is not an
        // Activity.
        context.startActivity(createIntent(context, cls))
    }

    fun showActivityWithCallback(
        context: Context,
        rouPath: String,
        callback: NavigationCallback? = null
    ) {
        // The optional callback is handed to navigation unchanged, so the caller can observe this
        // navigation.
        TheRouter.build(rouPath).navigation(context, callback)
    }

    /**
     * Every entry in bundle is attached as an extra, so the target reads it under the bundle's own
     * keys.
     */
    fun showActivity(context: Context, rouPath: String, bundle: Bundle? = null) {
        TheRouter.build(rouPath)
            .with(bundle)
            .navigation(context)
    }

    //扫描二维码
    fun showScanActivityForResult(context: Context) {
        // No requestCode is passed here, so this is a plain navigation like the others without
        // one.
        TheRouter.build("mro://scan/ScanKitChildActivity")
            .navigation(context)
    }

    fun showLoginActivity(
        context: Context
    ) {
        TheRouter.build("mro://app/LoginActivity")
            .navigation(context)
    }

    //首页抽检
    fun showHomeSpotCheckActivity(
        context: Context,
        deviceEqunr: String?,
        name: String?
    ) {
        // Both values may be null; deviceEqunr travels under key_of_code and name under
        // key_of_name.
        TheRouter.build("mro://work/HomeSpotCheckActivity")
            .withString("key_of_code", deviceEqunr)
            .withString("key_of_name", name)
            .navigation(context)
    }

    //工作台抽检
    fun showMySpotCheckListActivity(
        context: Context,
        position: Int = 0
    ) {
        // position defaults to 0 and is sent as key_of_index.
        TheRouter.build("mro://work/MySpotCheckListActivity2")
            .withInt("key_of_index", position)
            .navigation(context)
    }

    //工作推送
    fun showMyPushListActivity(
        context: Context,
        position: Int = 0
    ) {
        TheRouter.build("mro://work/MyPushListActivity")
            .withInt("key_of_index", position)
            .navigation(context)
    }

    //工作台
    fun showMyWorkOrderListActivity(
        context: Context,
        equnr: String? = null
    ) {
        // equnr defaults to null and is sent as key_of_device_id.
        TheRouter.build("mro://work/MyWorkOrderListActivity") //工作台
            .withString("key_of_device_id", equnr)
            .navigation(context)
    }

    //工作台-代办事项-维修-细节
    fun showMyWorkOrderDetailFinishActivityForResult(
        context: Context,
        orderId: String?,
        requestCode: Int
    ) {
        // The order id goes under key_of_order_no, and requestCode is passed to navigation with
        // the context.
        TheRouter.build("mro://work/MyWorkOrderDetailFinishActivity")
            .withString("key_of_order_no", orderId)
            .navigation(context, requestCode)
    }

    //工作台-代办事项-维修-《更换》更改确认
    fun showMyWorkOrderPrepareChangeActivity(
        context: Context,
        orderId: String?,
        orderTxt: String?,
        itemNo: String?,
        itemDesc: String?
    ) {
        // Four extras are mapped: orderId to key_of_order_no, orderTxt to key_of_txt_1, itemNo to
        // key_of_no and itemDesc to key_of_txt_2.
        TheRouter.build("mro://work/MyWorkOrderPrepareChangeActivity")
            .withString("key_of_order_no", orderId)
            .withString("key_of_txt_1", orderTxt)
            .withString("key_of_no", itemNo)
            .withString("key_of_txt_2", itemDesc)
            .navigation(context)
    }

    //首页-代办事项-点巡检
    fun showHomeSpotCheckDetailActivityForResult(
        context: Context,
        planNo: String?,
        equiId: String?,
        deviceEqunr: String?,
        requestCode: Int
    ) {
        // equiId is sent as key_of_device_id while deviceEqunr uses key_of_code, so the two ids
        // must not be swapped.
        TheRouter.build("mro://work/HomeSpotCheckDetailActivity")
            .withString("key_of_plan_no", planNo)
            .withString("key_of_device_id", equiId)
            .withString("key_of_code", deviceEqunr)
            .navigation(context, requestCode)
    }

    //工作台-代办事项-点巡检
    fun showMySpotCheckDetailActivityForResult(
        context: Context,
        orderId: String?,
        deviceEqunr: String?,
        requestCode: Int
    ) {
        // Here key_of_code holds the device code, next to the order id under key_of_order_no.
        TheRouter.build("mro://work/MySpotCheckDetailActivity2")
            .withString("key_of_order_no", orderId)
            .withString("key_of_code", deviceEqunr)
            .navigation(context, requestCode)
    }

    //工作台-推送
    fun showMyPushCreate00ActivityForResult(
        context: Context,
        pushId: String?,
        requestCode: Int
    ) {
        // For push screens key_of_code holds the push id rather than a device code.
        TheRouter.build("mro://work/MyPushCreate00Activity")
            .withString("key_of_code", pushId)
            .navigation(context, requestCode)
    }

    //finish 为 true 时打开 02 详情页，否则打开 01 详情页
    fun showMyPushDetailActivityForResult(
        context: Context,
        pushId: String?,
        finish: Boolean,
        requestCode: Int
    ) {
        // For example, finish = true with pushId "P1" opens MyPushDetail02Activity with
        // key_of_code = "P1"; both routes receive the same extra.
        TheRouter.build(if (finish) "mro://work/MyPushDetail02Activity" else "mro://work/MyPushDetail01Activity")
            .withString("key_of_code", pushId)
            .navigation(context, requestCode)
    }
}
