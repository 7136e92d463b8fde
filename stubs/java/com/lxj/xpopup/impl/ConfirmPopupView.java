/*
 * Stand-in for the XPopup library's ConfirmPopupView (com.lxj.xpopup.impl): an AlertDialog with a
 * title, a message, a confirm button and (unless hidden) a cancel button.
 */
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Shows the confirmation as an AlertDialog rather than the library's own layout, so
 * getConfirmTextView returns the dialog's positive Button, a TextView subclass.
 */
public class ConfirmPopupView extends BasePopupView {
    private final CharSequence mTitle;
    private final CharSequence mContent;
    private final CharSequence mCancelText;
    private final CharSequence mConfirmText;
    private final OnConfirmListener mConfirmListener;
    private final OnCancelListener mCancelListener;
    private final boolean mIsHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        mTitle = title;
        mContent = content;
        mCancelText = cancelText != null ? cancelText : "取消";
        mConfirmText = confirmText != null ? confirmText : "确定";
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
        mIsHideCancel = isHideCancel;
    }

    @Override
    protected Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(mTitle)
                .setMessage(mContent)
                .setPositiveButton(mConfirmText, (dialog, which) -> {
                    if (mConfirmListener != null) {
                        mConfirmListener.onConfirm();
                    }
                });
        if (!mIsHideCancel) {
            builder.setNegativeButton(mCancelText, (dialog, which) -> {
                if (mCancelListener != null) {
                    mCancelListener.onCancel();
                }
            });
        }
        return builder.create();
    }

    /** The confirm button (the dialog's views are made here if not yet shown). */
    public TextView getConfirmTextView() {
        AlertDialog dialog = (AlertDialog) getDialog();
        dialog.create();
        return dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    }
}
