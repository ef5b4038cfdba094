/*
 * Drives three cheque screens under Robolectric. Each test signs in, dispatches a home menu key
 * through OnClickMainController, follows the started intent with next and builds the screen it
 * names, then types into its fields and clicks. Lost-cheque search checks the result screen and
 * the history list. Credit validation checks the three price fields, reads the payment page over
 * HTTP and calls StubServer.pay before opening the history. The Sayad bank list is filtered, a
 * bank page is opened, and the list is opened again from home. texts flattens a view tree into
 * pipe-separated text so that list rows can be matched as plain strings.
 */
package ir.evridex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import java.net.URL;
import java.util.Scanner;

import stubserver.StubServer;

/** Lost-cheque search, credit validation and the Sayad bank list, each opened from its home menu key. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class ChequeToolsTest {

    /**
     * Shaba shared by the search tests. With serial 445566 the result is the stolen status; with
     * 445567 it is the other status. So the outcome depends on the pair, not on the shaba alone.
     */
    static final String LOST_SHABA = "120170000000123456789012";

    /** Signs in, taps the home menu key and builds the screen that it starts. */
    static <T extends Activity> T open(int key, Class<T> screen) throws Exception {
        Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // Dispatches the click directly with a one-item ModelMain built for the key, instead of
        // touching a rendered menu row; the null and 0 arguments are passed as they stand.
        OnClickMainController.dispatchMenuClick(key, home, null, item(key), 0);
        return next(home, screen);
    }

    static ModelMain item(int key) {
        // Builds a minimal menu item by deserialising a one-element JSON array in which only Key
        // varies. For key 4 the text reads [{"Key":4,"Text":"",...}], with empty Items and Tabs
        // arrays.
        return ModelMain.deSerializeArray("[{\"Key\":" + key + ",\"Text\":\"\",\"Help\":\"\",\"Type\":\"item\","
                + "\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
    }

    public static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        Intent[] next = new Intent[1];
        // Polls both the activity and its application for a started intent, since the screen may
        // be started through either context. The assignment inside the condition keeps whichever
        // intent was found in next[0].
        Home.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(from.getApplication()).getNextStartedActivity()) != null);
        // Fails with a class-name mismatch when the started intent targets another screen, before
        // anything is built.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        // Builds the target from the started intent itself, so its extras reach the new screen as
        // they would on a real launch.
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Joins the text of every TextView in the tree, depth first, each followed by '|'. A row with
     * cells A and B yields "A|B|", which is why the assertions search for "|value|" or "value|".
     */
    static String texts(View view) {
        // A RecyclerView creates item views only after a layout pass, so it is first measured and
        // laid out at exactly 1080 by 4000 pixels. Rows beyond that height would not be bound and
        // would be missing from the result.
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    static SadActivity search(String shaba, String serial) throws Exception {
        // Opens the screen for menu key 4, types the shaba into Gg and the serial into Eg, and
        // clicks M5. It returns the same screen so that callers can follow the started result or
        // read the field errors.
        SadActivity sad = open(4, SadActivity.class);
        type(sad, R.id.Gg, shaba);
        type(sad, R.id.Eg, serial);
        sad.findViewById(R.id.M5).performClick();
        return sad;
    }

    @Test
    public void aReportedChequeIsFoundStolenAndKeptInTheHistory() throws Exception {
        SadActivity sad = search(LOST_SHABA, "445566");
        SearchResultActivity result = next(sad, SearchResultActivity.class);
        assertEquals("سرقتی/مفقودی", text(result, R.id.mg));
        assertEquals("", text(sad, R.id.Gg));

        // z5 on the search screen starts the history screen. Its list R2 is read through texts,
        // which also lays the list out so its rows exist.
        sad.findViewById(R.id.z5).performClick();
        SadHistoryActivity history = next(sad, SadHistoryActivity.class);
        String rows = texts(history.findViewById(R.id.R2));
        // startsWith checks the very first text in the list, so the first row must begin with the
        // status word.
        assertTrue(rows, rows.contains(LOST_SHABA) && rows.contains("|445566|") && rows.startsWith("سرقتی|"));
    }

    @Test
    public void anUnreportedChequeIsNotStolen() throws Exception {
        SearchResultActivity result = next(search(LOST_SHABA, "445567"), SearchResultActivity.class);
        assertEquals("غیر سرقتی", text(result, R.id.mg));
    }

    @Test
    public void searchInputsAreCheckedByTheAppThenByTheServer() throws Exception {
        // An empty shaba is refused on the device, with the error set on Gg.
        SadActivity sad = search("", "445566");
        assertEquals(" شماره شبا را وارد نمایید.", ((EditText) sad.findViewById(R.id.Gg)).getError().toString());
        // 23 digits, one short of the 24 that the length message requires.
        type(sad, R.id.Gg, "12017000000012345678901");
        sad.findViewById(R.id.M5).performClick();
        assertEquals("شماره شبا می بایست 24 رقم باشد.", ((EditText) sad.findViewById(R.id.Gg)).getError().toString());
        type(sad, R.id.Gg, LOST_SHABA);
        // A three-digit serial gets the app's own serial error on Eg.
        type(sad, R.id.Eg, "445");
        sad.findViewById(R.id.M5).performClick();
        assertEquals("شماره سریال چک را صحیح وارد نمایید.", ((EditText) sad.findViewById(R.id.Eg)).getError().toString());

        // the serial passes the app's length check; the server refuses it
        type(sad, R.id.Eg, "44a5");
        sad.findViewById(R.id.M5).performClick();
        // The server's refusal arrives as a dialog rather than a field error, so the wait scans
        // every showing dialog's view tree for its message.
        Home.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && texts(dialog.getWindow().getDecorView()).contains("شماره سریال وارد شده صحیح نمی باشد!")));
        // The refusal leaves the search screen in place; no result screen is started.
        assertEquals(null, shadowOf(sad).getNextStartedActivity());
    }

    static ValidationActivity validate(String mobile, String code) throws Exception {
        // Opens the screen for menu key 7, types the mobile into c2 and the national code into k2,
        // and clicks b5.
        ValidationActivity screen = open(7, ValidationActivity.class);
        type(screen, R.id.c2, mobile);
        type(screen, R.id.k2, code);
        screen.findViewById(R.id.b5).performClick();
        return screen;
    }

    @Test
    public void creditValidationShowsItsPriceAndPaymentLinkAndTheHistoryShowsThePayment() throws Exception {
        ValidationActivity screen = validate("09121234567", "0013542419");
        // The wait ends once J3 holds text; the three amounts are then checked together: F2 100000
        // plus t3 10000 gives the J3 total of 110000.
        Home.waitFor(() -> !text(screen, R.id.J3).isEmpty());
        assertEquals("100000 ریال", text(screen, R.id.F2));
        assertEquals("10000 ریال", text(screen, R.id.t3));
        assertEquals("110000 ریال", text(screen, R.id.J3));
        // Reads the whole payment page: the \\A delimiter makes next() return the entire stream as
        // one token, which must report 110000 as unpaid.
        try (Scanner page = new Scanner(new URL(screen.paymentLink).openStream(), "UTF-8")) {
            assertEquals("unpaid: 110000", page.useDelimiter("\\A").next());
        }

        // The invoice id is everything after "invoice=", at indexOf plus that marker's 8
        // characters; for a link ending in invoice=42 the id is "42". The id is passed to
        // StubServer.pay before the history is opened.
        StubServer.pay(screen.paymentLink.substring(screen.paymentLink.indexOf("invoice=") + 8));
        screen.findViewById(R.id.v9).performClick();
        ValidationHistoryActivity history = next(screen, ValidationHistoryActivity.class);
        // The history list fills asynchronously, so the wait looks for the national code followed
        // by '|' before the rows are read.
        Home.waitFor(() -> texts(history.findViewById(R.id.xf)).contains("0013542419|"));
        String rows = texts(history.findViewById(R.id.xf));
        assertTrue(rows, rows.contains("|تراکنش موفق|"));
    }

    @Test
    public void anInvalidMobileOrNationalCodeGetsTheAppsMessageBeforeAnyRequest() throws Exception {
        // An empty mobile and a national code differing from the accepted one only in its last
        // digit both fail, each message shown in its own TextView.
        ValidationActivity screen = validate("", "0013542418");
        assertEquals("شماره موبایل وارد شده صحیح نمی باشد.", text(screen, R.id.T0));
        assertEquals("کد ملی وارد شده صحیح نمی باشد.", text(screen, R.id.V0));
        type(screen, R.id.c2, "09121234567");
        type(screen, R.id.k2, "");
        screen.findViewById(R.id.b5).performClick();
        // Gives any request the click might start 300 ms, then runs pending main-thread work. The
        // empty J3 and payment link then show that nothing was fetched, rather than that nothing
        // had arrived yet.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", text(screen, R.id.J3));
        assertEquals("", screen.paymentLink);
    }

    @Test
    public void theSayadBankListIsFetchedShownAndFilteredThenOpenedFromItsStoredVersion() throws Exception {
        Home.signInWithConfig();
        SaiadListBankActivity list = open(2, SaiadListBankActivity.class);
        RecyclerView banks = list.findViewById(R.id.xf);
        String names = texts(banks);
        assertTrue(names, names.contains("بانک ملی") && names.contains("بانک ملت"));
        type(list, R.id.yg, "ملت");
        // Typing into yg filters the adapter at once, leaving one bank.
        assertEquals(1, banks.getAdapter().getItemCount());
        // a bank opens its page
        texts(banks);
        // The texts call just before is there for its layout pass: it binds the filtered row so
        // that getChildAt(0) returns it. Clicking K on that row starts an intent whose data string
        // is fetched as a URL.
        banks.getChildAt(0).findViewById(R.id.K).performClick();
        try (Scanner page = new Scanner(new URL(shadowOf(list).getNextStartedActivity().getDataString()).openStream(), "UTF-8")) {
            // The fetched page must begin with the bank's heading.
            assertTrue(page.useDelimiter("\\A").next().startsWith("<h1>بانک ملت</h1>"));
        }

        // the stored list has the server's version: the next tap opens it without asking again
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // A fresh home is built and drained as in open. The assertion reads the intent
        // immediately, without waitFor, so the list screen must start synchronously from what was
        // stored on the first visit.
        OnClickMainController.dispatchMenuClick(2, home, null, item(2), 0);
        assertEquals(SaiadListBankActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
