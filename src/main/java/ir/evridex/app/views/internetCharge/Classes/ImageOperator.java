/*
 * Chooses drawable resources per operator key and applies the operator icon to a phone number
 * field, detecting the operator from the field's text when none is given.
 */
package ir.evridex.app.views.internetCharge.Classes;

import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.utility.Utils;

public class ImageOperator {


    /**
     * The start drawable is always R.drawable.k1 and the end drawable is the operator icon; with
     * an empty operator, the icon follows the typed number's prefix through
     * ClassData.detectOperator.
     */
    public static void setOperatorIcon(TextView textView, String operator) {
        String number = ClassData.getTextWithoutSpaces(textView);

        if (Utils.isNotEmpty(operator)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k1, 0, getOperatorIconRes(operator), 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k1, 0, getOperatorIconRes(ClassData.detectOperator(number)), 0);
        }
    }


    public static int getOperatorBannerRes(String operator) {
        switch (operator) {
            case "MCI":
                return R.drawable.s2;
            case "MTN":
                return R.drawable.t2;
            case "RIGHTEL":
                return R.drawable.v2;
            case "SHATEL":
                return R.drawable.w2;
            default:
                return R.drawable.K2;
        }
    }

    public static int getOperatorIconRes(String operator) {
        switch (operator) {
            case "MCI":
                return R.drawable.u1;
            case "MTN":
                return R.drawable.v1;
            case "RIGHTEL":
                return R.drawable.w1;
            case "SHATEL":
                return R.drawable.x1;
            // Unknown keys, including the empty string from a failed detection, reuse the same
            // icon as "MTN".
            default:
                return R.drawable.v1;
        }
    }
}
