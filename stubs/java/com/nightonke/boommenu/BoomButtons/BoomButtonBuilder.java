// Stand-in for BoomMenu (com.nightonke.boommenu): what one button of a boom menu shows (image,
// text, colour) and whom it tells when clicked.
package com.nightonke.boommenu.BoomButtons;

public abstract class BoomButtonBuilder {
    int imageRes, colorRes, textSize = 10;
    String text;
    OnBMClickListener listener;

    public int getImageRes() { return imageRes; }

    public int getColorRes() { return colorRes; }

    public int getTextSize() { return textSize; }

    public String getText() { return text; }

    public OnBMClickListener getListener() { return listener; }
}
