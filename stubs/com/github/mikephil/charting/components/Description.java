// Stand-in for MPAndroidChart's Description (not served). The stand-in chart draws no description
// text; only the enabled flag the app sets exists.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
