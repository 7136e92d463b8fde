/*
 * Stand-in for the BRV library's DefaultDecoration (com.drake.brv): a small divider for vertical
 * lists. It leaves a gap of the given width under each item of the chosen layouts (every item when
 * none is chosen) except the last one, and fills it with the chosen colour.
 */
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = Color.TRANSPARENT }
    private var size = 1
    private val types = mutableSetOf<Int>()

    fun setColorRes(@ColorRes color: Int) {
        paint.color = ContextCompat.getColor(context, color)
    }

    /** [width] in px, or in dp when [dp] is true. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) Math.round(width * context.resources.displayMetrics.density) else width
    }

    /** Limits the divider to items of these layouts. */
    fun addType(@LayoutRes vararg typeArray: Int) {
        types.addAll(typeArray.toList())
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return false
        if (position == RecyclerView.NO_POSITION || position == adapter.itemCount - 1) return false
        return types.isEmpty() || adapter.getItemViewType(position) in types
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasDivider(view, parent)) size else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            canvas.drawRect(parent.paddingLeft.toFloat(), top.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (top + size).toFloat(), paint)
        }
    }
}
