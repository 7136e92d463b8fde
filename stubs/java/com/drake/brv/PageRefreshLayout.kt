/*
 * Stand-in for the BRV library's PageRefreshLayout (com.drake.brv): a SmartRefreshLayout that wraps
 * its content (its child from XML) in a StateLayout, keeps the page index, calls the onRefresh /
 * onLoadMore blocks, hands each page to the RecyclerView's BindingAdapter (addData) and preloads
 * the next page when an item near the end is bound.
 */
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent

class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    companion object {
        /** First page number. */
        var startIndex = 1

        /** Items from the end at which the next page is loaded; -1 turns preloading off. */
        var preloadIndex = 3

        /** Whether pull-to-refresh stays on in the empty state. */
        var refreshEnableWhenEmpty = true

        /** Whether pull-to-refresh stays on in the error state. */
        var refreshEnableWhenError = true
    }

    /** The page to request next. */
    @set:JvmName("updateIndex")
    var index = startIndex

    /** The callers' `setIndex(…)` form of `index = …`. */
    fun setIndex(index: Int) {
        this.index = index
    }

    private var stateLayout: StateLayout? = null
    private var contentView: View? = null
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null
    private var hasMore = true
    private var loadingMore = false

    override fun onFinishInflate() {
        // The first child that is no header/footer is the content: it goes into a StateLayout,
        // which takes its place (SmartRefreshLayout then takes the StateLayout as its content).
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null) {
            val position = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(position)
            val state = StateLayout(context)
            state.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(state, position, params)
            stateLayout = state
            contentView = content
        }
        super.onFinishInflate()
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        setOnRefreshListener { notifyRefresh() }
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        setOnLoadMoreListener { notifyLoadMore() }
        return this
    }

    private fun notifyRefresh() {
        index = startIndex
        loadingMore = false
        refreshBlock?.invoke(this)
    }

    private fun notifyLoadMore() {
        loadingMore = true
        loadMoreBlock?.invoke(this)
    }

    /** Shows the loading state; with [refresh] the onRefresh block runs as well. */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        stateLayout?.showLoading()
        if (refresh) notifyRefresh()
    }

    fun showContent(hasMore: Boolean = true) {
        stateLayout?.showContent()
        setEnableRefresh(true)
        setEnableLoadMore(loadMoreBlock != null)
        finish(true, hasMore)
    }

    fun showEmpty() {
        stateLayout?.showEmpty()
        setEnableRefresh(refreshEnableWhenEmpty)
        setEnableLoadMore(false)
        finish(true, false)
    }

    fun showError() {
        stateLayout?.showError()
        setEnableRefresh(refreshEnableWhenError)
        setEnableLoadMore(false)
        finish(false, false)
    }

    /** Ends a refresh or load-more; a failed one ([success] false) keeps the index for a retry. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        this.hasMore = hasMore
        loadingMore = false
        if (isRefreshing) finishRefresh(success)
        if (isLoading) finishLoadMore(0, success, !hasMore) else setNoMoreData(!hasMore)
    }

    /**
     * Hands a page to the RecyclerView's adapter: the first page ([startIndex]) replaces the models
     * (none shows the empty state), later pages are appended. [hasMore] tells whether another page
     * exists; the index then moves on.
     */
    fun addData(data: List<Any?>?, hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true }) {
        val adapter = contentView?.let { findRecyclerView(it) }?.bindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout needs a RecyclerView with a BindingAdapter")
        val first = index == startIndex
        if (first) {
            adapter.models = data
            if (data.isNullOrEmpty()) {
                showEmpty()
                return
            }
        } else {
            adapter.addModels(data)
        }
        val more = adapter.hasMore(data)
        index += 1
        if (first) showContent(more) else finish(true, more)
        if (adapter.onPreload == null) adapter.onPreload = { position -> preload(adapter, position) }
    }

    private fun preload(adapter: BindingAdapter, position: Int) {
        if (preloadIndex < 0 || !hasMore || loadingMore || loadMoreBlock == null || isRefreshing || isLoading) return
        if (adapter.itemCount - 1 - position > preloadIndex) return
        loadingMore = true
        // Binding runs inside a layout pass: the request starts after it.
        post { loadMoreBlock?.invoke(this) }
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRecyclerView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
