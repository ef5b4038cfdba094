/*
 * Applies thousands separators to a plain EditText as the user types, using the same steps as
 * NumberTextWatcherForThousand: detach itself, clear text starting with "0" or ".", regroup the
 * digits, move the cursor to the end, then reattach. It also resets
 * NumberToWordActivity.numberResult to "0" when the field empties. With convertToWords true, each
 * change refreshes that activity's display.
 */
package ir.evridex.app.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ir.evridex.app.R;
import ir.evridex.app.activity.NumberToWordActivity;

import java.util.StringTokenizer;

public class NumberTextWatcherForThousandEdittext implements TextWatcher {


    EditText editText;
    boolean convertToWords = false;

    public NumberTextWatcherForThousandEdittext(EditText editText) {
        this.editText = editText;
        this.convertToWords = false;
    }

    /**
     * Inserts a comma every three integer digits counted from the right and re-appends any
     * fraction, so "98765.25" becomes "98,765.25". Input "12." keeps its dot because the tokenizer
     * yields a single token whose trailing dot is copied first and skipped by the loop.
     */
    public static String formatThousands(String numStr) {
        String intPart = numStr;
        String fractionPart = "";

        StringTokenizer st = new StringTokenizer(numStr, ".");
        int tokens = st.countTokens();
        int i;

        if (tokens > 1) {
            intPart = st.nextToken();
            fractionPart = st.nextToken();
        }

        char[] tempNumStr = intPart.toCharArray();
        String finishedStr = "";
        i = 0;
        int iend = intPart.length() - 1;
        if (tempNumStr[tempNumStr.length - 1] == '.') {
            finishedStr += ".";
            iend = iend - 1;
        }

        for (int iInsert = iend; iInsert >= 0; iInsert--) {
            if (i == 3) {
                finishedStr = "," + finishedStr;
                i = 0;
            }
            finishedStr = tempNumStr[iInsert] + finishedStr;
            i++;
        }

        if (fractionPart.length() > 0)
            finishedStr = finishedStr+"."+fractionPart;

        return finishedStr;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(convertToWords)
            NumberToWordActivity.refreshDisplay();

        if(editText.getText().toString().startsWith("0"))
            editText.setBackgroundResource(R.drawable.u0);
    }

    /**
     * Removing the listener first stops the setText calls below from triggering this method again.
     * The catch path reattaches as well, so later edits are still formatted after an exception.
     */
    @Override
    public void afterTextChanged(Editable s) {

        try {
            editText.removeTextChangedListener(this);

            String value = editText.getText().toString();

            if (editText.getText().length() == 0) {
                editText.setText("");
                NumberToWordActivity.numberResult.setText ("0");
            }


            if (value != null && !value.equals("")) {
                if (value.startsWith(".")) {
                    editText.setText("");
                }
                if (value.startsWith("0")) {
                    editText.setText("");
                }

                if (value.startsWith("0")
                        && !value.startsWith("0.")) {
                    editText.setText("");
                }




                // The field is read again rather than using value, so text cleared by the checks
                // above is what gets regrouped.
                String str = editText.getText().toString().replaceAll(",", "");
                if (!value.equals("")) {
                    editText.setText(formatThousands(str));
                }
                editText.setSelection(editText.getText().toString().length());
            }

            editText.addTextChangedListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            editText.addTextChangedListener(this);
        }
    }
}
