/*
 * Static helpers for TextViews and views: styling price or unit strings with spans, putting a
 * drawable on one side of a TextView (optionally tinted), formatting resource strings, shortening
 * large counts, snapshotting a view to a bitmap and changing margins. The money and unit methods
 * share one pattern: text shorter than two characters is set as is, and a style id of zero or less
 * skips that span. The resource-id drawable methods resolve the drawable and then delegate to the
 * Drawable overload of setDrawableOfTextView. None of the methods keep state between calls.
 */
package com.talnovex.common.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

public class ViewUtil {

    /**
     * Source-only marker for int parameters that pick a TextView side; the four values are what
     * setDrawableOfTextView compares against.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawableDirection {
        int LEFT = 0, TOP = 1;
        int RIGHT = 2, BOTTOM = 3;
    }


    /**
     * textview设置文字样式,第一个字符为单位
     * @param content 必须是存数字显示的例如￥0.00
     * @param start 第一个字符的样式
     * @param end 其余字符的样式
     */
    public static void setMoneyText(Context c, TextView textView, String content, int start, int end) {
        // Null, empty or one-character text skips the spans and is set unchanged, so the spans at
        // 0..1 and 1..length always have a non-empty range.
        if (!TextUtils.isEmpty(content) && content.length() >= 2) {
            SpannableString stringSpan = new SpannableString(content);
            // For "￥12.50", index 0 ("￥") gets start and indexes 1 to 6 ("12.50") get end.
            if (start > 0) {
                stringSpan.setSpan(new TextAppearanceSpan(c, start), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (end > 0) {
                stringSpan.setSpan(new TextAppearanceSpan(c, end), 1, content.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(stringSpan);
        } else {
            textView.setText(content);
        }
    }

    /**
     * textview设置文字样式,第一个字符为单位
     * @param content 必须是存数字显示的例如￥0.00
     * @param start 第一个字符的样式
     * @param end 其余字符的样式
     * @param proportion 小数点及之后部分的缩放比例
     */
    public static void setMoneyText(Context c, TextView textView, String content, int start, int end, float proportion) {
        if (!TextUtils.isEmpty(content) && content.length() >= 2) {
            SpannableString stringSpan = new SpannableString(content);
            if (start > 0) {
                stringSpan.setSpan(new TextAppearanceSpan(c, start), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (end > 0) {
                stringSpan.setSpan(new TextAppearanceSpan(c, end), 1, content.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Only the first "." counts: for "￥12.50", indexOf gives 3, so ".50" is scaled, and
            // text without a dot gets no scaling.
            if (proportion > 0f && content.contains(".")) {
                stringSpan.setSpan(new RelativeSizeSpan(proportion), content.indexOf("."), content.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(stringSpan);
        } else {
            textView.setText(content);
        }
    }

    /**
     * 设置价格样式，整段文字统一设置样式
     * @param style 整段文字的样式
     * @param proportion 小数点及之后部分的缩放比例
     */
    public static void setMoneyLastText(Context c, TextView textView, String content, int style, float proportion) {
        if (!TextUtils.isEmpty(content) && content.length() >= 2) {
            SpannableString stringSpan = new SpannableString(content);
            // One appearance covers the whole string; the decimal part is then scaled on top of it
            // from the first dot.
            if (style > 0) {
                stringSpan.setSpan(new TextAppearanceSpan(c, style), 0, content.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(content.contains(".") && proportion>0f){
                stringSpan.setSpan(new RelativeSizeSpan(proportion), content.indexOf("."), content.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(stringSpan);
        } else {
            textView.setText(content);
        }
    }

    /**
     * 设置最后的单位
     * @param headStyle 除最后一个字符外的样式
     * @param lastStyle 最后一个字符（后缀单位，如元）的样式
     */
    public static void setLastText(Context c, TextView textView, String content, int headStyle, int lastStyle) {
        // Splits at the last character: for "100元", indexes 0 to 3 ("100") get headStyle and 3 to
        // 4 ("元") get lastStyle.
        if (!TextUtils.isEmpty(content) && content.length() >= 2) {
            SpannableString stringSpan = new SpannableString(content);
            if (headStyle > 0) {
                stringSpan.setSpan(new TextAppearanceSpan(c, headStyle), 0, content.length() - 1, SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (lastStyle > 0) {
                stringSpan.setSpan(new TextAppearanceSpan(c, lastStyle), content.length() - 1, content.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(stringSpan);
        } else {
            textView.setText(content);
        }
    }

    /**
     * 头head，尾unit，head使用start样式，unit使用end样式
     */
    public static void setStart2EndText(Context c, TextView textView, String head, String unit, int start, int end) {
        // An empty or null head becomes "", so the start span runs from 0 to 0 and only the unit
        // is styled.
        if(TextUtils.isEmpty(head)){
            head = "";
        }
        String content = head + unit;
        // For head "12" and unit "件", indexes 0 to 2 get start and 2 to 3 get end; a joined text
        // shorter than two characters clears the TextView.
        if (!TextUtils.isEmpty(content) && content.length() >= 2) {
            SpannableString stringSpan = new SpannableString(content);
            if (start > 0) {
                stringSpan.setSpan(new TextAppearanceSpan(c, start), 0, head.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (end > 0) {
                stringSpan.setSpan(new TextAppearanceSpan(c, end), head.length(), content.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(stringSpan);
        } else {
            textView.setText("");
        }
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view take its own wanted size, and layout at the origin gives
        // it that size, which a view that was never laid out lacks before its drawing cache can be
        // built.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Each branch sets all four compound drawables, so any drawable already on another side is
     * cleared; a dir outside 0 to 3 leaves the TextView unchanged.
     */
    public static void setDrawableOfTextView(TextView textView, Drawable d, @DrawableDirection int dir){
        if(dir == DrawableDirection.LEFT){
            textView.setCompoundDrawablesWithIntrinsicBounds(d,null,null,null);
        }else if(dir == DrawableDirection.TOP){
            textView.setCompoundDrawablesWithIntrinsicBounds(null,d,null,null);
        }else if(dir == DrawableDirection.RIGHT){
            textView.setCompoundDrawablesWithIntrinsicBounds(null,null,d,null);
        }else if(dir == DrawableDirection.BOTTOM){
            textView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,d);
        }
    }

    public static void setDrawableOfTextView(TextView textView,@DrawableRes int drawableResourceId, @DrawableDirection int dir){
        // Resolves the resource with no theme, so theme attributes inside the drawable are not
        // applied.
        setDrawableOfTextView(textView, ResourcesCompat.getDrawable(textView.getResources(),drawableResourceId,null),dir);
    }

    public static void setDrawableTint(Drawable drawable, ColorStateList colorStateList) {
       // The tint list is applied to the wrapped drawable that DrawableCompat.wrap returns.
       DrawableCompat.setTintList(DrawableCompat.wrap(drawable), colorStateList);
    }

    public static void setDrawableTintOfTextView(TextView textView,@DrawableRes int drawableResId, int tintColor, @DrawableDirection int dir){
        // A null TextView or a resource that resolves to null ends the call with nothing changed.
        if(textView == null){
            return;
        }
        Drawable tintedDrawable = ResourcesCompat.getDrawable(textView.getResources(), drawableResId,null);
        if(tintedDrawable == null){
            return;
        }
        // mutate gives this drawable its own state, so the tint is not shared with other drawables
        // loaded from the same resource.
        tintedDrawable = DrawableCompat.wrap(tintedDrawable.mutate());
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{},
        };
        // Both states map to tintColor, so the drawable shows the same colour whether or not the
        // TextView is selected.
        int[] colors = new int[]{
                tintColor,
                tintColor,
        };
        ColorStateList colorList = new ColorStateList(states, colors);
        DrawableCompat.setTintList(tintedDrawable, colorList);
        setDrawableOfTextView(textView,tintedDrawable,dir);
    }

    public static void setTextViewFormat(Context c, TextView textView, int textId, Object... values) {
        // The resource string is a format pattern, and values fill its placeholders in order using
        // the default locale.
        textView.setText(String.format(c.getResources().getString(textId), values));
    }

    public static String getResourceText(Context c, int textId,Object... values) {
        return String.format(c.getResources().getString(textId),values);
    }

    /**
     * 数量达到一万时以"万+"显示
     */
    public static String getIVolume(long volume){
        // Integer division drops the remainder: 25000 gives "2万+", 10000 gives "1万+", and 9999
        // stays "9999".
        return  volume >= 10000 ? volume / 10000 + "万+" : String.valueOf(volume);
    }

    /**
     * 改变view的边距
     */
    public static void setMargin(View view, int start, int top, int end, int bottom){
        // Only views whose layout params carry margins are changed; start and end are passed as
        // the left and right margins, and requestLayout makes the new margins take effect.
        if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).setMargins(start,top,end,bottom);
            view.requestLayout();
        }
    }
}
