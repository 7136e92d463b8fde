/*
 * Stand-in for the BRV library's BindingAdapter (com.drake.brv): a small working RecyclerView
 * adapter. Each model class maps to an item layout (the layout id is the view type), header and
 * footer models sit around the models, and each holder binds the app's ViewBinding classes.
 */
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class → item layout. */
    @PublishedApi
    internal val typePool = mutableMapOf<Class<*>, Int>()
    private var createBlock: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickBlocks = mutableMapOf<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    /** Told the position of every bound item (PageRefreshLayout preloads with it). */
    internal var onPreload: ((position: Int) -> Unit)? = null

    val headers = mutableListOf<Any?>()
    val footers = mutableListOf<Any?>()
    val headerCount: Int get() = headers.size
    val modelCount: Int get() = _data?.size ?: 0

    /** The models without headers and footers. */
    var _data: MutableList<Any?>? = null

    @set:JvmName("updateModels")
    var models: List<Any?>?
        get() = _data
        set(value) {
            @Suppress("UNCHECKED_CAST")
            _data = when (value) {
                null -> null
                is ArrayList<*> -> value as ArrayList<Any?>
                else -> ArrayList(value)
            }
            notifyDataSetChanged()
        }

    /** The callers' `setModels(…)` form of `models = …`. */
    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        createBlock = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickBlocks[it] = block }
    }

    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val data = _data ?: ArrayList<Any?>().also { _data = it }
        val start = headerCount + data.size
        data.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    fun addHeader(model: Any?) {
        headers.add(model)
        notifyItemInserted(headerCount - 1)
    }

    fun addFooter(model: Any?) {
        footers.add(model)
        notifyItemInserted(itemCount - 1)
    }

    fun getModel(position: Int): Any? = when {
        position < headerCount -> headers[position]
        position < headerCount + modelCount -> _data!![position - headerCount]
        else -> footers[position - headerCount - modelCount]
    }

    override fun getItemCount(): Int = headerCount + modelCount + footers.size

    override fun getItemViewType(position: Int): Int {
        val model = getModel(position)
        return model?.let { typePool[it.javaClass] }
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("no item layout registered for ${model?.javaClass?.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickBlocks.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        createBlock?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.boundModel = getModel(position)
        bindBlock?.invoke(holder)
        onPreload?.invoke(position)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var boundModel: Any? = null

        /** The binding made by getBinding; kept per holder. */
        var viewBinding: ViewBinding? = null

        /** Position among the models (headers not counted). */
        val modelPosition: Int get() = layoutPosition - headerCount

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = boundModel as M

        /** Makes the item's binding with its static `bind(View)` once, then reuses it. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val cached = viewBinding
            if (cached is B) return cached
            return (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B)
                .also { viewBinding = it }
        }
    }
}
