// Stand-in for MPAndroidChart's HorizontalBarChart (not served): the same chart with the bars
// growing to the right, the first position at the bottom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
