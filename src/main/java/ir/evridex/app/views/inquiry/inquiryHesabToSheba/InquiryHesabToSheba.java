/*
 * Takes an account number and a bank picked from a bottom-sheet list, validates them, and submits
 * a serialized SendInquiryHesabToShabaModel through GetInquiryServiceInfoRepository.loadBasic for
 * service 126. The chosen bank lives only as the selector button's text. On submit, BankControler
 * turns that text into an id for the model, then turns the id back into a name for display.
 * onCreate sets the toolbar, reads the extras, then shows first-run help, wires the clicks, the
 * history and the field setup, and pre-fills from the intent last. The static
 * Constant.isSyncPending flag is cleared on create and set on back; when onResume finds it set,
 * the inputs are reset.
 */
package ir.evridex.app.views.inquiry.inquiryHesabToSheba;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.ResponseHesabToShabaBankIds;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryHesabToShabaModel;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.databinding.ActivityInquiryHesabToShebaBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.ListBankSelectorBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.inquiry.forUseAll.utilityClass.SaleProcessObjectType;
import ir.evridex.app.views.transaction.TransactionActivity;

public class InquiryHesabToSheba extends AppCompatActivity {

    ActivityInquiryHesabToShebaBinding binding;
    String text;
    String helpText;
    /**
     * Created once in setupClickListeners and reused by every submit press; a field is written
     * only on valid input, so a value from an earlier valid press stays in the model until it is
     * overwritten.
     */
    SendInquiryHesabToShabaModel model;
    int saleProcessObjectType =0;
    /**
     * Passed to loadBasic; the history click uses the literal 126 separately, so keep the two in
     * step.
     */
    int serviceId = 126;
    private void setupClickListeners() {
        model = new SendInquiryHesabToShabaModel();
        // The bank list is rebuilt on each tap from the HesabToShabaBankIds preference string, and
        // the selector button is handed to the sheet; submit later reads the chosen bank back from
        // that button's text.
        binding.btnOperatorSelector.setOnClickListener(v -> {
            // Show bank selection
            ListBankSelectorBottomSheet.showFilteredBankSelector(
                    this,
                    binding.btnOperatorSelector,
                    null,
                    ResponseHesabToShabaBankIds.deSerializeArray(SharedPreferencesUtil.readStringSetting(this, "HesabToShabaBankIds"))
            );
        });
        binding.bankDoInquiry.setOnClickListener(v -> {
            boolean isValid = true;

            // The account number is taken as typed, with no space stripping: empty fails first,
            // then anything under 7 characters, e.g. "123456" fails and "1234567" is stored.
            if (binding.editTxtHesabNumber.getText().toString().equals("")) {
                binding.textInputLayoutHesabNumber.setText("شماره حساب نباید خالی باشد.");
                AnimationViews.fadeInViewDown(binding.textInputLayoutHesabNumber, 500);
                binding.editTxtHesabNumber.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            } else if (binding.editTxtHesabNumber.getText().toString().length() < 7) {
                binding.textInputLayoutHesabNumber.setText("شماره حساب باید بین 7 تا 18 رقم باشد.");
                AnimationViews.fadeInViewDown(binding.textInputLayoutHesabNumber, 500);
                binding.editTxtHesabNumber.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            } else {
                model.setDepositNumber(binding.editTxtHesabNumber.getText().toString());
            }

            // Empty selector text means no bank is chosen; otherwise the displayed name is mapped
            // to an id by getBankId and stored as a string via + "".
            if (binding.btnOperatorSelector.getText().toString().equals("")) {
                binding.textInputLayoutBankSelector.setText("لطفا بانک مورد نظر خود را انتخاب کنید.");
                AnimationViews.fadeInViewDown(binding.textInputLayoutBankSelector, 500);
                binding.btnOperatorSelector.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            } else {
                model.setBankId(BankControler.getBankId(binding.btnOperatorSelector.getText().toString()) + "");
            }

            if (isValid) {
                FirebaseAnalytic.sendEvent("Btn_Inquiry_InquiryHesabToSheba", this);
                GetInquiryServiceInfoRepository inquiryServiceInfoRepository = new GetInquiryServiceInfoRepository();
                // The bank name shown in the result is derived again from the stored id with
                // parseInt and getBankName, so it depends on getBankId and getBankName mapping to
                // each other.
                inquiryServiceInfoRepository.loadBasic(this, serviceId, true, true,"شماره حساب", binding.editTxtHesabNumber.getText().toString(), "بانک", BankControler.getBankName(Integer.parseInt(model.getBankId())), SendInquiryHesabToShabaModel.serialize(model), text,saleProcessObjectType);
            }


        });
        // The help icon opens the sheet on demand; showHelpIfNeeded hides the icon when helpText
        // is empty.
        binding.imgHelp.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InquiryHesabToSheba", this);
            AlertBottomInfoSheet.showInfoSheet(this,text, helpText);
        });
    }

    /**
     * Opens TransactionActivity filtered to service 126, using the same extras as the other
     * inquiry screens.
     */
    private void setupHistoryClick() {
        binding.imgHistory.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_History_InquiryHesabToSheba", this);
            Intent intent = new Intent(InquiryHesabToSheba.this, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            intent.putExtra("FilterByServiceId", 126);
            startActivity(intent);
        });
    }
    /**
     * The BankId extra must be a numeric string: a NumberFormatException from parseInt is
     * swallowed after the account number has already been set, and saleProcessObjectType then
     * stays 0.
     */
    private void fillFromIntent(Intent intent) {
        try {
            String hesabNumberFromIntent = intent.getStringExtra("HesabNumber");
            String bankIdFromIntent = intent.getStringExtra("BankId");
            if(Utils.isNotEmpty(hesabNumberFromIntent)){
                binding.editTxtHesabNumber.setText(hesabNumberFromIntent);
            }
            if(Utils.isNotEmpty(bankIdFromIntent)){
                binding.btnOperatorSelector.setText(BankControler.getBankName(Integer.parseInt(bankIdFromIntent)));
            }


            saleProcessObjectType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
        }catch (Exception ex){

        }


    }
    /**
     * The bank selector's watcher is attached right away, while the account field is set up in a
     * runnable posted 20 ms later on the main looper, after onCreate returns.
     */
    private void animateViews() {
        AnimationViews.attachErrorWatcher(binding.btnOperatorSelector,true,binding.textInputLayoutBankSelector);

        // Add delayed animations for form fields
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.editTxtHesabNumber,false,binding.textInputLayoutHesabNumber);

            // -- Setup clear button for the account number field
            AnimationViews.setupClearButton(binding.editTxtHesabNumber);

            // -- Apply focus effects to the account number field
            AnimationViews.applyFocusStyle(binding.editTxtHesabNumber);
        }, 20);
    }
    /**
     * The first-run sheet is keyed by the Help_InquiryHesabToShaba preference; the key is saved
     * before the sheet is shown, so it appears once.
     */
    private void showHelpIfNeeded() {
        if (Utils.isNotEmpty(helpText)) {
            //Show Dialogue
            if (SharedPreferencesUtil.readStringSetting(this, "Help_InquiryHesabToShaba") == null) {
                SharedPreferencesUtil.saveString(this, "Help_InquiryHesabToShaba", "true");
                AlertBottomInfoSheet.showInfoSheet(this,text, helpText);
            }
        } else {
            binding.imgHelp.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBackPressed() {
        // Sets the static flag before finishing; onResume empties the form whenever it sees the
        // flag.
        Constant.isSyncPending = true;
        finish();
        ActivityAmination.finishAnimation(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_hesab_to_sheba);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar_background), false);
        // This fixed title is passed to setupToolbar first; readHelpAndTextExtras calls it again
        // with text, and that later call runs last.
        String title = "استعلام حساب به شبا";
        Utils.setupToolbar(this, title, "Back");
        // Cleared before fillFromIntent so that a leftover true flag cannot make the following
        // onResume erase the pre-filled values.
        Constant.isSyncPending = false;
        // Must come before showHelpIfNeeded and the click setup, which read helpText and text.
        readHelpAndTextExtras();
        showHelpIfNeeded();
        // Also creates the model, so it must run before any submit click can happen.
        setupClickListeners();
        setupHistoryClick();
        animateViews();
        fillFromIntent(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar Up goes through onBackPressed, so it also sets the reset flag and plays the exit
        // animation.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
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
        // Besides the text, the selector's icons are reset to the default bank icon on the left
        // and the dropdown arrow on the right; clearing the flag makes the reset happen once.
        if (Constant.isSyncPending) {
            binding.editTxtHesabNumber.setText("");
            binding.btnOperatorSelector.setText("");
            binding.btnOperatorSelector.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bank_default, 0, R.drawable.ic_dropdown, 0);
            Constant.isSyncPending = false;
        }
        super.onResume();
    }
    /**
     * Reads the Help and Text extras into the fields and sets the toolbar again from text; both
     * are null when the extras are missing.
     */
    public void readHelpAndTextExtras() {
        Intent helpIntent = getIntent();
        helpText = helpIntent.getStringExtra("Help");
        text = helpIntent.getStringExtra("Text");
        Utils.setupToolbar(this, text, "Back");
    }
}
