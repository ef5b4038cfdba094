/*
 * Asks the user to confirm a wallet top-up amount before it is charged. The amount is read from
 * the input of the given ChargeWalletBottomSheet and normalised to toman. It is shown in a
 * sentence with only the amount coloured, and its rial equivalent appears in a separate view.
 * Confirm dismisses the sheet, calls submitCharge on the charge sheet and then the optional
 * callback; the close and later buttons only dismiss.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.Objects;

public class ConfrmationPaymentBottomInfoSheet extends BaseBottomSheet {
    TextView messageView;
    TextView closeButton;
    TextView laterButton;
    TextView confirmButton;
    ChargeWalletBottomSheet chargeWalletSheet;
    ClickCallback callback;
    TextView rialAmountView;


    public static void showPaymentInfo(AppCompatActivity activity, ChargeWalletBottomSheet chargeWalletSheet, ClickCallback callback) {
        ConfrmationPaymentBottomInfoSheet bottomSheet = new ConfrmationPaymentBottomInfoSheet();
        bottomSheet.chargeWalletSheet = chargeWalletSheet;
        bottomSheet.callback = callback;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v1, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            closeButton = view.findViewById(R.id.O6);
            confirmButton = view.findViewById(R.id.Z4);
            laterButton = view.findViewById(R.id.j6);
            rialAmountView = view.findViewById(R.id.Fe);
            messageView = view.findViewById(R.id.K7);

            //set message
            String value;
            // In rial mode the input holds rials and is divided by 10 to get toman. For example,
            // "12,500" becomes 12500, then 1250. Integer division drops the last digit, so 12505
            // also gives 1250. Empty or out-of-int-range input throws and is handled by the catch,
            // which reports and dismisses.
            if (convertTomanToRial.isRialCurrency(getActivity())) {
                value = chargeWalletSheet.amountInput.getText().toString().replace(",", "");
                int userRialValue = Integer.parseInt(value) / 10;
                value = userRialValue + "";
            } else {
                value = chargeWalletSheet.amountInput.getText().toString().replace(",", "");
            }
            // value is in toman in both branches at this point, with the thousands separators
            // removed before formatting.
            String amount = NumberCama.formatDecimal(value) + " تومان ";
            String prefix = "معادل ";
            String purpose = "جهت افزایش موجودی اعتبار من";
            String question = "آیا از مبلغ فوق اطمینان دارید؟";
            String message = prefix + amount + purpose + "\n" + question;
            messageView.setText(message);
            Spannable wordToSpan = new SpannableString(message.toString());
            // Colours only the amount. indexOf finds it right after prefix.
            wordToSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.P)), message.indexOf(amount), message.indexOf(amount) + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The spanned copy replaces the plain text set a few lines above.
            messageView.setText(wordToSpan);

            // set value
            rialAmountView.setText(NumberCama.formatWithCommas(Long.parseLong(value) * 10));

            //handle click buttons
            closeButton.setOnClickListener(v -> dismiss());
            laterButton.setOnClickListener(v -> dismiss());
            confirmButton.setOnClickListener(v -> {
                // The sheet is dismissed first; the charge is then submitted through the charge
                // sheet, and the callback runs only if one was given.
                dismiss();
                chargeWalletSheet.submitCharge();
                if (callback != null) {
                    callback.onConfirm();
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return view;
    }

    /**
     * Called only after a confirmed charge has been submitted, never when the sheet is closed or
     * postponed.
     */
    public interface ClickCallback {
        void onConfirm();
    }
}
