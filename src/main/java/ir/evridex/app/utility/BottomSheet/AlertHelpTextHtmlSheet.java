/*
 * Shows a bottom sheet with a title given by the caller and an HTML help body, opening expanded
 * and not hideable by dragging, with one close button. The texts are package-private fields set by
 * showHelpTextHtmlSheet and are not kept when the sheet is recreated.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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

public class AlertHelpTextHtmlSheet extends BaseBottomSheet {
    /**
     * Parsed by Html.fromHtml, so tags become styled text instead of showing literally.
     */
    String htmlText;
    String titleText;

    public static void showHelpTextHtmlSheet(AppCompatActivity context, String titleText, String htmlText) {
        var fragment = new AlertHelpTextHtmlSheet();
        fragment.titleText = titleText;
        fragment.htmlText = htmlText;
        fragment.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View bottomSheet = inflater.inflate(R.layout.W1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            // configureDialog only registers a show listener, so the expansion happens when the
            // dialog appears, after this method returns.
            configureDialog(getDialog(), true, true);
            TextView closeButton = (TextView) bottomSheet.findViewById(R.id.O6);
            TextView dialogTitle = bottomSheet.findViewById(R.id.di);
            TextView helpText = bottomSheet.findViewById(R.id.Ja);
            dialogTitle.setText(titleText);
            // API 24 and above use compact mode, with single line breaks between block elements;
            // older versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                helpText.setText(Html.fromHtml(this.htmlText, Html.FROM_HTML_MODE_COMPACT));
            else
                helpText.setText(Html.fromHtml(this.htmlText));

            closeButton.setOnClickListener(v -> dismiss());
        } catch (Exception e) {

            // Any setup failure, including a missing dialog or view, is reported and closes the
            // sheet.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            this.dismiss();
        }
        return bottomSheet;

    }
}
