// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// a vertical axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Like AxisBase, but leaves 10% of the range free above and below the data (not beyond custom bounds). */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = 2f;
        }
        mAxisMinimum = mCustomAxisMin ? min : min - range / 100f * 10f;
        mAxisMaximum = mCustomAxisMax ? max : max + range / 100f * 10f;
    }
}
