/*
 * Wraps a Dialog that shows a loading indicator and an optional text label, with its layout
 * inflated once in the constructor. show and dismiss check isShowing, so a repeated call does
 * nothing, and they start and stop the indicator together with the dialog.
 */
package com.talnovex.common.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.talnovex.common.R;

public class LoadingDialog {
    private TextView textView;
    private AVLoadingIndicatorView avi;
    private Dialog alertDialog;
    public LoadingDialog(Context context){
        init(context);
    }

    /**
     * Defaults: tapping outside does not close the dialog, but the back key cancels it.
     */
    private void init(Context context){
        alertDialog = new Dialog(context, R.style.simpleCircleDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.item_progress_dialog, null);
        avi = view.findViewById(R.id.avi);
        textView = view.findViewById(R.id.tv_progress_load);
        alertDialog.setContentView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    /**
     * Back-key closing is governed by Dialog.setCancelable, so this has the same effect as
     * setCancelable.
     */
    public void setOnBackKeyClose(boolean cancelOnBackKey){
        if(alertDialog != null) {
            setCancelable(cancelOnBackKey);
        }
    }
    public void setCancelOnTouchClose(boolean cancelOnTouchClose){
       if(alertDialog != null) {
           if(cancelOnTouchClose) {
               alertDialog.setCanceledOnTouchOutside(true);
           } else {
               alertDialog.setCanceledOnTouchOutside(false);
           }
       }
    }

    public void setCancelable(boolean flag) {
        if(alertDialog != null) {
            alertDialog.setCancelable(flag);
        }
    }

    /**
     * Null or empty text hides the label, leaving only the indicator visible.
     */
    public void setText(String showText) {
        if (TextUtils.isEmpty(showText)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(showText);
        }
    }
    public void show() {
        if (alertDialog != null && !alertDialog.isShowing()) {
            avi.show();
            alertDialog.show();
        }
    }

    public boolean isLoading() {
        return alertDialog != null && alertDialog.isShowing();
    }

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            // Hides the indicator that show() started, before the dialog itself closes.
            avi.hide();
            alertDialog.cancel();
            alertDialog.dismiss();
        }
    }
}
