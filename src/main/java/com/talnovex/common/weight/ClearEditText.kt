/*
 * Extends the AppCompat EditText with an end-side clear icon and an optional cap on decimal
 * places. The view registers itself with super as its own focus, touch and text listener. Its
 * setOnFocusChangeListener and setOnTouchListener overrides only store the caller's listener,
 * which onFocusChange and onTouch call after their own handling. Icon visibility depends on
 * mAllowsShow and non-empty text, and setDrawableVisible keeps the drawable's visible flag in step
 * with the end compound drawable that onTouch tests. When decimalDigits is positive,
 * afterTextChanged rewrites the text with its own watcher detached, so its edits do not re-enter
 * it.
 */
package com.talnovex.common.weight

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.talnovex.common.R

class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), View.OnTouchListener, View.OnFocusChangeListener,
    TextWatcher {
    /**
     * Whether the clear icon may appear; set true in init and changed afterwards only through
     * setAllowShowClear.
     */
    private var mAllowsShow: Boolean = false

    /**
     * 删除按钮的引用
     */
    private val clearDrawable: Drawable

    /**
     * Caller-supplied listeners are kept here, because the overrides below store them instead of
     * replacing this view as the registered listener.
     */
    private var touchListener: OnTouchListener? = null
    private var focusChangeListener: OnFocusChangeListener? = null


    //小数位数
    private var decimalDigits:Int = 0
    /**
     * 小数点
     */
    private val Period = "."
    /**
     * 0（数字零）
     */
    private val Zero = "0"
    init {
        mAllowsShow = true

        // 1. 获取 AppCompatEditText 的 android:drawableEnd 属性
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AppCompatTextHelper,
            defStyleAttr,
            0
        )
        // 2. 找不到就直接获取默认 drawable
        clearDrawable = typedArray.getDrawable(R.styleable.AppCompatTextHelper_android_drawableEnd)
            ?: DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.common_input_delete_img)!!)
        // The drawableEnd attribute takes precedence over the bundled icon; the fallback's !!
        // throws if that resource cannot be loaded.
        typedArray.recycle()

        val typed = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText)
        // Defaults to 0, which leaves afterTextChanged with nothing to do.
        decimalDigits = typed.getInt(R.styleable.ClearEditText_number_decimalDigits, 0)
        typed.recycle()

        //设置image宽高
        clearDrawable.setBounds(0, 0, clearDrawable.intrinsicWidth, clearDrawable.intrinsicHeight)
        //首次设置删除状态
        if (mAllowsShow) {
            // A Drawable starts out visible, so with preset text isInit true is needed to get past
            // the equality check in setDrawableVisible and attach the icon. With empty text the
            // flags differ, so the call hides the icon and drops any end drawable.
            if (!text.isNullOrEmpty()) {
                setDrawableVisible(visible = true, isInit = true)
            } else {
                setDrawableVisible(visible = false, isInit = false)
            }
        } else {
            setDrawableVisible(visible = false, isInit = false)
        }

        // focus
        super.setOnFocusChangeListener(this)
        // touch
        super.setOnTouchListener(this)
        // textWatcher
        super.addTextChangedListener(this)
    }

    /**
     * 设置是否允许展示清除图标
     *
     * @param showClear 是否展示
     */
    fun setAllowShowClear(showClear: Boolean) {
        mAllowsShow = showClear

        // initShow and show come out equal because mAllowsShow was just set to showClear. With
        // text present and clearing allowed, the update is forced; otherwise the icon is hidden
        // unless it already is, so disallowing while text is present removes it.
        var initShow = false
        if (showClear) {
            initShow = !text.isNullOrEmpty()
        }

        var show = false
        if (mAllowsShow) {
            show = !text.isNullOrEmpty()
        }
        setDrawableVisible(show, initShow)
    }

    /**
     * 设置清除图标的显示与隐藏
     *
     * @param visible 设置可见
     */
    private fun setDrawableVisible(visible: Boolean,
                                   isInit: Boolean = false) {
        // Except when forced, skip the update when the drawable's visible flag already matches, so
        // typing does not reset the compound drawables on every keystroke.
        if (!isInit) {
            if (clearDrawable.isVisible == visible) {
                return
            }
        }
        // The flag set here is what onTouch checks before treating a touch as a tap on the icon.
        clearDrawable.setVisible(visible, false)
        // The relative array order is start, top, end, bottom; only the end slot is swapped, so
        // any other drawables are kept.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            drawables[0], drawables[1],
           if (visible) clearDrawable else null, drawables[3]
        )
    }

    /**
     * Does not call super, so this view stays the registered listener and forwards to l from
     * onFocusChange.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        focusChangeListener = l
    }

    /**
     * Same pattern: l is only called from onTouch, for touches outside the icon area.
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        touchListener = l
    }

    /**
     * Visibility ignores hasFocus: the icon follows only mAllowsShow and whether text is present.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        setDrawableVisible(
            mAllowsShow && !TextUtils.isEmpty(text),
            false
        )
        if (focusChangeListener != null) {
            focusChangeListener!!.onFocusChange(view, hasFocus)
        }
    }

    /**
     * 因为我们不能为EditText绑定一个点击事件，所以用过onTouch模拟一个点击事件
     *
     *
     * 当我们按下的位置，在EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        //如果按下横坐标位于清除图标位置，则触发删除事件
        val x = event.x.toInt()
        // 判断触摸到的是不是EditText的图标
        var isInnerWidth = false
        // Horizontal hit test with exclusive bounds. For example, with width 600, paddingEnd 20
        // and icon width 48, LTR accepts 532 < x < 580 and RTL accepts 20 < x < 68. Any other
        // direction leaves it false.
        when (layoutDirection) {
            LAYOUT_DIRECTION_LTR -> isInnerWidth =
                x > width - clearDrawable.intrinsicWidth - paddingEnd && x < width - paddingEnd
            LAYOUT_DIRECTION_RTL -> isInnerWidth =
                x > paddingEnd && x < paddingEnd + clearDrawable.intrinsicWidth
        }

        // Every action inside the icon area is consumed, so neither the caller's listener nor the
        // EditText's own touch handling sees it; the text is cleared only on ACTION_UP.
        if (clearDrawable.isVisible && isInnerWidth) {
            if (event.action == MotionEvent.ACTION_UP) {
                setText("")
            }
            return true
        }
        // Returning false lets the EditText process the touch normally.
        return touchListener?.onTouch(view, event)?:false
    }

    /**
     * 输入内容变化时判断是否显示删除图标
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // When clearing is disallowed, the icon is left as setAllowShowClear set it.
        if (mAllowsShow) {
            setDrawableVisible(s.isNotEmpty(), false)
        }
    }

    /**
     * Required by TextWatcher; nothing needs doing before a change.
     */
    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int,
        after: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Only active when the decimalDigits attribute is positive; the three checks below run in
        // order on the snapshot held in temp.
        if (editable != null && decimalDigits > 0) {
            try {
                // Detaching this watcher stops the replace calls from re-entering
                // afterTextChanged, and also stops onTextChanged from updating the icon for those
                // edits.
                var temp = editable.toString()
                //先移除监听
                removeTextChangedListener(this)
                // 判断小数点后是否大于n
                if (temp.contains(Period) && temp.length - 1 - temp.indexOf(
                        Period
                    ) > decimalDigits
                ) {
                    // With decimalDigits 2 and "12.345", the period is at index 2 and 6 - 1 - 2 =
                    // 3 digits follow, which is more than 2, so temp becomes "12.34".
                    temp = temp.substring(0, temp.indexOf(Period) + decimalDigits + 1)
                    editable.replace(0, editable.length, temp.trim { it <= ' ' })
                }
                // 第一个字符为小数点，则在前面补0并移除首尾空格
                if (temp.trim { it <= ' ' }.isNotEmpty() && Period == temp.trim { it <= ' ' }.substring(0, 1)) {
                    // A leading period gets a 0 in front. The loop then strips characters up to '
                    // ' from both ends, as trim does: k counts leading ones and endNumber moves
                    // back over trailing ones. For example, ".5 " gives temp "0.5 ", the final
                    // space moves endNumber from 3 to 2, and the text becomes "0.5".
                    temp = Zero + temp
                    val chars = temp.toCharArray()
                    val start = editable.length
                    var endNumber = chars.size - 1
                    var checkedStart = true
                    var i = 0
                    var k = 0
                    while (i <= endNumber) {
                        val isWhitespace = chars[if (!checkedStart) (endNumber) else i] <= ' '
                        if (!checkedStart) {
                            if (!isWhitespace) {
                                break
                            } else {
                                endNumber--
                            }
                        } else if (!isWhitespace) {
                            checkedStart = false
                        } else {
                            k++
                            i++
                        }
                    }
                    // start was read before any change in this branch, so the whole current text
                    // is replaced.
                    editable.replace(0, start, temp.subSequence(k, endNumber + 1).toString())
                }
                // 以0开头且第二位不是小数点时，只保留0
                if (temp.startsWith(Zero) && temp.trim { it <= ' ' }.length > 1) {
                    if (Period != temp.substring(1, 2)) {
                        editable.replace(0, editable.length, Zero)
                    }
                }
                //最后必须加上监听
                addTextChangedListener(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
