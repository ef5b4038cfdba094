/*
 * Shows a sheet that, while its view is being built, either sends pending local sync data or logs
 * the user out. It then offers a login button that restarts LoginActivity in a fresh task.
 * showExpiredSheet stores the host activity in context before showing, and onCreateView uses that
 * field for the sync, the logout and the login intent. configureDialog is passed false, false
 * here, after the sync step. Any exception during setup is reported and the sheet is dismissed.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.api.NewVersion.Repositoryes.SyncSendDataRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class ExpiredBottomSheet extends BaseBottomSheet {

    /**
     * Assigned only by showExpiredSheet, before show, so it is already set when onCreateView runs.
     */
    protected Context context;

    /**
     * Show the expired sheet dialog using the provided activity.
     *
     * @param context the activity used to obtain the FragmentManager for showing the sheet
     * @param message not used
     */
    public static void showExpiredSheet(AppCompatActivity context, String message) {
        // The message argument is neither stored nor read.
        ExpiredBottomSheet sheet = new ExpiredBottomSheet();
        sheet.context = context;
        sheet.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.N1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            TextView cancelButton = rootView.findViewById(R.id.o4);
            TextView loginButton = rootView.findViewById(R.id.n5);



            // Send pending local data before logging out; log out directly when there is nothing to send
            SyncAll sync = new SyncAll(context);
            sync.reinitialize();
            String json = sync.buildSyncPayload();
            // buildSyncPayload yields the literal "empty" when there is nothing to send. Otherwise
            // the repository is prepared with the payload and then handed, with its own
            // showProgress and cancelable values, to TimeStampRepository.
            if (!json.equals("empty")) {

                SyncSendDataRepository syncRepository = new SyncSendDataRepository();
                syncRepository.initWithActivity(json, context, false, false, null, true);
                new TimeStampRepository().initWithSyncSendData(getActivity(), syncRepository.showProgress, syncRepository.cancelable, syncRepository);
            } else {
                CheckLogin.logout(context);
            }


            configureDialog(getDialog(), false, false);


            // dismiss runs before startActivity. NEW_TASK together with CLEAR_TASK clears the
            // existing task so LoginActivity starts at its root, with both extras set to true.
            loginButton.setOnClickListener(view -> {

                dismiss();
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("isSplash", true);
                intent.putExtra("ForcedMain", true);
                startActivity(intent);
            });



        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return rootView;
    }
}
