package com.pelralia.educationproject.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view used as the inline stand-in of an input field: it shows the draft or the hint text
 * and opens the real input dialog when tapped (the screen sets the click handling).
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
