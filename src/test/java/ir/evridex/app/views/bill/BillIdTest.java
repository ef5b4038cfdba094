/*
 * Drives the water-bill screens under Robolectric. Home.signIn gives the context, BillServiceId 54
 * is stored in preferences, BillIDActivity is built with a title extra, and its send button is
 * clicked. A short id must leave an error text and start nothing. A ten-digit id must start
 * BillResultActivity, which is built from that same intent and read for its amount and id.
 * billResult repeats the valid path and returns the controller, so the save tests can either use
 * the screen directly or recreate it while a save dialog is open.
 */
package ir.evridex.app.views.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.bill.billID.BillIDActivity;
import ir.evridex.app.views.bill.billResult.BillResultActivity;
import ir.evridex.app.views.main.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A water bill by its id: the app's check first, then the amount the stand-in holds for it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class BillIdTest {

    @Test
    public void invalidIdIsRefusedAndValidIdShowsItsAmount() throws Exception {
        // Sign-in comes first; the preference and both intents are built on the context it
        // returns.
        Context context = Home.signIn();
        // As the home menu's key 54 (water) opens the screen.
        SharedPreferencesUtil.saveInteger(context, "BillServiceId", 54);
        Intent intent = new Intent(context, BillIDActivity.class).putExtra("Text", "قبض آب");
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be found and clicked.
        BillIDActivity screen = Robolectric.buildActivity(BillIDActivity.class, intent).setup().get();
        EditText billId = screen.findViewById(R.id.billIdInput);

        // Four characters are below the eight-character minimum that the expected message names,
        // so the id is refused without opening any screen.
        billId.setText("1234");
        screen.findViewById(R.id.sendButton).performClick();
        // The condition is true at once, so this wait asks for nothing; it only lets Home.waitFor
        // run once before the error text is read.
        Home.waitFor(() -> true);
        assertEquals("شناسه قبض آب حداقل باید 8 کاراکتر باشد", ((TextView) screen.findViewById(R.id.errorText)).getText().toString());
        // getNextStartedActivity returns null when nothing was started, which shows the refused id
        // opened no result screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        billId.setText("1234567815");
        screen.findViewById(R.id.sendButton).performClick();
        // peek leaves the intent queued, so the get on the next line can still take it.
        Home.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BillResultActivity.class.getName(), opened.getComponent().getClassName());
        // Building from the captured intent gives the result screen exactly the extras the id
        // screen passed.
        BillResultActivity result = Robolectric.buildActivity(BillResultActivity.class, opened).setup().get();
        String amount = ((TextView) result.findViewById(R.id.value1Text)).getText().toString();
        // The shown amount may hold Persian digits and separators: digits are converted first,
        // then every non-digit is removed, so a grouped value such as 125,000 reduces to 125000.
        assertEquals("125000", Utils.persianDigitsToEnglish(amount).replaceAll("\\D", ""));
        assertEquals("1234567815", Utils.persianDigitsToEnglish(((TextView) result.findViewById(R.id.contentValueText)).getText().toString()));
    }

    /** The result screen of a water bill, as the bill id screen opens it. */
    static ActivityController<BillResultActivity> billResult() throws Exception {
        // Same steps as the test above, with the short id left out.
        Context context = Home.signIn();
        SharedPreferencesUtil.saveInteger(context, "BillServiceId", 54);
        Intent intent = new Intent(context, BillIDActivity.class).putExtra("Text", "قبض آب");
        BillIDActivity screen = Robolectric.buildActivity(BillIDActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.billIdInput)).setText("1234567815");
        screen.findViewById(R.id.sendButton).performClick();
        Home.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Returns the controller rather than the activity, so a caller can still call recreate()
        // on it.
        return Robolectric.buildActivity(BillResultActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
    }

    @Test
    public void aFileSavedWhereTheUserPicksEndsItsDownloadThread() throws Exception {
        // get() unwraps the activity that setup() already prepared; this test never recreates it.
        BillResultActivity result = billResult().get();
        // A paid paper bill opens the download sheet; its file is saved where the user picks.
        Home.saveWherePicked(result, Home.askWhereToSave(result, "bill"), "bill");
    }

    @Test
    public void aSaveDialogAnsweredAfterTheScreenIsRecreatedLeavesItOpen() throws Exception {
        ActivityController<BillResultActivity> shown = billResult();
        // The picker intent is kept so its reply can be delivered after the screen has been
        // replaced.
        Intent picker = Home.askWhereToSave(shown.get(), "bill");
        // The phone is turned while the system's save dialog is open: its answer reaches a new screen.
        BillResultActivity result = shown.recreate().get();
        // The uri comes from Home.pickedDocument under the same name that askWhereToSave was
        // given, "bill".
        shadowOf(result).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Home.pickedDocument("bill")));
        // Idling the main looper lets any work the reply posted finish before the screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated screen must stay open and still show the bill id it was opened with.
        assertTrue(!result.isFinishing());
        assertEquals("1234567815", Utils.persianDigitsToEnglish(((TextView) result.findViewById(R.id.contentValueText)).getText().toString()));
    }
}
