// Stand-in for MPAndroidChart's BarChart (not served): a plain View that keeps its BarData, axes
// and renderers, and in onDraw lays out the content area, computes the axis ranges and labels, and
// draws grid, bars, values and labels through its renderers (so replaced renderers run).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View implements BarDataProvider {

    // bars grow to the right and positions run up the view
    private final boolean mHorizontal;
    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mLeftAxisTransformer;
    private final Transformer mRightAxisTransformer;
    private final ChartAnimator mAnimator;
    private BarChartRenderer mRenderer;
    private XAxisRenderer mXAxisRenderer;

    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBorders = false;
    private float mMinOffset = 15f;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private final Paint mBorderPaint = new Paint();
    private final Paint mGridPaint = new Paint();
    private final Paint mAxisLinePaint = new Paint();
    private final Paint mYLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    BarChart(Context context, AttributeSet attrs, boolean horizontal) {
        super(context, attrs);
        mHorizontal = horizontal;
        mLeftAxisTransformer = new Transformer(mViewPortHandler, horizontal);
        mRightAxisTransformer = new Transformer(mViewPortHandler, horizontal);
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidateOnAnimation();
            }
        });
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setColor(Color.GRAY);
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /**
     * Removes the data; the chart then draws nothing.
     */
    public void clear() {
        mData = null;
        invalidate();
    }

    /**
     * Ranges and labels are worked out at each draw, so a redraw is all that is needed.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /**
     * The stand-in has no inverted axes.
     */
    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    /**
     * The stand-in draws one fixed view and does not zoom, so there is no scaling to enable.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Least room, in dp, on each side of the content.
     */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    /**
     * Room, in dp, added on each side of the content.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * Width in dp.
     */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animateXY(durationMillisX, durationMillisY);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        // bars reach half their width beyond the first and last position
        float half = mData.getBarWidth() / 2f;
        float xMin = mData.getXMin() - half;
        float xMax = mData.getXMax() + half;
        float dataYMin = Math.min(0f, mData.getYMin());
        float dataYMax = Math.max(0f, mData.getYMax());
        float[] left = mAxisLeft.getRange(dataYMin, dataYMax);
        float[] right = mAxisRight.getRange(dataYMin, dataYMax);
        mLeftAxisTransformer.prepare(xMin, xMax - xMin, left[0], left[1] - left[0]);
        mRightAxisTransformer.prepare(xMin, xMax - xMin, right[0], right[1] - right[0]);
        mXAxis.computeEntries(xMin, xMax);
        mAxisLeft.computeEntries(left[0], left[1]);
        mAxisRight.computeEntries(right[0], right[1]);

        // as the library: each edge takes its labels' room plus the extra offset, and at least the minimum
        float xRoom = labelRoom(mXAxis);
        float xStart = onStartEdge(mXAxis) ? xRoom : 0f;
        float xEnd = xRoom - xStart;
        float min = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.setContent(getWidth(), getHeight(),
                Math.max(min, (mHorizontal ? xStart : labelRoom(mAxisLeft)) + Utils.convertDpToPixel(mExtraLeft)),
                Math.max(min, (mHorizontal ? labelRoom(mAxisLeft) : xStart) + Utils.convertDpToPixel(mExtraTop)),
                Math.max(min, (mHorizontal ? xEnd : labelRoom(mAxisRight)) + Utils.convertDpToPixel(mExtraRight)),
                Math.max(min, (mHorizontal ? labelRoom(mAxisRight) : xEnd) + Utils.convertDpToPixel(mExtraBottom)));

        drawGridAndLine(canvas, mXAxis, mLeftAxisTransformer, true);
        drawGridAndLine(canvas, mAxisLeft, mLeftAxisTransformer, false);
        drawGridAndLine(canvas, mAxisRight, mRightAxisTransformer, false);
        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        drawYLabels(canvas, mAxisLeft, mLeftAxisTransformer);
        drawYLabels(canvas, mAxisRight, mRightAxisTransformer);
    }

    /**
     * Room in pixels that the axis' labels take outside the content, as the library reserves it: the
     * longest label's width beside the content or its height above or below it, plus the gap to the
     * content (on both sides of a y axis' labels).
     */
    private float labelRoom(AxisBase axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        String longest = "";
        for (int i = 0; i < axis.mEntryCount; i++) {
            String label = axis.getValueFormatter().getFormattedValue(axis.mEntries[i], axis);
            longest = label.length() > longest.length() ? label : longest;
        }
        mYLabelPaint.setTypeface(axis.getTypeface());
        mYLabelPaint.setTextSize(axis.getTextSize());
        float extent = (axis == mXAxis) == mHorizontal ? mYLabelPaint.measureText(longest)
                : Utils.calcTextHeight(mYLabelPaint, longest);
        return extent + axis.getYOffset() * (axis == mXAxis ? 1 : 2);
    }

    /**
     * Pixel positions of the axis' entries, along the view's x when the axis runs across it.
     */
    private float[] entryPixels(AxisBase axis, Transformer trans, boolean isX) {
        float[] pts = new float[axis.mEntryCount * 2];
        for (int i = 0; i < axis.mEntryCount; i++) {
            pts[i * 2 + (isX ? 0 : 1)] = axis.mEntries[i];
        }
        trans.pointValuesToPixel(pts);
        float[] pixels = new float[axis.mEntryCount];
        boolean acrossView = isX != mHorizontal;
        for (int i = 0; i < axis.mEntryCount; i++) {
            pixels[i] = pts[i * 2 + (acrossView ? 0 : 1)];
        }
        return pixels;
    }

    /**
     * The edge of the content an axis sits on: x axis at the bottom (left when horizontal) or the
     * opposite, left y axis at the left (top when horizontal), right y axis opposite.
     */
    private boolean onStartEdge(AxisBase axis) {
        if (axis == mXAxis) {
            return mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mHorizontal : !mHorizontal;
        }
        return axis == mAxisLeft;
    }

    private void drawGridAndLine(Canvas canvas, AxisBase axis, Transformer trans, boolean isX) {
        if (!axis.isEnabled()) {
            return;
        }
        ViewPortHandler vp = mViewPortHandler;
        boolean acrossView = isX != mHorizontal;
        if (axis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(axis.getGridColor());
            mGridPaint.setStrokeWidth(axis.getGridLineWidth());
            for (float p : entryPixels(axis, trans, isX)) {
                if (acrossView) {
                    canvas.drawLine(p, vp.contentTop(), p, vp.contentBottom(), mGridPaint);
                } else {
                    canvas.drawLine(vp.contentLeft(), p, vp.contentRight(), p, mGridPaint);
                }
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            boolean start = onStartEdge(axis);
            if (acrossView) {
                float y = start ? vp.contentTop() : vp.contentBottom();
                canvas.drawLine(vp.contentLeft(), y, vp.contentRight(), y, mAxisLinePaint);
            } else {
                float x = start ? vp.contentLeft() : vp.contentRight();
                canvas.drawLine(x, vp.contentTop(), x, vp.contentBottom(), mAxisLinePaint);
            }
        }
    }

    /**
     * Y labels outside the content: beside it for a vertical chart, above or below it for a
     * horizontal one.
     */
    private void drawYLabels(Canvas canvas, YAxis axis, Transformer trans) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        ViewPortHandler vp = mViewPortHandler;
        mYLabelPaint.setTypeface(axis.getTypeface());
        mYLabelPaint.setTextSize(axis.getTextSize());
        mYLabelPaint.setColor(axis.getTextColor());
        Paint.FontMetrics metrics = mYLabelPaint.getFontMetrics();
        boolean start = onStartEdge(axis);
        float offset = axis.getYOffset();
        float[] pixels = entryPixels(axis, trans, false);
        for (int i = 0; i < pixels.length; i++) {
            String label = axis.getValueFormatter().getFormattedValue(axis.mEntries[i], axis);
            if (mHorizontal) {
                mYLabelPaint.setTextAlign(Paint.Align.CENTER);
                float y = start ? vp.contentTop() - offset - metrics.descent : vp.contentBottom() + offset - metrics.ascent;
                canvas.drawText(label, pixels[i], y, mYLabelPaint);
            } else {
                mYLabelPaint.setTextAlign(start ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = start ? vp.contentLeft() - offset : vp.contentRight() + offset;
                canvas.drawText(label, x, pixels[i] - (metrics.ascent + metrics.descent) / 2f, mYLabelPaint);
            }
        }
    }
}
