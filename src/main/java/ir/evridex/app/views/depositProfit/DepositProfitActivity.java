/*
 * Computes deposit profit from a deposit amount, a number of days and either a profit amount or a
 * profit percentage, and shows the result in a bottom sheet. onCreate reads the title and help
 * extras, applies percentage mode as the default, wires the listeners, prepares the inputs and
 * shows help on the first visit. profitType is changed from the mode picker and decides which
 * profit field is shown, validated and sent on. calculateProfit validates all fields together and,
 * only when all of them pass, hands comma-stripped strings and the currency label to
 * ProfitCalculator.
 */
package ir.evridex.app.views.depositProfit;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.databinding.ActivityDepositProfitBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.DepositProfitModelBottomSheet;
import ir.evridex.app.utility.BottomSheet.DiepositProfit.DepositProfitBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.FilterString;
import ir.evridex.app.utility.NumberTextWatcherForThousandEdittext;
import ir.evridex.app.utility.ProfitCalculator;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.convertTomanToRial;

public class DepositProfitActivity extends AppCompatActivity {

    ActivityDepositProfitBinding binding;
    /**
     * Filled from the intent in readIntentExtras; helpText also decides whether the help button
     * stays visible.
     */
    String titleText, helpText;
    /**
     * Shown on the mode picker at start, paired with the default profitType of 2.
     */
    String defaultProfitTitle = "محاسبه مبلغ سود سپرده";
    // 1 = profit given as an amount, 2 = profit given as a percentage
    int profitType = 2;

    private void setListeners() {
        // The picker callback gives a title and a type, and these are passed to applyProfitType in
        // swapped order.
        binding.txtProfitType.setOnClickListener(v -> DepositProfitModelBottomSheet.showDepositProfitSheet(this, (title, type) -> applyProfitType(type, title)));
        binding.btnHelp.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InquiryFacilitiesActivity", this);
            AlertBottomInfoSheet.showInfoSheet(this, titleText, helpText);
        });
        binding.btnCalculate.setOnClickListener(v -> calculateProfit());
    }

    /**
     * The preference key is written before the sheet opens, so the automatic help sheet appears
     * only while the key is still null, which is the first visit; later visits skip it. Without
     * help text, the help button is hidden instead.
     */
    private void showHelpIfNeeded() {
        if (Utils.isNotEmpty(helpText)) {
            if (SharedPreferencesUtil.readStringSetting(this, "Help_DepositProfitBaman") == null) {
                SharedPreferencesUtil.saveString(this, "Help_DepositProfitBaman", "true");
                AlertBottomInfoSheet.showInfoSheet(this, titleText, helpText);
            }
        } else {
            binding.btnHelp.setVisibility(View.GONE);
        }
    }

    /**
     * Every field is checked with no early return, so all errors show at once and valid can only
     * fall to false. A failing field gets error text faded in and background R.drawable.u0; a
     * passing field hides its error and gets R.drawable.w0.
     */
    private void calculateProfit() {
        boolean valid = true;
        // The minimum counts raw characters, separators included, and the amount itself is never
        // parsed. In toman mode "100,000" has 7 characters and passes while "99,999" has 6 and
        // fails. Rial mode needs 9, e.g. "1,000,000".
        if (binding.edtDepositAmount.getText().toString().length() != 0) {
            if (convertTomanToRial.isRialSelected(this)) {
                if (binding.edtDepositAmount.getText().toString().length() < 9) {
                    binding.txtDepositAmountError.setText(convertTomanToRial.formatAmountText(this, "حداقل مبلغ سپرده 100,000 تومان است."));
                    AnimationViews.fadeInViewDown(binding.txtDepositAmountError, 500);
                    binding.edtDepositAmount.setBackgroundResource(R.drawable.u0);
                    valid = false;
                } else {
                    binding.txtDepositAmountError.setVisibility(View.GONE);
                    binding.edtDepositAmount.setBackgroundResource(R.drawable.w0);
                }
            } else {
                if (binding.edtDepositAmount.getText().toString().length() < 7) {
                    binding.txtDepositAmountError.setText(convertTomanToRial.formatAmountText(this, "حداقل مبلغ سپرده 100,000 تومان است."));
                    AnimationViews.fadeInViewDown(binding.txtDepositAmountError, 500);
                    binding.edtDepositAmount.setBackgroundResource(R.drawable.u0);
                    valid = false;
                } else {
                    binding.txtDepositAmountError.setVisibility(View.GONE);
                    binding.edtDepositAmount.setBackgroundResource(R.drawable.w0);
                }
            }
        } else {
            binding.txtDepositAmountError.setText("مبلغ سپرده نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.txtDepositAmountError, 500);
            binding.edtDepositAmount.setBackgroundResource(R.drawable.u0);
            valid = false;
        }

        // Empty text gets the empty message. parseAmount returns 0 for text it cannot parse, so
        // such text gets the zero message.
        if (!Utils.isNotEmpty(binding.edtDepositDays.getText().toString())) {
            binding.txtDepositDaysError.setText("تعداد روز سپرده نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.txtDepositDaysError, 500);
            binding.edtDepositDays.setBackgroundResource(R.drawable.u0);
            valid = false;
        } else if (parseAmount(binding.edtDepositDays.getText().toString()) != 0) {
            binding.txtDepositDaysError.setVisibility(View.GONE);
            binding.edtDepositDays.setBackgroundResource(R.drawable.w0);
        } else {
            binding.txtDepositDaysError.setText("تعداد روز سپرده نمی تواند صفر باشد.");
            AnimationViews.fadeInViewDown(binding.txtDepositDaysError, 500);
            binding.edtDepositDays.setBackgroundResource(R.drawable.u0);
            valid = false;
        }

        // Only the field for the current profitType is validated; the hidden one is ignored even
        // if it holds bad input.
        if (profitType == 1) {
            if (!Utils.isNotEmpty(binding.edtProfitAmount.getText().toString())) {
                binding.txtProfitAmountError.setText("مبلغ سود سپرده نمی تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.txtProfitAmountError, 500);
                binding.edtProfitAmount.setBackgroundResource(R.drawable.u0);
                valid = false;
            } else if (parseAmount(binding.edtProfitAmount.getText().toString()) == 0) {
                binding.txtProfitAmountError.setText("مبلغ سود سپرده نمی تواند صفر باشد.");
                AnimationViews.fadeInViewDown(binding.txtProfitAmountError, 500);
                binding.edtProfitAmount.setBackgroundResource(R.drawable.u0);
                valid = false;
            } else {
                binding.txtProfitAmountError.setVisibility(View.GONE);
                binding.edtProfitAmount.setBackgroundResource(R.drawable.w0);
            }
        } else if (profitType == 2) {
            if (!Utils.isNotEmpty(binding.edtProfitPercent.getText().toString())) {
                binding.txtProfitPercentError.setText("درصد سود سپرده نمی تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.txtProfitPercentError, 500);
                binding.edtProfitPercent.setBackgroundResource(R.drawable.u0);
                valid = false;
            } else if (parseAmount(binding.edtProfitPercent.getText().toString()) == 0) {
                binding.txtProfitPercentError.setText("درصد سود سپرده نمی تواند 0 باشد.");
                AnimationViews.fadeInViewDown(binding.txtProfitPercentError, 500);
                binding.edtProfitPercent.setBackgroundResource(R.drawable.u0);
                valid = false;
            } else {
                binding.txtProfitPercentError.setVisibility(View.GONE);
                binding.edtProfitPercent.setBackgroundResource(R.drawable.w0);
            }
        }

        // Type 1 sends the profit amount to buildDepositProfits and type 2 sends the percentage to
        // buildSimpleProfits. All inputs lose their commas first, and the txtProfitCurrency label,
        // set in onResume, goes along as the unit text.
        if (valid) {
            if (profitType == 1) {
                DepositProfitBottomSheet.showSheet(this,
                        ProfitCalculator.buildDepositProfits(binding.edtDepositAmount.getText().toString().replace(",", ""),
                                binding.edtProfitAmount.getText().toString().replace(",", ""),
                                binding.edtDepositDays.getText().toString().replace(",", ""), binding.txtProfitCurrency.getText().toString()));
            } else if (profitType == 2) {
                DepositProfitBottomSheet.showSheet(this,
                        ProfitCalculator.buildSimpleProfits(binding.edtDepositAmount.getText().toString().replace(",", ""),
                                binding.edtProfitPercent.getText().toString().replace(",", ""),
                                binding.edtDepositDays.getText().toString().replace(",", ""), binding.txtProfitCurrency.getText().toString()));
            }
        }
    }

    /**
     * Filters the text to ASCII and Persian digits and the dot, drops commas, converts Persian
     * digits, then parses. Any exception, e.g. for an empty result or "1.2.3", yields 0, which
     * callers treat the same as a zero entry.
     */
    private double parseAmount(String value) {
        try {
            return Double.parseDouble(Validation.convertPersianDigits(FilterString.keepAllowedChars(value, "1234567890۱۲۳۴۵۶۷۸۹۰.").replace(",", "")));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Both labels follow the rial/toman setting, and txtProfitCurrency is also passed to the
     * calculator as the unit.
     */
    private void updateCurrencyLabels() {
        if (convertTomanToRial.isRialSelected(this)) {
            binding.txtDepositCurrency.setText("ریال");
            binding.txtProfitCurrency.setText("ریال");
        } else {
            binding.txtDepositCurrency.setText("تومان");
            binding.txtProfitCurrency.setText("تومان");
        }
    }

    /**
     * The title and profitType are stored before the branch, so a type other than 1 or 2 is still
     * kept but leaves both layouts as they were.
     */
    private void applyProfitType(int type, String title) {
        binding.txtProfitType.setText(title);
        profitType = type;
        if (type == 1) {
            binding.layoutProfitAmount.setVisibility(View.VISIBLE);
            binding.layoutProfitPercent.setVisibility(View.GONE);
        } else if (type == 2) {
            binding.layoutProfitAmount.setVisibility(View.GONE);
            binding.layoutProfitPercent.setVisibility(View.VISIBLE);
        }
    }

    private void setupInputs() {
        // Thousand-separator watchers go only on the two amount fields; the days and percent
        // fields get none.
        binding.edtDepositAmount.addTextChangedListener(new NumberTextWatcherForThousandEdittext(binding.edtDepositAmount));
        
        binding.edtProfitAmount.addTextChangedListener(new NumberTextWatcherForThousandEdittext(binding.edtProfitAmount));

        // new Handler() binds to the looper of the thread running onCreate, so each block runs
        // about 20 ms later, after onCreate has returned. Each field gets an error watcher tied to
        // its error text, a clear button and focus styling.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.edtDepositAmount, false, binding.txtDepositAmountError);
            AnimationViews.setupClearButton(binding.edtDepositAmount);
            AnimationViews.applyFocusStyle(binding.edtDepositAmount);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.edtProfitAmount, false, binding.txtProfitAmountError);
            AnimationViews.setupClearButton(binding.edtProfitAmount);
            AnimationViews.applyFocusStyle(binding.edtProfitAmount);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.edtProfitPercent, false, binding.txtProfitPercentError);
            AnimationViews.setupClearButton(binding.edtProfitPercent);
            AnimationViews.applyFocusStyle(binding.edtProfitPercent);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.edtDepositDays, false, binding.txtDepositDaysError);
            AnimationViews.setupClearButton(binding.edtDepositDays);
            AnimationViews.applyFocusStyle(binding.edtDepositDays);
        }, 20);
    }

    /**
     * Must run before showHelpIfNeeded, which reads helpText; it also sets the toolbar title from
     * the "Text" extra.
     */
    public void readIntentExtras() {
        helpText = getIntent().getStringExtra("Help");
        titleText = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, titleText, "Back");
    }

    @Override
    public void onBackPressed() {
        // Sets a shared static flag before finishing; the close animation is applied after
        // finish().
        Constant.isSyncPending = true;
        finish();
        ActivityAmination.animateClose(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding = DataBindingUtil.setContentView(this, R.layout.activity_deposit_profit);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        readIntentExtras();
        // Starts in percentage mode with the default title, so the percent field is visible and
        // the amount field is hidden.
        applyProfitType(profitType, defaultProfitTitle);
        setListeners();
        setupInputs();
        showHelpIfNeeded();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow goes through onBackPressed, so it gets the same flag and
        // animation.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a rial/toman change made on another screen shows on return.
        updateCurrencyLabels();
    }
}
