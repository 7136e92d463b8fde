/*
 * Stand-in for the XPopupExt library's TimePickerPopup (com.lxj.xpopupext.popup): an AlertDialog
 * with a DatePicker and a 24-hour TimePicker, starting at the default date and limited to the year
 * range. Confirm reports the chosen date (seconds kept from the default date), cancel reports
 * onCancel, and each change reports onTimeChanged.
 */
package com.lxj.xpopupext.popup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;

public class TimePickerPopup extends BasePopupView {

    /** Fields the picker offers: year, month, day, hour, minute, second. */
    public enum Mode {
        YMDHMS
    }

    private final Calendar mDate = Calendar.getInstance();
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private TimePickerListener mListener;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        mDate.setTimeInMillis(date.getTimeInMillis());
        return this;
    }

    public TimePickerPopup setYearRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
        return this;
    }

    /** YMDHMS is the only mode (the fields this picker always offers). */
    public TimePickerPopup setMode(Mode mode) {
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected Dialog createDialog() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        DatePicker datePicker = new DatePicker(context);
        Calendar limit = Calendar.getInstance();
        limit.clear();
        limit.set(mStartYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(limit.getTimeInMillis());
        limit.set(mEndYear, Calendar.DECEMBER, 31, 23, 59, 59);
        datePicker.setMaxDate(limit.getTimeInMillis());
        datePicker.init(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    mDate.set(year, month, day);
                    notifyChanged();
                });
        content.addView(datePicker);

        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(mDate.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(mDate.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener((view, hour, minute) -> {
            mDate.set(Calendar.HOUR_OF_DAY, hour);
            mDate.set(Calendar.MINUTE, minute);
            notifyChanged();
        });
        content.addView(timePicker);

        return new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton("确认", (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onTimeConfirm(mDate.getTime(), content);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                })
                .create();
    }

    private void notifyChanged() {
        if (mListener != null) {
            mListener.onTimeChanged(mDate.getTime());
        }
    }
}
