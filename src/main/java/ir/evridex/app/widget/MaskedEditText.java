/*
 * EditText that reformats its content through a mask after every change. Each '#' takes the next
 * typed digit, other mask characters are inserted as literals, and the cursor moves to the end.
 * The mask comes from the app-namespace "mask" attribute or from setMask, and an empty mask leaves
 * text untouched.
 */
package ir.evridex.app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {

    private String mask = "";

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readMaskAttribute(attrs);
    }

    /**
     * Also registers the watcher, so every instance built through this constructor formats its
     * input.
     */
    private void readMaskAttribute(AttributeSet attrs) {
        if (attrs != null) {
            String value = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "mask");
            if (value != null) {
                mask = value;
            }
        }
        addTextChangedListener(new MaskWatcher());
    }

    public void setMask(String mask) {
        this.mask = mask;
        if (getText() != null) {
            // A fresh watcher reformats the text now. Its setText also fires the registered
            // watcher, which produces the same result.
            new MaskWatcher().afterTextChanged(getText());
        }
    }

    private class MaskWatcher implements TextWatcher {
        private boolean formatting;
        private String lastFormatted = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // The formatting flag blocks the re-entry caused by setText below, which fires this
            // method again.
            if (formatting || mask.isEmpty()) return;
            formatting = true;

            // استخراج ارقام
            // Literal mask characters already in place are skipped, so they are not read as input.
            String text = s.toString();
            StringBuilder typed = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // This matters only for literal digits in the mask. With mask "+98##", text
                // "+9812" skips "+98" and reads "12". The last character is never skipped.
                if (i < mask.length() && mask.charAt(i) != '#' && mask.charAt(i) == c
                        && i < text.length() - 1) continue;
                if (c >= '0' && c <= '9') typed.append(c);
            }
            String digits = typed.toString();
            StringBuilder result = new StringBuilder();
            int digitIndex = 0;

            for (char ch : mask.toCharArray()) {
                // Stops once the digits run out, so literals after the last digit are not added.
                // With mask "##/##", two digits give "12", three give "12/3", and a fifth digit is
                // dropped.
                if (digitIndex >= digits.length()) break;
                if (ch == '#') {
                    result.append(digits.charAt(digitIndex++));
                } else {
                    // اضافه کردن کاراکترهای ثابت مانند - و /
                    result.append(ch);
                }
            }

            lastFormatted = result.toString();
            setText(lastFormatted);
            setSelection(lastFormatted.length()); // cursor always at end
            formatting = false;
        }
    }
}
