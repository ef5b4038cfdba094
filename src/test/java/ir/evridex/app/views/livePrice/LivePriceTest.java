/*
 * Drives the live-price flow under Robolectric against the stub server: a signed-in user opens the
 * screen through the home menu's key 41, then the price list is checked per category, one row's
 * details sheet is opened and copied to the clipboard, and the search screen is queried. The
 * private helpers lay a list out so RecyclerView binds view holders, read a row's name, and wait
 * for the sheet tagged "alert bottom sheet".
 */
package ir.evridex.app.views.livePrice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.views.livePrice.search.SearchLivePriceActivity;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

/** Live prices from the stand-in: by category, one price's details and share, search. */
@RunWith(RobolectricTestRunner.class)
public class LivePriceTest {

    /**
     * Robolectric draws nothing, so each call measures and lays the list out by hand; without a
     * layout pass no view holders are bound and findViewHolderForAdapterPosition returns null. The
     * 20000 by 5000 box is large enough for every row these lists hold.
     */
    private static RecyclerView laidOut(View list) {
        list.measure(0, 0);
        list.layout(0, 0, 20000, 5000);
        return (RecyclerView) list;
    }

    /**
     * The list is laid out again first, so rows the adapter has just changed get bound holders. A
     * position with no holder makes this throw NullPointerException.
     */
    private static String name(View list, int position) {
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_name)).getText().toString();
    }

    /**
     * The sheet's fragment is added after the click returns, so it is waited for, and then the
     * looper is idled once more so pending work runs before getView is read.
     */
    private static View sheet(AppCompatActivity screen) throws InterruptedException {
        Home.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet") != null);
        ShadowLooper.idleMainLooper();
        return screen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet").getView();
    }

    @Test
    public void pricesByCategoryDetailsAndSearch() throws Exception {
        Context context = Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // A single menu item in the server's menu JSON shape, with key 41; dispatchMenuClick
        // routes on that key, and the started intent must name LivePriceActivity.
        ModelMain item = ModelMain.deSerializeArray("[{\"Key\":41,\"Text\":\"قیمت لحظه ای\",\"Help\":\"\",\"Type\":\"item\",\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
        OnClickMainController.dispatchMenuClick(41, home, null, item, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(LivePriceActivity.class.getName(), open.getComponent().getClassName());
        // The activity is built from the captured intent, so it gets the extras the menu handed
        // it.
        LivePriceActivity screen = Robolectric.buildActivity(LivePriceActivity.class, open).setup().get();

        // The first server category (after the watch list) is shown once the prices arrive.
        View prices = screen.findViewById(R.id.recyclerLivePrice);
        // Prices arrive from the server on the main looper, so waitFor idles it until the first
        // server category's two rows are in.
        Home.waitFor(() -> laidOut(prices).getAdapter().getItemCount() == 2);
        assertEquals("سکه", name(prices, 0));
        View categories = screen.findViewById(R.id.recyclerCategory);
        // Three categories: the watch list, then two from the server. Tapping index 2 selects the
        // second server category, which holds one row.
        assertEquals(3, laidOut(categories).getAdapter().getItemCount());
        laidOut(categories).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txt_category_name).performClick();
        assertEquals(1, laidOut(prices).getAdapter().getItemCount());
        assertEquals("دلار آمریکا", name(prices, 0));

        // One price's details, copied for sharing.
        laidOut(prices).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_item).performClick();
        View details = sheet(screen);
        assertEquals("دلار آمریکا", ((TextView) details.findViewById(R.id.j2)).getText().toString());
        // The price is grouped by thousands with the currency word after it; the click on I5 must
        // leave a clip whose first item holds the same figure.
        assertEquals("1,000,000 تومان", ((TextView) details.findViewById(R.id.M3)).getText().toString());
        details.findViewById(R.id.I5).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("1,000,000"));

        // Search over every category, by the Persian or the English name.
        screen.findViewById(R.id.btnSearch).performClick();
        SearchLivePriceActivity search = Robolectric.buildActivity(SearchLivePriceActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        View found = search.findViewById(R.id.searchList);
        // The search list is empty until text is typed. Each count is read straight after setText
        // with no looper idle, and "gold" matches exactly one row.
        assertEquals(0, laidOut(found).getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.searchInput)).setText("gold");
        assertEquals(1, laidOut(found).getAdapter().getItemCount());
        assertEquals("طلای ۱۸ عیار", name(found, 0));
        ((EditText) search.findViewById(R.id.searchInput)).setText("دلار");
        assertEquals("دلار آمریکا", name(found, 0));
    }
}
