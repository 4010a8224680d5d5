// Stand-in for MPAndroidChart's BarEntry (not served): one bar, x is its position, y its value.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y, null);
    }

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y, icon);
    }
}
