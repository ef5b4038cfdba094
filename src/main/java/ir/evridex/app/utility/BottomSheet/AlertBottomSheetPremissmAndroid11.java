/*
 * Shows a bottom sheet whose main text starts a database import or backup through
 * ImportAndExportDb, while its close and cancel controls only dismiss it. Unlike the other sheets
 * here, it has no static show method and does not call configureDialog.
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
import ir.evridex.app.database.ImportAndExportDb;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class AlertBottomSheetPremissmAndroid11 extends BaseBottomSheet {
    /**
     * Chooses what the main text starts; it is false unless set before the view is created.
     */
    protected boolean exportAll;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View bottomSheet = inflater.inflate(R.layout.u2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            TextView closeButton = (TextView) bottomSheet.findViewById(R.id.O6);
            TextView cancelText = (TextView) bottomSheet.findViewById(R.id.x4);
            TextView wizardText = bottomSheet.findViewById(R.id.Yd);
            wizardText.setOnClickListener(
                    v -> {
                        // A new ImportAndExportDb is built on each click with the current
                        // activity, and the sheet dismisses right after the call returns.
                        var importAndExportDb = new ImportAndExportDb(getActivity());
                        // True runs startImport, false runs startBackup.
                        if (exportAll)
                            importAndExportDb.startImport();
                        else
                            importAndExportDb.startBackup();
                        this.dismiss();
                    }
            );
            closeButton.setOnClickListener(v -> dismiss());
            cancelText.setOnClickListener(v -> dismiss());
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            this.dismiss();
        }
        return bottomSheet;
    }
}
