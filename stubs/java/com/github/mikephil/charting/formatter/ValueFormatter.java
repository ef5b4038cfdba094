// Stand-in for MPAndroidChart (com.github.mikephil.charting): the default value and axis label
// text, the number with one decimal, without ".0" for whole numbers.
package com.github.mikephil.charting.formatter;

public class ValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
