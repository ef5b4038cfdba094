package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.KeyEvent;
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

/**
 * This confirmation sheet closes the whole app, either from its accept button or from the back
 * key.
 */
public class ExitByBackBottomSheet extends BaseBottomSheet {



    /**
     * Displays the exit confirmation bottom sheet using the provided activity's fragment manager.
     *
     * @param context activity used to obtain the FragmentManager and display the sheet
     */
    public static void showExitDialog(AppCompatActivity context) {
        ExitByBackBottomSheet sheet = new ExitByBackBottomSheet();
        sheet.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Inflate and initialize the exit confirmation bottom sheet view.
     *
     * Sets the dialog window background, inflates the layout `ir.evridex.app.R.layout.M1`, and
     * wires UI interactions:
     * - Cancel and close buttons dismiss the dialog.
     * - Accept button exits the activity and dismisses the dialog.
     * - Back key press dismisses the dialog and exits the activity; all key events are consumed.
     *
     * @param inflater the LayoutInflater used to inflate the view layout
     * @param container optional parent view to attach the inflated layout to; may be null
     * @param savedInstanceState optional saved instance state (not used)
     * @return the inflated root View of the sheet
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.M1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);

            TextView cancelButton = rootView.findViewById(R.id.k6);
            TextView acceptButton = rootView.findViewById(R.id.f6);
            TextView closeButton = rootView.findViewById(R.id.O6);

            acceptButton.setOnClickListener(view -> {
                // finish() closes the host activity. finishAffinity() then also closes every
                // activity below it in the same task.
                getActivity().finish();
                getDialog().dismiss();
                getActivity().finishAffinity();
            });

            cancelButton.setOnClickListener(view -> getDialog().dismiss());

            // Returning true consumes every key event, so the dialog never handles back or any
            // other key itself. Back therefore exits the app instead of only closing the sheet.
            // The back branch runs for both key-down and key-up events.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                    getDialog().dismiss();
                    getActivity().finishAffinity();
                }


                return true;
            });
            closeButton.setOnClickListener(view -> dismiss());


        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return rootView;
    }

    public static void show(AppCompatActivity context) { showExitDialog(context); }
}
