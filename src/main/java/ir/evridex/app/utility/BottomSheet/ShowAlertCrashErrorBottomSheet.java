/*
 * Informational sheet whose two buttons both just dismiss it. It sets the dialog background but,
 * unlike the other sheets here, does not call configureDialog.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class ShowAlertCrashErrorBottomSheet extends BaseBottomSheet {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.y1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            TextView close = view.findViewById(R.id.O6);
            TextView addPatient = view.findViewById(R.id.Z4);

            close.setOnClickListener(v -> dismiss());
            // Same outcome as the close button: the sheet is dismissed, and no callback or result
            // is produced.
            addPatient.setOnClickListener(v -> {
                dismiss();
            });
        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), ex);
            dismiss();
        }
        return view;
    }
}
