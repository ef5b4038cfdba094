package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.fragments.FragmentLoginSms;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.database.ImportAndExportDb;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

/**
 * This is the logout sheet. It is shown by other code, since this class has no static show method.
 */
public class ExitBottomSheet extends BaseBottomSheet {

    private static ImportAndExportDb importExportDb;

    /**
     * Inflates the exit sheet layout and wires UI actions for logout, cancel,
     * and backup options.
     *
     * <p>On logout, the sync payload is built first; if it is empty the user is
     * logged out immediately and replaced with the login fragment. Otherwise a
     * confirmation sheet is shown instead. The backup button delegates to
     * {@link ir.evridex.app.database.ImportAndExportDb#startBackup()}.
     *
     * @param inflater           LayoutInflater used to inflate the sheet layout
     * @param container          Optional parent view for the fragment
     * @param savedInstanceState Saved state (unused)
     * @return Root View of the inflated sheet, or the partially-initialized view on exception
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.L1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            TextView exitButton = rootView.findViewById(R.id.Q8);
            TextView cancelButton = rootView.findViewById(R.id.o4);
            TextView backupButton = rootView.findViewById(R.id.C4);

            exitButton.setOnClickListener(view -> {
                SyncAll sync = new SyncAll(getActivity());
                // The sync state is reinitialized before building the payload, so the pending-data
                // check sees the current local data.
                sync.reinitialize();
                String json = sync.buildSyncPayload();
                // The literal "empty" is the payload value meaning there is nothing to upload.
                // Only then does logout happen without a confirmation step.
                if (json.equals("empty")) {
                    CheckLogin.logout(getActivity());
                    FragmentActivity act = getActivity();
                    // The host activity must contain the R.id.b7 container, because the login
                    // fragment replaces whatever is in it.
                    Objects.requireNonNull(act).getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.e, R.anim.f)
                            .replace(R.id.b7, FragmentLoginSms.newInstance()).commit();
                    dismiss();

                } else {
                    // If there is pending data, this sheet stays open and the sync confirmation
                    // sheet opens over it. The "" and "10" arguments are passed through unchanged.
                    ConfirmationSyncDataBottomSheet.showSyncSheet((AppCompatActivity) getActivity(), "", "10");
                }


            });

            cancelButton.setOnClickListener(view -> dismiss());

            backupButton.setOnClickListener(view -> {
                importExportDb = new ImportAndExportDb(getActivity());
                importExportDb.startBackup();
                dismiss();
            });

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return rootView;
    }
}
