// Stand-in for MPAndroidChart's MPPointF (not served): a mutable float point with a small pool.
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public class MPPointF {

    private static final int POOL_MAX = 32;
    private static final ArrayDeque<MPPointF> pool = new ArrayDeque<>();

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static synchronized MPPointF getInstance(float x, float y) {
        MPPointF point = pool.poll();
        if (point == null) {
            return new MPPointF(x, y);
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static MPPointF getInstance(MPPointF copy) {
        return getInstance(copy.x, copy.y);
    }

    /**
     * Drops points past 32 and takes one recycled twice, where the library's pool grows and throws
     * on a repeat.
     */
    public static synchronized void recycleInstance(MPPointF point) {
        if (pool.size() < POOL_MAX) {
            pool.push(point);
        }
    }
}
