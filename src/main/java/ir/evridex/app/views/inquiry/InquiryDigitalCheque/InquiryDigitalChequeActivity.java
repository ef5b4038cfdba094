/*
 * Shows a form for a mobile number and a ten-digit national code. On submit it checks both fields
 * and, when both pass, sends them with service id 157 to
 * GetInquiryServiceInfoRepository.loadBasic. onCreate reads the title and help text from the
 * intent, wires the buttons and attaches input watchers after a short delay. It also shows the
 * help sheet the first time and prefills the fields from intent extras. The static
 * Constant.isSyncPending flag ties back navigation to onResume: it is cleared on create and set on
 * back, and onResume empties both inputs when it finds the flag set.
 */
package ir.evridex.app.views.inquiry.InquiryDigitalCheque;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryFacilitiesModel;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.databinding.ActivityInquiryDigitalChequeBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.inquiry.forUseAll.utilityClass.SaleProcessObjectType;
import ir.evridex.app.views.transaction.TransactionActivity;

public class InquiryDigitalChequeActivity extends AppCompatActivity {

    /**
     * This is the service id sent with the inquiry. The history button passes the literal 157 on
     * its own, so the two values must stay equal for the history to match the inquiries sent.
     */
    int serviceId = 157;
    ActivityInquiryDigitalChequeBinding binding;
    String helpContent;
    /**
     * Stays 0 unless loadIntentExtras reads a sale process type from the intent.
     */
    int saleProcessType = 0;
    String titleText;

    /**
     * Fills the inputs from the "NationalCode" and "Mobile" extras only when they are non-empty.
     * Any exception, including one thrown while reading the sale process type, is swallowed, and
     * saleProcessType then stays 0.
     */
    private void loadIntentExtras(Intent intent) {
        try {
            String mobile = intent.getStringExtra("Mobile");
            String nationalCode = intent.getStringExtra("NationalCode");
            if (Utils.isNotEmpty(nationalCode)) binding.nationalCodeInput.setText(nationalCode);
            if (Utils.isNotEmpty(mobile)) binding.mobileInput.setText(mobile);
            saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
        } catch (Exception ignored) {
        }
    }

    /**
     * Both postings run 20 ms later on the main thread, so after onCreate returns. The text set by
     * loadIntentExtras is therefore already in place before the watchers, clear buttons and focus
     * styles are attached.
     */
    private void animateViews() {
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.nationalCodeInput, false, binding.nationalCodeError);
            AnimationViews.setupClearButton(binding.nationalCodeInput);
            AnimationViews.applyFocusStyle(binding.nationalCodeInput);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.mobileInput, false, binding.mobileError);
            AnimationViews.setupClearButton(binding.mobileInput);
            AnimationViews.applyFocusStyle(binding.mobileInput);
        }, 20);
    }

    private void setupClickListeners() {
        binding.submitButton.setOnClickListener(v -> {
            SendInquiryFacilitiesModel sendInquiryFacilitiesModel = new SendInquiryFacilitiesModel();

            // Both fields are checked on every tap with no early exit, so each failing field shows
            // its own message; isValid only decides whether the request is sent.
            boolean isValid = true;

            // --- بررسی موبایل ---
            if (binding.mobileInput.getText().toString().isEmpty()) {
                binding.mobileError.setText("شماره موبایل نمی‌تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.mobileError, 500);
                binding.mobileInput.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            } else if (!Validation.isValidMobile(Utils.removeSpaces(binding.mobileInput.getText().toString()))) {
                binding.mobileError.setText("شماره موبایل وارد شده صحیح نمی باشد.");
                AnimationViews.fadeInViewDown(binding.mobileError, 500);
                binding.mobileInput.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            } else {
                // A valid field hides its error and restores the normal background, which undoes
                // the marking from an earlier failed attempt.
                binding.mobileError.setVisibility(View.GONE);
                binding.mobileInput.setBackgroundResource(R.drawable.bg_input);
                sendInquiryFacilitiesModel.setMobile(Utils.removeSpaces(binding.mobileInput.getText().toString()));
            }

            // --- بررسی کد ملی ---
            if (Utils.removeSpaces(binding.nationalCodeInput.getText().toString()).length() != 10) {
                binding.nationalCodeError.setText("کد ملی باید شامل 10 رقم باشد.");
                AnimationViews.fadeInViewDown(binding.nationalCodeError, 500);
                binding.nationalCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            } else if (!Validation.isValidNationalCode(Utils.removeSpaces(binding.nationalCodeInput.getText().toString()))) {
                binding.nationalCodeError.setText("کد ملی معتبر نمی باشد.");
                AnimationViews.fadeInViewDown(binding.nationalCodeError, 500);
                binding.nationalCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            } else {
                sendInquiryFacilitiesModel.setNationalCode(Utils.removeSpaces(binding.nationalCodeInput.getText().toString()));

                binding.nationalCodeError.setVisibility(View.GONE);
                binding.nationalCodeInput.setBackgroundResource(R.drawable.bg_input);
            }

            // --- اگر همه چیز درست بود ---
            if (isValid) {
                FirebaseAnalytic.sendEvent("Btn_Inquiry_InquiryDigitalChequeActivity", this);
                // The model carries the space-stripped values, while the labelled display values
                // are the raw input text with any spaces kept.
                new GetInquiryServiceInfoRepository().loadBasic(this, serviceId, true, true, "شماره موبایل", binding.mobileInput.getText().toString(), "کد‌ملی", binding.nationalCodeInput.getText().toString(), SendInquiryFacilitiesModel.serialize(sendInquiryFacilitiesModel), titleText, saleProcessType);
            }
        });
        binding.helpButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InquiryDigitalChequeActivity", this);
            AlertBottomInfoSheet.showInfoSheet(this, titleText, helpContent);
        });
        binding.historyButton.setOnClickListener(
                v -> {
                    FirebaseAnalytic.sendEvent("HistoryInquiryDigitalChequeActivity", this);
                    // ایجاد Intent برای باز کردن صفحه جدید
                    Intent intent = new Intent(this, TransactionActivity.class);
                    // Asks TransactionActivity for its "ServiceId" model filtered by service id
                    // 157.
                    intent.putExtra("Model", "ServiceId");
                    intent.putExtra("FilterByServiceId", 157);
                    startActivity(intent);

                }
        );
    }

    /**
     * The help sheet opens by itself only when help text exists and the
     * "Help_InquiryDigitalChequeBaman" preference has never been written. Writing "true" before
     * showing makes later launches skip it, and without help text the help button is hidden
     * instead.
     */
    private void showHelpSheet() {

        if (Utils.isNotEmpty(helpContent)) {
            // اگر اولین بار است که این شیت نشان داده می‌شود هلپ آن را هم نشان بده
            if (SharedPreferencesUtil.readStringSetting(this, "Help_InquiryDigitalChequeBaman") == null) {
                SharedPreferencesUtil.saveString(this, "Help_InquiryDigitalChequeBaman", "true");
                AlertBottomInfoSheet.showInfoSheet(this, titleText, helpContent);
            }
        } else binding.helpButton.setVisibility(View.GONE);

    }

    /**
     * Must run before showHelpSheet in onCreate, because that method tests helpContent. A missing
     * extra leaves the field null.
     */
    public void setupToolbar() {
        helpContent = getIntent().getStringExtra("Help");
        titleText = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, titleText, "Back");

    }

    @Override
    public void onBackPressed() {
        // Sets the shared static flag that onResume here and in InquiryAcceptOrRejectCheckActivity
        // reads, so a screen resumed after this one finishes resets its inputs.
        Constant.isSyncPending = true;
        finish();
        ActivityAmination.backAnimation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_digital_cheque);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar), false);
        // Clears any flag left by another screen; otherwise the onResume that follows would wipe
        // the values just prefilled from the intent.
        Constant.isSyncPending = false;
        setupToolbar();
        setupClickListeners();
        animateViews();
        showHelpSheet();
        loadIntentExtras(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // handle back button
            onBackPressed();
            // The toolbar's home arrow takes the same path as the back key, including setting the
            // flag and the back animation.
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        // The inputs are emptied only while the flag is set, and clearing it makes the reset
        // happen once.
        if (Constant.isSyncPending) {
            binding.nationalCodeInput.setText("");
            binding.mobileInput.setText("");
            Constant.isSyncPending = false;
        }
        super.onResume();
    }
}
