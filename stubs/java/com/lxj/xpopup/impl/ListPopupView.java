/*
 * Stand-in for the XPopup library's AttachListPopupView and BottomListPopupView
 * (com.lxj.xpopup.impl): an AlertDialog item list (with the title, if any); a tap reports the
 * item's position and text to the OnSelectListener. The icons are not shown.
 */
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class ListPopupView extends BasePopupView {
    private final CharSequence mTitle;
    private final String[] mData;
    private final OnSelectListener mSelectListener;

    public ListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        mTitle = title;
        mData = data != null ? data : new String[0];
        mSelectListener = selectListener;
    }

    @Override
    protected Dialog createDialog() {
        return new AlertDialog.Builder(context)
                .setTitle(mTitle)
                .setItems(mData, (dialog, which) -> {
                    if (mSelectListener != null) {
                        mSelectListener.onSelect(which, mData[which]);
                    }
                })
                .create();
    }
}
