/*
 * Checks a wallet top-up through the payment gateway. The balance shown on WalletActivity must
 * stay the same until StubServer marks the invoice paid, then rise by exactly the amount. The flow
 * goes through the charge button, the amount sheet and the confirmation sheet to the gateway
 * intent. It then refreshes while the invoice is unpaid, pays it and refreshes again. balance
 * parses the displayed text, and sheet polls for a dialog fragment of the given type.
 */
package ir.evridex.app.views.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.BottomSheet.ConfrmationPaymentBottomInfoSheet;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.main.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The wallet: a gateway top-up that the balance shows only once paid. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class WalletTest {

    /**
     * Persian digits become ASCII and non-digits are dropped. Empty text would make parseLong
     * throw, which is why the test waits for non-empty text before its first call.
     */
    static long balance(TextView text) {
        return Long.parseLong(Utils.persianDigitsToEnglish(text.getText().toString()).replaceAll("\\D", ""));
    }

    /**
     * Returns the last matching fragment with a view, cast to DialogFragment; both sheet types
     * passed in are cast this way.
     */
    static DialogFragment sheet(WalletActivity wallet, Class<?> type) throws InterruptedException {
        DialogFragment[] found = new DialogFragment[1];
        Home.waitFor(() -> {
            for (Fragment f : wallet.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) found[0] = (DialogFragment) f;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void topUpChangesTheBalanceOnlyWhenPaid() throws Exception {
        Home.signIn();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balanceText = wallet.findViewById(R.id.balanceText);
        // The balance is loaded from the server after setup, so it starts out empty.
        Home.waitFor(() -> balanceText.getText().length() > 0);
        long start = balance(balanceText);

        wallet.findViewById(R.id.chargeButton).performClick();
        DialogFragment charge = sheet(wallet, ChargeWalletBottomSheet.class);
        ((EditText) charge.getView().findViewById(R.id.F2)).setText("50000");
        charge.getView().findViewById(R.id.Yd).performClick();
        DialogFragment confirm = sheet(wallet, ConfrmationPaymentBottomInfoSheet.class);
        while (shadowOf(wallet).getNextStartedActivity() != null) ;
        // The loop above drained the queue, so the next started intent is the gateway one this tap
        // causes.
        confirm.getView().findViewById(R.id.Z4).performClick();
        Home.waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Intent opened = shadowOf(wallet).getNextStartedActivity();
        // A chooser wrapper is unwrapped to reach the intent that carries the pay URL.
        if (Intent.ACTION_CHOOSER.equals(opened.getAction()))
            opened = opened.getParcelableExtra(Intent.EXTRA_INTENT);
        String payUrl = opened.getDataString();
        assertNotNull(payUrl);
        // 8 is the length of "invoice=", so the substring is everything after it up to the end of
        // the URL.
        String invoice = payUrl.substring(payUrl.indexOf("invoice=") + 8);

        // Unpaid at the gateway: the balance stays.
        wallet.findViewById(R.id.refreshButton).performClick();
        // The refresh counts as finished once the refresh button is visible again.
        Home.waitFor(() -> wallet.findViewById(R.id.refreshButton).getVisibility() == android.view.View.VISIBLE);
        assertEquals(start, balance(balanceText));

        StubServer.pay(invoice);
        wallet.findViewById(R.id.refreshButton).performClick();
        // Polls until the balance is exactly 50000 above the start; a start of 0, for example,
        // must reach 50000.
        Home.waitFor(() -> balance(balanceText) == start + 50000);
    }

}
