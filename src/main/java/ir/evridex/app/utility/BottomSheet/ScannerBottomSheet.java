/*
 * Shows a bottom sheet with the scanner layout whose only wired control is a cancel button that
 * dismisses it; unlike the other sheets here, it does not call configureDialog. Setup failures are
 * reported and close the sheet.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class ScannerBottomSheet extends BaseBottomSheet {

    public ScannerBottomSheet() {
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation stays outside the try, so a view is returned even when setup fails.
        View rootView = inflater.inflate(R.layout.B2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            TextView cancelButton = rootView.findViewById(R.id.O6);
            cancelButton.setOnClickListener(view -> dismiss());
        }catch (Exception e){
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }

    /**
     * Both lifecycle overrides only forward to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
