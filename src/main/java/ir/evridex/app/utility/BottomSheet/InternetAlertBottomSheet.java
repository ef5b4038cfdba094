/*
 * Shows a bottom sheet with a fixed title and message taken from string resources, plus a button
 * that closes it. The static entry point fills in the texts before calling show, so onCreateView
 * only has to copy them into the views.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class InternetAlertBottomSheet extends BaseBottomSheet {
    protected String messageText;
    protected String titleText;

    /**
     * The title and message are read from the activity's resources here, before show(), so they
     * are in place when the view is built.
     */
    public static void showInternetAlert(AppCompatActivity activity) {
        InternetAlertBottomSheet alertBottomSheet = new InternetAlertBottomSheet();
        alertBottomSheet.titleText = activity.getString(R.string.b);
        alertBottomSheet.messageText = activity.getString(R.string.a);
        alertBottomSheet.show(activity.getSupportFragmentManager(), "internet alert bottom sheet");
    }
    @Override
    public  View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        final View v = inflater.inflate(R.layout.b2, container, false);

        try{

            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            TextView UI_TextView_Back = v.findViewById(R.id.O6);
            TextView UI_TextView_Title = v.findViewById(R.id.Oh);
            TextView UI_TextView_Message = v.findViewById(R.id.K7);

            UI_TextView_Message.setText(messageText);
            UI_TextView_Title.setText(titleText);

            UI_TextView_Back.setOnClickListener(view -> {
                dismiss();
            });

        } catch (Exception ex){
            // An error while filling the views is reported and the sheet is dismissed, and the
            // inflated view is still returned below.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }
        return v;
    }

    /**
     * These three methods are aliases; each one simply calls showInternetAlert.
     */
    public static void show(AppCompatActivity activity) { showInternetAlert(activity); }
    public static void showAlert(AppCompatActivity activity) { showInternetAlert(activity); }
    public static void showInternetSheet(AppCompatActivity activity) { showInternetAlert(activity); }
}
