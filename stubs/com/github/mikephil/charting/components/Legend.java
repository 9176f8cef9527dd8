// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// the legend of the chart; not drawn by this chart (the app turns it off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
