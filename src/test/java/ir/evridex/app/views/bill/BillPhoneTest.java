/*
 * Tests the phone-bill flow for the three menu keys through BillPhoneActivity and
 * BillResultActivity. open stores the key and builds the screen, and inquire types a number and
 * builds the result screen from the intent it starts. sheet finds an attached bottom sheet's view,
 * while label and amount read the result. One test takes a mobile number from refusal to a kept
 * contact that is renamed and then deleted, one checks the landline rules, and one pays at the
 * gateway and settles the bill through StubServer.pay. Each test reuses one signed-in context, so
 * what one screen stores is seen by the next screen opened.
 */
package ir.evridex.app.views.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.BillFactorBottomSheet;
import ir.evridex.app.utility.BottomSheet.ContactDetailsBillBottomSheet;
import ir.evridex.app.utility.BottomSheet.ContactDetailsBillEditBottomSheet;
import ir.evridex.app.utility.BottomSheet.DeleteBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.bill.billPhone.BillPhoneActivity;
import ir.evridex.app.views.bill.billResult.BillResultActivity;
import ir.evridex.app.views.main.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A phone bill by number (MCI, Irancell, landline): the number kept as a contact (edit, delete), and the bill paid at the gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class BillPhoneTest {

    /**
     * Waits until a fragment of the given type has a view, then returns that view. The one-slot
     * array gives the lambda somewhere to write, since a lambda may only read effectively final
     * locals.
     */
    static View sheet(AppCompatActivity activity, Class<?> type) throws InterruptedException {
        View[] found = new View[1];
        Home.waitFor(() -> {
            // Every fragment is checked on each pass; when several match, the last one in the list
            // wins.
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) found[0] = f.getView();
            // Returning true only once a view is found keeps the wait going while the sheet is
            // still being attached.
            return found[0] != null;
        });
        return found[0];
    }

    /** As the home menu's key opens the screen: 57 landline, 58 Irancell, 59 MCI mobile. */
    static BillPhoneActivity open(Context context, int key) {
        // The key is saved before the activity is built, so it is already stored when the screen
        // is created.
        SharedPreferencesUtil.saveInteger(context, "BillServiceId", key);
        // The title extra is the same for every key; the label on the result screen is what tells
        // the services apart.
        Intent intent = new Intent(context, BillPhoneActivity.class).putExtra("Text", "قبض همراه");
        return Robolectric.buildActivity(BillPhoneActivity.class, intent).setup().get();
    }

    static BillResultActivity inquire(BillPhoneActivity screen, String number) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.phoneInput)).setText(number);
        screen.findViewById(R.id.sendButton).performClick();
        // Waits with peek so the intent stays queued for the get below.
        Home.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // Fails at once if the send started anything other than the result screen.
        assertEquals(BillResultActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(BillResultActivity.class, opened).setup().get();
    }

    static String label(BillResultActivity result) {
        return ((TextView) result.findViewById(R.id.labelText)).getText().toString();
    }

    /**
     * Persian digits become ASCII and every non-digit is dropped before parsing, so a shown
     * 125,000 gives 125000; a text with no digits would make parseLong throw.
     */
    static long amount(BillResultActivity result) {
        return Long.parseLong(Utils.persianDigitsToEnglish(((TextView) result.findViewById(R.id.value1Text)).getText().toString()).replaceAll("\\D", ""));
    }

    @Test
    public void inquiredNumberIsKeptEditedAndDeleted() throws Exception {
        Context context = Home.signIn();
        BillPhoneActivity screen = open(context, 59);
        ((EditText) screen.findViewById(R.id.phoneInput)).setText("0912111");
        screen.findViewById(R.id.sendButton).performClick();
        assertEquals("شماره موبایل وارد شده صحیح نمی‌باشد.", ((TextView) screen.findViewById(R.id.errorText)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Key 59 with a 0912 number yields the label checked here, and the number is then kept as
        // a contact.
        assertEquals("قبض همراه اول", label(inquire(screen, "09121112233")));

        // A fresh screen for the same key loads the kept contacts; the wait holds until the
        // adapter has exactly one row.
        BillPhoneActivity again = open(context, 59);
        RecyclerView list = again.findViewById(R.id.contactsList);
        Home.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so the layout manager creates a view for
        // position 0; without this, findViewByPosition can return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("09121112233", ((TextView) row.findViewById(R.id.contactNumber)).getText().toString());
        assertEquals("قبض همراه اول", ((TextView) row.findViewById(R.id.contactTitle)).getText().toString());

        // Clicking the row is followed by clicks in the details sheet, and then the test waits for
        // ContactDetailsBillEditBottomSheet.
        row.performClick();
        sheet(again, ContactDetailsBillBottomSheet.class).findViewById(R.id.j5).performClick();
        View edit = sheet(again, ContactDetailsBillEditBottomSheet.class);
        ((EditText) edit.findViewById(R.id.qd)).setText("گوشی من");
        edit.findViewById(R.id.r5).performClick();
        // Layout is redone on every check, because the renamed title only reaches a row view once
        // the list is laid out again.
        Home.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            View first = list.getLayoutManager().findViewByPosition(0);
            return first != null && "گوشی من".equals(((TextView) first.findViewById(R.id.contactTitle)).getText().toString());
        });

        // The details sheet is looked up again because the earlier view reference may belong to a
        // sheet that has since closed.
        sheet(again, ContactDetailsBillBottomSheet.class).findViewById(R.id.i5).performClick();
        sheet(again, DeleteBottomSheet.class).findViewById(R.id.E7).performClick();
        // With its only contact removed, the screen hides the contacts block.
        Home.waitFor(() -> again.findViewById(R.id.contactsLayout).getVisibility() == View.GONE);
        // A third screen shows the deletion was stored and not only dropped from the list: once
        // its progress bar is gone, the contacts block is still hidden.
        BillPhoneActivity third = open(context, 59);
        Home.waitFor(() -> third.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, third.findViewById(R.id.contactsLayout).getVisibility());
    }

    @Test
    public void landlineNumberIsCheckedAsALandlineAndInquired() throws Exception {
        Context context = Home.signIn();
        BillPhoneActivity screen = open(context, 57);
        TextView error = screen.findViewById(R.id.errorText);
        // An empty field gets its own message, separate from the format check below.
        screen.findViewById(R.id.sendButton).performClick();
        assertEquals("شماره تلفن نمی‌تواند خالی باشد.", error.getText().toString());
        ((EditText) screen.findViewById(R.id.phoneInput)).setText("0211234");
        screen.findViewById(R.id.sendButton).performClick();
        assertEquals("شماره تلفن وارد شده صحیح نمی‌باشد.", error.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("قبض تلفن ثابت", label(inquire(screen, "02188776655")));
    }

    @Test
    public void billIsPaidAtTheGatewayAndThenSettled() throws Exception {
        Context context = Home.signIn();
        // Key 58 with a 0935 number gives the Irancell label and the amount 125000.
        BillResultActivity result = inquire(open(context, 58), "09353334455");
        assertEquals("قبض ایرانسل", label(result));
        assertEquals(125000, amount(result));
        result.findViewById(R.id.payButton).performClick();
        sheet(result, BillFactorBottomSheet.class).findViewById(R.id.fe).performClick();
        // The gateway is opened as a started activity; the wait holds until that intent is queued.
        Home.waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(result).getNextStartedActivity();
        // The browser intent may arrive wrapped in a chooser; in that case the inner intent
        // carries the pay url.
        if (Intent.ACTION_CHOOSER.equals(gateway.getAction()))
            gateway = gateway.getParcelableExtra(Intent.EXTRA_INTENT);
        String payUrl = gateway.getDataString();

        // Unpaid at the gateway: the bill is still due.
        assertEquals(125000, amount(inquire(open(context, 58), "09353334455")));
        // The invoice id is everything after "invoice=", whose eight characters are skipped: for a
        // url ending in ?invoice=42, StubServer.pay receives 42.
        StubServer.pay(payUrl.substring(payUrl.indexOf("invoice=") + 8));
        BillResultActivity settled = inquire(open(context, 58), "09353334455");
        // A settled bill shows 0, and pressing pay again only raises the toast checked below.
        assertEquals(0, amount(settled));
        settled.findViewById(R.id.payButton).performClick();
        assertEquals("قبض شما قبلا تسویه گردیده است.", ShadowToast.getTextOfLatestToast());
    }
}
