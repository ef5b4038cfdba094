/*
 * Robolectric tests that dispatch home menu items for loans (key 17), deposits (19), banks (18)
 * and the bank card (5). They build each screen that opens and check its rows, sorting, filter
 * sheets, detail sheets and tabs against the data the signed-in setup serves. Helpers build a
 * one-item ModelMain from JSON and poll for the next started Intent. They also force RecyclerViews
 * through measure and layout so view holders exist, and wait for the sheet tagged "alert bottom
 * sheet". The second test checks that stored list versions decide whether a fetch comes before the
 * screen opens. The third checks that the tab screens come back after recreate.
 */
package ir.evridex.app.activity.BanksVamsDeposits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ir.evridex.app.R;
import ir.evridex.app.activity.BanksVamsDeposits.Banks.BankDetailsActivity;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.listBanks.ListBankActivity;
import ir.evridex.app.views.listDeposit.ListDepositActivity;
import ir.evridex.app.views.listVams.ListVamsActivity;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

/** The bank, loan and deposit lists: fetched from the stand-in once the config says so, then shown. */
@RunWith(RobolectricTestRunner.class)
public class BankListsTest {

    /**
     * Deserializes a one-element JSON array into a menu item with the given Key, empty Items and
     * Tabs; item(17) gives Key 17 with Text "service".
     */
    private static ModelMain item(int key) {
        return ModelMain.deSerializeArray("[{\"Key\":" + key + ",\"Text\":\"service\",\"Help\":\"\",\"Type\":\"item\",\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
    }

    /** Taps the home menu item and returns the screen the program opens once the lists are stored. */
    private static Intent open(MainActivity home, int key) throws InterruptedException {
        // The dispatch may fetch lists before it starts a screen, as the second test shows, so the
        // Intent is polled for rather than read at once.
        OnClickMainController.dispatchMenuClick(key, home, null, item(key), 0);
        return started(home);
    }

    /**
     * Polls until the screen has started an activity and returns that Intent.
     */
    private static Intent started(AppCompatActivity screen) throws InterruptedException {
        // A one-slot array holds the result because the lambda can only capture effectively final
        // references.
        Intent[] next = new Intent[1];
        // Once a slot is filled, the || short-circuit stops further getNextStartedActivity calls,
        // which would consume other started Intents.
        Home.waitFor(() -> next[0] != null || (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * A RecyclerView that has never been laid out has no view holders, so
     * findViewHolderForAdapterPosition would return null.
     */
    private static RecyclerView laidOut(View list) {
        // A measure spec of 0 is UNSPECIFIED with size 0.
        list.measure(0, 0);
        // Laying out into 1000 by 5000 px binds the rows that fit, so early positions have
        // holders.
        list.layout(0, 0, 1000, 5000);
        return (RecyclerView) list;
    }

    /**
     * Lays the list out, then reads the text of the view with the given id in the row at position.
     */
    private static String rowText(View list, int position, int id) {
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Waits until a fragment with that tag is added, then idles the main looper so its view exists
     * before it is returned.
     */
    private static View sheet(AppCompatActivity screen) throws InterruptedException {
        Home.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet") != null);
        ShadowLooper.idleMainLooper();
        // When one sheet opens over another, the test relies on this lookup returning the newer
        // one, for example the bank picker over the filter sheet.
        return screen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet").getView();
    }

    @Test
    public void listsShowWhatTheStandInServes() throws Exception {
        // Signing in with config must come before MainActivity is built so the home can dispatch
        // menu items.
        Home.signInWithConfig();
        // Activities the home starts during setup are drained next, so open sees only the one its
        // dispatch starts.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;

        // Loans: both of the stand-in's, sorted by amount, filtered by bank, one item's details.
        Intent loans = open(home, 17);
        assertEquals(ListVamsActivity.class.getName(), loans.getComponent().getClassName());
        ListVamsActivity loanList = Robolectric.buildActivity(ListVamsActivity.class, loans).setup().get();
        View rows = loanList.findViewById(R.id.j);
        // Both loans are listed and, before sorting, the housing loan comes first.
        assertEquals(2, laidOut(rows).getAdapter().getItemCount());
        assertEquals("وام خرید مسکن", rowText(rows, 0, R.id.j2));
        // Button b opens a sort sheet whose option a reorders the rows so the car loan leads.
        loanList.findViewById(R.id.b).performClick();
        sheet(loanList).findViewById(R.id.a).performClick();
        assertEquals("وام خرید خودرو", rowText(rows, 0, R.id.j2));
        // Filtered through the filter sheet: its bank picker, then submit.
        loanList.findViewById(R.id.a).performClick();
        // The filter sheet is kept in a variable because the next sheet call returns the picker
        // opened over it; k opens the bank picker.
        View filter = sheet(loanList);
        filter.findViewById(R.id.k).performClick();
        View bankPicker = sheet(loanList).findViewById(R.id.xf);
        // The picker's first row is bank 4, named as BankControler names it.
        assertEquals(BankControler.getBankName(4), rowText(bankPicker, 0, R.id.u3));
        // Tapping the row's K view picks that bank, and X8 on the filter sheet submits.
        laidOut(bankPicker).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.K).performClick();
        filter.findViewById(R.id.X8).performClick();
        // Idling lets the list apply the filter before its rows are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, laidOut(rows).getAdapter().getItemCount());
        // A row's rb view opens the details sheet for that loan.
        laidOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb).performClick();
        View details = sheet(loanList);
        assertEquals("وام خرید مسکن", ((TextView) details.findViewById(R.id.j2)).getText().toString());
        // The details sheet has its own list (xf), whose first row shows its N3 text.
        assertEquals("دو ضامن", rowText(details.findViewById(R.id.xf), 0, R.id.N3));
        // Opened again it shows the bank in force; cleared, then a type picked: only that type's loan.
        loanList.findViewById(R.id.a).performClick();
        filter = sheet(loanList);
        // Reopening the filter shows bank 4 in field k, so the filter keeps its choices between
        // openings.
        assertEquals(BankControler.getBankName(4), ((TextView) filter.findViewById(R.id.k)).getText().toString());
        // J6 clears the bank, and f2 then opens the type picker.
        filter.findViewById(R.id.J6).performClick();
        filter.findViewById(R.id.f2).performClick();
        View types = sheet(loanList).findViewById(R.id.xf);
        assertEquals("خودرو", rowText(types, 1, R.id.wh));
        laidOut(types).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb).performClick();
        filter.findViewById(R.id.X8).performClick();
        ShadowLooper.idleMainLooper();
        // With the car type picked, only the car loan is left.
        assertEquals(1, laidOut(rows).getAdapter().getItemCount());
        assertEquals("وام خرید خودرو", rowText(rows, 0, R.id.j2));

        Intent deposits = open(home, 19);
        assertEquals(ListDepositActivity.class.getName(), deposits.getComponent().getClassName());
        ListDepositActivity depositList = Robolectric.buildActivity(ListDepositActivity.class, deposits).setup().get();
        View depositRows = depositList.findViewById(R.id.recyclerView);
        // Two deposits are served; tapping rb on the second row opens its details sheet.
        assertEquals(2, laidOut(depositRows).getAdapter().getItemCount());
        laidOut(depositRows).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb).performClick();
        View deposit = sheet(depositList);
        assertEquals("سپرده یک ساله", ((TextView) deposit.findViewById(R.id.j2)).getText().toString());
        assertEquals("22.5درصد سود", ((TextView) deposit.findViewById(R.id.e)).getText().toString());
        // Deposits filtered by type through the same sheet: one row, one filter chip.
        depositList.findViewById(R.id.filterButton).performClick();
        // The deposit screen reuses the filter sheet ids: f2 opens the type picker and X8 submits.
        View depositFilter = sheet(depositList);
        depositFilter.findViewById(R.id.f2).performClick();
        View depositTypes = sheet(depositList).findViewById(R.id.xf);
        assertEquals("کوتاه مدت", rowText(depositTypes, 0, R.id.wh));
        laidOut(depositTypes).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb).performClick();
        depositFilter.findViewById(R.id.X8).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, laidOut(depositRows).getAdapter().getItemCount());
        assertEquals("سپرده کوتاه مدت", rowText(depositRows, 0, R.id.j2));
        // Each active filter shows one chip, so a single type filter gives one chip.
        View chips = depositList.findViewById(R.id.filterList);
        assertEquals(1, laidOut(chips).getAdapter().getItemCount());
        // Removing the chip lifts the filter.
        laidOut(chips).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.O6).performClick();
        // Tapping the chip's O6 view lifts the filter at once, with no submit, and both rows
        // return.
        assertEquals(2, laidOut(depositRows).getAdapter().getItemCount());

        // Banks: the list, then one bank's details with its call centre.
        Intent banks = open(home, 18);
        assertEquals(ListBankActivity.class.getName(), banks.getComponent().getClassName());
        ListBankActivity bankList = Robolectric.buildActivity(ListBankActivity.class, banks).setup().get();
        View grid = bankList.findViewById(R.id.xf);
        // Two banks are served, and bank 4 comes first.
        assertEquals(2, laidOut(grid).getAdapter().getItemCount());
        assertEquals(BankControler.getBankName(4), rowText(grid, 0, R.id.u3));
        laidOut(grid).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.K).performClick();
        // The details screen is built from the Intent that the row tap started.
        BankDetailsActivity bank = Robolectric.buildActivity(BankDetailsActivity.class, started(bankList)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(BankControler.getBankName(4), ((TextView) bank.findViewById(R.id.di)).getText().toString());
        // Container b7 hosts the fragment of the current tab, and the info tab lists call centre
        // numbers first.
        Fragment info = bank.getSupportFragmentManager().findFragmentById(R.id.b7);
        assertNotNull(info);
        assertEquals("02100000000", rowText(info.getView().findViewById(R.id.recycler_calls), 0, R.id.M3));
        // Its systems and its own loans.
        ((RadioButton) bank.findViewById(R.id.of)).setChecked(true);
        // Checking a tab radio swaps the fragment in b7 once the looper idles, so the fragment is
        // looked up again after each switch.
        ShadowLooper.idleMainLooper();
        View tab = bank.getSupportFragmentManager().findFragmentById(R.id.b7).getView();
        assertEquals("اینترنت بانک", rowText(tab.findViewById(R.id.recycler_view), 0, R.id.di));
        ((RadioButton) bank.findViewById(R.id.pf)).setChecked(true);
        ShadowLooper.idleMainLooper();
        tab = bank.getSupportFragmentManager().findFragmentById(R.id.b7).getView();
        // The loans tab shows only this bank's loan, the housing loan.
        assertEquals(1, laidOut(tab.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("وام خرید مسکن", rowText(tab.findViewById(R.id.recycler_view), 0, R.id.j2));

        // The home's bank card (key 5) opens the tabs its menu item names.
        ModelMain card = ModelMain.deSerializeArray("[{\"Key\":5,\"Text\":\"بانک\",\"Help\":\"\",\"Type\":\"item\",\"Link\":\"\",\"Items\":[],\"Tabs\":[\"vam\",\"bank\"]}]").get(0);
        // Key 5 with Tabs vam and bank opens BankAndVamActivity.
        OnClickMainController.dispatchMenuClick(5, home, null, card, 0);
        BankAndVamActivity tabbed = Robolectric.buildActivity(BankAndVamActivity.class, started(home)).setup().get();
        TabLayout tabs = tabbed.findViewById(R.id.vh);
        // One tab per Tabs entry, in the same order: loans first, then banks.
        assertEquals(2, tabs.getTabCount());
        assertEquals("وام ها", tabs.getTabAt(0).getText().toString());
        assertEquals("بانک ها", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void listsAreFetchedAgainOnlyWhenTheServerVersionMoves() throws Exception {
        // Opening loans once stores the fetched lists and VamVersion 1.
        Context context = Home.signInWithConfig();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        open(home, 17);
        assertEquals(1, (int) SharedPreferencesUtil.readIntegerSetting(context, "VamVersion"));
        // Stored lists as new as the config's: the screen opens at once, with no request.
        OnClickMainController.dispatchMenuClick(19, home, null, item(19), 0);
        assertEquals(ListDepositActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A newer loan list on the server: the lists are asked for before the screen opens.
        SharedPreferencesUtil.saveString(context, "LoanVersionServer", "2");
        OnClickMainController.dispatchMenuClick(17, home, null, item(17), 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(ListVamsActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void tabsComeBackAfterARotation() {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), BankAndVamActivity.class);
        // An Intent with no extras gives three tabs, and they are still there after recreate.
        BankAndVamActivity tabbed = Robolectric.buildActivity(BankAndVamActivity.class, open).setup().recreate().get();
        assertEquals(3, ((TabLayout) tabbed.findViewById(R.id.vh)).getTabCount());
        // A bank's details, turned on its info, systems and loans tabs.
        ActivityController<BankDetailsActivity> bank = Robolectric.buildActivity(BankDetailsActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), BankDetailsActivity.class).putExtra("idBank", 4)).setup();
        // Each of the info, systems and loans tabs is checked and the activity recreated; b7 must
        // still hold a fragment after the last recreate.
        for (int tab : new int[]{R.id.nf, R.id.of, R.id.pf}) {
            ((RadioButton) bank.get().findViewById(tab)).setChecked(true);
            ShadowLooper.idleMainLooper();
            bank.recreate();
        }
        assertNotNull(bank.get().getSupportFragmentManager().findFragmentById(R.id.b7));
    }
}
