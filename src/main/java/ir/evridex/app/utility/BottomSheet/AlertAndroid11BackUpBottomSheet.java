/*
 * Shows a bottom sheet that either opens an external link or launches the system document picker
 * to choose a restore file, and counts how often it has appeared. showBackUpSheet creates the
 * fragment, stores the activity that will receive the picker result and shows it. onCreateView
 * inflates the layout, updates the display count, decides whether the opt-out checkbox appears and
 * wires the three buttons. Any setup failure is reported through ErrorReporter and the sheet is
 * dismissed.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.Objects;

/**
 * Shown before a backup restore. The "DialogBackUpAndroid11" setting counts displays and also
 * holds the opt-out value 9999. hostActivity is not saved with the fragment; a sheet the system
 * recreates takes the activity it is shown in, which is the one the callers pass.
 */
public class AlertAndroid11BackUpBottomSheet extends BaseBottomSheet {
    Activity hostActivity;

    /**
     * The fragment tag is the same one the other alert sheets in this package use.
     */
    public static void showBackUpSheet(AppCompatActivity context, Activity hostActivity) {
        var fragment = new AlertAndroid11BackUpBottomSheet();
        fragment.hostActivity = hostActivity;
        fragment.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Walks the stored count: null or 0 becomes 1 with the checkbox hidden; 9999 stays as it is
     * with the checkbox hidden; any other value is raised by one with the checkbox shown. For
     * example, the first display stores 1 and hides the box, the second stores 2 and shows it, and
     * the third stores 3 and shows it.
     */
    private void updateCheckBoxVisibility(CheckBox dontDisplay) {
        if (SharedPreferencesUtil.readIntegerSetting(getActivity(), "DialogBackUpAndroid11") == null) {
            dontDisplay.setVisibility(View.GONE);
            SharedPreferencesUtil.saveInteger(getActivity(), "DialogBackUpAndroid11", 1);
        } else if (SharedPreferencesUtil.readIntegerSetting(getActivity(), "DialogBackUpAndroid11") == 0) {
            dontDisplay.setVisibility(View.GONE);
            SharedPreferencesUtil.saveInteger(getActivity(), "DialogBackUpAndroid11", 1);
        } else if (SharedPreferencesUtil.readIntegerSetting(getActivity(), "DialogBackUpAndroid11") == 9999) {
            dontDisplay.setVisibility(View.GONE);
        } else {
            SharedPreferencesUtil.saveInteger(getActivity(), "DialogBackUpAndroid11", SharedPreferencesUtil.readIntegerSetting(getActivity(), "DialogBackUpAndroid11") + 1);
            dontDisplay.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated outside the try block so the method still returns a view when the setup below
        // throws.
        View bottomSheet = inflater.inflate(R.layout.d1, container, false);
        configureDialog(getDialog(), true, true);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            TextView yes = (TextView) bottomSheet.findViewById(R.id.q2);
            TextView no = (TextView) bottomSheet.findViewById(R.id.t2);
            CheckBox dontDisplay = (CheckBox) bottomSheet.findViewById(R.id.E6);
            TextView gotoTurtorial = (TextView) bottomSheet.findViewById(R.id.O6);

            // Runs on every view creation, so a sheet the system recreates counts as one more
            // display.
            updateCheckBoxVisibility(dontDisplay);
            no.setOnClickListener(v -> {
                // Opens the link through OpenExternalUrl in its "ChromeTab" mode, then closes the
                // sheet.
                OpenExternalUrl.openUrl(getActivity(), "https://help.example/blog/appamouzesh", "ChromeTab");
                this.dismiss();
            });
            gotoTurtorial.setOnClickListener(v -> dismiss());
            yes.setOnClickListener(v -> {
                // The opt-out value is written before the picker starts, so it is kept even though
                // the sheet is dismissed straight after.
                if (dontDisplay.isChecked())
                    SharedPreferencesUtil.saveInteger(AlertAndroid11BackUpBottomSheet.this.getActivity(), "DialogBackUpAndroid11", 9999);
                // The picker offers only openable documents whose MIME type starts with
                // application/.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/*");
                // Falls back to the activity the sheet is attached to when no host was stored, for
                // example after the system recreated the sheet.
                if (this.hostActivity == null)
                    this.hostActivity = requireActivity();
                // The result goes to the host activity's onActivityResult with request code 1205,
                // not to this sheet, which is dismissed right away.
                this.hostActivity.startActivityForResult(intent, 1205);
                this.dismiss();
            });

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            this.dismiss();
        }
        return bottomSheet;
    }

}
