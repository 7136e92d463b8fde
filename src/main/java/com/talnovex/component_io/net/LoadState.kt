/*
 * Sealed request states, each with a message and optional flag; only Loading defaults to an empty
 * message.
 */
package com.talnovex.component_io.net

sealed class LoadState(val msg:String, val flag:String="") {
    //成功
    class Success(msg: String="请求成功", flag:String="") : LoadState(msg,flag)
    //失败
    class Error(msg: String="请求失败", flag:String="") : LoadState(msg,flag)
    // Loading
    class Loading(msg: String="", flag:String="") : LoadState(msg,flag)
}
