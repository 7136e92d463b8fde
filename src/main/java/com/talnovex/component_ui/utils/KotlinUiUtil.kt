/*
 * Merges one page of server results into a BindingAdapter and drives the refresh layout's header
 * and footer. Page 1 replaces the list and later pages append to it. Each non-empty page reports
 * the next page number through blockCurrent.
 */
package com.talnovex.component_ui.utils

import com.drake.brv.BindingAdapter
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talnovex.component_io.bean.BasePageBean

/**
 * 设置刷新和加载更多，根据接口返回的分页数据更新列表
 */
fun <T> BindingAdapter.setOnResponseDataAndRefreshLoadMoreUI(
    current: Int,// 当前页数
    page: BasePageBean<T>?,// 接口返回数据
    smartRefreshLayout: SmartRefreshLayout? = null,// 刷新View
    stateLayout: StateLayout?,// 状态布局
    blockCurrent: (current: Int) -> Unit,// 页数回调
) {
    if (page != null && !page.list.isNullOrEmpty()) {
        if (current == 1) {
            smartRefreshLayout?.resetNoMoreData()
            smartRefreshLayout?.setEnableLoadMore(true)
            models = page.list//重置List
        } else {
            addModels(page.list)
        }
        // For example, page 2 with hasNextPage false appends its items, marks no more data and
        // reports 3.
        if (page.hasNextPage) {
            smartRefreshLayout?.closeHeaderOrFooter()
        } else {
            smartRefreshLayout?.setNoMoreData(true)
            if (current == 1 && page.list.isNullOrEmpty()) {
                smartRefreshLayout?.setEnableLoadMore(false)
            }
        }
        blockCurrent((current + 1))
        return
    }
    //无数据
    if (current == 1) {
        _data?.clear()
        notifyDataSetChanged()
    }
    smartRefreshLayout?.closeHeaderOrFooter()
}
