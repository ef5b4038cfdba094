/*
 * Runs the loan installment calculator screen. onCreate inflates the layout, binds the views,
 * wires the listeners and watchers, then prefills price, profit and months from intent extras.
 * Picking a loan model or a spacing option in a bottom sheet sets loanType and spaceIndex, and
 * picking a model also resets spaceIndex and shows or hides the optional section. Submit runs
 * calculate, which checks every field, marks each bad one with an error text and background, and
 * only when all pass opens the result sheet with the amount in toman, months, profit, spacing and
 * loan type. bindViews must run before setListeners and the watchers, since they use the bound
 * fields.
 */
package ir.evridex.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.VamModelBottomSheet;
import ir.evridex.app.utility.BottomSheet.VamSpaceBottomSheet;
import ir.evridex.app.utility.BottomSheet.calculaVamInstalment.CalculatVamInstalmentBottomSheet;
import ir.evridex.app.utility.ComponentControler;
import ir.evridex.app.utility.Loan.Installment;
import ir.evridex.app.utility.NumberTextWatcherForThousandEdittext;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.main.MainActivity;

/**
 * محاسبه اقساط وام
 */
public class InstallmentLoanActivity extends BaseReminderActivity {
    // 1: installment loan, 2: qard al-hasaneh loan
    int loanType = 1;
    /**
     * Spacing option chosen in the space sheet, passed to the result sheet as a string;
     * selectModel puts it back to 1.
     */
    int spaceIndex = 1;

    TextView spaceText;
    TextView typeError;
    TextView priceError;
    TextView modelText;
    /**
     * Holds digits with thousands commas added by its watcher, so calculate strips commas before
     * parsing.
     */
    EditText priceInput;
    TextView profitError;
    EditText profitInput;
    TextView monthsError;
    EditText monthsInput;
    TextView duplicateView;

    /**
     * Shown only when loanType is 1 and hidden when it is 2.
     */
    LinearLayout optionalLayout;
    TextView unitLabel;
    TextView submitButton;

    /**
     * Fills every view field; any method that reads a field before this runs gets null.
     */
    private void bindViews() {
        submitButton = findViewById(R.id.F5);
        priceInput = findViewById(R.id.F2);
        modelText = findViewById(R.id.V3);
        unitLabel = findViewById(R.id.j7);
        spaceText = findViewById(R.id.Q1);
        profitInput = findViewById(R.id.M2);
        monthsInput = findViewById(R.id.P1);
        priceError = findViewById(R.id.d1);
        profitError = findViewById(R.id.f1);
        monthsError = findViewById(R.id.R0);
        duplicateView = findViewById(R.id.R0);
        typeError = findViewById(R.id.t1);
        optionalLayout = findViewById(R.id.Kb);
    }

    /**
     * Uses the "title" extra when it is present and non-empty, and falls back to the fixed Persian
     * title when it is missing, empty, or reading the intent throws.
     */
    private String getScreenTitle() {
        try {
            String title = getIntent().getStringExtra("title");
            if (title != null && !title.equals("")) return title;
            return "محاسبه اقساط وام";
        } catch (Exception exception) {
            return "محاسبه اقساط وام";
        }
    }

    private void setListeners() {
        // The sheet callback stores the display name in the view and the index that calculate
        // later sends on.
        spaceText.setOnClickListener(view -> VamSpaceBottomSheet.show(this, (name, spaceIndex) -> {
            spaceText.setText(name);
            this.spaceIndex = spaceIndex;
        }));

        // The chosen model goes through selectModel, so each new model also resets the spacing
        // index.
        modelText.setOnClickListener(view -> VamModelBottomSheet.showVamModel(this, (name, type) -> selectModel(type, name)));

        modelText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the type error as soon as a model name appears, without waiting for the
                // next submit.
                if (!modelText.getText().toString().equals("")) {
                    typeError.setVisibility(View.GONE);
                    modelText.setBackgroundResource(R.drawable.w0);
                }
            }
        });

        submitButton.setOnClickListener(view -> calculate());
    }

    private void animateFields() {
        // Each of the three inputs gets an error watcher tied to its own error label, a clear
        // button and focus styling; the runnables are posted to the main looper, so they run after
        // onCreate returns, in the order they were posted.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(priceInput, false, priceError);
            AnimationViews.setupClearButton(priceInput);
            AnimationViews.applyFocusStyle(priceInput);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(monthsInput, false, monthsError);
            AnimationViews.setupClearButton(monthsInput);
            AnimationViews.applyFocusStyle(monthsInput);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(profitInput, false, profitError);
            AnimationViews.setupClearButton(profitInput);
            AnimationViews.applyFocusStyle(profitInput);
        }, 20);
    }

    /**
     * A rial amount has one more digit than the same amount in toman, so the price field allows
     * one more character in rial mode (15 against 14).
     */
    private void updateUnitLabel() {
        if (convertTomanToRial.isRialMode(this)) {
            unitLabel.setText("ریال");
            ComponentControler.setMaxLength(priceInput, 15);
        } else {
            unitLabel.setText("تومان");
            ComponentControler.setMaxLength(priceInput, 14);
        }
    }

    /**
     * Type 1 shows the optional section and type 2 hides it; any other value leaves its visibility
     * as it was.
     */
    private void selectModel(int type, String name) {
        spaceIndex = 1;
        modelText.setText(name);
        loanType = type;
        if (loanType == 1) {
            optionalLayout.setVisibility(View.VISIBLE);
        } else if (loanType == 2) {
            optionalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each field group is checked on its own and isValid is only ever cleared, so one press shows
     * errors for every bad field at once.
     */
    public void calculate() {
        boolean isValid = true;

        if (modelText.getText().toString().length() == 0) {
            typeError.setText("نوع وام نمی\u200cتواند خالی باشد.");
            AnimationViews.fadeInViewDown(typeError, 500);
            AnimationViews.fadeInViewDown(priceError, 500);
            modelText.setBackgroundResource(R.drawable.u0);
            isValid = false;
        } else {
            typeError.setVisibility(View.GONE);
            modelText.setBackgroundResource(R.drawable.w0);
        }

        // The minimum is checked by character count with commas included. In toman mode "100,000"
        // has 7 characters and passes; in rial mode "1,000,000" has 9 characters, which is
        // 1,000,000 rial or 100,000 toman. adjustText adapts the shared message to the current
        // unit.
        if (priceInput.getText().toString().length() == 0) {
            priceError.setText("مبلغ وام نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(priceError, 500);
            priceInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        } else if (convertTomanToRial.isRialMode(this)) {
            if (priceInput.getText().toString().length() >= 9) {
                priceError.setVisibility(View.GONE);
                priceInput.setBackgroundResource(R.drawable.w0);
            } else {
                priceError.setText(convertTomanToRial.adjustText(this, "حداقل مبلغ وام 100,000 تومان است."));
                AnimationViews.fadeInViewDown(priceError, 500);
                priceInput.setBackgroundResource(R.drawable.u0);
                isValid = false;
            }
        } else {
            if (priceInput.getText().toString().length() >= 7) {
                priceError.setVisibility(View.GONE);
                priceInput.setBackgroundResource(R.drawable.w0);
            } else {
                priceError.setText(convertTomanToRial.adjustText(this, "حداقل مبلغ وام 100,000 تومان است."));
                AnimationViews.fadeInViewDown(priceError, 500);
                priceInput.setBackgroundResource(R.drawable.u0);
                isValid = false;
            }
        }

        // Checks run in order and the first match sets the message. For example, "3" fails for
        // loanType 2 (under 4) but passes for loanType 1, and "250" fails for either type (over
        // 200).
        if (!Utils.isNotEmpty(monthsInput.getText().toString())) {
            monthsError.setText("تعداد اقساط نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(monthsError, 500);
            monthsInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        } else if (monthsInput.getText().toString().equals("0")) {
            monthsError.setText("تعداد اقساط وام نمی تواند 0 باشد.");
            AnimationViews.fadeInViewDown(monthsError, 500);
            monthsInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        } else if (Integer.parseInt(monthsInput.getText().toString()) < 4 && loanType == 2) {
            monthsError.setText("تعداد اقساط وام قرض الحسنه نمی تواند کمتر از 4 باشد.");
            AnimationViews.fadeInViewDown(monthsError, 500);
            monthsInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        } else if (Integer.parseInt(monthsInput.getText().toString()) > 200) {
            monthsError.setText("تعداد اقساط نمی تواند از 200 بیشتر باشد.");
            AnimationViews.fadeInViewDown(monthsError, 500);
            monthsInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        } else if (!monthsInput.getText().toString().equals("")) {
            // For loanType 2 a count that Installment.isYearStart flags is rejected, and the
            // message quotes the entered count.
            if (loanType == 2 && Installment.isYearStart(Integer.parseInt(monthsInput.getText().toString()))) {
                monthsError.setText("وام قرض الحسنه نمی\u200cتواند " + monthsInput.getText().toString() + " قسط باشد.");
                AnimationViews.fadeInViewDown(monthsError, 500);
                monthsInput.setBackgroundResource(R.drawable.u0);
                isValid = false;
            } else {
                monthsError.setVisibility(View.GONE);
                monthsInput.setBackgroundResource(R.drawable.w0);
            }
        }

        // For loanType 1 an empty profit is accepted (sent as "0" later). For loanType 2 an empty
        // value or zero is rejected. Because && binds tighter than ||, a lone "." is rejected for
        // either type. Anything above 999 fails for both types, and a parse failure lands in the
        // catch with the same message.
        try {
            if (profitInput.getText().toString().length() == 0 && loanType == 1) {
                profitError.setVisibility(View.GONE);
                profitInput.setBackgroundResource(R.drawable.w0);
            } else {
                if (profitInput.getText().toString().length() < 1 && loanType == 2) {
                    profitError.setText("سود وام قرض الحسنه حداقل باید یک درصد باشد.");
                    AnimationViews.fadeInViewDown(profitError, 500);
                    profitInput.setBackgroundResource(R.drawable.u0);
                    isValid = false;
                } else if (Float.parseFloat(profitInput.getText().toString()) == 0.0F && loanType == 2 || profitInput.getText().toString().trim().equals(".")) {
                    profitError.setText("سود وام قرض الحسنه حداقل باید یک درصد باشد.");
                    AnimationViews.fadeInViewDown(profitError, 500);
                    profitInput.setBackgroundResource(R.drawable.u0);
                    isValid = false;
                } else if (Float.parseFloat(profitInput.getText().toString()) > 999.0F) {
                    profitError.setText("نرخ سود نمی تواند از 999 بیشتر باشد.");
                    AnimationViews.fadeInViewDown(profitError, 500);
                    profitInput.setBackgroundResource(R.drawable.u0);
                    isValid = false;
                } else {
                    profitError.setVisibility(View.GONE);
                    profitInput.setBackgroundResource(R.drawable.w0);
                }
            }
        } catch (Exception ignored) {
            profitError.setText("سود وام قرض الحسنه حداقل باید یک درصد باشد.");
            AnimationViews.fadeInViewDown(profitError, 500);
            profitInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        }

        if (isValid) {
            // Empty profit is sent as "0".
            String profit = "0";
            if (!profitInput.getText().toString().equals("")) {
                profit = profitInput.getText().toString();
            }

            // The result sheet always gets toman. In rial mode "1,500,000" becomes 1500000 / 10 =
            // "150000", and integer division drops the last digit; in toman mode only the commas
            // are removed.
            String billAmountStr = convertTomanToRial.isRialMode(this)
                    ? (Long.parseLong(priceInput.getText().toString().replace(",", "")) / 10L) + ""
                    : priceInput.getText().toString().replace(",", "");

            // Arguments go as amount, months, profit, spacing index, then the loan type as an int.
            CalculatVamInstalmentBottomSheet.showSheet(
                    this,
                    billAmountStr,
                    monthsInput.getText().toString(),
                    profit,
                    spaceIndex + "",
                    loanType
            );
        }
    }

    @Override
    public void onBackPressed() {
        // Plays the exit transition toward MainActivity after the default back handling.
        super.onBackPressed();
        ActivityAmination.exitAnimation(this, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.X);
        // Logs an analytics open event each time the screen is created.
        FirebaseAnalytic.sendEvent("InstallmentLoanActivity_Open", this);
        // The window shrinks above the keyboard instead of covering the fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        Utils.setupToolbar(this, getScreenTitle(), "Back");

        bindViews();
        setListeners();
        animateFields();
        // Sets the unit label and the price length limit before the prefill below, so the
        // prefilled amount shows under the right unit.
        updateUnitLabel();

        // The comma formatter is added first. The second watcher clears a lone "0" or "." so an
        // amount cannot start with them; the empty text it sets matches neither check, so it does
        // not loop.
        priceInput.addTextChangedListener(new NumberTextWatcherForThousandEdittext(priceInput));
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("0")) priceInput.setText("");
                if (editable.toString().equals(".")) priceInput.setText("");
            }
        });

        // Prefills from the "Price", "Profit" and "Month" extras. With no extras getExtras returns
        // null, the call throws, the catch swallows it, and the fields stay empty.
        try {
            Bundle bundle = getIntent().getExtras();
            String price = bundle.getString("Price");
            String profit = bundle.getString("Profit");
            String month = bundle.getString("Month");
            // The stored price is converted for display in the current unit.
            priceInput.setText(convertTomanToRial.toDisplayAmount(this, price));
            profitInput.setText(profit);
            monthsInput.setText(month);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected int getStatusBarColor() {
        // Supplies the same colour resource that onCreate applies to the status bar.
        return Utils.getColorCompat(R.color.z);
    }
}
