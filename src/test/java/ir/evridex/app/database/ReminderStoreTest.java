package ir.evridex.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;

/** Cheque reminders in the SQLite store: saved, read back, filtered by status and sorted, deleted; kept over a restart. */
@RunWith(RobolectricTestRunner.class)
public class ReminderStoreTest {

    private static ReminderCheckModel reminder(String owner, String price, long reach, int status) {
        ReminderCheckModel r = new ReminderCheckModel();
        r.setOwnderName(owner);
        r.setMode(1);
        r.setPrice(price);
        r.setBank("Melli");
        r.setReachDate_millis("" + reach);
        r.setStatus(status);
        return r;
    }

    @Test
    public void savesReadsFiltersAndDeletes() {
        RemindercheckDBhelper db = new RemindercheckDBhelper(dbHandler.getInstance(ApplicationProvider.getApplicationContext()).database);
        // The handler is a process-wide singleton: start from an empty table.
        db.deleteAll();
        db.insertReminder(reminder("Ali", "1,500,000", 2000, ReminderCheckModel.STATUS_NOTSET));
        db.insertReminder(reminder("Sara", "90,000", 1000, ReminderCheckModel.STATUS_NOTSET));
        db.insertReminder(reminder("Reza", "700", 3000, ReminderCheckModel.STATUS_PASS));

        assertEquals(3, db.getAllReminders().size());
        ArrayList unset = db.getUnsetStatusReminders();
        assertEquals(2, unset.size());
        // Any status but "not set" is filtered out by that value and comes back alone.
        ArrayList passed = db.getRemindersByStatusSorted(ReminderCheckModel.STATUS_PASS, "ASC");
        assertEquals(1, passed.size());
        assertEquals("Reza", ((ReminderCheckModel) passed.get(0)).getOwnderName());
        // Prices sort as numbers once their commas are dropped.
        ArrayList byPrice = db.getRemindersByStatusSorted(ReminderCheckModel.STATUS_NOTSET, "PRICE_DESC");
        assertEquals("Reza", ((ReminderCheckModel) byPrice.get(0)).getOwnderName());

        int rezaId = ((ReminderCheckModel) passed.get(0)).getId();
        ReminderCheckModel stored = db.getReminderById(rezaId);
        assertEquals("700", stored.getPrice());
        db.deleteReminder(stored);
        // A missing id reads back as an empty model.
        assertNull(db.getReminderById(rezaId).getOwnderName());
        assertEquals(2, db.getAllReminders().size());
    }

    @Test
    public void whatIsSavedOutlivesARestart() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Stores.reopen(context);
        new RemindercheckDBhelper(context).insertReminder(reminder("Ali", "1,500,000", 2000, ReminderCheckModel.STATUS_NOTSET));
        VamReminderModel loan = new VamReminderModel();
        loan.setTitle("Car");
        int loanId = (int) Constant.roomDatabase.getMainDao().insertVam(loan);
        SharedPreferencesUtil.saveString(context, "LastSync", "1403/05/07 09:03");

        // A new process opens both files again.
        Stores.reopen(context);
        ArrayList reminders = new RemindercheckDBhelper(context).getAllReminders();
        assertEquals("Ali", ((ReminderCheckModel) reminders.get(reminders.size() - 1)).getOwnderName());
        assertEquals("Car", Constant.roomDatabase.getMainDao().getVamReminder(loanId).getTitle());
        assertEquals("1403/05/07 09:03", SharedPreferencesUtil.readStringSetting(context, "LastSync"));
    }
}
