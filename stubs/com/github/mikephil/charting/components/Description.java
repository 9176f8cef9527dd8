// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// the description text of the chart (drawn in the bottom right corner while enabled).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }
}
