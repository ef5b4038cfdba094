/*
 * Buys a mobile top-up through the charge tab under Robolectric and checks what is kept
 * afterwards. The find and first helpers are also used by InternetPackageTest. find waits until a
 * fragment of the asked class in the activity's fragment manager has a view, and first lays out a
 * RecyclerView so its row at position 0 exists. The test reaches InternetAndChargeActivity through
 * the home menu and checks the refusal when no package is chosen. It then picks the first package,
 * pays from a wallet holding exactly its price and reads the recent numbers list.
 */
package ir.evridex.app.views.internetCharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.BottomSheet.ChargePacketSelectionBottomSheet;
import ir.evridex.app.utility.BottomSheet.PaymentBottomSheet;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;
import ir.evridex.app.views.internetCharge.Tabs.Charge.TabCharge;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mobile top-up: the home menu's key fetches the packages, a package for the number's operator is bought from the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class ChargeTest {

    /**
     * The one-element array lets the lambda keep its match. If several fragments match, the last
     * one in the manager's list is kept, and the lambda passed to Home.waitFor returns true once
     * any match has a view.
     */
    static Fragment find(AppCompatActivity activity, Class<?> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        Home.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * A RecyclerView in a test has no laid-out children until it is measured and laid out; at 1000
     * by 2000 the layout manager binds its first rows, so findViewByPosition(0) returns a view
     * instead of null.
     */
    static View first(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void chargeIsBoughtFromTheWalletAndItsNumberKept() throws Exception {
        // The config names the server's package versions, newer than none stored.
        Context context = Home.signInWithConfig();
        Home.topUp(context, 10000);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The item's Tabs list holds only charge, and the test then looks for TabCharge in the
        // opened screen.
        ModelMain item = ModelMain.deSerializeArray("[{\"Key\":1003,\"Text\":\"شارژ\",\"Help\":\"\",\"Type\":\"item\",\"Link\":\"\",\"Items\":[],\"Tabs\":[\"charge\"]}]").get(0);
        OnClickMainController.dispatchMenuClick(1003, home, null, item, 0);
        // The activity is started after the click, not during it, so the test peeks until one
        // exists before popping it.
        Home.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(InternetAndChargeActivity.class.getName(), opened.getComponent().getClassName());
        InternetAndChargeActivity screen = Robolectric.buildActivity(InternetAndChargeActivity.class, opened).setup().get();
        View tab = find(screen, TabCharge.class).getView();

        // No package chosen: the app's mark and its message, no request.
        assertEquals(View.GONE, tab.findViewById(R.id.d1).getVisibility());
        tab.findViewById(R.id.Dg).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.d1).getVisibility());
        assertEquals("لطفا مبلغ شارژ را انتخاب کنید.", ((TextView) tab.findViewById(R.id.d1)).getText().toString());
        // No sheet tagged alert bottom sheet may appear, which shows the click stopped at the
        // local check.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet"));

        tab.findViewById(R.id.F2).performClick();
        View packets = find(screen, ChargePacketSelectionBottomSheet.class).getView();
        // The package sheet's list is laid out by first, and its first row's rb view is clicked,
        // choosing the first package offered.
        View packet = first(packets.findViewById(R.id.xf));
        packet.findViewById(R.id.rb).performClick();
        tab.findViewById(R.id.Dg).performClick();
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        // Started activities are drained before paying, so the one checked afterwards comes from
        // the payment.
        find(screen, PaymentBottomSheet.class).getView().findViewById(R.id.Yd).performClick();
        Home.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(InquiryResultActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // 10000 topped up and 0 left means the first package cost the whole top-up.
        assertEquals(0, Home.balance(context));

        // The number bought for is among the recent top-ups.
        RecyclerView recent = tab.findViewById(R.id.xf);
        // The recent list is the tab's xf list and must hold exactly one row, the number just
        // bought for.
        Home.waitFor(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1);
        // Spaces are removed and Persian digits turned into English ones, so the comparison with
        // the stored mobile setting ignores both.
        String mobile = ((TextView) first(recent).findViewById(R.id.di)).getText().toString().replace(" ", "");
        assertEquals(Utils.persianDigitsToEnglish(mobile), ir.evridex.app.utility.SharedPreferencesUtil.readStringSetting(context, "mobile"));
    }
}
