/*
 * Screen that collects a mobile number and a national code, validates both, and when they pass
 * starts an inquiry for service 121 through GetInquiryServiceInfoRepository. onCreate reads the
 * title and help text, wires the three buttons, schedules the field styling, shows the help sheet
 * once per stored preference, and prefills the fields from the intent. The static
 * Constant.isSyncPending flag links back navigation and resume: it is cleared on create and set on
 * back, and when it is found set on resume the inputs are emptied. The other two buttons open the
 * help sheet or the transaction history filtered by the same service id.
 */
package ir.evridex.app.views.inquiry.inquiryValidation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryValidationModel;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.databinding.ActivityInquiryValidationBinding;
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

public class InquiryValidationActivity extends AppCompatActivity {

    // Views
    ActivityInquiryValidationBinding binding;

    // Varaible
    int saleProcessType = 0;
    String helpText, titleText;
    /**
     * Used both as the inquiry service id and as the history filter, so the two always refer to
     * the same service.
     */
    int serviceId = 121;

    /**
     * Prefills each input only when its extra is non-empty, and reads the sale process type. Any
     * exception is swallowed, which leaves the fields empty and saleProcessType at 0.
     */
    private void readIntentExtras(Intent intent) {
        try {
            String mobile = intent.getStringExtra("Mobile");
            String nationalCode = intent.getStringExtra("NationalCode");

            if (Utils.isNotEmpty(nationalCode)) binding.inputCode.setText(nationalCode);
            if (Utils.isNotEmpty(mobile)) binding.inputNumber.setText(mobile);

            saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
        } catch (Exception ignored) {
        }
    }

    /**
     * Both styling steps are posted to run 20 ms later on the main thread. They therefore run
     * after onCreate returns, which is also after readIntentExtras has prefilled the fields.
     */
    private void animateFields() {

        // Define Handler For Animate NationalCode
        new Handler().postDelayed(() -> {

            AnimationViews.attachErrorWatcher(binding.inputCode, false, binding.secondaryText);
            AnimationViews.setupClearButton(binding.inputCode);
            AnimationViews.applyFocusStyle(binding.inputCode);

        }, 20);

        // Define Handler For Animate MobileNumber
        new Handler().postDelayed(() -> {

            AnimationViews.attachErrorWatcher(binding.inputNumber, false, binding.primaryText);
            AnimationViews.setupClearButton(binding.inputNumber);

            AnimationViews.applyFocusStyle(binding.inputNumber);

        }, 20);

    }

    private void setClickListeners() {

        // Define Listener for ButtonSubmit
        binding.labelFirst.setOnClickListener(view -> {

            // Both fields are checked on every tap without stopping at the first failure, so both
            // error messages can show together. validateFlag records whether any check failed.
            boolean validateFlag = true;
            SendInquiryValidationModel carInquiryModel = new SendInquiryValidationModel();

            if (binding.inputNumber.getText().toString().equals("")) {
                binding.primaryText.setText("شماره موبایل نمی\u200cتواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.primaryText, 500);
                binding.inputNumber.setBackgroundResource(R.drawable.bg_input_error);
                validateFlag = false;
            } else if (!Validation.isValidMobile(Utils.normalizeDigits(binding.inputNumber.getText().toString()))) {
                binding.primaryText.setText("شماره موبایل وارد شده صحیح نمی باشد.");
                AnimationViews.fadeInViewDown(binding.primaryText, 500);
                binding.inputNumber.setBackgroundResource(R.drawable.bg_input_error);
                validateFlag = false;
            } else {
                binding.primaryText.setVisibility(View.GONE);
                binding.inputNumber.setBackgroundResource(R.drawable.bg_input_normal);
                carInquiryModel.setMobile(Utils.normalizeDigits(binding.inputNumber.getText().toString()));
            }

            // Length is checked on the normalized text first, and only then the national-code
            // rule. For example, a 9-digit entry gets the length message and never reaches
            // Validation.isValidNationalCode.
            if (Utils.normalizeDigits(binding.inputCode.getText().toString()).length() != 10) {
                binding.secondaryText.setText("کد ملی باید شامل 10 رقم باشد.");
                AnimationViews.fadeInViewDown(binding.secondaryText, 500);
                binding.inputCode.setBackgroundResource(R.drawable.bg_input_error);
                validateFlag = false;
            } else if (!Validation.isValidNationalCode(Utils.normalizeDigits(binding.inputCode.getText().toString()))) {
                binding.secondaryText.setText("کد ملی معتبر نمی باشد.");
                AnimationViews.fadeInViewDown(binding.secondaryText, 500);
                binding.inputCode.setBackgroundResource(R.drawable.bg_input_error);
                validateFlag = false;
            } else {
                carInquiryModel.setNationalCode(Utils.normalizeDigits(binding.inputCode.getText().toString()));
                binding.secondaryText.setVisibility(View.GONE);
                binding.inputCode.setBackgroundResource(R.drawable.bg_input_normal);
            }

            // The model holds only the fields that passed, so it is complete only in this branch.
            // loadBasic receives both the serialized model and the raw field texts together with
            // their labels.
            if (validateFlag) {

                FirebaseAnalytic.sendEvent("Btn_Inquiry_InquiryValidationActivity", InquiryValidationActivity.this);
                GetInquiryServiceInfoRepository service = new GetInquiryServiceInfoRepository();
                service.loadBasic(InquiryValidationActivity.this, serviceId, true, true, "شماره موبایل",
                        binding.inputNumber.getText().toString(), "کد\u200cملی", binding.inputCode.getText().toString(),
                        SendInquiryValidationModel.serialize(carInquiryModel), titleText, saleProcessType);
            }
        });

        // Define Listener for ButtonHelp
        binding.labelSecond.setOnClickListener(view -> {

            FirebaseAnalytic.sendEvent("Btn_Help_InquiryValidationActivity", InquiryValidationActivity.this);

            AlertBottomInfoSheet.showInfoSheet(InquiryValidationActivity.this
                    , titleText, helpText);
        });

        // Define Listener for ButtonHistory
        binding.labelThird.setOnClickListener(view -> {

            FirebaseAnalytic.sendEvent("HistoryInquiryValidation", InquiryValidationActivity.this);

            Intent intent = new Intent(InquiryValidationActivity.this, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            intent.putExtra("FilterByServiceId", serviceId);
            startActivity(intent);
        });
    }

    /**
     * Shows the help sheet automatically the first time only. Any stored value for the preference
     * key counts as seen, and the key is written before the sheet opens. Without help text, the
     * help button is hidden.
     */
    private void showHelpIfNeeded() {
        if (Utils.isNotEmpty(helpText)) {

            if (SharedPreferencesUtil.
                    readStringSetting(this, "Help_InquiryValidationBaman") == null) {

                SharedPreferencesUtil
                        .saveString(InquiryValidationActivity.this, "Help_InquiryValidationBaman", "true");

                AlertBottomInfoSheet.showInfoSheet(InquiryValidationActivity.this
                        , titleText, helpText);
            }

        } else {
            binding.labelSecond.setVisibility(View.GONE);
        }

    }

    public void readExtras() {
        helpText = this.getIntent().getStringExtra("Help");
        titleText = this.getIntent().getStringExtra("Text");

        Utils.setupToolbar(this, titleText, "Back");
    }

    @Override
    public void onBackPressed() {
        // Sets the shared flag before finishing, then applies the exit animation after finish.
        Constant.isSyncPending = true;
        this.finish();
        ActivityAmination.applyExitAnimation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding =
                DataBindingUtil.setContentView(InquiryValidationActivity.this,
                        R.layout.activity_inquiry_validation);

        UtilsStatusBar.setStatusBarStyle(false,
                InquiryValidationActivity.this,
                getResources().getColor(R.color.status_bar_color),
                false);

        // Reset here so that the first onResume after creation keeps the prefilled values instead
        // of clearing them.
        Constant.isSyncPending = false;

        // readExtras must run before showHelpIfNeeded, which reads helpText and titleText.
        readExtras();
        setClickListeners();
        animateFields();
        showHelpIfNeeded();
        readIntentExtras(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's home button takes the same path as system back, including the flag and the
        // exit animation.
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
        // Constant.isSyncPending is static, so its value here depends on whichever code last set
        // it. When it is true, both inputs are emptied and the flag is cleared so that this acts
        // only once.
        if (Constant.isSyncPending) {
            binding.inputCode.setText("");
            binding.inputNumber.setText("");
            Constant.isSyncPending = false;
        }
        super.onResume();
    }
}
