/*
 * Buys an internet package through the internet tab, reusing find and first from ChargeTest. After
 * reaching InternetAndChargeActivity from the home menu, it waits until the AllSimType setting is
 * stored. It then picks the first sim type and the first package from their two sheets and pays
 * from a wallet holding the package's price. Finally it waits for one recent number to appear.
 */
package ir.evridex.app.views.internetCharge;

import static ir.evridex.app.views.internetCharge.ChargeTest.find;
import static ir.evridex.app.views.internetCharge.ChargeTest.first;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.BottomSheet.InternetPackageSelectionBottomSheet;
import ir.evridex.app.utility.BottomSheet.PaymentBottomSheet;
import ir.evridex.app.utility.BottomSheet.SelectSimTypeBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;
import ir.evridex.app.views.internetCharge.Tabs.Internet.TabInternet;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Internet package: sim type, package, bought from the wallet; the number is then among the recent ones. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class InternetPackageTest {

    @Test
    public void packageIsBoughtFromTheWallet() throws Exception {
        // The config names the server's package versions, newer than none stored.
        Context context = Home.signInWithConfig();
        Home.topUp(context, 50000);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The item's Tabs list holds only internet, so TabInternet is the tab looked up.
        ModelMain item = ModelMain.deSerializeArray("[{\"Key\":1004,\"Text\":\"اینترنت\",\"Help\":\"\",\"Type\":\"item\",\"Link\":\"\",\"Items\":[],\"Tabs\":[\"internet\"]}]").get(0);
        OnClickMainController.dispatchMenuClick(1004, home, null, item, 0);
        Home.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        InternetAndChargeActivity screen = Robolectric.buildActivity(InternetAndChargeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View tab = find(screen, TabInternet.class).getView();
        // The sim types are written to the AllSimType preference after the tab opens, and the
        // sheet is opened only once that setting exists, so its list has rows for first to bind.
        Home.waitFor(() -> SharedPreferencesUtil.readStringSetting(context, "AllSimType") != null);

        tab.findViewById(R.id.Fd).performClick();
        // Picking the first sim type leads straight to InternetPackageSelectionBottomSheet, and
        // picking a package there leads to the payment sheet without another click.
        first(find(screen, SelectSimTypeBottomSheet.class).getView().findViewById(R.id.xf)).findViewById(R.id.rb).performClick();
        first(find(screen, InternetPackageSelectionBottomSheet.class).getView().findViewById(R.id.xf)).findViewById(R.id.rb).performClick();
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        find(screen, PaymentBottomSheet.class).getView().findViewById(R.id.Yd).performClick();
        Home.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(InquiryResultActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // 50000 topped up and 0 left means the first package offered cost 50000.
        assertEquals(0, Home.balance(context));
        RecyclerView recent = tab.findViewById(R.id.xf);
        // The test ends once the recent list shows a single entry, and reaching that state is
        // itself the check.
        Home.waitFor(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1);
    }
}
