/*
 * Checks the transactions' date filter. After a 50000 top-up the list holds one transaction.
 * filters() clicks the status text to open the filter sheet, then waits until a
 * FilterTransactionBottomSheet fragment with a view exists. The test picks dates through
 * onDatePicked, checks that an end before the start is refused, and applies a range for the year
 * 1400, which empties the list. Reopening the sheet shows the start kept, and an end of today
 * lists the top-up again.
 */
package ir.evridex.app.views.transaction;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.persiandatepicker.sadFonction.ModelDateCallBack;
import ir.evridex.app.utility.BottomSheet.FilterTransactionBottomSheet;
import ir.evridex.app.views.main.Home;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import saman.zamani.persiandate.PersianDate;

/** The transactions' date filter: a Persian date range that leaves out today empties the list, one up to today lists today's. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class TransactionDatesTest {

    static FilterTransactionBottomSheet filters(TransactionActivity screen) throws InterruptedException {
        // The status text opens the filter sheet.
        screen.findViewById(R.id.statusText).performClick();
        FilterTransactionBottomSheet[] sheet = new FilterTransactionBottomSheet[1];
        Home.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof FilterTransactionBottomSheet && f.getView() != null) sheet[0] = (FilterTransactionBottomSheet) f;
            return sheet[0] != null;
        });
        return sheet[0];
    }

    @Test
    public void dateRangeFiltersTheList() throws Exception {
        Context context = Home.signIn();
        // A 50000 top-up gives the single transaction the list should show.
        Home.topUp(context, 50000);
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class, new Intent(context, TransactionActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.itemsList);
        TransactionTest.waitFor(() -> list.getAdapter().getItemCount() == 1);

        FilterTransactionBottomSheet sheet = filters(screen);
        TextView start = sheet.getView().findViewById(R.id.A1), end = sheet.getView().findViewById(R.id.qb);
        // Picking start and end straight through onDatePicked sets the two fields without the date
        // picker dialog.
        sheet.onDatePicked(new ModelDateCallBack(1400, 1, 1, 0), start);
        sheet.onDatePicked(new ModelDateCallBack(1400, 12, 29, 0), end);
        // An end before the start is refused with the app's message; the earlier end stays.
        sheet.onDatePicked(new ModelDateCallBack(1399, 12, 1, 0), end);
        assertEquals("1400/12/29", end.getText().toString());
        assertEquals("تاریخ شروع نمی\u200cتواند از تاریخ پایان بزرگتر باشد", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // R.id.Yd applies the range; no transaction falls in 1400/01/01 to 1400/12/29, so the list
        // empties.
        sheet.getView().findViewById(R.id.Yd).performClick();
        TransactionTest.waitFor(() -> list.getAdapter().getItemCount() == 0);

        PersianDate today = new PersianDate();
        sheet = filters(screen);
        // The reopened sheet keeps the start, written zero-padded as 1400/01/01.
        assertEquals("1400/01/01", ((TextView) sheet.getView().findViewById(R.id.A1)).getText().toString());
        // An end of today widens the range so it includes today's top-up.
        sheet.onDatePicked(new ModelDateCallBack(today.getShYear(), today.getShMonth(), today.getShDay(), 0), sheet.getView().findViewById(R.id.qb));
        sheet.getView().findViewById(R.id.Yd).performClick();
        TransactionTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The one listed transaction is the wallet top-up.
        assertEquals(List.of("شارژ کیف پول"), TransactionTest.names(list));
    }
}
