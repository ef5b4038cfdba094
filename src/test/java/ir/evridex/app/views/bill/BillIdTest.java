package ir.evridex.app.views.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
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
import org.robolectric.annotation.Config;

/** A water bill by its id: the app's check first, then the amount the stand-in holds for it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class BillIdTest {

    @Test
    public void invalidIdIsRefusedAndValidIdShowsItsAmount() throws Exception {
        Context context = Home.signIn();
        // As the home menu's key 54 (water) opens the screen.
        SharedPreferencesUtil.saveInteger(context, "BillServiceId", 54);
        Intent intent = new Intent(context, BillIDActivity.class).putExtra("Text", "قبض آب");
        BillIDActivity screen = Robolectric.buildActivity(BillIDActivity.class, intent).setup().get();
        EditText billId = screen.findViewById(R.id.billIdInput);

        billId.setText("1234");
        screen.findViewById(R.id.sendButton).performClick();
        Home.waitFor(() -> true);
        assertEquals("شناسه قبض آب حداقل باید 8 کاراکتر باشد", ((TextView) screen.findViewById(R.id.errorText)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        billId.setText("1234567815");
        screen.findViewById(R.id.sendButton).performClick();
        Home.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BillResultActivity.class.getName(), opened.getComponent().getClassName());
        BillResultActivity result = Robolectric.buildActivity(BillResultActivity.class, opened).setup().get();
        String amount = ((TextView) result.findViewById(R.id.value1Text)).getText().toString();
        assertEquals("125000", Utils.persianDigitsToEnglish(amount).replaceAll("\\D", ""));
        assertEquals("1234567815", Utils.persianDigitsToEnglish(((TextView) result.findViewById(R.id.contentValueText)).getText().toString()));
    }
}
