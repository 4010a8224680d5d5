// Stand-in for MPAndroidChart's IBarDataSet (not served): what the renderers read from a set of
// bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Extends no parent interface, unlike MPAndroidChart's IBarDataSet, which builds on
 * IBarLineScatterCandleBubbleDataSet.
 */
public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor(int index);

    YAxis.AxisDependency getAxisDependency();

    MPPointF getIconsOffset();

    boolean isStacked();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    IValueFormatter getValueFormatter();

    void setValueTextColor(int color);

    int getValueTextColor(int index);

    void setValueTextSize(float size);

    float getValueTextSize();
}
