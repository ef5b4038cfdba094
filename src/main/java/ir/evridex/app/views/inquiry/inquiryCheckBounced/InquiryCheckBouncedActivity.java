/*
 * Collects a mobile number and a national code, validates both, and sends them to
 * GetInquiryServiceInfoRepository.loadBasic for inquiry service 123. onCreate must read the intent
 * extras before showHelpOnFirstVisit, because that method decides from helpText whether to show
 * the help sheet or hide its button. The submit listener checks each field on its own and marks
 * every invalid one before it decides to send. The static Constant.shouldResetInputs flag is
 * cleared on create, checked in onResume to empty both fields, and set again on back. When an
 * inquiry is sent from this screen, the flag is not set.
 */
package ir.evridex.app.views.inquiry.inquiryCheckBounced;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryCheckBouncedModel;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.databinding.ActivityInquiryCheckBouncedBinding;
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

public class InquiryCheckBouncedActivity extends AppCompatActivity {

    ActivityInquiryCheckBouncedBinding binding;
    /**
     * Shared by the inquiry call and the history filter so both target the same service.
     */
    int serviceId = 123;
    /**
     * Stays 0 unless the intent carries saleProcessObjectType as an int or as a numeric string.
     */
    int saleProcessObjectType = 0;
    String text;
    String helpText;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_check_bounced);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.statusBarBackground), false);
        // Cleared so that a flag left set by an earlier screen does not empty the new fields in
        // the first onResume.
        Constant.shouldResetInputs = false;
        initDefaults();
        readIntentExtras();
        setClickListeners();
        setupViewAnimations();
        showHelpOnFirstVisit();
    }

    private void initDefaults() {
    }

    public void readIntentExtras() {
        helpText = getIntent().getStringExtra("Help");
        text = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, text, "Back");
        // Falls back to 0 when the extra is missing or not numeric.
        saleProcessObjectType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
    }

    private void setClickListeners() {
        InquiryCheckBouncedActivity activity = this;
        // The submit button: both fields are validated every time, so a user with two bad entries
        // sees both errors at once rather than one after another.
        binding.fourthTextView.setOnClickListener(view -> {
            // Each tap builds a fresh model, and each field is stored in it only when that field
            // passes validation.
            SendInquiryCheckBouncedModel model = new SendInquiryCheckBouncedModel();
            boolean firstIsValid = false;
            // The emptiness test uses the raw text, while the validity test strips spaces first,
            // so text made only of spaces falls through to the invalid-number message.
            if (binding.firstMaskedEditText.getText().toString().equals("")) {
                binding.firstTextView.setText("شماره تلفن نمی\u200cتواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.firstTextView, 500);
                binding.firstMaskedEditText.setBackgroundResource(R.drawable.edit_text_error_background);
            } else if (Validation.isValidMobile(Utils.removeSpaces(binding.firstMaskedEditText.getText().toString()))) {
                firstIsValid = true;
                binding.firstTextView.setVisibility(View.GONE);
                binding.firstMaskedEditText.setBackgroundResource(R.drawable.edit_text_background);
                model.setMobile(Utils.removeSpaces(binding.firstMaskedEditText.getText().toString()));
            } else {
                binding.firstTextView.setText("شماره تلفن وارد شده صحیح نمی باشد.");
                AnimationViews.fadeInViewDown(binding.firstTextView, 500);
                binding.firstMaskedEditText.setBackgroundResource(R.drawable.edit_text_error_background);
            }

            boolean secondIsValid = false;
            // Length is checked before the checksum: "12345" fails here with the 10-digit message,
            // and only a 10-digit value reaches isValidNationalCode.
            if (Utils.removeSpaces(binding.secondMaskedEditText.getText().toString()).length() != 10) {
                binding.secondTextView.setText("کد ملی باید شامل 10 رقم باشد.");
                AnimationViews.fadeInViewDown(binding.secondTextView, 500);
                binding.secondMaskedEditText.setBackgroundResource(R.drawable.edit_text_error_background);
            } else if (!Validation.isValidNationalCode(Utils.removeSpaces(binding.secondMaskedEditText.getText().toString()))) {
                binding.secondTextView.setText("کد ملی معتبر نمی باشد.");
                AnimationViews.fadeInViewDown(binding.secondTextView, 500);
                binding.secondMaskedEditText.setBackgroundResource(R.drawable.edit_text_error_background);
            } else {
                secondIsValid = true;
                model.setNationalCode(Utils.removeSpaces(binding.secondMaskedEditText.getText().toString()));
                binding.secondTextView.setVisibility(View.GONE);
                binding.secondMaskedEditText.setBackgroundResource(R.drawable.edit_text_background);
            }

            // Only when both flags are true is the model complete, so loadBasic never receives a
            // half-filled model.
            if (firstIsValid && secondIsValid) {
                FirebaseAnalytic.sendEvent("InquiryCheckBounced", activity);
                // Inside a lambda, this still refers to the activity, so it is the same object as
                // activity. The field values are sent raw, with spaces kept, beside their labels,
                // while the serialized model holds the stripped values.
                new GetInquiryServiceInfoRepository().loadBasic(this, serviceId,
                        true,
                        true,
                        "شماره موبایل",
                        binding.firstMaskedEditText.getText().toString(),
                        "کد\u200cملی",
                        binding.secondMaskedEditText.getText().toString(),
                        SendInquiryCheckBouncedModel.serialize(model),
                        text,
                        saleProcessObjectType);
            }
        });

        // The help button shows the same sheet that showHelpOnFirstVisit opens automatically on
        // the first visit.
        binding.fifthTextView.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("HelpInquiryValidation", activity);
            AlertBottomInfoSheet.showInfoSheet(activity,text,helpText);});

        // The history button opens the transaction list, passing serviceId as the filter value.
        binding.thirdTextView.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryValidation", activity);
            Intent intent = new Intent(InquiryCheckBouncedActivity.this, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            intent.putExtra("FilterByServiceId", serviceId);
            startActivity(intent);
        });

    }

    /**
     * The watchers link each field to its own error view, so editing a field can update the
     * message shown under it.
     */
    private void setupViewAnimations() {
        AnimationViews.applyFocusStyle(binding.secondMaskedEditText);
        AnimationViews.applyFocusStyle(binding.firstMaskedEditText);
        AnimationViews.attachErrorWatcher(binding.firstMaskedEditText, false, binding.firstTextView);
        AnimationViews.attachErrorWatcher(binding.secondMaskedEditText, false, binding.secondTextView);
    }

    private void showHelpOnFirstVisit() {
        if (Utils.isNotEmpty(helpText)) {
            // A missing preference means the sheet was never shown, and "true" is saved before
            // showing it so later visits skip it.
            boolean showHelp = SharedPreferencesUtil.readStringSetting(this, "Help_InquiryCheckBounced") == null;
            if (showHelp) {
                SharedPreferencesUtil.saveString(this, "Help_InquiryCheckBounced", "true");
                AlertBottomInfoSheet.showInfoSheet(this,text,helpText);
            }
        }else binding.fifthTextView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // Both fields are emptied together and the flag is consumed, so the reset happens once per
        // setting.
        if (Constant.shouldResetInputs) {
            binding.secondMaskedEditText.setText("");
            binding.firstMaskedEditText.setText("");
            Constant.shouldResetInputs = false;
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Setting the flag before finishing leaves it on for the screen that resumes next.
        Constant.shouldResetInputs = true;
        InquiryCheckBouncedActivity.this.finish();
        ActivityAmination.backAnimation(InquiryCheckBouncedActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar home arrow reuses onBackPressed so it sets the flag and plays the back
        // animation.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
