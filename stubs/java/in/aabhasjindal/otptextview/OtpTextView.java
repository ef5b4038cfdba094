// Stand-in for OtpTextView (in.aabhasjindal.otptextview): a field for a one-time code of a fixed
// length (4 digits; attribute otp_length), shown as one box per digit. It holds the typed code
// and tells its listener when the code changes and when it is complete.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OtpTextView extends FrameLayout {
    private final EditText input;
    private final LinearLayout boxes;
    private final int length;
    private OTPListener listener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int n = 4;
        // Only otp_length is read from the layout, and the boxes below have a fixed size, spacing
        // and look, where the library also takes these from its attributes.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
            if ("otp_length".equals(attrs.getAttributeName(i))) n = attrs.getAttributeIntValue(i, n);
        length = n;
        boxes = new LinearLayout(context);
        boxes.setGravity(Gravity.CENTER);
        boxes.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < length; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke((int) (2 * density), Color.GRAY);
            frame.setCornerRadius(6 * density);
            box.setBackground(frame);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density));
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            boxes.addView(box, lp);
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // the field that takes the keys lies over the boxes, its own text not shown
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                show(s.toString());
                if (listener == null) return;
                if (s.length() == length) listener.onOTPComplete(s.toString());
                else listener.onInteractionListener();
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void show(String code) {
        for (int i = 0; i < length; i++)
            ((TextView) boxes.getChildAt(i)).setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
    }

    public String getOTP() {
        return input.getText().toString();
    }

    /** Puts a code in the boxes (cut to the length), as if typed. */
    public void setOTP(String otp) {
        String code = otp == null ? "" : otp.length() > length ? otp.substring(0, length) : otp;
        input.setText(code);
    }

    public void setOtpListener(OTPListener listener) {
        this.listener = listener;
    }

    public OTPListener getOtpListener() {
        return listener;
    }
}
