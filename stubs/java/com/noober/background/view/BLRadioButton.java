/*
 * Stand-in for the BackgroundLibrary's BLRadioButton (com.noober.background.view): a plain AppCompatRadioButton.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class BLRadioButton extends AppCompatRadioButton {
    public BLRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
