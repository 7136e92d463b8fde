/*
 * Stand-in for the XPopup library's BasePopupView (com.lxj.xpopup.core): each popup is a platform
 * dialog, made on first use, that show() opens and dismiss() closes.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;

public abstract class BasePopupView {
    protected final Context context;
    private boolean mDismissOnBackPressed = true;
    private boolean mDismissOnTouchOutside = true;
    private Dialog mDialog;

    public BasePopupView(Context context) {
        this.context = context;
    }

    protected abstract Dialog createDialog();

    /** Set by XPopup.Builder. */
    public void setDismissOptions(boolean onBackPressed, boolean onTouchOutside) {
        mDismissOnBackPressed = onBackPressed;
        mDismissOnTouchOutside = onTouchOutside;
    }

    protected Dialog getDialog() {
        if (mDialog == null) {
            mDialog = createDialog();
            mDialog.setCancelable(mDismissOnBackPressed);
            if (mDismissOnBackPressed) {
                mDialog.setCanceledOnTouchOutside(mDismissOnTouchOutside);
            }
        }
        return mDialog;
    }

    public BasePopupView show() {
        getDialog().show();
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
