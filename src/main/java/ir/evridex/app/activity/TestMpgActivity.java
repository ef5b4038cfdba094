/*
 * Test screen for the MPG payment library. It keeps a running invoice number in shared preferences
 * under "invoiceLong", shows it in an edit field, and starts a fixed payment of 1000 when the pay
 * button is tapped. onCreate seeds and loads the counter, and startPayment increments and saves it
 * before each payment. The payment callbacks store the library's message in lastPayMessage and in
 * the "PayRequest" preference. onResume shows that message as toasts when the screen comes back to
 * the foreground.
 */
package ir.evridex.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvolor.mpg.MPG;
import com.pelvolor.mpg.MPGConfig;
import com.pelvolor.mpg.domain.callbacks.PaymentCallback;
import com.pelvolor.mpg.domain.receipt.Payment;
import com.pelvolor.mpg.domain.receipt.Receipt;

import ir.evridex.app.R;

import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.DialogUtils;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.UtilsStatusBar;

public class TestMpgActivity extends AppCompatActivity {
    Button chargeButton;
    Button payButton;
    Button billButton;
    Button setInvoiceButton;

    EditText invoiceInput;
    String title = "";
    String description = "";
    String amount = "";
    String mobile = "";
    String address = "";
    String email = "";
    String phone = "";
    String note = "";
    String reference = "";
    /**
     * Written by the success and failure callbacks and read by onResume; it lives only in memory,
     * while the same text is also saved under "PayRequest".
     */
    String lastPayMessage = "";
    String merchantId = "";
    /**
     * In-memory copy of the "invoiceLong" preference, refreshed only by updateInvoiceNumber, so
     * saving a value from the input field leaves it unchanged until the next payment reloads the
     * preference.
     */
    long invoiceNumber = 0;

    private static void onChargeClick(View view) {
    }

    private static void onPayClick(View view) {

    }

    private static void onBillClick(View view) {

    }

    private static void onChargeTap(View view) {
    }

    private static void onBillTap(View view) {

    }

    /**
     * Reloads the counter from preferences, adds one only for a payment, and writes it back; e.g.
     * a stored 100000000005 becomes 100000000006 for a payment and stays 100000000005 otherwise.
     */
    private void updateInvoiceNumber(boolean isPayment) {
        invoiceNumber = SharedPreferencesUtil.readLongSetting(this, "invoiceLong");

        if (isPayment) {
            invoiceNumber += 1;
        }
        SharedPreferencesUtil.saveLong(this, "invoiceLong", invoiceNumber);
    }

    private void startPayment(String mobile) {

        // Incrementing before the library call gives each payment attempt a new invoice number,
        // even when that attempt is later cancelled or fails.
        updateInvoiceNumber(true);
        MPGConfig mpgConfig = new MPGConfig(this, merchantId, mobile);
        mpgConfig.setShowReceiptEnable(false);
        mpgConfig.setLogo(R.mipmap.ic_launcher);
        // The library is set up with the config built above before newPayment starts this payment.
        MPG.init(mpgConfig);
        // The invoice number is passed as text, and the amount is fixed at 1000 whatever is typed
        // on this screen.
        MPG.newPayment(this, String.valueOf(invoiceNumber), 1000, new PaymentCallback() {
            @Override
            public void onCancel() {

            }

            // Only shows the receipt message; unlike onSuccess and onFailure, it stores nothing.
            @Override
            public void onComplete(boolean isConfirmed, Receipt<Payment> receipt) {
                try {
                    Toast.makeText(TestMpgActivity.this,
                            receipt.getMessage() + "", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.i("receipt.getMessage: ", receipt.getMessage() + "");
                }
            }

            // The failure message is kept in memory and also saved under "PayRequest", so onResume
            // can show it after the payment screen closes.
            @Override
            public void onFailure(Receipt<Payment> errorReceipt) {
                try {
                    lastPayMessage = errorReceipt.getMessage();
                    Toast.makeText(TestMpgActivity.this, errorReceipt.getMessage() + "", Toast.LENGTH_SHORT).show();
                    SharedPreferencesUtil.saveString(TestMpgActivity.this, "PayRequest", errorReceipt.getMessage());
                } catch (Exception e) {
                    Log.i("receipt.getMessage: ", errorReceipt.getMessage() + "");
                }
            }

            // Stores the message the same way as onFailure but shows no toast, so the success
            // message is only seen through onResume.
            @Override
            public void onSuccess(Receipt<Payment> successReceipt) {
                try {
                    lastPayMessage = successReceipt.getMessage();
                    SharedPreferencesUtil.saveString(TestMpgActivity.this, "PayRequest", successReceipt.getMessage());
                } catch (Exception e) {
                    Log.i("receipt.getMessage: ", successReceipt.getMessage() + "");
                }
            }
        });
    }

    private void payWithMobile(View view) {
        String mobile = SharedPreferencesUtil.readStringSetting(this, "mobile");
        // Drops the first character of the stored number and prefixes "98"; e.g. "0123" becomes
        // "98123". The stored value needs at least one character for substring(1).
        String mobile2 = "98" + mobile.substring(1);
        startPayment(mobile2);
    }

    /**
     * Saves the typed value as the new counter unless it equals the fixed string compared below.
     * The field must hold a decimal long for Long.parseLong. Because invoiceNumber is not
     * refreshed, a saved 500 shows up as invoice 501 on the next payment.
     */
    private void setInvoiceFromInput(View view) {
        if (!(invoiceInput.getText().toString().equals("\uE987"))) {
            SharedPreferencesUtil.saveLong(this, "invoiceLong", Long.parseLong(invoiceInput.getText().toString()));
        }

    }

    @Override
    public void onBackPressed() {
        // finish() does not return early, so the exit animation still runs after it.
        this.finish();
        ActivityAmination.animateExit(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_mpg);


        UtilsStatusBar.setStatusBarStyle(false, TestMpgActivity.this, getResources().getColor(R.color.colorPrimary), false);
        DialogUtils.showHeader(TestMpgActivity.this, "تست کتاب خانه ی پرداخت", "Back");

        invoiceInput = findViewById(R.id.edit);

        chargeButton = findViewById(R.id.charge);
        payButton = findViewById(R.id.pay);
        billButton = findViewById(R.id.bill);

        setInvoiceButton = findViewById(R.id.setInvoice);

        chargeButton.setOnClickListener(TestMpgActivity::onChargeClick);
        payButton.setOnClickListener(TestMpgActivity::onPayClick);
        billButton.setOnClickListener(TestMpgActivity::onBillClick);

        // A stored value of 0 is treated as unset and replaced by the starting counter
        // 100000000005; updateInvoiceNumber(false) then loads it without incrementing.
        long defaultInvoice = SharedPreferencesUtil.readLongSetting(this, "invoiceLong");
        if (defaultInvoice == 0) {

            SharedPreferencesUtil.saveLong(this, "invoiceLong", 100000000005L);
        }
        updateInvoiceNumber(false);
        // A view keeps only one click listener, so these assignments replace the ones set above
        // and are the handlers in effect.
        chargeButton.setOnClickListener(TestMpgActivity::onChargeTap);
        billButton.setOnClickListener(TestMpgActivity::onBillTap);
        payButton.setOnClickListener(view -> payWithMobile(view));
        setInvoiceButton.setOnClickListener(view -> setInvoiceFromInput(view));
        invoiceInput.setText("" + invoiceNumber);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow takes the same path as the back key, so it also plays the exit
        // animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    protected void onResume() {

        super.onResume();
        // Shows the counter used by the latest payment, since startPayment updates invoiceNumber
        // before the payment screen opens.
        invoiceInput.setText("" + invoiceNumber);
        // The saved preference outlives this activity instance, while lastPayMessage only covers
        // payments started from this instance.
        Toast.makeText(this, SharedPreferencesUtil.readStringSetting(this, "PayRequest") + "", Toast.LENGTH_SHORT).show();
        Toast.makeText(this, lastPayMessage + "", Toast.LENGTH_SHORT).show();

    }

}
