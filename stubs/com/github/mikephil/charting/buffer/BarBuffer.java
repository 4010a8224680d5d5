// Stand-in for MPAndroidChart's BarBuffer (not served): per bar four floats, left, top, right and
// bottom, in pixels once the renderer has filled it.
package com.github.mikephil.charting.buffer;

public class BarBuffer {

    public final float[] buffer;

    public BarBuffer(int size) {
        buffer = new float[size];
    }
}
