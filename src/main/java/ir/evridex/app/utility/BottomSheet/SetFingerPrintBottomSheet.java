/*
 * A bottom sheet that tells the user fingerprint login needs an enrolled fingerprint and offers a
 * shortcut to the system settings. The ok and cancel buttons only close it. The settings button
 * closes the sheet first and then opens either the fingerprint enrolment screen or, on one
 * manufacturer, the general settings screen with a hint message.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class SetFingerPrintBottomSheet extends BaseBottomSheet {
    View rootView;
    TextView okButton, cancelButton, settingsButton;

    private void setClickListeners() {
        okButton.setOnClickListener(view -> dismiss());
        cancelButton.setOnClickListener(view -> dismiss());
        settingsButton.setOnClickListener(view -> {
            dismiss();
            try {
                // The manufacturer string is compared with two exact spellings, so other case
                // variants fall through to the enrolment intent.
                if (Build.MANUFACTURER.equals("Xiaomi") || Build.MANUFACTURER.equals("xiaomi")) {
                    Alert.showMessage(getActivity(), "لطفا از قسمت امنیت دستگاه اثر انگشت خود را فعال کنید.");
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                } else
                    startActivity(new Intent(Settings.ACTION_FINGERPRINT_ENROLL));
            } catch (Exception e) {

            }
        });
    }

    public static void showSheet(AppCompatActivity activity) {
        SetFingerPrintBottomSheet dialog = new SetFingerPrintBottomSheet();
        dialog.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    private void findViews() {
        okButton = rootView.findViewById(R.id.O6);
        cancelButton = rootView.findViewById(R.id.l6);
        settingsButton = rootView.findViewById(R.id.Yd);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.G2, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            findViews();
            setClickListeners();
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);

            dismiss();
        }
        return rootView;
    }
}
