/*
 * Runs the app's sync against the server the way screens start it, then checks what the local
 * queue and stores hold afterwards. Each test starts from Stores.reopen and Home.signIn, directly
 * or through withCheque. It then starts MainActivity, SyncServerDataToAppActivity or
 * SyncAll.startSync, and waits with Home.waitFor for an end condition. Finally it inspects
 * SyncAll.buildSyncPayload, which the tests expect to read "empty" once everything queued has been
 * sent, along with the flags HasDataServer, HasInvestDataServer and FirstSync.
 */
package ir.evridex.app.database.room.Sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestment;
import ir.evridex.app.activity.SyncServerDataToAppActivity;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.Stores;
import ir.evridex.app.model.ErrorCrashModel;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;

/** The sync of local data with the server, started as the home screen and the sync screen start it. */
@RunWith(RobolectricTestRunner.class)
public class SyncRoundTripTest {

    /** Signed in, on this test's own stores, with one cheque saved. */
    private static RemindercheckDBhelper withCheque() throws Exception {
        Stores.reopen(ApplicationProvider.getApplicationContext());
        Context context = Home.signIn();
        RemindercheckDBhelper reminders = new RemindercheckDBhelper(context);
        ReminderCheckModel cheque = new ReminderCheckModel();
        cheque.setOwnderName("Ali");
        cheque.setPrice("1,500,000");
        // Only owner and price are set, and these are the two fields the round-trip test later
        // compares.
        reminders.insertReminder(cheque);
        return reminders;
    }

    @Test
    public void aChequeGoesUpIsMarkedSentAndComesBackOnANewInstall() throws Exception {
        RemindercheckDBhelper reminders = withCheque();
        Context context = ApplicationProvider.getApplicationContext();
        SyncAll sync = new SyncAll(context);
        // The home screen queues and sends on every resume.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The MainActivity set up just above goes through its resume, and this wait ends once the
        // payload reads empty.
        Home.waitFor(() -> sync.buildSyncPayload().equals("empty"));

        // A new install: empty stores; the sync screen brings the server's data down.
        reminders.deleteAll();
        // Cheques and the sync queue are emptied and HasDataServer is set to false, so any cheque
        // found afterwards came down from the server.
        Constant.roomDatabase.getMainDao().clearSyncRecords();
        SharedPreferencesUtil.saveString(context, "HasDataServer", "false");
        SyncServerDataToAppActivity screen = Robolectric.setupActivity(SyncServerDataToAppActivity.class);
        // Waits on the screen's syncFinished field before reading rows.
        Home.waitFor(() -> screen.syncFinished);
        ArrayList restored = reminders.getAllReminders();
        // Exactly one cheque comes back, with the owner and price that were sent.
        assertEquals(1, restored.size());
        assertEquals("Ali", ((ReminderCheckModel) restored.get(0)).getOwnderName());
        assertEquals("1,500,000", ((ReminderCheckModel) restored.get(0)).getPrice());
    }

    @Test
    public void beforeTheFirstSyncTheSyncScreenSendsAndCloses() throws Exception {
        withCheque();
        Context context = ApplicationProvider.getApplicationContext();
        // With FirstSync set to false, the home screen opens the sync screen in send mode.
        SharedPreferencesUtil.saveString(context, "FirstSync", "false");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent send = shadowOf(home).getNextStartedActivity();
        while (send != null && !send.getComponent().getClassName().equals(SyncServerDataToAppActivity.class.getName()))
            send = shadowOf(home).getNextStartedActivity();
        // The loop above skips other started activities until it reaches the sync screen's intent.
        assertEquals(SyncServerDataToAppActivity.class.getName(), send.getComponent().getClassName());
        // The send extra must be true. The same intent is then used as-is to launch the screen.
        assertTrue(send.getBooleanExtra("send", false));
        SyncServerDataToAppActivity screen = Robolectric.buildActivity(SyncServerDataToAppActivity.class, send).setup().get();
        Home.waitFor(() -> screen.syncFinished);
        assertEquals("empty", new SyncAll(context).buildSyncPayload());
        assertEquals("true", SharedPreferencesUtil.readStringSetting(context, "FirstSync"));
        // Advances the main looper's clock by five seconds so delayed work runs before isFinishing
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aServerThatCannotBeReachedGivesTheSyncScreensMessageAndRetry() throws Exception {
        withCheque();
        Context context = ApplicationProvider.getApplicationContext();
        SharedPreferencesUtil.saveString(context, "HasDataServer", "false");
        // Port 1 on loopback is expected to refuse connections, so requests fail.
        SharedPreferencesUtil.saveString(context, "BaseUrl", "http://127.0.0.1:1/");
        SyncServerDataToAppActivity screen = Robolectric.setupActivity(SyncServerDataToAppActivity.class);
        // Waits for the Zf view to become visible, then checks that z3 shows the app's load-error
        // text.
        Home.waitFor(() -> screen.findViewById(R.id.Zf).getVisibility() == View.VISIBLE);
        assertEquals("خطا در بارگزاری اطلاعات", ((TextView) screen.findViewById(R.id.z3)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After the failure, HasDataServer is still false.
        assertEquals("false", SharedPreferencesUtil.readStringSetting(context, "HasDataServer"));
        // Nothing was sent: the cheque stays queued.
        SyncAll sync = new SyncAll(context);
        // A new SyncAll is reinitialized before its payload is built. The cheque still appears, so
        // nothing removed it from the queue.
        sync.reinitialize();
        assertTrue(sync.buildSyncPayload().contains("Ali"));
    }

    @Test
    public void anInvestmentGoesUpAndComesBackWithTheInvestmentSync() throws Exception {
        Stores.reopen(ApplicationProvider.getApplicationContext());
        Context context = Home.signIn();
        ModelUserInvestment coin = new ModelUserInvestment();
        coin.setCategoryType(1);
        coin.setCategoryId("7");
        coin.setName("coin");
        coin.setPrice("1000");
        coin.setAmount("2");
        // As the investment screen saves a holding.
        new SyncInvestment(context).markForInsert((int) Constant.roomDatabase.getMainDao().insertUserInvestment(coin));
        SyncAll sync = new SyncAll(context);
        // The holding was queued through markForInsert with its new row id. startSync sends
        // without any screen, and the payload reads empty once the holding has gone up.
        sync.startSync();
        Home.waitFor(() -> sync.buildSyncPayload().equals("empty"));

        // A new install: the investment screen finds its flag "false" and opens the sync screen for its model.
        Constant.roomDatabase.getMainDao().clearUserInvestments();
        // Holdings and the sync queue are both emptied, so a holding found afterwards came from
        // the server.
        Constant.roomDatabase.getMainDao().clearSyncRecords();
        SharedPreferencesUtil.saveString(context, "HasInvestDataServer", "false");
        // The modelSync extra names the model to fetch, here Investment, as the investment screen
        // passes it.
        Intent intent = new Intent(context, SyncServerDataToAppActivity.class).putExtra("modelSync", "Investment");
        SyncServerDataToAppActivity screen = Robolectric.buildActivity(SyncServerDataToAppActivity.class, intent).setup().get();
        Home.waitFor(() -> screen.syncFinished);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After the fetch and five seconds of looper time, the flag reads true and the screen is
        // finishing.
        assertEquals("true", SharedPreferencesUtil.readStringSetting(context, "HasInvestDataServer"));
        assertTrue(screen.isFinishing());
        List<ModelUserInvestment> back = Constant.roomDatabase.getMainDao().getAllInvestments();
        assertEquals(1, back.size());
        assertEquals("coin", back.get(0).getName());
        // Name and amount come back as sent, with amount still a string.
        assertEquals("2", back.get(0).getAmount());
    }

    @Test
    public void aCrashIsQueuedThoughAnInstallmentsSyncRowHasItsId() throws Exception {
        Stores.reopen(ApplicationProvider.getApplicationContext());
        Context context = Home.signIn();
        ErrorCrashModel crash = new ErrorCrashModel();
        crash.setError("boom");
        Constant.roomDatabase.getMainDao().insertErrorCrash(crash);
        int id = ((ErrorCrashModel) Constant.roomDatabase.getMainDao().getAllErrorCrashes().get(0)).getId();
        // Adds a finished sync row for an installment that shares the crash's id. The crash must
        // still be queued, so sync rows are told apart by model type as well as by id.
        Constant.roomDatabase.getMainDao().insertSyncRecord(new SynchRoomModel(id, Constant.MODEL_INSTALLMENT, Constant.SYNC_DONE));
        SyncAll sync = new SyncAll(context);
        sync.reinitialize();
        assertTrue(sync.buildSyncPayload().contains("boom"));
    }
}
