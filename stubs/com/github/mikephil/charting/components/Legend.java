// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// the legend of the chart (a colour square and the label of each data set, under the chart, while
// enabled).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
