/*
 * Formats MPAndroidChart values by casting the float to int, which truncates toward zero. For
 * example, 3.9f becomes "3" and -2.7f becomes "-2".
 */
package com.pelralia.educationproject.mvp.practice.activity;

class IntegerValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    final PaperSummaryActivity activity;

    IntegerValueFormatter(PaperSummaryActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public String getFormattedValue(float f) {
        return (new StringBuilder()).append((int) f).append("").toString();
    }
}
