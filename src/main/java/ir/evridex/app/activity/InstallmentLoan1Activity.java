/*
 * Loan installment calculator: it reads amount, profit rate and duration, and shows the monthly
 * installment, total profit and grand total. The inputs may be filled in advance from Intent
 * extras. On a valid tap, InstallmentVam runs three times on the same inputs, once per result
 * mode, and setAmountText renders each result. The result card and share button appear only after
 * all three succeed. The share button and the row taps read back the rendered label and value
 * texts, so they show whatever the last successful calculation wrote.
 */
package ir.evridex.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.InstallmentVam;
import ir.evridex.app.utility.NumberTextWatcherForThousand;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.MainActivity;

public class InstallmentLoan1Activity extends BaseReminderActivity {
    Button calculateButton;
    TextInputEditText amountInput, profitRateInput, durationInput;
    TextView totalValue, installmentValue, profitValue;
    TextView totalLabel, installmentLabel, profitLabel;
    CardView resultCard;
    LinearLayout installmentRow, profitRow, totalRow;
    FloatingActionButton shareButton;
    /**
     * Last text copied by a result-row tap; each row listener overwrites it.
     */
    String shareText;

    @Override
    protected int getStatusBarColor() {
        return Utils.getColorCompat(R.color.z);
    }

    /**
     * Returns the "title" extra when it is non-null and non-empty. Otherwise, or if reading it
     * throws, it returns the built-in default title.
     */
    private String getTitleExtra() {
        try {
            String title = getIntent().getStringExtra("title");
            if (title != null && !title.equals("")) {
                return title;
            }
        } catch (Exception e) {
        }
        return "محاسبه اقساط وام";
    }

    public void setAmountText(String amount, TextView textView) {
        // Keeps only the part before the first dot, so "1250000.75" becomes "1250000" before it is
        // grouped with commas. Fractions of a rial are never shown.
        amount = amount.split("\\.")[0];
        amount = Utils.formatNumberWithCommas(amount);
        // The number is bolded through HTML with the rial unit after it.
        String htmlText = "<b>" + amount + "</b>  ریال";
        textView.setText(Html.fromHtml(htmlText));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the transition back to MainActivity is started once this activity is
        // finishing.
        ActivityAmination.backToActivity(this, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.X);
        FirebaseAnalytic.sendEvent("InstallmentLoanActivity_Open", this);

        // Resizes the window when the keyboard opens, so the inputs and button stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        UtilsStatusBar.setStatusBarStyle(false, this,
                getResources().getColor(R.color.z), false);

        Utils.setupToolbar(this, getTitleExtra(), "Back");

        // Initialize views
        amountInput = findViewById(R.id.Nc);
        profitRateInput = findViewById(R.id.Oc);
        durationInput = findViewById(R.id.Pc);
        calculateButton = findViewById(R.id.F5);

        installmentLabel = findViewById(R.id.Pj);
        profitLabel = findViewById(R.id.rk);
        totalLabel = findViewById(R.id.Dk);

        installmentValue = findViewById(R.id.l4);
        profitValue = findViewById(R.id.Se);
        totalValue = findViewById(R.id.Bj);
        resultCard = findViewById(R.id.y6);
        installmentRow = findViewById(R.id.Hc);
        profitRow = findViewById(R.id.Ic);
        totalRow = findViewById(R.id.Jc);
        shareButton = findViewById(R.id.T8);

        // Amount and duration get thousands-grouping watchers; the rate field gets the plain
        // watcher below.
        amountInput.addTextChangedListener(new NumberTextWatcherForThousand(amountInput));
        profitRateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A field holding only "0" or only "." is cleared. The setText call fires this
                // watcher again with an empty string, which matches neither check, so it does not
                // loop.
                if (editable.toString().equals("0")) {
                    profitRateInput.setText("");
                }
                if (editable.toString().equals(".")) {
                    profitRateInput.setText("");
                }
            }
        });
        durationInput.addTextChangedListener(new NumberTextWatcherForThousand(durationInput));

        // Pre-fills the inputs from the "Price", "Profit" and "Month" extras. If no extras were
        // passed, getExtras() returns null, the exception is swallowed, and the fields stay as
        // they are.
        try {
            String enterPriceString = getIntent().getExtras().getString("Price");
            String profitString = getIntent().getExtras().getString("Profit");
            String monthString = getIntent().getExtras().getString("Month");

            amountInput.setText(enterPriceString);
            profitRateInput.setText(profitString);
            durationInput.setText(monthString);
        } catch (Exception e) {

        }

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideKeyboard(InstallmentLoan1Activity.this);

                // Fields are checked in order and only the first failing one gets an error. An
                // amount shorter than six characters, such as "12345", is rejected as too small.
                if (amountInput.getText().toString().isEmpty()) {
                    amountInput.setError("مبلغ وام را وارد نمایید.");
                    return;
                }
                if (amountInput.getText().toString().length() < 6) {
                    amountInput.setError("مبلغ وام را صحیح نمایید.");
                    return;
                }
                if (profitRateInput.getText().toString().isEmpty()) {
                    profitRateInput.setError("نرخ سود وام را وارد نمایید.");
                    return;
                }
                if (durationInput.getText().toString().isEmpty()) {
                    durationInput.setError("مدت بازپرداخت را وارد نمایید.");
                    return;

                }

                try {
                    // The same three strings and the value 1 go to InstallmentVam each time. Only
                    // the mode changes: SIMPLE feeds the installment row, INTEREST the profit row,
                    // and TOTAL the total row.
                    String installment = InstallmentVam.calculateInstallment(
                            amountInput.getText().toString(),
                            profitRateInput.getText().toString(),
                            durationInput.getText().toString(),
                            1, InstallmentVam.MODE_SIMPLE);

                    String profit = InstallmentVam.calculateInstallment(
                            amountInput.getText().toString(),
                            profitRateInput.getText().toString(),
                            durationInput.getText().toString(),
                            1, InstallmentVam.MODE_INTEREST);

                    String totalAmount = InstallmentVam.calculateInstallment(
                            amountInput.getText().toString(),
                            profitRateInput.getText().toString(),
                            durationInput.getText().toString(),
                            1, InstallmentVam.MODE_TOTAL);

                    setAmountText(installment, installmentValue);
                    setAmountText(profit, profitValue);
                    setAmountText(totalAmount, totalValue);
                    // Results, the card and the share button change only when all three
                    // calculations return. Any exception leaves the earlier display as it was and
                    // shows a toast asking for careful input.
                    resultCard.setVisibility(View.VISIBLE);

                    shareButton.show();
                    FirebaseAnalytic.sendEvent("InstallmentLoan_Btn", InstallmentLoan1Activity.this);
                } catch (Exception e) {
                    Log.i("exection installement", e.getMessage());
                    Utils.showToast("لطفا تمامی ورودی ها را با دقت وارد نمایید.");
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds one line each for amount, rate and duration as typed, then one line each
                // for the three label/value rows as they are rendered.
                String text = "مبلغ وام : " + amountInput.getText().toString() + " ریال\n" +
                        "نرخ سود وام : " + profitRateInput.getText().toString() + " درصد\n" +
                        "مدت بازپرداخت : " + durationInput.getText().toString() + " ماه\n" +
                        installmentLabel.getText().toString() + " " + installmentValue.getText().toString() + "\n" +
                        profitLabel.getText().toString() + " " + profitValue.getText().toString() + "\n" +
                        totalLabel.getText().toString() + " " + totalValue.getText().toString();
                Utils.shareText(text, false, InstallmentLoan1Activity.this);
            }
        });

        //add listener to copy rows by tap

        installmentRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row copies its own label and value. The second argument is the clipboard
                // label passed to Utils.copyToClipboard.
                shareText = installmentLabel.getText().toString() + " " + installmentValue.getText().toString();
                Utils.copyToClipboard(shareText, "قسط ماهانه", InstallmentLoan1Activity.this);
            }
        });

        profitRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareText = profitLabel.getText().toString() + " " + profitValue.getText().toString();
                Utils.copyToClipboard(shareText, "سود وام", InstallmentLoan1Activity.this);
            }
        });

        totalRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareText = totalLabel.getText().toString() + " " + totalValue.getText().toString();
                Utils.copyToClipboard(shareText, "مجموع کل", InstallmentLoan1Activity.this);
            }
        });
    }
}
