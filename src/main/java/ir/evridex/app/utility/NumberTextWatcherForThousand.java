/*
 * Watches a text field as the user types and rewrites its content with thousands separators. It
 * clears entries that begin with "0" or ".", and it resets the static
 * NumberToWordActivity.numberResult view to "0" when the field empties. The watcher detaches
 * itself before editing the field and reattaches afterward, so its own setText calls do not
 * re-enter afterTextChanged. When built with convertToWords true, each change also calls
 * NumberToWordActivity.refreshDisplay.
 */
package ir.evridex.app.utility;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import ir.evridex.app.R;
import ir.evridex.app.activity.NumberToWordActivity;

import java.util.StringTokenizer;

public class NumberTextWatcherForThousand implements TextWatcher {


    TextInputEditText editText;
    boolean convertToWords = false;

    public NumberTextWatcherForThousand(TextInputEditText editText) {
        this.editText = editText;
        this.convertToWords = false;
    }

    /**
     * Splits on "." and walks the integer digits right to left, inserting a comma every three, so
     * "1234567.5" becomes "1,234,567.5". Only the first two tokens are used. "123." stays "123."
     * because the lone token keeps its trailing dot, which is copied first and skipped by the
     * loop. Empty input returns "" because the trailing-dot check is length-guarded.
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
        if (tempNumStr.length > 0 && tempNumStr[tempNumStr.length - 1] == '.') {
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

    public static String removeCommas(String result) {
        if (result.contains(","))
            result = result.replace(",", "");
        return result;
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
     * Steps run in order: detach, reset the result view if the field is empty, and clear any value
     * starting with "0" or ".", which includes "0.5" because the plain "0" check already clears
     * it. Then the remaining text is comma-stripped and regrouped, and the cursor is moved to the
     * end.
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




                // The field is read again instead of using value, so text cleared above gives str
                // "" and formatThousands("") keeps the field empty.
                String      str = editText.getText().toString().replaceAll(",", "");
                if (!value.equals("")) {
                    editText.setText(formatThousands(str));
                }
                editText.setSelection(editText.getText().toString().length());
            }

            // The watcher is reattached in both the normal path and the exception path, so it
            // stays active after any failure.
            editText.addTextChangedListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            editText.addTextChangedListener(this);
        }
    }

    public NumberTextWatcherForThousand(TextInputEditText editText, boolean convertToWords) {
        this.editText = editText;
        this.convertToWords = convertToWords;
    }

    public NumberTextWatcherForThousand() {

    }
}
