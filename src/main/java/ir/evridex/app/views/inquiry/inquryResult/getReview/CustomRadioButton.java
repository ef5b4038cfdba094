/*
 * A LinearLayout that works as a radio button you can toggle. A click flips its checked flag,
 * switches its background between two drawables and tells the listener. If its parent is a
 * RadioGroupContainer, it then passes itself to that container so the container can clear the
 * other buttons.
 */
package ir.evridex.app.views.inquiry.inquryResult.getReview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ir.evridex.app.R;

public class CustomRadioButton extends LinearLayout {
    private boolean checked = false;
    private int checkedDrawable = R.drawable.T;
    private int uncheckedDrawable = R.drawable.U;
    private OnCheckedChangeListener listener;
    private boolean allowUncheck = true;

    public CustomRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        updateBackground();

        setOnClickListener(v -> {
            // An unchecked button always toggles on click, but a checked one only toggles when
            // allowUncheck is true. setChecked itself ignores allowUncheck.
            if (!checked || allowUncheck) {
                toggle();
                // The container is told after toggle(), so selectButton sees the new checked
                // state.
                if (getParent() instanceof RadioGroupContainer) {
                    RadioGroupContainer container = (RadioGroupContainer) getParent();
                    container.selectButton(CustomRadioButton.this);
                }
            }
        });
    }

    private void updateBackground() {
        setBackgroundResource(checked ? checkedDrawable : uncheckedDrawable);
    }

    public boolean isChecked() {
        return checked;
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setAllowUncheck(boolean allow) {
        this.allowUncheck = allow;
    }

    public void setChecked(boolean checked) {
        // Only a real change updates the background and calls the listener, so setting the same
        // value twice fires nothing.
        if (this.checked != checked) {
            this.checked = checked;
            updateBackground();
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomRadioButton button, boolean isChecked);
    }
}
