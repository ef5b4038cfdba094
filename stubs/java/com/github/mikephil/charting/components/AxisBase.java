// Stand-in for MPAndroidChart (com.github.mikephil.charting): an axis, its line, grid, labels,
// label step (granularity) and label text.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true, drawAxisLine = true, drawLabels = true;
    private float granularity = 1f, spaceMin;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }

    public boolean isDrawLabelsEnabled() { return drawLabels; }

    public float getGranularity() { return granularity; }

    /**
     * Only stores the step, whereas the library's setter also turns granularity on.
     */
    public void setGranularity(float granularity) { this.granularity = granularity; }

    public float getSpaceMin() { return spaceMin; }

    public void setSpaceMin(float space) { spaceMin = space; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter == null ? new ValueFormatter() : formatter;
    }
}
