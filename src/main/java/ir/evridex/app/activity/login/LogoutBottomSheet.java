/*
 * Asks the user to confirm logging out in a bottom sheet with yes, no and cancel buttons. show
 * stores the logout callback, and onCreateView closes at once when there is none. Otherwise yes
 * runs the callback and then closes, while no and cancel only close. Setup failures are reported
 * and the sheet dismissed.
 */
package ir.evridex.app.activity.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class LogoutBottomSheet extends BaseBottomSheet {

    /**
     * Set only through show(), so a sheet created any other way (e.g. recreated by the system on
     * rotation) has no listener and closes.
     */
    Logout listener;

    public interface Logout {
        void onLogout();
    }

    /**
     * Every sheet in this package uses the same fragment tag, so a lookup by tag cannot tell them
     * apart.
     */
    public static void show(AppCompatActivity appCompatActivity, Logout listener) {
        LogoutBottomSheet bottomSheet = new LogoutBottomSheet();
        bottomSheet.listener = listener;
        bottomSheet.show(appCompatActivity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_logout, container, false);
        if (listener == null) {
            // The view is still returned so the fragment has one while the dismissal completes.
            dismiss();
            return view;
        }
        try {

            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bottom_sheet_background);
            TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_button);
            TextView noBtn = (TextView) view.findViewById(R.id.no_button);
            TextView yesBtn = (TextView) view.findViewById(R.id.yes_button);

            noBtn.setOnClickListener(v -> {
                dismiss();
            });
            yesBtn.setOnClickListener(v -> {
                // Logout runs only here and before dismiss; the guard above ensures listener is
                // non-null at this point.
                listener.onLogout();
                dismiss();
            });
            cancelBtn.setOnClickListener(v -> {
                dismiss();
            });
        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }

        return view;
    }
}
