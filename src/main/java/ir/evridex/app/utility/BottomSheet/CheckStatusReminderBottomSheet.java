/*
 * Offers four status choices for a reminder cheque and sends the picked status to the hosting
 * reminder activity. openStatusSheet stores the model, the activity, an optional parent dialog and
 * the ReminderShowActivity, then shows the sheet on the activity's fragment manager. Each status
 * button closes this sheet and the parent dialog if one was given, then calls
 * showStatusChangeDialog with its ReminderCheckModel status constant. The close button only
 * dismisses. Setup errors are reported and dismiss the sheet.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.activity.ReminderShowActivity;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class CheckStatusReminderBottomSheet extends BaseBottomSheet {
    /**
     * The dialog of the sheet that opened this one. It may be null, which every status button
     * checks before dismissing it.
     */
    protected Dialog dialog;
    protected BaseReminderActivity reminderActivity;
    protected ReminderCheckModel reminderCheck;
    ReminderShowActivity reminderShowActivity = null;

    /**
     * All fields are assigned before show(), so they are in place when onCreateView runs.
     */
    public static void openStatusSheet(BaseReminderActivity activity, Dialog dialog, ReminderCheckModel checkModel, ReminderShowActivity remindCheckActivity) {
        CheckStatusReminderBottomSheet alertBottomSheet = new CheckStatusReminderBottomSheet();
        alertBottomSheet.reminderCheck = checkModel;
        alertBottomSheet.dialog = dialog;
        alertBottomSheet.reminderShowActivity = remindCheckActivity;
        alertBottomSheet.reminderActivity = activity;
        alertBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.p1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), true, true);
            TextView btn_setting = view.findViewById(R.id.O6);
            LinearLayout btn_pass = view.findViewById(R.id.fb);
            LinearLayout btn_bargushti = view.findViewById(R.id.gb);
            LinearLayout btn_kharj = view.findViewById(R.id.hb);
            LinearLayout btn_mostared = view.findViewById(R.id.ib);

            // Each status button follows the same order: close this sheet, close the parent
            // details sheet if any, then ask the activity to confirm the change to the button's
            // status.
            btn_pass.setOnClickListener(v -> {
                dismiss();
                if (dialog != null)
                    dialog.dismiss();
                reminderActivity.showStatusChangeDialog(reminderCheck, ReminderCheckModel.STATUS_PASS, reminderShowActivity);
            });
            btn_bargushti.setOnClickListener(v -> {
                dismiss();
                if (dialog != null)
                    dialog.dismiss();
                reminderActivity.showStatusChangeDialog(reminderCheck, ReminderCheckModel.STATUS_BARGASHTI, reminderShowActivity);
            });
            btn_kharj.setOnClickListener(v -> {
                dismiss();
                if (dialog != null)
                    dialog.dismiss();
                reminderActivity.showStatusChangeDialog(reminderCheck, ReminderCheckModel.STATUS_KHARJ, reminderShowActivity);
            });
            btn_mostared.setOnClickListener(v -> {
                dismiss();
                if (dialog != null)
                    dialog.dismiss();
                reminderActivity.showStatusChangeDialog(reminderCheck, ReminderCheckModel.STATUS_MOSTARAD, reminderShowActivity);
            });
            btn_setting.setOnClickListener(v -> dismiss());
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return view;
    }

}
