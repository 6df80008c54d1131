// Stand-in for Material's Chip (Material is not used): a check box that hands its checked changes
// to its own listener, kept in `E` as the callers read it.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class Chip extends AppCompatCheckBox {
    public CompoundButton.OnCheckedChangeListener E;

    public Chip(Context context, AttributeSet attrs) { super(context, attrs); }
}
