package com.talnovex.common.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup that reports which child RadioButton the user clicked. Calls to check(id) from code
 * are not reported, so a list row can set its state when bound and still tell a user's choice
 * apart from that.
 * The listener runs after the click has checked the button.
 */
public class RadioGroupPreCheck extends RadioGroup {

    public interface OnChildRadioButtonClickedListener {
        /**
         * @param radioButton 被点击的子 RadioButton
         * @param position    它在本组子 View 中的下标
         */
        void onChildRadioButtonClicked(RadioButton radioButton, int position);
    }

    private OnChildRadioButtonClickedListener mOnChildRadioButtonClickedListener;

    private final View.OnClickListener mChildClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnChildRadioButtonClickedListener != null) {
                mOnChildRadioButtonClickedListener.onChildRadioButtonClicked((RadioButton) v, indexOfChild(v));
            }
        }
    };

    public RadioGroupPreCheck(Context context) {
        super(context);
    }

    public RadioGroupPreCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChildRadioButtonClickedListener(OnChildRadioButtonClickedListener listener) {
        mOnChildRadioButtonClickedListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RadioButton) {
            child.setOnClickListener(mChildClickListener);
        }
    }
}
