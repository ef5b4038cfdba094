/*
 * Exercises the investment list, add and details screens under Robolectric, with the Room tables
 * cleared before each test. The first test opens the list through home menu key 49 and checks the
 * add screen's empty-field messages. It then adds a holding, verifies the totals and deletes the
 * holding from the details screen. The second test inserts a holding straight through the DAO and
 * checks the loss label and percentage. The helpers settle the main looper before reading the
 * alert bottom sheet and lay out lists so their first row exists.
 */
package ir.evridex.app.views.investment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestment;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.views.investment.addInvestment.AddInvestmentActivity;
import ir.evridex.app.views.investment.baseInvestment.InvestmentActivity;
import ir.evridex.app.views.investment.detailsInvestment.DetailsInvestmentActivity;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

/** Investments: added from the screen, valued at the stand-in's price, deleted from the details. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentTest {

    @Before
    public void emptyStore() {
        // The database is a process-wide singleton: start from empty tables.
        RoomDB.getDatabase(ApplicationProvider.getApplicationContext()).clearAllTables();
    }

    /**
     * Idling the main looper and running pending transactions attaches a just-shown sheet before
     * it is looked up by its tag. Without them the lookup can return null and getView throws.
     */
    private static View sheet(AppCompatActivity screen) {
        ShadowLooper.idleMainLooper();
        screen.getSupportFragmentManager().executePendingTransactions();
        return screen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet").getView();
    }

    /**
     * The text is trimmed so the assertions ignore leading and trailing whitespace.
     */
    private static String text(AppCompatActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString().trim();
    }

    /**
     * Builds a minimal menu item whose Key is the key dispatched; the Text is the same for every
     * key.
     */
    private static ModelMain item(int key) {
        return ModelMain.deSerializeArray("[{\"Key\":" + key + ",\"Text\":\"سرمایه\",\"Help\":\"\",\"Type\":\"item\",\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
    }

    /**
     * The list is measured and laid out at 1000 by 5000 so that adapter position 0 has a view
     * holder. On an empty list findViewHolderForAdapterPosition returns null, and reading itemView
     * throws.
     */
    private static View row(View root, int list, int id) {
        RecyclerView items = root.findViewById(list);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 5000);
        return items.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void addedInvestmentShowsItsProfitAtTheStandInsPriceAndIsDeleted() throws Exception {
        Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The menu item fetches the stand-in's investment items first, then opens the list.
        OnClickMainController.dispatchMenuClick(49, home, null, item(49), 0);
        Intent[] next = new Intent[1];
        // The lambda both checks and stores. Once an intent is popped it stays in next[0], so
        // later polls don't pop another one.
        Home.waitFor(() -> next[0] != null || (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(InvestmentActivity.class.getName(), next[0].getComponent().getClassName());
        InvestmentActivity list = Robolectric.buildActivity(InvestmentActivity.class, next[0]).setup().get();
        list.findViewById(R.id.btnAddInvestment).performClick();
        sheet(list).findViewById(R.id.F1).performClick();
        // The add button shows a sheet, and clicking its F1 view starts the add screen, which is
        // built from the list's next started intent.
        AddInvestmentActivity add = Robolectric.buildActivity(AddInvestmentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        // Empty fields give the app's own messages and store nothing.
        add.findViewById(R.id.saveButton).performClick();
        assertEquals("حتما باید یک مورد انتخاب شود.", text(add, R.id.categoryError));
        assertEquals("مقدار نمی تواند خالی باشد.", text(add, R.id.amountError));
        assertEquals("مبلغ نمی تواند خالی باشد.", text(add, R.id.priceError));
        assertEquals("تاریخ خرید نمی تواند خالی باشد.", text(add, R.id.dateError));
        // A screen still running after a failed save means nothing was saved and the user stays on
        // the form.
        assertFalse(add.isFinishing());

        // The stand-in's gold item, 400,000,000 a unit today: 2 units bought a year ago for 700,000,000.
        add.findViewById(R.id.ownerTypeView).performClick();
        // ownerTypeView opens a sheet, and its first row is picked as the category.
        row(sheet(add), R.id.xf, R.id.rb).performClick();
        ((EditText) add.findViewById(R.id.amountInput)).setText("2");
        ((EditText) add.findViewById(R.id.priceInput)).setText("700000000");
        add.findViewById(R.id.dateInput).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = dialog.findViewById(R.id.pdp_year);
        // Moving the year picker back by one sets a purchase date one year before the picker's
        // starting value.
        year.setValue(year.getValue() - 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's result reach the date field before saving.
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.saveButton).performClick();
        assertTrue(add.isFinishing());

        // 2 × 400,000,000 = 800,000,000 today: 100,000,000 profit.
        InvestmentActivity after = Robolectric.buildActivity(InvestmentActivity.class, next[0]).setup().get();
        assertEquals("800,000,000", text(after, R.id.txtTotalPrice));
        assertEquals("100,000,000", text(after, R.id.txtTotalProfit));

        // The item's details, then delete.
        row(after.getWindow().getDecorView(), R.id.recyclerInvestments, R.id.rb).performClick();
        Intent detailsIntent = shadowOf(after).getNextStartedActivity();
        assertNotNull(detailsIntent);
        DetailsInvestmentActivity details = Robolectric.buildActivity(DetailsInvestmentActivity.class, detailsIntent).setup().get();
        row(details.getWindow().getDecorView(), R.id.investmentRecycler, R.id.root_layout).performClick();
        // Confirming in the details sheet must empty the investments table and finish the details
        // screen.
        sheet(details).findViewById(R.id.J5).performClick();
        assertEquals(0, RoomDB.getDatabase(details).getMainDao().getAllInvestments().size());
        assertTrue(details.isFinishing());
    }

    @Test
    public void aHoldingWorthLessThanItsPriceShowsALoss() throws Exception {
        Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        OnClickMainController.dispatchMenuClick(49, home, null, item(49), 0);
        Intent[] next = new Intent[1];
        // The list's intent is awaited first, and the list is built only after the insert, so it
        // reads the holding.
        Home.waitFor(() -> next[0] != null || (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        // One unit of the stand-in's 400,000,000 item, bought for 500,000,000.
        ModelUserInvestment holding = new ModelUserInvestment();
        holding.setCategoryType(1);
        holding.setCategoryId("1");
        holding.setName("سکه");
        holding.setAmount("1");
        holding.setPrice("500000000");
        holding.setDate("1403/01/01");
        RoomDB.getDatabase(home).getMainDao().insertUserInvestment(holding);
        InvestmentActivity list = Robolectric.buildActivity(InvestmentActivity.class, next[0]).setup().get();
        // 1 unit at 400,000,000 against 500,000,000 paid is a loss of 100,000,000. That is 20% of
        // the price paid, shown as -20 under the loss label.
        assertEquals("400,000,000", text(list, R.id.txtTotalPrice));
        assertEquals("ضرر شما", text(list, R.id.txtProfitLabel));
        assertEquals("-20", text(list, R.id.txtProfitPercentage));
    }
}
