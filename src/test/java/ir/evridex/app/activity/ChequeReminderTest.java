/*
 * Exercises the cheque reminder flow: the add and edit screen, the active list with its sort
 * sheet, the status and delete sheets, the alarms set through Alarms and the boot receiver, and
 * the screen an alarm opens. Reminders are either entered through AddChecksActivity or inserted
 * straight into RemindercheckDBhelper. The tests check the stored rows against Robolectric's
 * shadow AlarmManager, whose scheduled list and next alarm stand for the system's alarms. Before
 * each test, start clears the table and grants the notification permissions; one test denies the
 * silent-mode permission to reach the path that waits for a permission result. Rows stored with
 * isAlarmed "2" are not scheduled in any of these tests.
 */
package ir.evridex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;

import ir.evridex.app.R;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.services.OnBootReceiver;
import ir.evridex.app.utility.Alarms;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ChequeReminderTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final RemindercheckDBhelper db = new RemindercheckDBhelper(app);
    /**
     * Shadow of the application's AlarmManager. The tests read the scheduled alarms and the next
     * trigger time through it.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));

    @Before
    public void start() {
        // As the program starts: the sort order Splash seeds; the reminder store is process-wide.
        SharedPreferencesUtil.saveString(app, "filter", "ASC");
        db.deleteAll();
        // With both permissions granted, the add and edit screens go on to save. The permission
        // test denies ACCESS_NOTIFICATION_POLICY again to reach the request path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NOTIFICATION_POLICY, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** A reminder that is not yet cleared, as the add screen stores it. */
    private ReminderCheckModel insert(String name, int mode, String price, long remindAt, String alarmed) {
        ReminderCheckModel m = new ReminderCheckModel();
        m.setOwnderName(name);
        m.setMode(mode);
        m.setPrice(price);
        m.setBank("12");
        m.setReachDate("1404/01/15");
        // remindAt serves as both the due time and the reminding time, and the alarm tests compare
        // triggerAtTime with the reminding time.
        m.setReachDate_millis(remindAt + "");
        m.setRemindingDate(remindAt + "");
        m.setRemindingDate_persian("1404/01/15 10:00");
        m.setIsAlarmed(alarmed);
        // Status -1 is the unset status that getUnsetStatusReminders returns.
        m.setStatus(-1);
        db.insertReminder(m);
        // Takes the last row of getAllReminders as the one just inserted, so that its id can be
        // used later. This relies on the new row coming last in that list.
        return (ReminderCheckModel) db.getAllReminders().get(db.getAllReminders().size() - 1);
    }

    private static android.view.View sheet(androidx.appcompat.app.AppCompatActivity screen) {
        ShadowLooper.idleMainLooper();
        screen.getSupportFragmentManager().executePendingTransactions();
        return screen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet").getView();
    }

    /**
     * Moves the year wheel of the latest AlertDialog by years from the date it opened on, then
     * confirms. A negative value gives a past date.
     */
    private static void pickDateYearsAhead(int years) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = dialog.findViewById(R.id.pdp_year);
        year.setValue(year.getValue() + years);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addedReminderIsSavedWithItsAlarm() {
        Intent intent = new Intent(app, AddChecksActivity.class).putExtra("title", "یادآور چک");
        AddChecksActivity screen = Robolectric.buildActivity(AddChecksActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.Ra)).setText("علی رضایی");
        ((EditText) screen.findViewById(R.id.Sa)).setText("250000");
        ((TextView) screen.findViewById(R.id.I4)).setText(BankControler.getBankName(12));
        // Both date fields get a date one year ahead, so neither is refused as being in the past.
        screen.findViewById(R.id.Ma).performClick();
        pickDateYearsAhead(1);
        screen.findViewById(R.id.Na).performClick();
        pickDateYearsAhead(1);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.O5).performClick();
        screen.findViewById(R.id.Z5).performClick();
        ShadowLooper.idleMainLooper();

        ArrayList rows = db.getUnsetStatusReminders();
        assertEquals(1, rows.size());
        ReminderCheckModel saved = (ReminderCheckModel) rows.get(0);
        assertEquals("علی رضایی", saved.getOwnderName());
        // The typed 250000 is stored with comma grouping as 250,000.
        assertEquals("250,000", saved.getPrice());
        assertEquals(2, saved.getMode());
        assertEquals("12", saved.getBank());
        // The scheduled alarm fires at the stored reminding time in milliseconds.
        assertEquals(Long.parseLong(saved.getRemindingDate()), alarms.peekNextScheduledAlarm().triggerAtTime);
        // After saving, the screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAmountAndDatesGiveTheAppsMessages() {
        AddChecksActivity screen = Robolectric.buildActivity(AddChecksActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.Ra)).setText("علی");
        screen.findViewById(R.id.Z5).performClick();
        // The minimum-amount check runs after the empty check, so its message is the one shown.
        assertEquals("خطا! مبلغ چک باید بیشتر از ۱۰۰۰ تومان باشد.", ((EditText) screen.findViewById(R.id.Sa)).getError().toString());
        assertEquals("خطا! تاریخ سررسید را انتخاب نمایید.", ((EditText) screen.findViewById(R.id.Ma)).getError().toString());
        // A reminder day in the past is refused and the picker opens again.
        screen.findViewById(R.id.Na).performClick();
        // Picking a year back brings the refusal toast, and since no step has saved anything, the
        // table is still empty.
        pickDateYearsAhead(-1);
        assertEquals("تاریخ انتخابی نمی\u200cتواند گذشته باشد.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getAllReminders().size());
    }

    @Test
    public void listShowsTheActiveRemindersWithTheirTotals() {
        // One day ahead, so every row is still in the future.
        long later = System.currentTimeMillis() + 86_400_000L;
        insert("الف", 2, "100,000", later, "0");
        insert("ب", 2, "50,000", later, "0");
        insert("ج", 1, "30,000", later, "0");
        Intent intent = new Intent(app, ReminderActivity.class).putExtra("title", "یادآور چک");
        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
        // Two mode-2 rows and one mode-1 row give counts of 2 and 1 and totals of 100,000 + 50,000
        // = 150,000 and 30,000.
        assertEquals("2", ((TextView) screen.findViewById(R.id.Wd)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.Xd)).getText().toString());
        assertEquals("150,000", ((TextView) screen.findViewById(R.id.Ne)).getText().toString());
        assertEquals("30,000", ((TextView) screen.findViewById(R.id.Pe)).getText().toString());
        RecyclerView all = screen.findViewById(R.id.Kf);
        assertEquals(3, all.getAdapter().getItemCount());
        // The sort sheet: the highest amount first.
        screen.findViewById(R.id.X8).performClick();
        ShadowLooper.idleMainLooper();
        // The sort sheet has its own tag, not the one the sheet helper looks up, so it is fetched
        // directly.
        screen.getSupportFragmentManager().findFragmentByTag("example boutem sheet").getView().findViewById(R.id.Le).performClick();
        ShadowLooper.idleMainLooper();
        // The list is measured and laid out again after sorting so that its holders show the new
        // order: 100,000 at the top and 30,000, the lowest, at position 2.
        all.measure(0, 0);
        all.layout(0, 0, 1000, 5000);
        assertEquals("100,000", ((TextView) all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Me)).getText().toString());
        assertEquals("30,000", ((TextView) all.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.Me)).getText().toString());
    }

    @Test
    public void editedReminderKeepsItsRowAndItsAlarmMoves() {
        ReminderCheckModel before = insert("الف", 2, "100,000", System.currentTimeMillis() + 86_400_000L, "0");
        // Schedules the stored row's alarm first, so the check below shows that editing leaves one
        // alarm rather than two.
        new Alarms(app).scheduleAlarms();
        ReminderActivity list = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.Kf);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.M).performClick();
        sheet(list).findViewById(R.id.L5).performClick();
        // The edit intent is the one the list actually started, so the edit screen gets exactly
        // the extras the list passes.
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddChecksActivity screen = Robolectric.buildActivity(AddChecksActivity.class, edit).setup().get();
        ((EditText) screen.findViewById(R.id.Sa)).setText("120000");
        screen.findViewById(R.id.Z5).performClick();
        ShadowLooper.idleMainLooper();
        // Editing updates the row in place: there is still one row under the same id, its price is
        // now 120,000, and the single alarm has moved to the new reminding time.
        assertEquals(1, db.getAllReminders().size());
        ReminderCheckModel after = db.getReminderById(before.getId());
        assertEquals("120,000", after.getPrice());
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(Long.parseLong(after.getRemindingDate()), alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void anEditWaitingForTheSilentModePermissionIsSavedOnceItIsGranted() {
        // With this permission denied, the save click asks for it instead of saving.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        ReminderCheckModel before = insert("الف", 2, "100,000", System.currentTimeMillis() + 86_400_000L, "0");
        Intent edit = new Intent(app, AddChecksActivity.class).putExtra("IsEdit", true).putExtra("ReminderModel", before);
        AddChecksActivity screen = Robolectric.buildActivity(AddChecksActivity.class, edit).setup().get();
        ((EditText) screen.findViewById(R.id.Sa)).setText("120000");
        screen.findViewById(R.id.Z5).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The grant is recorded in the shadow and then the result is delivered by hand, because
        // Robolectric does not call onRequestPermissionsResult itself. The edit has to be saved
        // from that callback.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("120,000", db.getReminderById(before.getId()).getPrice());
    }

    @Test
    public void clearedAndDeletedRemindersLeaveTheListAndTheirAlarmGoes() {
        long later = System.currentTimeMillis() + 86_400_000L;
        ReminderCheckModel cleared = insert("الف", 2, "100,000", later, "0");
        // A minute after the first row, so under the ASC filter the first row sits at position 0
        // and is the one marked as cleared.
        ReminderCheckModel deleted = insert("ب", 1, "40,000", later + 60_000L, "0");
        new Alarms(app).scheduleAlarms();
        // Both rows are at isAlarmed "0", and each gets an alarm.
        assertEquals(2, alarms.getScheduledAlarms().size());
        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.Kf);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // A row opens the cheque's sheet; its status button opens the status sheet; "cleared" asks once more.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.M).performClick();
        sheet(screen).findViewById(R.id.N5).performClick();
        sheet(screen).findViewById(R.id.fb).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.O5).performClick();
        ShadowLooper.idleMainLooper();
        // The cleared row leaves the list at once, leaving one item.
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.M).performClick();
        sheet(screen).findViewById(R.id.J5).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.H5).performClick();
        ShadowLooper.idleMainLooper();
        // In the end no row is unset. The cleared row stays in the table with STATUS_PASS, while
        // the deleted one is gone, leaving 1 row, and both alarms have been removed.
        assertEquals(0, db.getUnsetStatusReminders().size());
        assertEquals(ReminderCheckModel.STATUS_PASS, db.getReminderById(cleared.getId()).getStatus());
        assertEquals(1, db.getAllReminders().size());
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void dueAlarmMarksTheReminderAndShowsIt() {
        // A minute in the past, so the alarm is already due.
        ReminderCheckModel due = insert("الف", 1, "70,000", System.currentTimeMillis() - 60_000L, "0");
        // At "2" this row gets no alarm, so only one alarm is scheduled.
        insert("ب", 1, "10,000", System.currentTimeMillis() - 60_000L, "2");
        new Alarms(app).scheduleAlarms();
        assertEquals(1, alarms.getScheduledAlarms().size());
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Firing delivers the alarm's intent, and idling two seconds lets delayed work run before
        // the state is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The fired reminder has moved from "0" to "1".
        assertEquals("1", db.getReminderById(due.getId()).getIsAlarmed());
        // The app is in the foreground: the alarm opens the reminder screen.
        Intent open = shadowOf(app).getNextStartedActivity();
        // The keyguard is set locked before ReminderShowActivity is built, so the screen starts
        // with the device locked.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        assertEquals(ReminderShowActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(due.getId(), open.getIntExtra("REMINDER_ID", 0));
        ReminderShowActivity screen = Robolectric.buildActivity(ReminderShowActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.Kf)).getAdapter().getItemCount());
        // Showing the screen moves the row on to "2", the value that is not scheduled again.
        assertEquals("2", db.getReminderById(due.getId()).getIsAlarmed());
    }

    @Test
    public void afterARebootTheAlarmsAreScheduledAgain() {
        insert("الف", 2, "100,000", System.currentTimeMillis() + 86_400_000L, "0");
        insert("ب", 2, "100,000", System.currentTimeMillis() + 86_400_000L, "2");
        // The receiver is called directly with a boot intent; only the row at "0" gets an alarm.
        new OnBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The single alarm lies in the future, at the row's reminding time one day ahead.
        assertTrue(alarms.peekNextScheduledAlarm().triggerAtTime > System.currentTimeMillis());
    }
}
