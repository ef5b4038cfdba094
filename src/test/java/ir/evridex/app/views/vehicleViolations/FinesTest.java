/*
 * Runs the car fines flow under Robolectric, from entering a plate to paying one fine at the
 * gateway. In between, the options sheet charges the wallet, the result screen opens the fines
 * list with its total, and one fine's details are shown. Finally the inquired plate must appear in
 * the screen's history. number parses a formatted amount, opened takes the next started intent and
 * unwraps a chooser, and details starts the fines list from a result intent and lays the list out.
 * The gateway step is completed by passing the invoice from the pay URL to StubServer.pay.
 */
package ir.evridex.app.views.vehicleViolations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.vehicleViolations.bottomSheet.PlateInquiryOptionsBottomSheet;
import ir.evridex.app.views.vehicleViolations.bottomSheet.ViolationDetailsBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Vehicle fines: a plate inquired from the wallet, its fines and total from the stand-in, one fine paid at the gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class FinesTest {

    /**
     * Converts Persian digits to ASCII and strips every non-digit, so an amount shown as 800,000
     * with a currency word becomes 800000. Text with no digits leaves an empty string, and
     * parseLong throws on it.
     */
    static long number(CharSequence text) {
        return Long.parseLong(Utils.persianDigitsToEnglish(text.toString()).replaceAll("\\D", ""));
    }

    /**
     * The poll uses peek so that the intent stays queued until it is taken. A chooser intent is
     * replaced by the intent carried in its EXTRA_INTENT.
     */
    static Intent opened(android.app.Activity activity) throws InterruptedException {
        Home.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    /**
     * Copies ServiceId as a string whatever type the source extra had, together with
     * TransactionId, then starts the details screen. The wait for the adapter and the layout in a
     * 1000 by 3000 pixel box make findViewByPosition return bound rows for the callers.
     */
    static VehicleViolationsDetailsActivity details(Context context, Intent result) throws InterruptedException {
        Intent intent = new Intent(context, VehicleViolationsDetailsActivity.class)
                .putExtra("ServiceId", String.valueOf(result.getExtras().get("ServiceId")))
                .putExtra("TransactionId", result.getStringExtra("TransactionId"));
        VehicleViolationsDetailsActivity screen = Robolectric.buildActivity(VehicleViolationsDetailsActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.z);
        Home.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return screen;
    }

    @Test
    public void plateInquiryListsTheFinesAndOneIsPaid() throws Exception {
        Context context = Home.signIn();
        // Set before the screen is built, so the preference is in place during its setup.
        SharedPrefManager.putString("violation_type", "car");
        // 10000 is exactly the inquiry fee, since the balance must be 0 right after the inquiry.
        Home.topUp(context, 10000);
        Intent intent = new Intent(context, VehicleViolationsActivity.class).putExtra("Text", "خلافی خودرو").putExtra("Help", "");
        VehicleViolationsActivity screen = Robolectric.buildActivity(VehicleViolationsActivity.class, intent).setup().get();
        // The inputs are filled only once sixthLabel is enabled, so the screen's own setup does
        // not run after them.
        Home.waitFor(() -> screen.findViewById(R.id.sixthLabel).isEnabled());
        ((EditText) screen.findViewById(R.id.firstInput)).setText("12");
        ((TextView) screen.findViewById(R.id.sixthLabel)).setText("ب");
        ((EditText) screen.findViewById(R.id.thirdInput)).setText("345");
        ((EditText) screen.findViewById(R.id.secondInput)).setText("11");
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        // The loop above emptied the started-activity queue, so opened returns what the options
        // sheet starts.
        screen.findViewById(R.id.fifthLabel).performClick();
        Fragment[] sheet = new Fragment[1];
        Home.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof PlateInquiryOptionsBottomSheet && f.getView() != null) sheet[0] = f;
            return sheet[0] != null;
        });
        // After this tap the inquiry result opens and the wallet is at 0, so this option pays from
        // the wallet.
        sheet[0].getView().findViewById(R.id.ge).performClick();
        Intent result = opened(screen);
        assertEquals(InquiryResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, Home.balance(context));

        // The result's first button opens the plate's fines list.
        InquiryResultActivity shown = Robolectric.buildActivity(InquiryResultActivity.class, result).setup().get();
        Home.waitFor(() -> "مشاهده خلافی‌ها".equals(((TextView) shown.findViewById(R.id.btnPrimary)).getText().toString()));
        shown.findViewById(R.id.btnPrimary).performClick();
        Intent finesList = shadowOf(shown).getNextStartedActivity();
        assertEquals(VehicleViolationsDetailsActivity.class.getName(), finesList.getComponent().getClassName());
        VehicleViolationsDetailsActivity fines = details(context, finesList);
        // 800000 is the total across the plate's two fines.
        assertEquals(800000, number(((TextView) fines.findViewById(R.id.y)).getText()));
        RecyclerView list = fines.findViewById(R.id.z);
        assertEquals(2, list.getAdapter().getItemCount());
        android.view.View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("سرعت غیرمجاز", ((TextView) row.findViewById(R.id.sj)).getText().toString());
        // The poll succeeds only once the details sheet exists and its location text is filled.
        row.findViewById(R.id.V7).performClick();
        Home.waitFor(() -> {
            for (Fragment f : fines.getSupportFragmentManager().getFragments())
                if (f instanceof ViolationDetailsBottomSheet && f.getView() != null)
                    return ((TextView) f.getView().findViewById(R.id.Uk)).getText().toString().equals("بزرگراه همت");
            return false;
        });

        while (shadowOf(fines).getNextStartedActivity() != null) ;
        // The queue was drained above, so opened returns the gateway intent. The pay URL ends in
        // invoice= followed by the id, and indexOf plus 8, the length of "invoice=", cuts out the
        // id.
        row.findViewById(R.id.ge).performClick();
        String payUrl = opened(fines).getDataString();
        // Marks the invoice paid on the stub server, as the gateway would.
        StubServer.pay(payUrl.substring(payUrl.indexOf("invoice=") + 8));
        // The list is reopened from the original result intent so that it reloads. The total falls
        // from 800000 to 300000, so the paid fine was 500000, and that fine's pay control is now
        // disabled.
        VehicleViolationsDetailsActivity again = details(context, result);
        assertEquals(300000, number(((TextView) again.findViewById(R.id.y)).getText()));
        row = ((RecyclerView) again.findViewById(R.id.z)).getLayoutManager().findViewByPosition(0);
        assertFalse(row.findViewById(R.id.ge).isEnabled());
        // The gateway payment leaves the wallet untouched at 0.
        assertEquals(0, Home.balance(context));

        // The inquired plate is kept in the screen's history.
        VehicleViolationsActivity back = Robolectric.buildActivity(VehicleViolationsActivity.class, intent).setup().get();
        RecyclerView plates = back.findViewById(R.id.violationsList);
        Home.waitFor(() -> plates.getAdapter() != null && plates.getAdapter().getItemCount() == 1);
        assertEquals(android.view.View.VISIBLE, back.findViewById(R.id.firstPanel).getVisibility());
    }
}
