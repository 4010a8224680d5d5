// Stand-in for MPAndroidChart's Transformer (not served): maps chart values to pixels inside the
// content rectangle of a ViewPortHandler.
package com.github.mikephil.charting.utils;

public class Transformer {

    private final ViewPortHandler mViewPortHandler;
    // values along the bars run up the view, or to the right when the axes are swapped
    private final boolean mSwapAxes;
    private float mXMin, mXRange = 1f, mYMin, mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler, boolean swapAxes) {
        mViewPortHandler = viewPortHandler;
        mSwapAxes = swapAxes;
    }

    /**
     * Sets the value ranges shown in the content rectangle. Ranges must be above zero.
     */
    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin;
        mXRange = xRange;
        mYMin = yMin;
        mYRange = yRange;
    }

    /**
     * Converts interleaved x, y value pairs to pixel pairs in place.
     */
    public void pointValuesToPixel(float[] pts) {
        float left = mViewPortHandler.contentLeft();
        float bottom = mViewPortHandler.contentBottom();
        float width = mViewPortHandler.contentRight() - left;
        float height = bottom - mViewPortHandler.contentTop();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fx = (pts[i] - mXMin) / mXRange;
            float fy = (pts[i + 1] - mYMin) / mYRange;
            if (mSwapAxes) {
                pts[i] = left + fy * width;
                pts[i + 1] = bottom - fx * height;
            } else {
                pts[i] = left + fx * width;
                pts[i + 1] = bottom - fy * height;
            }
        }
    }
}
