/*
 * Drives the transactions screen end to end under Robolectric against StubServer. It signs in,
 * creates a gateway top-up and a wallet-paid fines inquiry, then checks the listed rows, the
 * gateway filter and opening one row. names lays the RecyclerView out by hand and reads each row's
 * service name. waitFor wraps Home.waitFor so that the main looper advances 150 ms on every poll.
 * The steps depend on order: the data must exist before the screen is built, and the filter must
 * be applied before the remaining row is tapped.
 */
package ir.evridex.app.views.transaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.ApiService;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.FilterTransactionBottomSheet;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;
import ir.evridex.app.views.main.Home;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The transactions: what the wallet did at the stand-in, the gateway filter, and one transaction opened. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class TransactionTest {

    /**
     * Reads the txtServiceName text of every adapter position, in adapter order. Robolectric does
     * not lay views out by itself, so the list is measured and laid out in a 1000 by 4000 pixel
     * box first. Without that, findViewByPosition returns null and the cast throws. Only rows that
     * fit in that height get a view, so a list longer than the box would fail here.
     */
    static List<String> names(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.txtServiceName)).getText().toString());
        return names;
    }

    /** Waits as Home.waitFor does, letting the screen's delayed reloads (100 ms) run too. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        Home.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void listShowsTheTopUpAndTheInquiryAndFiltersTheGateway() throws Exception {
        Context context = Home.signIn();
        ApiService api = RetroClass.getApiService(context);
        // A paid gateway top-up and a fines inquiry paid from the wallet, as the wallet and fines screens send them.
        Home.topUp(context, 50000);
        // The call runs synchronously through execute, so the wallet-paid inquiry transaction
        // exists on the server before the screen is built. The two empty strings are passed as
        // given.
        api.rahvarInquiry("12", "345", "2", "11", "149", "", "").execute();

        // As the home menu's key 16 opens the screen.
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class, new Intent(context, TransactionActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.itemsList);
        // The count is polled because the adapter fills asynchronously from the server. A count of
        // 2 means both transactions created above have arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The inquiry ("استعلام خلافی خودرو"), made after the top-up, is expected above the top-up
        // ("شارژ کیف پول").
        assertEquals(List.of("استعلام خلافی خودرو", "شارژ کیف پول"), names(list));

        // The filter sheet's view exists only after its fragment transaction commits, so the poll
        // below collects it. It stores the view in a one-element array, because the lambda cannot
        // assign a local variable.
        screen.findViewById(R.id.statusText).performClick();
        View[] sheet = new View[1];
        Home.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof FilterTransactionBottomSheet && f.getView() != null) sheet[0] = f.getView();
            return sheet[0] != null;
        });
        ((CheckBox) sheet[0].findViewById(R.id.ie)).setChecked(true);
        sheet[0].findViewById(R.id.Yd).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("شارژ کیف پول"), names(list));

        while (shadowOf(screen).getNextStartedActivity() != null) ;
        // The loop above emptied Robolectric's started-activity queue, so the next intent taken is
        // the one this tap on the single remaining row starts.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.itemLayout).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(InquiryResultActivity.class.getName(), details.getComponent().getClassName());
        // Robolectric only records started intents, so the details screen is built here from the
        // captured intent.
        InquiryResultActivity result = Robolectric.buildActivity(InquiryResultActivity.class, details).setup().get();
        // While the answer loads, a skeleton stands in the title's place.
        Home.waitFor(() -> result.findViewById(R.id.txtTitle) != null
                && ((TextView) result.findViewById(R.id.txtTitle)).getText().toString().equals("شارژ کیف پول"));
    }
}
