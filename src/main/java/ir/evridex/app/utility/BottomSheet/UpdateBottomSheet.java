/*
 * Presents an app update prompt, either optional or forced, and records the user's choice in the
 * static Update.noUpdate flag. showUpdate shows the sheet and then sets its two fields, which
 * onCreateView reads when it builds the view. Under a forced update the only ways forward are the
 * store button and closing the app. Under an optional update the user may also skip.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Market;
import ir.evridex.app.utility.Update;

import java.util.Objects;

public class UpdateBottomSheet extends BaseBottomSheet {
    /**
     * When true, the continue button is hidden and the close-app button is shown in its place.
     */
    boolean forceUpdate;
    String updateMessage;


    public static void showUpdate(AppCompatActivity activity, String updateMessage, boolean forceUpdate) {

        UpdateBottomSheet updateBottomSheet = new UpdateBottomSheet();
        updateBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        updateBottomSheet.forceUpdate = forceUpdate;
        updateBottomSheet.updateMessage = updateMessage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.V2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            TextView textViewCancel = view.findViewById(R.id.O6);
            TextView textViewMassageUpdate = view.findViewById(R.id.Wh);
            TextView textViewCancelUpdate = view.findViewById(R.id.v1);
            TextView textViewContinue = view.findViewById(R.id.Z);
            TextView textViewStoreUpdate = view.findViewById(R.id.L3);

            FirebaseAnalytic.sendEvent("Open_UpdateBottomSheet", getActivity());
            configureDialog(getDialog(), false, false);
            try {
                // A null message throws here and is caught below, so null, empty and "-1" all show
                // the same default text.
                if (updateMessage.length() == 0) {
                    textViewMassageUpdate.setText("بهبود کارایی اپلیکیشن");
                } else {
                    if (updateMessage.equals("-1")) {
                        textViewMassageUpdate.setText("بهبود کارایی اپلیکیشن");
                    } else {
                        textViewMassageUpdate.setText(updateMessage);
                    }
                }
            } catch (Exception e) {
                textViewMassageUpdate.setText("بهبود کارایی اپلیکیشن");
            }
            // Only the optional branch gives textViewCancel a listener; under a forced update this
            // method leaves it without one.
            if (forceUpdate) {
                textViewContinue.setVisibility(View.GONE);
                textViewCancelUpdate.setVisibility(View.VISIBLE);
            } else {
                textViewCancel.setOnClickListener(v -> {
                    Update.noUpdate = true;
                    dismiss();
                });
                textViewContinue.setVisibility(View.VISIBLE);
                textViewCancelUpdate.setVisibility(View.GONE);
            }

            textViewCancelUpdate.setOnClickListener(v -> {
                Update.noUpdate = false;
                // finishAffinity finishes this activity and those beneath it in the same task, and
                // noUpdate is left false.
                getActivity().finishAffinity();
            });

            textViewContinue.setOnClickListener(v -> {
                Update.noUpdate = true;
                dismiss();
            });

            textViewStoreUpdate.setOnClickListener(v -> {
                // The store is opened according to Update.updateMode. The sheet is not dismissed,
                // so it is still there when the user comes back.
                Market.openAppInStore(Update.updateMode, getActivity());
                Update.noUpdate = false;

            });



        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return view;
    }
}
