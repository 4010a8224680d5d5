// Stand-in for MPAndroidChart's Legend (not served). The stand-in chart draws no legend; only the
// enabled flag the app sets exists.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
