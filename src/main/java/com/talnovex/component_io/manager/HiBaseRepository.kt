/*
 * Unwraps a BaseBean result: each function throws a Throwable carrying the bean's message when
 * isSuccess() is false, and otherwise returns its data.
 */
package com.talnovex.component_io.manager

import com.talnovex.component_io.bean.BaseBean

object HiBaseRepository {
    fun <T> preProcessData(baseBean: BaseBean<T>): T {
        if (!baseBean.isSuccess()) {
            throw Throwable(baseBean.message)
        }
        return baseBean.data
    }

    fun <T> preProcessDataNoNull(baseBean: BaseBean<T>): T {
        // A successful bean with null data is rejected here too, so this caller never receives
        // null.
        if (!baseBean.isSuccess() || baseBean.data == null) {
            throw Throwable(baseBean.message)
        }
        return baseBean.data
    }


    @Throws(Throwable::class)
    fun <T> preProcessDataOrNull(baseBean: BaseBean<T>): T? {
        if (!baseBean.isSuccess()) {
            throw Throwable(baseBean.message)
        }
        return baseBean.data
    }

}
