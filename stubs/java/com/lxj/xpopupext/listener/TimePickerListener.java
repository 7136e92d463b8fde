/*
 * Stand-in for the XPopupExt library's TimePickerListener (com.lxj.xpopupext.listener).
 */
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);

    void onCancel();
}
