/*
 * Collects a 16-digit card number and passes it to GetInquiryServiceInfoRepository.loadBasic for
 * inquiry service 125, with help and history buttons beside the field. onCreate first reads the
 * title and help text from the intent, so showHelpOnFirstVisit can choose to show or hide help. It
 * then builds the model and field styling, wires the buttons, and applies any prefilled card
 * number last. The static Constant.shouldResetInputs flag links this screen to others: it is
 * cleared on create, set after an inquiry is sent or on back, and checked in onResume to empty the
 * field.
 */
package ir.evridex.app.views.inquiry.inquiryCardToShaba;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryCardToShabaModel;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.databinding.ActivityInquiryCardToShabaBinding;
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

public class InquiryCardToShaba extends AppCompatActivity {

    String text ;
    String helpText;
    /**
     * Passed to loadBasic and used as the history filter, so both refer to the same service.
     */
    int serviceId = 125;
    /**
     * Stays 0 unless the intent carries saleProcessObjectType as an int or as a numeric string.
     */
    int saleProcessObjectType = 0;
    ActivityInquiryCardToShabaBinding binding;
    /**
     * Created in startEntranceAnimation, which onCreate runs before setClickListeners, so the
     * inquiry button always finds it set.
     */
    SendInquiryCardToShabaModel model;
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_card_to_shaba);
        UtilsStatusBar.setStatusBarStyle(false, this,getResources().getColor(R.color.statusBarBackground), false);
        // Cleared before onResume runs; otherwise a flag left set by an earlier screen would wipe
        // the card number that readIntentExtras prefills.
        Constant.shouldResetInputs = false;
        readHelpAndText();
        showHelpOnFirstVisit();
        startEntranceAnimation();
        setClickListeners();
        readIntentExtras(getIntent());
    }

    private void startEntranceAnimation() {
        model = new SendInquiryCardToShabaModel();
        Validation.isValidLuhn(Utils.removeSpaces(binding.cardNumberEditText.getText().toString()));
        // The handler is created on the main thread, so the watcher, clear button and focus style
        // are attached about 20 ms later, after onCreate has already set any prefilled text.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.cardNumberEditText, false, binding.cardNumberErrorTextView);
            AnimationViews.setupClearButton(binding.cardNumberEditText);
            AnimationViews.applyFocusStyle(binding.cardNumberEditText);
        }, 20);
    }

    private void readIntentExtras(Intent intent) {
        try {
            String cartNumber = intent.getStringExtra("CardNumber");
            if (Utils.isNotEmpty(cartNumber)) {
                binding.cardNumberEditText.setText(cartNumber);
            }
        }catch (Exception exception){}
        // Falls back to 0 when neither form of the extra is present.
        saleProcessObjectType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
    }

    private void setClickListeners() {
        InquiryCardToShaba activity = this;
        binding.inquiryButton.setOnClickListener(view -> {
            // Both checks strip spaces first, so "1234 5678 9012 3456" counts as 16 digits and
            // passes, while 15 or 17 digits fail the second branch.
            if (Utils.removeSpaces(binding.cardNumberEditText.getText().toString()).length() == 0) {
                binding.cardNumberErrorTextView.setText("شماره کارت نباید خالی باشد.");
                AnimationViews.fadeInViewDown(binding.cardNumberErrorTextView, 500);
                binding.cardNumberEditText.setBackgroundResource(R.drawable.edit_text_error_background);
            } else if (Utils.removeSpaces(binding.cardNumberEditText.getText().toString()).length() != 16) {
                binding.cardNumberErrorTextView.setText("شماره کارت نامعتبر است.");
                AnimationViews.fadeInViewDown(binding.cardNumberErrorTextView, 500);
                binding.cardNumberEditText.setBackgroundResource(R.drawable.edit_text_error_background);
            } else {
                // The model gets the text with spaces stripped, as the length check sees it;
                // loadBasic gets the raw field text.
                model.setCartNumber(Utils.removeSpaces(binding.cardNumberEditText.getText().toString()));
                FirebaseAnalytic.sendEvent("Btn_Inquiry_InquiryCardToShaba", activity);
                // Set before loadBasic so that when this activity resumes after the inquiry flow,
                // onResume empties the card field.
                Constant.shouldResetInputs = true;
                // Arguments are the service id, two flags, the field label, an empty string, the
                // raw field text with spaces kept, another empty string, the serialized model, the
                // title and the sale process type.
                new GetInquiryServiceInfoRepository().loadBasic(activity,
                        serviceId,
                        true,
                        true,
                        "شماره کارت",
                        "",
                        binding.cardNumberEditText.getText().toString(),
                        "",
                        SendInquiryCardToShabaModel.serialize(model),
                        text,
                        saleProcessObjectType);
            }
        });
        binding.helpButton.setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("Btn_Help_InquiryCardToShaba", activity);
                AlertBottomInfoSheet.showInfoSheet(activity, text, helpText);
        });
        binding.historyButton.setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("Btn_History_InquiryCardToShaba", activity);
                // Opens the transaction list, passing serviceId as the filter value.
                Intent intent = new Intent(InquiryCardToShaba.this, TransactionActivity.class);
                intent.putExtra("Model", "ServiceId");
                intent.putExtra("FilterByServiceId", serviceId);
                startActivity(intent);
        });
    }


    private void showHelpOnFirstVisit() {
        if (Utils.isNotEmpty(helpText)) {
            // A missing preference means the sheet was never shown, and saving "true" before
            // showing it makes the sheet appear only the first time.
            boolean showHelp = SharedPreferencesUtil.readStringSetting(this, "Help_InquiryCardToShaba") == null;
            if (showHelp) {
                SharedPreferencesUtil.saveString(this, "Help_InquiryCardToShaba", "true");
                AlertBottomInfoSheet.showInfoSheet(this, text, helpText);
            }
        }else binding.helpButton.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // The flag is consumed here, so each reset is applied only once.
        if (Constant.shouldResetInputs) {
            binding.cardNumberEditText.setText("");
            Constant.shouldResetInputs = false;
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The flag is set after finish so that the screen resuming next clears its inputs if it
        // checks the same flag.
        this.finish();
        Constant.shouldResetInputs = true;
        ActivityAmination.backAnimation(InquiryCardToShaba.this);
    }

    public void readHelpAndText() {
        helpText = getIntent().getStringExtra("Help");
        text = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, text, "Back");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar home arrow goes through onBackPressed so it sets the flag and plays the same
        // back animation as the system back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
