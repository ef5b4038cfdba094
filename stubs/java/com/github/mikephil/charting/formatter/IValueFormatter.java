// Stand-in for MPAndroidChart (com.github.mikephil.charting): turns a value into the text drawn.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    String getFormattedValue(float value);
}
