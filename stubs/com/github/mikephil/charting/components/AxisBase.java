// Stand-in for MPAndroidChart's AxisBase (not served): axis settings, the computed label
// positions (mEntries) and the label formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Holds the axis switches and style and turns a shown range into label values in mEntries and
 * mEntryCount.
 */
public abstract class AxisBase extends ComponentBase {

    public float[] mEntries = new float[0];
    public float[] mCenteredEntries = new float[0];
    public int mEntryCount;

    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private boolean mDrawLabels = true;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private float mGranularity = 0f;
    private boolean mCustomAxisMin = false;
    private boolean mCustomAxisMax = false;
    private float mAxisMinimum;
    private float mAxisMaximum;
    private IAxisValueFormatter mAxisValueFormatter;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /**
     * Width in pixels.
     */
    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    /**
     * With force set, exactly count labels are spread evenly from the axis minimum to its maximum.
     */
    public void setLabelCount(int count, boolean force) {
        // Unlike the library, which clamps the count to 2..25, any count is kept; with force and a
        // count below 2, computeEntries falls back to stepped labels.
        mLabelCount = count;
        mForceLabels = force;
    }

    /**
     * Labels are then placed at multiples of the granularity.
     */
    public void setGranularity(float granularity) {
        // The library treats granularity only as a least step; here it becomes the step itself.
        mGranularity = granularity;
    }

    /**
     * The stand-in never centres labels between entries, so mCenteredEntries stays empty.
     */
    public boolean isCenterAxisLabelsEnabled() {
        return false;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = new IAxisValueFormatter() {
                private final DecimalFormat format = new DecimalFormat("#.#");

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return format.format(value);
                }
            };
        }
        return mAxisValueFormatter;
    }

    /**
     * The shown range: the values set by the app, else the data's range. Returns {min, max}.
     */
    public float[] getRange(float dataMin, float dataMax) {
        // Unlike the library's YAxis, no space percentage is added above or below the data.
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /**
     * Fills mEntries with the label values for the range min..max.
     */
    public void computeEntries(float min, float max) {
        if (mForceLabels && mLabelCount > 1) {
            mEntryCount = mLabelCount;
            mEntries = new float[mEntryCount];
            float step = (max - min) / (mLabelCount - 1);
            for (int i = 0; i < mEntryCount; i++) {
                mEntries[i] = min + i * step;
            }
            return;
        }
        float step = mGranularity > 0f ? mGranularity : niceStep((max - min) / Math.max(1, mLabelCount));
        float first = (float) Math.ceil(min / step) * step;
        mEntryCount = first > max ? 0 : (int) Math.floor((max - first) / step) + 1;
        mEntries = new float[mEntryCount];
        for (int i = 0; i < mEntryCount; i++) {
            mEntries[i] = first + i * step;
        }
    }

    private static float niceStep(float rawStep) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawStep)));
        double ratio = rawStep / magnitude;
        double nice = ratio <= 1 ? 1 : ratio <= 2 ? 2 : ratio <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }
}
