/*
 * Collects a mobile number and a 10-digit national code, validates both when the operation button
 * is pressed, and hands the values plus a serialized SendInquiryFacilitiesModel to
 * GetInquiryServiceInfoRepository.loadBasic for service 124. onCreate reads the Help and Text
 * extras first, so the toolbar, the help sheet and loadBasic all share the same text. It then
 * wires the buttons, schedules the field setup, and last pre-fills the fields from the launching
 * intent. The static Constant.isSyncPending flag ties onCreate, onBackPressed and onResume
 * together: it is cleared on create, set on back, and when onResume finds it set, both fields are
 * emptied.
 */
package ir.evridex.app.views.inquiry.inquiryFacilities;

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
import ir.evridex.app.databinding.ActivityInquiryFacilitiesBinding;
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

public class InquiryFacilitiesActivity extends AppCompatActivity {

    /**
     * Assigned by setContentView in onCreate; every listener, the delayed runnables and onResume
     * reach the views through it, so none of them may run before onCreate.
     */
    ActivityInquiryFacilitiesBinding binding;
    /**
     * Value of the Text extra, null when absent; used as the toolbar title, the help sheet title
     * and the last text argument to loadBasic.
     */
    String text;

    /**
     * Value of the Help extra; when it is null or empty the help button is hidden and the
     * first-run help sheet never appears.
     */
    String helpText;
    /**
     * Sent to loadBasic on submit; the history click passes the literal 124 on its own, so both
     * places must be changed together.
     */
    int serviceId = 124;
    /**
     * Starts at 0 and is replaced in fillFromIntent; it is read only on submit, after onCreate has
     * finished.
     */
    int saleProcessObjectType =0;
    /**
     * Must run before the help check in onCreate, because that check and both click paths read
     * helpText and text.
     */
    public void readHelpAndTextExtras() {
        Intent helpIntent = getIntent();
        helpText = helpIntent.getStringExtra("Help");
        text = helpIntent.getStringExtra("Text");
        Utils.setupToolbar(this, text, "Back");
    }
    @Override
    public void onBackPressed() {
        // The flag is static, so it outlives this instance; onResume empties the fields whenever
        // it finds the flag set.
        Constant.isSyncPending = true;
        finish();
        ActivityAmination.finishAnimation(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_facilities);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar_background), false);
        // Cleared before fillFromIntent so that a leftover true value cannot make the following
        // onResume wipe the fields that were just pre-filled.
        Constant.isSyncPending = false;
        readHelpAndTextExtras();


        // Both fields are checked independently, so a single press shows every field's error; the
        // repository is called only if isValid is still true after both checks.
        binding.btnOperation.setOnClickListener(v -> {
            SendInquiryFacilitiesModel sendInquiryFacilitiesModel = new SendInquiryFacilitiesModel();
            boolean isValid = true;

            // Mobile checks run in order: empty first, then Validation.isValidMobile on the
            // space-stripped text; only a valid number is stored in the model, and then its error
            // label is hidden and the normal background restored.
            if (binding.edittextMobile.getText().toString().isEmpty()) {
                binding.textInputLayoutMobile.setText("شماره موبایل نمی\u200cتواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.textInputLayoutMobile, 500);

                binding.edittextMobile.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            } else if (!Validation.isValidMobile(Utils.removeSpaces(binding.edittextMobile.getText().toString()))) {
                binding.textInputLayoutMobile.setText("شماره موبایل وارد شده صحیح نمی باشد.");
                AnimationViews.fadeInViewDown(binding.textInputLayoutMobile, 500);
                binding.edittextMobile.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            } else {
                binding.textInputLayoutMobile.setVisibility(View.GONE);
                binding.edittextMobile.setBackgroundResource(R.drawable.bg_input_normal);
                sendInquiryFacilitiesModel.setMobile(Utils.removeSpaces(binding.edittextMobile.getText().toString()));
            }

            // Validate national code
            if (Utils.removeSpaces(binding.edittextNationalCode.getText().toString()).length() != 10) {
                binding.textInputLayoutNationalCode.setText("کد ملی باید شامل 10 رقم باشد.");
                AnimationViews.fadeInViewDown(binding.textInputLayoutNationalCode, 500);
                binding.edittextNationalCode.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            } else if (!Validation.isValidNationalCode(Utils.removeSpaces(binding.edittextNationalCode.getText().toString()))) {
                binding.textInputLayoutNationalCode.setText("کد ملی معتبر نمی باشد.");
                AnimationViews.fadeInViewDown(binding.textInputLayoutNationalCode, 500);
                binding.edittextNationalCode.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            } else {
                // Only a fully valid code is put into the model, so on a failed press the model
                // may hold the mobile number alone, and it is then discarded.
                sendInquiryFacilitiesModel.setNationalCode(Utils.removeSpaces(binding.edittextNationalCode.getText().toString()));
                binding.textInputLayoutNationalCode.setVisibility(View.GONE);
                binding.edittextNationalCode.setBackgroundResource(R.drawable.bg_input_normal);
            }

            // If all fields are valid, proceed with the operation
            if (isValid) {
                    // The analytics event is sent only for presses that pass validation, just
                    // before the request.
                    FirebaseAnalytic.sendEvent("Btn_Inquiry_InquiryFacilitiesActivity", this);
                    GetInquiryServiceInfoRepository inquiryServiceInfoRepository = new GetInquiryServiceInfoRepository();
                    // The labelled display values are the raw edit-text contents with any spaces
                    // kept, while the serialized model carries the space-stripped values.
                    inquiryServiceInfoRepository.loadBasic(this, serviceId, true, true, "شماره موبایل", binding.edittextMobile.getText().toString(), "کد\u200cملی", binding.edittextNationalCode.getText().toString(), SendInquiryFacilitiesModel.serialize(sendInquiryFacilitiesModel), text,saleProcessObjectType);
                }
            });
        // Opens the same sheet as the first-run help, on demand, using text as the title.
        binding.btnHelp.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InquiryFacilitiesActivity", this);
            AlertBottomInfoSheet.showInfoSheet(this,text, helpText);
        });
        // Opens TransactionActivity in its ServiceId mode, filtered to service 124.
        binding.imgHistory.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryFacilities", this);
            Intent intent = new Intent(InquiryFacilitiesActivity.this, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            intent.putExtra("FilterByServiceId", 124);
            startActivity(intent);
        });
        // Apply view animations
        startViewAnimations();
        // The help sheet opens automatically only while the preference key is unset; the key is
        // saved before the sheet is shown, so any non-null stored value keeps it from appearing
        // again.
        if (Utils.isNotEmpty(helpText)) {
            //Show Dialogue
            if (SharedPreferencesUtil.readStringSetting(InquiryFacilitiesActivity.this, "Help_InquiryFacilitiesBaman") == null) {
                SharedPreferencesUtil.saveString(this, "Help_InquiryFacilitiesBaman", "true");
                AlertBottomInfoSheet.showInfoSheet(this,text, helpText);
            }
        } else {
            binding.btnHelp.setVisibility(View.GONE);
        }
        // Runs last in onCreate, before the 20 ms runnables from startViewAnimations, so the
        // pre-filled text is set before those field setups attach.
        fillFromIntent(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button goes through onBackPressed, so it also sets the reset flag and
        // plays the exit animation.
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
        // Fields are cleared before super.onResume, and the flag is reset, so one request empties
        // the form only once.
        if (Constant.isSyncPending) {
            binding.edittextNationalCode.setText("");
            binding.edittextMobile.setText("");
            Constant.isSyncPending = false;
        }
        super.onResume();
    }


    /**
     * Sets up the input field animations after a short delay
     */
    private void startViewAnimations() {
        // Set up the national code field with a small delay
        new Handler().postDelayed(() -> {
            // The no-argument Handler posts to the main thread's looper, so this runs about 20 ms
            // after onCreate has returned, on the UI thread.
            AnimationViews.attachErrorWatcher(binding.edittextNationalCode,false,binding.textInputLayoutNationalCode);
            // Setup clear button for the text field
            AnimationViews.setupClearButton(binding.edittextNationalCode);

            // -- Apply focus effects to the national code field
            AnimationViews.applyFocusStyle(binding.edittextNationalCode);
        }, 20);

        // Set up the mobile field with a small delay
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.edittextMobile,false,binding.textInputLayoutMobile);

            // Setup clear button for the text field
            AnimationViews.setupClearButton(binding.edittextMobile);

            // -- Apply focus effects to the mobile field
            AnimationViews.applyFocusStyle(binding.edittextMobile);
        }, 20);

    }
    /**
     * Only non-empty extras overwrite a field. Any exception is swallowed, and if it happens
     * before the last step, saleProcessObjectType stays 0.
     */
    private void fillFromIntent(Intent intent) {
        try {
            String mobileFromIntent = intent.getStringExtra("Mobile");
            String nationalCodeFromIntent = intent.getStringExtra("NationalCode");

            if(Utils.isNotEmpty(nationalCodeFromIntent)){
                binding.edittextNationalCode.setText(nationalCodeFromIntent);
            }

            if(Utils.isNotEmpty(mobileFromIntent)){
                binding.edittextMobile.setText(mobileFromIntent);
            }

            saleProcessObjectType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
        }catch (Exception ex){

        }


    }


}
