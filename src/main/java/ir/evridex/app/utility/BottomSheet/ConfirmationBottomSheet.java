/*
 * Asks the user to confirm leaving the current flow, showing a message and detail text supplied by
 * the caller. openConfirmation stores the texts and the calling activity, then shows the sheet.
 * The close and back buttons only dismiss. The cancel button finishes the caller, sets
 * Constant.isSyncPending, dismisses the sheet and starts MainActivity with an animation. When the
 * caller is InquiryCheckResultAcceptOrRejectActivity, it first sends an analytics event.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.inquiry.inquiryResultAccseptOrReject.InquiryCheckResultAcceptOrRejectActivity;
import ir.evridex.app.views.main.MainActivity;

import java.util.Objects;

public class ConfirmationBottomSheet extends BaseBottomSheet {
    TextView close;
    TextView back;
    TextView cancle;
    TextView messageText;
    TextView detailText;
    protected String message;
    protected String detail;
    /**
     * The caller activity, kept so the cancel button can run the instanceof check and finish it.
     */
    Activity activity;

    public static void openConfirmation(AppCompatActivity supportFragmentManager, String message, String detail) {
        ConfirmationBottomSheet alertBottomSheet = new ConfirmationBottomSheet();
        alertBottomSheet.message = message;
        alertBottomSheet.activity = supportFragmentManager;
        alertBottomSheet.detail = detail;
        alertBottomSheet.show(supportFragmentManager.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.s1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            close = view.findViewById(R.id.O6);
            back = view.findViewById(R.id.l6);
            cancle = view.findViewById(R.id.Yd);
            messageText = view.findViewById(R.id.di);
            detailText = view.findViewById(R.id.K7);

            // A null message or detail leaves its text view empty, since TextView treats null text
            // as empty.
            messageText.setText(message);
            detailText.setText(detail);
            close.setOnClickListener(v -> dismiss());
            back.setOnClickListener(v -> dismiss());
            // MainActivity is started after the caller is finished and the sheet dismissed. Both
            // finish and dismiss only schedule their effects, so getActivity still returns the
            // host at that point.
            cancle.setOnClickListener(v -> {
                if (activity instanceof InquiryCheckResultAcceptOrRejectActivity) {
                    FirebaseAnalytic.sendEvent("Btn_Cansel_InquiryCheckResultAcceptOrRejectActivity", getActivity());
                }
                activity.finish();
                Constant.isSyncPending = true;
                dismiss();
                ActivityAmination.startWithAnimation(getActivity(), MainActivity.class);
            });
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return view;
    }

}
