// Stand-in for MPAndroidChart (com.github.mikephil.charting): the legend of a chart, one coloured
// square and label per data set (per slice for a pie), and where it goes.
package com.github.mikephil.charting.components;

/**
 * Holds placement and spacing only; MPAndroidChart's Legend also keeps its entries and measures
 * itself before drawing, which this stub does not.
 */
public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside, wordWrap;
    private float xEntrySpace = 6f, yEntrySpace = 0f;

    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }

    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }

    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }

    public LegendOrientation getOrientation() { return orientation; }

    public void setOrientation(LegendOrientation o) { orientation = o; }

    public boolean isDrawInsideEnabled() { return drawInside; }

    public void setDrawInside(boolean inside) { drawInside = inside; }

    public boolean isWordWrapEnabled() { return wordWrap; }

    public void setWordWrapEnabled(boolean enabled) { wordWrap = enabled; }

    public float getXEntrySpace() { return xEntrySpace; }

    public void setXEntrySpace(float space) { xEntrySpace = space; }

    public float getYEntrySpace() { return yEntrySpace; }

    public void setYEntrySpace(float space) { yEntrySpace = space; }
}
