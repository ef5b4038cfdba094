/*
 * Checks MainDao queries behind the loan, investment and sync screens, against a RoomDB cleared
 * before each test. The first test walks one holding through the sync table with SyncInvestment:
 * queued for insert, marked synced, marked deleted, then resolved into a pending delete. The
 * second stores live prices per item and several holdings, then checks the per-item and total sums
 * and the profit. The third stores a loan with two installments, pays the first and reverts it,
 * and checks the counts and sums that follow.
 */
package ir.evridex.app.database.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.evridex.app.api.NewVersion.Models.Investment.category.ModelInvestmentPriceAndCategory;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelTotalSummaryUserInvestmentSummary;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestment;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestmentSummary;
import ir.evridex.app.database.room.Sync.SyncInvestment;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.model.VamRemindr.VamAndInstalmentInnerJoinModel;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.Constant;

/** The rules the loan, investment and sync screens rest on, through RoomDB's MainDao. */
@RunWith(RobolectricTestRunner.class)
public class RoomStoreTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private MainDao dao;

    @Before
    public void open() {
        // Sets the app-wide Constant.roomDatabase as well as the local dao, so code that reads
        // either one sees the same cleared database.
        Constant.roomDatabase = RoomDB.getDatabase(context);
        // The database is a process-wide singleton: start each test from empty tables.
        Constant.roomDatabase.clearAllTables();
        dao = Constant.roomDatabase.getMainDao();
    }

    /**
     * An unsaved holding of type 1 for item itemId. Price is the total paid for the holding and
     * amount is the quantity, both as strings. For example, 1000 and 500 paid give a total of
     * 1500, not price times amount.
     */
    private static ModelUserInvestment holding(String itemId, String price, String amount) {
        ModelUserInvestment m = new ModelUserInvestment();
        m.setCategoryType(1);
        m.setCategoryId(itemId);
        m.setName("coin " + itemId);
        m.setPrice(price);
        m.setAmount(amount);
        return m;
    }

    @Test
    public void anInvestmentIsQueuedSentChangedAndDeleted() {
        // insertUserInvestment returns the new row id as a long, which is narrowed to int for the
        // sync calls.
        int id = (int) dao.insertUserInvestment(holding("7", "1000", "2"));
        SyncInvestment sync = new SyncInvestment(context);
        // Queues the row. getSyncedInvestments counts rows still to send, so it reads 1 here and 0
        // after markSynced.
        sync.markForInsert(id);
        assertEquals(1, sync.getSyncedInvestments().size());

        dao.markSynced(id, Constant.MODEL_INVESTMENT);
        assertEquals(0, sync.getSyncedInvestments().size());

        // Deleting a row that was already marked synced queues it again, now as a delete.
        sync.markDeleted(id);
        assertEquals(1, sync.getSyncedInvestments().size());

        // Removed after it reached the server: the row stays as a delete to send.
        sync.resolveRecord(id);
        // The pending delete keeps the investment id as its idRef. deleteSyncRecord then drops it
        // by id and model type, which leaves the sync table empty.
        List<SynchRoomModel> deleted = dao.getDeletedSyncRecords();
        assertEquals(1, deleted.size());
        assertEquals(id, deleted.get(0).getIdRef());
        dao.deleteSyncRecord(id, Constant.MODEL_INVESTMENT);
        assertEquals(0, dao.getAllSyncRecords().size());
    }

    @Test
    public void holdingsAreValuedAtTheItemsLivePrice() {
        // Live prices per unit: 700 for item 7 and 50 for item 9.
        dao.insertInvestmentItem(new ModelInvestmentPriceAndCategory(1, "Coin", "7", "Full coin", "700", null));
        dao.insertInvestmentItem(new ModelInvestmentPriceAndCategory(2, "Gold", "9", "Gram", "50", null));
        dao.insertUserInvestment(holding("7", "1000", "2"));
        dao.insertUserInvestment(holding("7", "500", "1"));
        dao.insertUserInvestment(holding("9", "300", "4"));

        // Worked numbers for item 7: amount 2+1=3, paid 1000+500=1500, live value 3*700=2100,
        // profit 2100-1500=600.
        ModelUserInvestmentSummary coin = dao.getInvestmentSummaryByCategory("7");
        assertEquals("3", coin.getTotalAmount());
        assertEquals("1500", coin.getTotalPrice());
        assertEquals("2100", coin.getSumLivePrice());
        assertEquals("600", coin.getProfit());
        // Item 9 sorts first by ascending profit: its live value 4*50=200 less the 300 paid gives
        // -100.
        ArrayList<ModelUserInvestmentSummary> byProfit = (ArrayList<ModelUserInvestmentSummary>) dao.getSummariesByProfitAsc();
        assertEquals("9", byProfit.get(0).getCategoryId());
        assertEquals("-100", byProfit.get(0).getProfit());

        ModelTotalSummaryUserInvestmentSummary total = dao.getTotalSummary();
        // Totals over both items: paid 1500+300=1800, live 2100+200=2300, profit 2300-1800=500.
        assertEquals("1800", total.getTotalPrice());
        assertEquals("2300", total.getSumLivePrice());
        assertEquals("500", total.getProfit());
        // The details query returns one entry per holding, so item 7 has two.
        assertEquals(2, dao.getInvestmentDetailsByCategory("7").size());
    }

    @Test
    public void payingAnInstallmentMovesTheLoanAlongAndRevertRestoresIt() {
        VamReminderModel vam = new VamReminderModel();
        vam.setTitle("Car");
        vam.setInstallment(2);
        vam.setPrice(2000);
        // A loan of 2000 in two installments of 1000 each.
        int vamId = (int) dao.insertVam(vam);
        VamInstallmentModel first = new VamInstallmentModel();
        first.setIdVam(vamId);
        first.setDate("1403/05/10");
        first.setPrice(1000);
        VamInstallmentModel second = new VamInstallmentModel();
        second.setIdVam(vamId);
        second.setDate("1403/06/10");
        second.setPrice(1000);
        dao.insertInstallments(Arrays.asList(first, second));

        // The key uses day 00 of the first installment's month, and the first installment is the
        // one returned.
        VamInstallmentModel due = dao.getInstallmentByDate("1403/05/00", vamId);
        assertEquals("1403/05/10", due.getDate());
        // Records the payment date and amount. The paid count is then recomputed from the
        // installments and written to the loan.
        dao.updateInstallmentPayment(due.getID(), "1403/05/08", 1000);
        dao.updatePaidCount(vamId, dao.countPaidInstallments(vamId));
        assertEquals(1, dao.getVamReminder(vamId).getPayment());
        // 1000 of the 2000 is paid and 1000 remains. The loan still counts as active because one
        // installment is unpaid.
        assertEquals(1000, dao.getPaidSum());
        assertEquals(1000, dao.getRemainingSum());
        assertEquals(1, dao.getActiveReminders().size());
        // The home card shows the next unpaid installment of each loan.
        List<VamAndInstalmentInnerJoinModel> cards = dao.getVamsWithInstallments(new ArrayList<>(Arrays.asList(vamId)));
        // With the first installment paid, this loan's card shows the second one.
        assertEquals("1403/06/10", cards.get(0).getInstallment().getDate());
        assertEquals("Car", cards.get(0).getVam().getTitle());

        // After the revert, the lookup finds the first installment again and the paid count drops
        // back to zero.
        dao.revertInstallmentPayment(due.getID());
        assertEquals("1403/05/10", dao.getInstallmentByDate("1403/05/00", vamId).getDate());
        assertEquals(0, dao.countPaidInstallments(vamId));
        // An id with no row reads back as null.
        assertNull(dao.getVamReminder(vamId + 1));
    }
}
