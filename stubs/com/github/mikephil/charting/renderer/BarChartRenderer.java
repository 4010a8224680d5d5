// Stand-in for MPAndroidChart's BarChartRenderer (not served): fills one BarBuffer per data set
// with pixel rectangles, draws the bars, and draws the values above them.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer {

    protected BarDataProvider mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected BarBuffer[] mBarBuffers = new BarBuffer[0];
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Fills the buffers (left, top, right, bottom per bar, top being the end away from zero) and
     * draws the bars; phaseY scales the values and phaseX limits how many bars are drawn.
     */
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (mBarBuffers.length != data.getDataSetCount()) {
            mBarBuffers = new BarBuffer[data.getDataSetCount()];
        }
        float halfWidth = data.getBarWidth() / 2f;
        // Every data set is drawn and no bar shadows are painted, while MPAndroidChart skips sets
        // that are not visible.
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            int count = set.getEntryCount();
            if (mBarBuffers[i] == null || mBarBuffers[i].buffer.length != count * 4) {
                mBarBuffers[i] = new BarBuffer(count * 4);
            }
            float[] buffer = mBarBuffers[i].buffer;
            for (int j = 0; j < count; j++) {
                BarEntry entry = set.getEntryForIndex(j);
                // Only getY is read and isInverted is never asked, so stacked and inverted bars
                // come out as plain bars here, unlike the library.
                float y = entry.getY() * mAnimator.getPhaseY();
                buffer[j * 4] = entry.getX() - halfWidth;
                buffer[j * 4 + 1] = Math.max(y, 0f);
                buffer[j * 4 + 2] = entry.getX() + halfWidth;
                buffer[j * 4 + 3] = Math.min(y, 0f);
            }
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(buffer);

            // Bars outside the content area are still drawn, where the library's loop skips or
            // stops on its isInBoundsLeft and isInBoundsRight checks.
            for (int j = 0; j < buffer.length * mAnimator.getPhaseX(); j += 4) {
                mBarRect.set(Math.min(buffer[j], buffer[j + 2]), Math.min(buffer[j + 1], buffer[j + 3]),
                        Math.max(buffer[j], buffer[j + 2]), Math.max(buffer[j + 1], buffer[j + 3]));
                mRenderPaint.setColor(set.getColor(j / 4));
                c.drawRect(mBarRect, mRenderPaint);
            }
        }
    }

    /**
     * Draws each value centred over its bar, above the bar's end or just inside it.
     */
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) {
            return;
        }
        BarData data = mChart.getBarData();
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < data.getDataSetCount() && i < mBarBuffers.length; i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!shouldDrawValues(set)) {
                continue;
            }
            applyValueTextStyle(set);
            float textHeight = Utils.calcTextHeight(mValuePaint, "8");
            float[] buffer = mBarBuffers[i].buffer;
            for (int j = 0; j < buffer.length * mAnimator.getPhaseX(); j += 4) {
                float x = (buffer[j] + buffer[j + 2]) / 2f;
                // Negative bars get their value at the zero line, since buffer[j + 1] holds max(y,
                // 0), whereas the library places it past the bar's negative end.
                float y = mChart.isDrawValueAboveBarEnabled() ? buffer[j + 1] - offset : buffer[j + 1] + textHeight + offset;
                BarEntry entry = set.getEntryForIndex(j / 4);
                drawValue(c, set.getValueFormatter(), entry.getY(), entry, i, x, y, set.getValueTextColor(j / 4));
            }
        }
    }

    protected boolean isDrawingValuesAllowed(BarDataProvider chart) {
        // Checks only for data, unlike the library, which also needs the entry count below the max
        // visible count times the zoom scale.
        return chart.getBarData() != null;
    }

    protected boolean shouldDrawValues(IBarDataSet set) {
        return set.isDrawValuesEnabled() && set.getEntryCount() > 0;
    }

    protected void applyValueTextStyle(IBarDataSet set) {
        // Sets only the size, while the library also applies the set's value typeface.
        mValuePaint.setTextSize(set.getValueTextSize());
    }

    public void drawValue(Canvas c, IValueFormatter formatter, float value, Entry entry, int dataSetIndex,
                          float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler), x, y, mValuePaint);
    }
}
