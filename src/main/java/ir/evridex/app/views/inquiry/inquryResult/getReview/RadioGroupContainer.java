/*
 * A LinearLayout that coordinates its direct CustomRadioButton children. Each button calls
 * selectButton after toggling itself. In single-select mode the container then unchecks the other
 * buttons. The listener hears only about a button that ended up checked. getCheckedButtons scans
 * the same direct children.
 */
package ir.evridex.app.views.inquiry.inquryResult.getReview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupContainer extends LinearLayout {
    private OnSelectionChangedListener listener;
    private boolean multiSelect = false;

    public RadioGroupContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectButton(CustomRadioButton clicked) {
        if (!multiSelect) {
            // Only direct children are scanned, so buttons nested inside other layouts are not
            // seen.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof CustomRadioButton) {
                    CustomRadioButton btn = (CustomRadioButton) child;
                    // Siblings are cleared only when the clicked button is now checked, so
                    // unchecking one leaves the rest alone. Each setChecked(false) also fires that
                    // sibling's own listener.
                    if (btn != clicked && clicked.isChecked()) {
                        btn.setChecked(false);
                    }
                }
            }
        }

        // A click that unchecked the button does not notify.
        if (listener != null && clicked.isChecked()) {
            listener.onSelectionChanged(clicked);
        }
    }

    public List<CustomRadioButton> getCheckedButtons() {
        List<CustomRadioButton> checked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CustomRadioButton) {
                CustomRadioButton btn = (CustomRadioButton) child;
                if (btn.isChecked()) {
                    checked.add(btn);
                }
            }
        }
        return checked;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(CustomRadioButton selectedButton);
    }
}
