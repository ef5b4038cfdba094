/*
 * Shows a bottom sheet with a title and plain-text body given by the caller, and two buttons that
 * both just dismiss it. showInfoSheet sets the texts on a new fragment. onSaveInstanceState writes
 * them to the Bundle and onCreateView reads them back through restoreViewState, so a sheet the
 * system recreates, for example after rotation, shows the same texts.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class AlertBottomInfoSheet extends BaseBottomSheet {
    protected String commentText;
    protected String titleText;

    /**
     * On first creation the bundle is null and the fields set by the factory stay; a bundle
     * without these keys yields null texts.
     */
    private void restoreViewState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.titleText = savedInstanceState.getString("titleText");
            this.commentText = savedInstanceState.getString("commentText");
        }
    }

    public static void showInfoSheet(AppCompatActivity context, String titleText, String commentText) {
        var fragment = new AlertBottomInfoSheet();
        fragment.titleText = titleText;
        fragment.commentText = commentText;
        fragment.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View bottomSheet = inflater.inflate(R.layout.Z1, container, false);
        try {
            // Must run before the texts are put into the views below.
            restoreViewState(savedInstanceState);
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);
            TextView closeButton = (TextView) bottomSheet.findViewById(R.id.O6);
            TextView dialogTitle = (TextView) bottomSheet.findViewById(R.id.Oh);
            TextView helpText = (TextView) bottomSheet.findViewById(R.id.K7);
            TextView dropAndSync = (TextView) bottomSheet.findViewById(R.id.Z4);
            // Set as plain text; any markup in it is shown literally.
            helpText.setText(commentText);
            dialogTitle.setText(titleText);

            closeButton.setOnClickListener(v -> dismiss());
            // This button only dismisses, like the close button.
            dropAndSync.setOnClickListener(v -> dismiss());
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            this.dismiss();
        }
        return bottomSheet;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("titleText", this.titleText);
        outState.putString("commentText", this.commentText);
    }

    /**
     * Same as showInfoSheet.
     */
    public static void show(AppCompatActivity context, String titleText, String commentText) { showInfoSheet(context, titleText, commentText); }
}
