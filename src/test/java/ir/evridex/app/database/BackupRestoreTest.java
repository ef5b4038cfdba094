/*
 * Exercises backup and restore of cheque reminders from SettingActivity under Robolectric. It
 * clicks the same views a user would and answers the system document screens with file URIs. Three
 * of the four tests first call Stores.reopen and Home.signIn, so the stores are freshly opened
 * singletons. A backup goes through ACTION_CREATE_DOCUMENT and then a share dialog. A restore goes
 * through restore(): the notice sheet, the ACTION_OPEN_DOCUMENT picker, then a confirm dialog.
 * Results are read back from RemindercheckDBhelper, from toasts and from the activities the screen
 * starts.
 */
package ir.evridex.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import ir.evridex.app.R;
import ir.evridex.app.activity.SettingActivity;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;

/** Backup and restore from the settings screen, through the system's document screens (Android 11+). */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    /**
     * Builds an unsaved cheque with a fixed price, bank and NOTSET status. Only the owner differs,
     * so assertions can tell rows apart by name.
     */
    private static ReminderCheckModel cheque(String owner) {
        ReminderCheckModel r = new ReminderCheckModel();
        r.setOwnderName(owner);
        r.setPrice("1,500,000");
        r.setBank("Melli");
        r.setStatus(ReminderCheckModel.STATUS_NOTSET);
        return r;
    }

    /** The latest dialog, once it shows the given view. */
    private static Dialog dialogWith(int id) {
        // Returns null unless the latest dialog is showing and holds the view. That makes it
        // usable both as a waitFor condition and as a guard against acting on a stale dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
    }

    /** Restore, as the user does it: the notice sheet, the system's file picker, then "yes". */
    private static void restore(SettingActivity settings, File file) {
        // R.id.B opens the restore notice. Idling the main looper lets the bottom sheet fragment
        // commit before it is looked up by its tag.
        settings.findViewById(R.id.B).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("alert bottom sheet");
        // Clicking q2 on the sheet starts the picker. The assertion then confirms the request was
        // ACTION_OPEN_DOCUMENT.
        sheet.getView().findViewById(R.id.q2).performClick();
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        // Answers the picker with RESULT_OK and the file's URI, as the system does after the user
        // picks a file.
        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The confirm dialog is found by its reject button but confirmed with bt_ok. If that
        // dialog is not showing yet, dialogWith returns null and this line throws
        // NullPointerException.
        dialogWith(R.id.btn_reject).findViewById(R.id.bt_ok).performClick();
    }

    @Test
    public void aBackupRestoresWhatItHeldInPlaceOfLaterRows() throws Exception {
        // Both stores are opened afresh on this test's files before any cheque is written.
        Stores.reopen(ApplicationProvider.getApplicationContext());
        Context context = Home.signIn();
        RemindercheckDBhelper db = new RemindercheckDBhelper(context);
        db.insertReminder(cheque("Ali"));
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        ShadowActivity screen = shadowOf(settings);

        // Backup: the app asks the system for a new document and writes the sheet under its name.
        settings.findViewById(R.id.w).performClick();
        // The backup click starts a create-document request. Its title extra names the file, which
        // the test maps into the Download folder of external storage.
        Intent create = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File backup = new File(Environment.getExternalStorageDirectory(), "Download/" + create.getStringExtra(Intent.EXTRA_TITLE));
        // The user takes a moment in the system screen; the app's first write ends meanwhile.
        Home.waitFor(() -> backup.length() > 0);
        // The pause keeps the reply from arriving while the app may still be writing the file.
        Thread.sleep(300);
        screen.receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        // Waits for the share dialog that follows a finished backup, then closes it with its OK
        // button.
        Home.waitFor(() -> dialogWith(R.id.share_layout) != null);
        dialogWith(R.id.share_layout).findViewById(R.id.bt_ok).performClick();

        // A cheque added after the backup; the restore replaces current rows with the file's.
        db.insertReminder(cheque("Sara"));
        // The backup holds only Ali, while the table now holds Ali and Sara.
        restore(settings, backup);
        // Completion is known only from the app's success toast text, so rows are read after it
        // appears.
        Home.waitFor(() -> "بازیابی اطلاعات روزنگار با موفقیت انجام شد.".equals(ShadowToast.getTextOfLatestToast()));

        ArrayList reminders = db.getAllReminders();
        // Exactly one row remains: Sara, added after the backup, is gone, and Ali is back with
        // every field the backup held.
        assertEquals(1, reminders.size());
        ReminderCheckModel back = (ReminderCheckModel) reminders.get(0);
        assertEquals("Ali", back.getOwnderName());
        assertEquals("1,500,000", back.getPrice());
        assertEquals("Melli", back.getBank());
        assertEquals(ReminderCheckModel.STATUS_NOTSET, back.getStatus());
        // The restored cheque is queued for the server.
        assertTrue(new SyncAll(context).buildSyncPayload().contains("Ali"));
        // The app reloads with the restored data.
        Intent next = screen.getNextStartedActivity();
        while (next.getComponent() == null) next = screen.getNextStartedActivity();
        // The loop above skips started intents that have no explicit component. The first explicit
        // one must restart MainActivity, and the settings screen must be finishing.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aBackupWithNoChequeToExportGivesTheAppsMessage() throws Exception {
        Stores.reopen(ApplicationProvider.getApplicationContext());
        Context context = Home.signIn();
        // Empties the cheque table so the backup button has nothing to export.
        new RemindercheckDBhelper(context).deleteAll();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.w).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("چکی جهت خروجی گرفتن موجود نمی‌باشد.", ShadowToast.getTextOfLatestToast());
        // With nothing to export, no document request is started, so there is no
        // started-for-result intent.
        assertEquals(null, shadowOf(settings).getNextStartedActivityForResult());
    }

    @Test
    public void aFileThatIsNoBackupGivesTheAppsMessageAndKeepsTheCheques() throws Exception {
        Stores.reopen(ApplicationProvider.getApplicationContext());
        Context context = Home.signIn();
        RemindercheckDBhelper db = new RemindercheckDBhelper(context);
        db.insertReminder(cheque("Ali"));
        File notABackup = new File(context.getCacheDir(), "notes.xls");
        // The file has the spreadsheet extension but plain text content, so the restore fails once
        // it reads the file.
        Files.write(notABackup.toPath(), "not a workbook".getBytes());
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        restore(settings, notABackup);
        // Waits for the app's error toast text. The one row written earlier must survive the
        // failed restore.
        Home.waitFor(() -> "خطایی رخ داده است! مجددا تلاش نمایید.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, db.getAllReminders().size());
        // The app is not reloaded as after a restore.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void theRestoreNoticeStillOpensThePickerAfterARotation() throws Exception {
        Home.signIn();
        // buildActivity keeps a controller so the same screen can be recreated, as a rotation
        // does.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.B).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen is recreated while the sheet is showing. The test then checks that the sheet
        // found in the new activity still starts the picker from q2.
        settings.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) settings.get().getSupportFragmentManager().findFragmentByTag("alert bottom sheet");
        sheet.getView().findViewById(R.id.q2).performClick();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(settings.get()).getNextStartedActivityForResult().intent.getAction());
    }
}
