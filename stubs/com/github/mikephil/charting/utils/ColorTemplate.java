// Stand-in for MPAndroidChart's ColorTemplate (not served): colour parsing the app calls.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    /**
     * Opaque colour from "#RRGGBB" (the leading '#' is optional).
     */
    public static int rgb(String hex) {
        int rgb = Integer.parseInt(hex.startsWith("#") ? hex.substring(1) : hex, 16);
        return 0xFF000000 | (rgb & 0xFFFFFF);
    }
}
