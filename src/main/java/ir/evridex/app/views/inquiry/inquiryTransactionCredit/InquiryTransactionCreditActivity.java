/*
 * Collects a mobile number and a 10-digit national code, checks both, and submits them as an
 * inquiry through GetInquiryServiceInfoRepository.loadBasic. onCreate runs a fixed sequence: it
 * reads title and help from intent extras, wires the three button listeners, decorates the inputs
 * after a short delay, shows the help sheet on first use, then prefills the inputs from extras.
 * The static Constant.isSyncPending ties lifecycle methods together: onCreate clears it,
 * onBackPressed sets it, and onResume empties both inputs whenever it finds it set.
 */
package ir.evridex.app.views.inquiry.inquiryTransactionCredit;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryTransactionCreditModel;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.databinding.ActivityInquiryTransactionCreditBinding;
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

public class InquiryTransactionCreditActivity extends AppCompatActivity {
    ActivityInquiryTransactionCreditBinding binding;
    /**
     * Id sent with every inquiry; the history button passes its own literal 154, so changing one
     * means changing the other.
     */
    int serviceId = 154;
    String titleText, helpText;
    /**
     * Stays 0 unless readIntentExtras finishes reading it from the intent.
     */
    int saleProcessType = 0;

    public void loadHelpAndTitle() {
        // Either extra may be null; showHelpSheetOnce hides the help button when helpText is
        // empty.
        helpText = getIntent().getStringExtra("Help");
        titleText = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, titleText, "Back");
    }

    private void animateInputViews() {
        // Both runnables are posted with the same 20 ms delay, so they run in posting order after
        // onCreate returns. Each pairs an input with its error view: cardInput with subtitleView,
        // amountInput with titleView.
        new android.os.Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.cardInput, false, binding.subtitleView);
            AnimationViews.setupClearButton(binding.cardInput);
            AnimationViews.applyFocusStyle(binding.cardInput);
        }, 20);
        new android.os.Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.amountInput, false, binding.titleView);
            AnimationViews.setupClearButton(binding.amountInput);
            AnimationViews.applyFocusStyle(binding.amountInput);

        }, 20);
    }

    private void setupClickListeners() {
        InquiryTransactionCreditActivity activity = this;

        // Both fields are checked on every click without stopping early, so both error messages
        // can appear together. requestParam only receives values that passed, and the request is
        // sent only when formValid is still true.
        binding.dateView.setOnClickListener(v -> {
            SendInquiryTransactionCreditModel requestParam = new SendInquiryTransactionCreditModel();
            boolean formValid = true;
            if (binding.amountInput.getText().toString().isEmpty()) {
                binding.titleView.setText("شماره موبایل نمی‌تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.titleView, 500);
                // u0 marks a field as failing; w0, set on success, puts the normal background
                // back.
                binding.amountInput.setBackgroundResource(R.drawable.u0);
                formValid = false;
            } else {
                if (Validation.isValidMobile(Utils.removeSpaces(binding.amountInput.getText().toString()))) {
                    binding.titleView.setVisibility(View.GONE);
                    binding.amountInput.setBackgroundResource(R.drawable.w0);
                    requestParam.setMobile(Utils.removeSpaces(binding.amountInput.getText().toString()));
                } else {
                    binding.titleView.setText("شماره موبایل وارد شده صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.titleView, 500);
                    binding.amountInput.setBackgroundResource(R.drawable.u0);
                    formValid = false;
                }
            }
            // The length is measured after Utils.removeSpaces. A value that strips to 9 characters
            // fails here, and isValidNationalCode is never called for it.
            if (Utils.removeSpaces(binding.cardInput.getText().toString()).length() != 10) {
                binding.subtitleView.setText("کد ملی باید شامل 10 رقم باشد.");
                AnimationViews.fadeInViewDown(binding.subtitleView, 500);
                binding.cardInput.setBackgroundResource(R.drawable.u0);
                formValid = false;
            } else {
                if (Validation.isValidNationalCode(Utils.removeSpaces(binding.cardInput.getText().toString()))) {
                    requestParam.setNationalCode(Utils.removeSpaces(binding.cardInput.getText().toString()));
                    binding.subtitleView.setVisibility(View.GONE);
                    binding.cardInput.setBackgroundResource(R.drawable.w0);
                } else {
                    binding.subtitleView.setText("کد ملی معتبر نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.subtitleView, 500);
                    binding.cardInput.setBackgroundResource(R.drawable.u0);
                    formValid = false;
                }
            }
            if (formValid) {
                FirebaseAnalytic.sendEvent("Btn_Inquiry_InquiryTransactionCreditActivity", activity);
                // The labels and the raw input text, spaces included, go along for display. The
                // serialized model carries the stripped values.
                new GetInquiryServiceInfoRepository().loadBasic(activity, serviceId, true, true, "شماره موبایل", binding.amountInput.getText().toString(), "کد\u200cملی", binding.cardInput.getText().toString(), SendInquiryTransactionCreditModel.serialize(requestParam), titleText, saleProcessType);
            }

        });

        binding.timeView.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InquiryTransactionCreditActivity", activity);
            AlertBottomInfoSheet.showInfoSheet(activity, titleText, helpText);
        });
        // Opens TransactionActivity with a filter on the same service id, showing earlier
        // inquiries of this kind.
        binding.referenceView.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryTransactionCredit", activity);
            Intent intent = new Intent(activity, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            intent.putExtra("FilterByServiceId", 154);
            activity.startActivity(intent);
        });

    }

    // Shows the help sheet automatically only the first time; hides the help button when there is no help text
    private void showHelpSheetOnce() {
        if (Utils.isNotEmpty(helpText)) {

            // Any stored value, not only "true", stops the sheet from opening automatically again.
            String alreadyRead = SharedPreferencesUtil.readStringSetting(this, "Help_InquiryTransactionCreditBaman");
            if (alreadyRead == null) {
                SharedPreferencesUtil.saveString(this, "Help_InquiryTransactionCreditBaman", "true");
                AlertBottomInfoSheet.showInfoSheet(this, titleText, helpText);
            }

        } else binding.timeView.setVisibility(View.GONE);
    }

    /**
     * Any exception is swallowed. If it happens before the last step, saleProcessType keeps its
     * default of 0.
     */
    private void readIntentExtras(Intent intent) {
        try {
            String Mobile = intent.getStringExtra("Mobile");
            String NationalCode = intent.getStringExtra("NationalCode");

            if (Utils.isNotEmpty(NationalCode)) {
                binding.cardInput.setText(NationalCode);
            }
            if (Utils.isNotEmpty(Mobile)) {
                binding.amountInput.setText(Mobile);
            }
            // Reads getIntent() rather than the intent parameter. The two are the same object as
            // long as onCreate is the only caller.
            this.saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
        } catch (Exception ignored) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_transaction_credit);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        // Cleared here so that an onResume following a back press elsewhere does not wipe the
        // values that readIntentExtras prefills.
        Constant.isSyncPending = false;

        loadHelpAndTitle();
        setupClickListeners();
        animateInputViews();
        showHelpSheetOnce();
        // Runs last, after the listeners and help sheet are set up, so the prefilled text is in
        // place before onResume.
        readIntentExtras(getIntent());
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it also sets the flag.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Set before finish(). The field is static, so the value outlives this instance and is
        // seen by the next onResume that checks it.
        Constant.isSyncPending = true;
        finish();
        ActivityAmination.animateBack(this);
    }

    @Override
    protected void onResume() {
        // Empties both inputs once and resets the flag, so the inputs are not cleared again on
        // later resumes.
        if (Constant.isSyncPending) {
            binding.cardInput.setText("");
            binding.amountInput.setText("");
            Constant.isSyncPending = false;
        }
        super.onResume();
    }
}
