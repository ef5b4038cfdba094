/*
 * Lets the user choose when to be reminded about a loan: one day before, two days before or both,
 * then a time from a 24-hour picker. Whether reminderTextView is null picks the mode. In add mode
 * the choice goes back through AddVamReminderActivity.setReminderTime. In text mode saveReminder
 * writes it to the Room database, rebuilds the installment reminders, marks sync records and
 * schedules alarms, and updateReminderText rewrites the label. onCreateView sets the shared
 * Constant.roomDatabase before any button can trigger a database call.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.evridex.app.R;
import ir.evridex.app.activity.VamReminder.AddVamReminderActivity;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.database.room.Sync.SyncInstallment;
import ir.evridex.app.database.room.Sync.SyncVam;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.DateTime;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NotificationReminder.NotificationAlarm;
import ir.evridex.app.utility.NotificationReminder.NotificationReminder;
import ir.evridex.app.utility.sad24Dialog;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;

public class ReminderVamBottomSheet extends BaseBottomSheet {

    LinearLayout noReminderLayout;
    TextView cancelButton;
    CheckBox oneDayCheckBox, twoDayCheckBox;
    TextView saveButton;
    TextView dismissButton;
    /**
     * Set only by showForAddActivity, so it is non-null only in add mode.
     */
    AddVamReminderActivity addReminderActivity;
    /**
     * Set only by showForReminderText; the text-mode paths read and update it.
     */
    VamReminderModel reminderModel;
    /**
     * Kept from onCreateView so the time picker's save listener can cancel this sheet after the
     * picker closes.
     */
    Dialog sheetDialog;

    /**
     * Null marks add mode, and a non-null value marks text mode; onCreateView and the button
     * listeners branch on it.
     */
    TextView reminderTextView = null;

    public static void showForReminderText(AppCompatActivity activity, TextView reminderTextView, VamReminderModel reminderModel) {
        ReminderVamBottomSheet reminderVamBottomSheet = new ReminderVamBottomSheet();
        reminderVamBottomSheet.reminderTextView = reminderTextView;
        reminderVamBottomSheet.reminderModel = reminderModel;
        reminderVamBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    public static void showForAddActivity(AddVamReminderActivity addReminderActivity) {
        ReminderVamBottomSheet reminderVamBottomSheet = new ReminderVamBottomSheet();
        reminderVamBottomSheet.addReminderActivity = addReminderActivity;
        reminderVamBottomSheet.show(addReminderActivity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Turns a checkbox state into the 0/1 flag form that setReminderTime takes.
     */
    int boolToInt(boolean b) {
        return b ? 1 : 0;
    }

    /**
     * Stores the chosen time on the model and in the database, then rebuilds reminders. Steps run
     * in order: status update, model fields, persisted reminder, label text, installment query,
     * reminder rows, sync marks, and alarm scheduling last.
     */
    private void saveReminder(int min, int hour) {
        DateTime dtTime = new DateTime();

        Constant.roomDatabase.getMainDao().updateVamStatus(reminderModel.getID(), 1);
        reminderModel.setReminderMinute(min);
        reminderModel.setReminderHour(hour);
        if (oneDayCheckBox.isChecked()) {
            reminderModel.setReminderOneDay(1);
        } else {
            reminderModel.setReminderOneDay(0);
        }
        if (twoDayCheckBox.isChecked()) {
            reminderModel.setReminderTwoDay(1);
        } else {
            reminderModel.setReminderTwoDay(0);
        }
        // Persists the same checkbox states and time that were just copied onto the in-memory
        // model.
        Constant.roomDatabase.getMainDao().updateVamReminder(reminderModel.getID(),
                oneDayCheckBox.isChecked(), twoDayCheckBox.isChecked(), hour, min);
        updateReminderText(oneDayCheckBox.isChecked(), twoDayCheckBox.isChecked(), hour, min);

        // Create vam reminders
        ArrayList installmentModels = (ArrayList) Constant.roomDatabase.getMainDao().getInstallments(
                reminderModel.getID(), dtTime.getCompactDate() + "/00", 0, 200);
        Constant.roomDatabase.getMainDao().insertReminders(NotificationReminder.createInstallmentReminders(installmentModels, reminderModel));

        // Sync
        new SyncVam(getActivity()).markDeleted(reminderModel.getID());
        // Marks sync state for the loan and for each installment that was loaded.
        new SyncInstallment(getActivity()).markAllDeleted(installmentModels);

        // Schedule reminders
        new NotificationAlarm(getActivity()).scheduleAlarm();
    }

    /**
     * Builds the label from the flags and a zero-padded time, for example hour 7 and minute 5 give
     * "07:05". If neither flag is set, it also clears the stored reminder in the database and on
     * the model.
     */
    public void updateReminderText(boolean one, boolean two, int hour, int min) {
        String date = "";
        String strHour = "";
        String strMinute = "";
        if (hour < 10) {
            strHour = "0" + hour;
        } else strHour = "" + hour;
        if (min < 10) {
            strMinute = "0" + min;
        } else strMinute = "" + min;

        // One only gives the one-day phrase plus time. Two only gives the two-day phrase with no
        // joining word. Both gives the one-day phrase, the joined two-day phrase, then the time.
        if (one || two) {
            if (one) date = date + "یک روز قبل ";
            if (two) {
                if (date.equals("")) date = date + "دو روز قبل ";
                else date = date + "و دو روز قبل ";
            }
            if (one || two) date = date + strHour + ":" + strMinute;
        } else {
            // Clearing the label also writes status 1 and a cleared reminder for the loan, so
            // updateReminderText(false, false, 0, 0) clears the stored reminder too.
            Constant.roomDatabase.getMainDao().updateVamStatus(reminderModel.getID(), 1);
            Constant.roomDatabase.getMainDao().updateVamReminder(reminderModel.getID(),
                    false, false, 0, 0);
            reminderModel.setReminderMinute(0);
            reminderModel.setReminderHour(0);
            reminderModel.setReminderOneDay(0);
            reminderModel.setReminderTwoDay(0);
            date = "\u0628\u062f\u0648\u0646 \u06cc\u0627\u062f\u200c\u0622\u0648\u0631";
        }

        reminderTextView.setText(date);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.y2, container, false);

        try {
            // Set background for bottom sheet
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            sheetDialog = getDialog();
            // Initial views
            saveButton = (TextView) v.findViewById(R.id.Yd);
            cancelButton = (TextView) v.findViewById(R.id.l6);
            dismissButton = (TextView) v.findViewById(R.id.O6);
            noReminderLayout = (LinearLayout) v.findViewById(R.id.fb);
            oneDayCheckBox = (CheckBox) v.findViewById(R.id.gb);
            twoDayCheckBox = (CheckBox) v.findViewById(R.id.hb);
            // Assigned before any listener runs, because saveReminder and updateReminderText use
            // this shared static.
            Constant.roomDatabase = RoomDB.getDatabase(getActivity());

            // Add mode starts the checkboxes from the activity's flags, and text mode starts them
            // from the model.
            if (reminderTextView == null) {
                oneDayCheckBox.setChecked(addReminderActivity.reminderOneDay == 1);
                twoDayCheckBox.setChecked(addReminderActivity.reminderTwoDay == 1);
            } else {
                oneDayCheckBox.setChecked(reminderModel.getReminderOneDay() == 1);
                twoDayCheckBox.setChecked(reminderModel.getReminderTwoDay() == 1);
            }

            // No reminder action
            noReminderLayout.setOnClickListener(view -> {
                if (reminderTextView == null) {
                    addReminderActivity.setReminderTime(0, 0, 0, 0);
                } else {
                    updateReminderText(false, false, 0, 0);
                }
                getDialog().cancel();
            });
            // Dismiss action
            dismissButton.setOnClickListener(view -> getDialog().cancel());
            cancelButton.setOnClickListener(view -> getDialog().cancel());
            saveButton.setOnClickListener(clickedView -> {
                try {
                    // A time is asked for only when at least one checkbox is ticked; otherwise the
                    // reminder is cleared or the sheet just closes.
                    if (oneDayCheckBox.isChecked() || twoDayCheckBox.isChecked()) {
                        // Show time picker dialog
                        MaterialDialog materialDialog = sad24Dialog.createBuilder(getActivity())
                                .customView(R.layout.p3, false)
                                .cancelable(false)
                                .canceledOnTouchOutside(false)
                                .build();
                        materialDialog.getWindow().setGravity(Gravity.BOTTOM);
                        materialDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        TimePicker reminderTimePicker = (TimePicker) materialDialog.getCustomView().findViewById(R.id.Zh);
                        reminderTimePicker.setIs24HourView(Boolean.TRUE);
                        // The picker starts at the current hour of the day.
                        reminderTimePicker.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                        Button timePickerSave = (Button) materialDialog.getCustomView().findViewById(R.id.O5);
                        Button timePickerCancel = (Button) materialDialog.getCustomView().findViewById(R.id.H5);
                        // Save action
                        timePickerSave.setOnClickListener(view -> {
                            int hour = reminderTimePicker.getCurrentHour();
                            int minute = reminderTimePicker.getCurrentMinute();
                            Calendar ca = Calendar.getInstance();
                            int hourNow = ca.get(Calendar.HOUR_OF_DAY);
                            int minuteNow = ca.get(Calendar.MINUTE);
                            // Save
                            if (reminderTextView == null) {
                                if (oneDayCheckBox.isChecked()) {
                                    addReminderActivity.setReminderTime(boolToInt(oneDayCheckBox.isChecked()),
                                            boolToInt(twoDayCheckBox.isChecked()), hour, minute);
                                } else if (twoDayCheckBox.isChecked()) {
                                    addReminderActivity.setReminderTime(boolToInt(oneDayCheckBox.isChecked()),
                                            boolToInt(twoDayCheckBox.isChecked()), hour, minute);
                                }
                            } else {
                                saveReminder(minute, hour);
                            }

                            // Sync queueing runs after both the add-mode and the text-mode path.
                            new SyncVam(getActivity()).addMissingSyncs();
                            new SyncInstallment(getActivity()).queueMissing();

                            // Closes the picker, then cancels the sheet through the dialog
                            // reference saved in onCreateView.
                            materialDialog.dismiss();
                            sheetDialog.cancel();
                        });
                        timePickerCancel.setOnClickListener(view -> materialDialog.dismiss());

                        materialDialog.show();
                    } else {
                        // With no box ticked, the label and stored reminder are cleared only if
                        // the model had a day flag set; the sheet is cancelled in both cases.
                        if (reminderModel.getReminderTwoDay() != 0 || reminderModel.getReminderOneDay() != 0) {
                            updateReminderText(false, false, 0, 0);
                            getDialog().cancel();
                        } else getDialog().cancel();
                    }
                } catch (Exception ex) {
                    if (reminderTextView == null) {
                        addReminderActivity.setReminderTime(0, 0, 0, 0);
                    } else {
                        updateReminderText(false, false, 0, 0);
                    }
                    getDialog().cancel();
                }
            });
        } catch (Exception ex) {
            // Handle errors
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }
        return v;
    }


}
