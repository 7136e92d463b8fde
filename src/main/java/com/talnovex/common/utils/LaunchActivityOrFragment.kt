/*
 * Starts an activity for a result from a FragmentActivity or a Fragment. Every overload ends in
 * one of the two Intent-based functions. Each of those gives the intent, options and callback to a
 * new LaunchFragment through attach, then adds that fragment to the host activity's fragment
 * manager. The empty class holds nothing.
 */
package com.talnovex.common.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class LaunchActivityOrFragment {
}

fun FragmentActivity.launchActivityForResult(
    intent: Intent,
    options: ActivityOptionsCompat? = null,
    callback: ActivityResultCallback<ActivityResult>
) {
    // When the activity is destroyed or finishing, nothing is added, so the callback is never
    // called.
    if (isDestroyed || isFinishing) return
    supportFragmentManager.run {
        val fragment = LaunchFragment().apply {
            attach(intent, options, callback)
        }
        // The fragment is added with no container, tagged with its own toString.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // where commit would throw; the transaction can then be lost if the activity is restored.
        beginTransaction()
            .add(fragment, fragment.toString())
            .commitAllowingStateLoss()
    }
}

fun FragmentActivity.launchActivityForResult(
    clazz: Class<out Activity>,
    options: ActivityOptionsCompat? = null,
    callback: ActivityResultCallback<ActivityResult>
) = launchActivityForResult(Intent(this, clazz), options, callback)

fun FragmentActivity.launchActivityForResult(
    className: String,
    callback: ActivityResultCallback<ActivityResult>
) {
    // A name that cannot be loaded is printed and turned into null, so the call quietly does
    // nothing and never reaches the callback.
    val clazz = try {
        Class.forName(className)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    // A class that loads but is not an Activity, for example java.lang.String, is also skipped
    // without notice.
    if (clazz != null && Activity::class.java.isAssignableFrom(clazz)) {
        launchActivityForResult(Intent(this, clazz), null, callback)
    }
}

fun Fragment.launchActivityForResult(
    intent: Intent,
    options: ActivityOptionsCompat? = null,
    callback: ActivityResultCallback<ActivityResult>
) {
    // A fragment with no activity launches nothing. The host activity's manager is used rather
    // than the fragment's child manager, so the added fragment belongs to the activity.
    activity?.run {
        supportFragmentManager.run {
            val fragment = LaunchFragment().apply {
                attach(intent, options, callback)
            }
            beginTransaction()
                .add(fragment, fragment.toString())
                .commitAllowingStateLoss()
        }
    }
}

fun Fragment.launchActivityForResult(
    clazz: Class<out Activity>,
    options: ActivityOptionsCompat? = null,
    callback: ActivityResultCallback<ActivityResult>
) = launchActivityForResult(Intent(context, clazz), options, callback)

fun Fragment.launchActivityForResult(
    className: String,
    callback: ActivityResultCallback<ActivityResult>
) {
    val clazz = try {
        Class.forName(className)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    if (clazz != null && Activity::class.java.isAssignableFrom(clazz)) {
        launchActivityForResult(Intent(context, clazz), null, callback)
    }
}

/**
 * The overloads below launch without options by passing null.
 */
fun Fragment.launchActivityForResult(
    intent: Intent,
    callback: ActivityResultCallback<ActivityResult>
) = launchActivityForResult(intent, null, callback)

fun Fragment.launchActivityForResult(
    clazz: Class<out Activity>,
    callback: ActivityResultCallback<ActivityResult>
) = launchActivityForResult(clazz, null, callback)

fun FragmentActivity.launchActivityForResult(
    intent: Intent,
    callback: ActivityResultCallback<ActivityResult>
) = launchActivityForResult(intent, null, callback)

fun FragmentActivity.launchActivityForResult(
    clazz: Class<out Activity>,
    callback: ActivityResultCallback<ActivityResult>
) = launchActivityForResult(clazz, null, callback)
