/*
 * Checks the counter and charity screens reached from home menu keys 25 and 10. tap dispatches a
 * one-item menu click and waits for the started intent; each screen is then built from that
 * intent. row forces a layout so that list rows exist before their views are clicked or inspected.
 * The charity flow continues from the filtered list to a donation screen, whose payment intent
 * must carry the amount in rial and the stored mobile.
 */
package ir.evridex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.webViewExternalLink.ExternalLinkWebViewActivity;

/** The counter list and the charity list with its payment link, as the stand-in serves them. */
@RunWith(RobolectricTestRunner.class)
public class CounterCharityTest {

    private static MainActivity home() throws Exception {
        // Builds home and drains the intents it started during setup, so that tap reads only the
        // intent from the menu click.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        return home;
    }

    private static Intent tap(MainActivity home, int key) throws InterruptedException {
        ModelMain item = ModelMain.deSerializeArray("[{\"Key\":" + key + ",\"Text\":\"service\",\"Help\":\"\",\"Type\":\"item\",\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
        OnClickMainController.dispatchMenuClick(key, home, null, item, 0);
        Intent[] next = new Intent[1];
        // next[0] != null is tested first, so once an intent has been found, later polls keep it
        // instead of reading the queue again and losing it.
        Home.waitFor(() -> next[0] != null || (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0];
    }

    private static View row(View list, int position) {
        // measure(0, 0) passes an unspecified mode and size 0 for both dimensions; the 1000 by
        // 5000 layout then binds the rows. findViewHolderForAdapterPosition returns null for a row
        // that is not laid out, which would throw on .itemView.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void counterListsTheStandInsLinks() throws Exception {
        Home.signIn();
        Intent open = tap(home(), 25);
        assertEquals(CounterActivity.class.getName(), open.getComponent().getClassName());
        CounterActivity counter = Robolectric.buildActivity(CounterActivity.class, open).setup().get();
        View list = counter.findViewById(R.id.xf);
        Home.waitFor(() -> ((RecyclerView) list).getAdapter() != null);
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals("پیشخوان خودرو", ((TextView) row(list, 0).findViewById(R.id.u3)).getText().toString());
        // An available item opens its link; one that is not yet available opens nothing.
        row(list, 1).findViewById(R.id.rb).performClick();
        assertEquals(null, shadowOf(counter).getNextStartedActivity());
        row(list, 0).findViewById(R.id.rb).performClick();
        // The available row's intent carries its link in the url extra.
        assertEquals("https://counter.example/car", shadowOf(counter).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void counterGreysAnUnavailableRowWithoutHidingItsText() throws Exception {
        Home.signIn();
        CounterActivity counter = Robolectric.buildActivity(CounterActivity.class, tap(home(), 25)).setup().get();
        View list = counter.findViewById(R.id.xf);
        Home.waitFor(() -> ((RecyclerView) list).getAdapter() != null);
        // The second item is not yet available: its text is greyed out, on the disabled row background.
        View row = row(list, 1);
        // Compares resolved colour ints: the row text must use colour F, and the background must
        // have been inflated from drawable Y.
        assertEquals(counter.getColor(R.color.F), ((TextView) row.findViewById(R.id.u3)).getCurrentTextColor());
        assertEquals(R.drawable.Y, shadowOf(row.getBackground()).getCreatedFromResId());
    }

    @Test
    public void charityPaymentLinkCarriesTheAmountAndTheUser() throws Exception {
        Context context = Home.signIn();
        Intent open = tap(home(), 10);
        assertEquals(CharityListActivity.class.getName(), open.getComponent().getClassName());
        CharityListActivity charities = Robolectric.buildActivity(CharityListActivity.class, open).setup().get();
        View list = charities.findViewById(R.id.xf);
        // The charity list is read without a wait, so its two items must be present right after
        // setup.
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        ((EditText) charities.findViewById(R.id.yg)).setText("درمان");
        // Setting text on yg filters the list synchronously, down to one item.
        assertEquals(1, ((RecyclerView) list).getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.rb).performClick();
        // Lets 200 ms of main-looper time pass so that any work posted or delayed by the row click
        // runs before the started intent is read.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        CharityActivity charity = Robolectric.buildActivity(CharityActivity.class, shadowOf(charities).getNextStartedActivity()).setup().get();

        // The amount cleared: the app's own message, no payment page.
        charity.findViewById(R.id.L6).performClick();
        charity.findViewById(R.id.Z4).performClick();
        // The alert is added as a fragment, which the looper must process before it can be found
        // by its tag.
        ShadowLooper.idleMainLooper();
        View alert = charity.getSupportFragmentManager().findFragmentByTag("alert bottom sheet").getView();
        assertEquals("مبلغ پرداختی نمی تواند خالی باشد", ((TextView) alert.findViewById(R.id.K7)).getText().toString());
        assertEquals(null, shadowOf(charity).getNextStartedActivity());

        // 5,000 toman goes to the payment page as 50000 rial, with the user's mobile.
        charity.findViewById(R.id.bf).performClick();
        charity.findViewById(R.id.Z4).performClick();
        Intent page = shadowOf(charity).getNextStartedActivity();
        assertEquals(ExternalLinkWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The whole URL is compared, so the parameter order matters: c, a, n, f, then m, the
        // mobile read back with SharedPreferencesUtil.
        assertEquals("https://charity.example/pay?c=2&a=50000&n=ناشناس&f=ناشناس&m="
                + SharedPreferencesUtil.readStringSetting(context, "mobile"), page.getStringExtra("url"));
    }
}
