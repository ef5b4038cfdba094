/*
 * NumberPicker whose TextView children take the font held in the static
 * PersianDatePickerDialog.typeface. Each of the three addView overloads shown adds the child
 * through the superclass first and then styles it. The font is applied only at the moment a child
 * is added, so children added before the static typeface is set keep their own font.
 */
package ir.evridex.app.persiandatepicker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import ir.evridex.app.persiandatepicker.PersianDatePickerDialog;

public class PersianNumberPicker extends NumberPicker {

    private Typeface typeface = null;

    public PersianNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Leaves the child unchanged when it is not a TextView or when no static typeface has been set
     * yet.
     */
    private void applyTypeface(View view) {
        if (view instanceof TextView) {
            Typeface typeface = PersianDatePickerDialog.typeface;
            if (typeface != null) {
                ((TextView) view).setTypeface(typeface);
            }
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        applyTypeface(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyTypeface(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyTypeface(child);
    }
    public void setTypeFace(Typeface tf) {
        this.typeface = tf;
        super.invalidate();
    }

}
