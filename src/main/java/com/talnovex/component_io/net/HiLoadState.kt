/*
 * Five launchers start a coroutine in different scopes and share one error and completion path. A
 * try/finally around the block makes onComplete run whether the block returns, throws or is
 * cancelled. A handler logs any escaping exception and passes it to onError, after onComplete has
 * already run. The launchers differ only in which scope owns the returned Job and so what cancels
 * it.
 */
package com.talnovex.component_io.net

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.talnovex.common.log.WHHLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Maps null to an empty string; any other value goes through its toString.
 */
fun Any?.toEmptyString() = this?.toString() ?: ""

/**
 * ViewModel 的网络请求
 * 可以在协程中使用 viewModelScope 直接发起网络请求
 */
fun ViewModel.launchHi(
    onError: (Throwable) -> Unit = { WHHLog.i(it.message) },
    onComplete: () -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Gets only exceptions that escape the block; with the default onError a failure is logged
    // twice, first at error level, then at info level.
    val handler = CoroutineExceptionHandler { _, throwable ->
        WHHLog.e(throwable.message)
        onError(throwable)
    }
    return viewModelScope.launch(handler) {
        try {
            block()
        } finally {
            // Also runs on cancellation, whose exception never reaches the handler.
            onComplete()
        }
    }
}

/**
 * 界面的网络请求
 */
fun LifecycleOwner.launchHi(
    onError: (Throwable) -> Unit = { WHHLog.i(it.message) },
    onComplete: () -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job {
    val handler = CoroutineExceptionHandler { _, throwable ->
        WHHLog.e(throwable.message)
        onError(throwable)
    }
    return lifecycleScope.launch(handler) {
        try {
            block()
        } finally {
            onComplete()
        }
    }
}

fun Fragment.launchHiFragment(
    onError: (Throwable) -> Unit = { WHHLog.i(it.message) },
    onComplete: () -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job {
    val handler = CoroutineExceptionHandler { _, throwable ->
        WHHLog.e(throwable.message)
        onError(throwable)
    }
    // Bound to the view lifecycle, so the job is cancelled when the view is destroyed, not when
    // the Fragment is.
    return viewLifecycleOwner.lifecycleScope.launch(handler) {
        try {
            block()
        } finally {
            onComplete()
        }
    }
}

/**
 * 全局的网络请求
 */
fun launchHiGlobal(
    onError: (Throwable) -> Unit = { WHHLog.i(it.message) },
    onComplete: () -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job {
    val handler = CoroutineExceptionHandler { _, throwable ->
        WHHLog.e(throwable.message)
        onError(throwable)
    }
    // Bound to no lifecycle; the job runs until it finishes or is cancelled through the returned
    // Job.
    return GlobalScope.launch(handler) {
        try {
            block()
        } finally {
            onComplete()
        }
    }
}

/**
 * 主线程的网络请求
 */
fun launchMainScopeHi(
    onError: (Throwable) -> Unit = { WHHLog.i(it.message) },
    onComplete: () -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job {
    val handler = CoroutineExceptionHandler { _, throwable ->
        WHHLog.e(throwable.message)
        onError(throwable)
    }
    // A new scope is made on each call and nothing keeps it, so only the returned Job can cancel
    // this coroutine.
    return MainScope().launch(handler) {
        try {
            block()
        } finally {
            onComplete()
        }
    }
}
