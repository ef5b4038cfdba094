// Stand-in for MPAndroidChart (com.github.mikephil.charting): what every chart component has:
// shown or not, text size, colour, typeface and offsets.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private Typeface typeface;
    private float xOffset = 5f, yOffset = 5f;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public float getTextSize() { return textSize; }

    /** In dp, as the library takes it. */
    public void setTextSize(float size) { textSize = size; }

    public int getTextColor() { return textColor; }

    public void setTextColor(int color) { textColor = color; }

    public Typeface getTypeface() { return typeface; }

    public void setTypeface(Typeface typeface) { this.typeface = typeface; }

    public float getXOffset() { return xOffset; }

    public void setXOffset(float offset) { xOffset = offset; }

    public float getYOffset() { return yOffset; }

    public void setYOffset(float offset) { yOffset = offset; }
}
