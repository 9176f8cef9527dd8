// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// turns a value into the label drawn beside it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
