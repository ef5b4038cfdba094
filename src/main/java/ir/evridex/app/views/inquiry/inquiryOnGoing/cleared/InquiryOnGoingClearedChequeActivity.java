/*
 * Runs a cheque inquiry keyed by a 16-character sayad id, the receiver's person type and that
 * person's id code. onCreate reads the help text, toolbar title and optional service id from the
 * intent, wires the buttons, fills natural-customer defaults and attaches input styling. It then
 * may show help once, and applies any person type, id code and sayad id passed as extras. The
 * inquiry button checks all three fields and builds a SendInquiryOnGoingChequeModel; only when
 * inquiryIsValid stays true does it pass the serialized model to
 * GetInquiryServiceInfoRepository.loadBasic. The exact text in binding.personType is the shared
 * state that validation, getPersonType and the show...Fields methods all branch on, and the static
 * Constant.isSyncPending flag decides whether onResume clears the form.
 */
package ir.evridex.app.views.inquiry.inquiryOnGoing.cleared;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryOnGoingChequeModel;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.customScanner.util.Scanner;
import ir.evridex.app.databinding.ActivityInquiryOnGoingChequeBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AddUserCheckBottomSheet;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.SayadInquiryCheckBottomSheet;
import ir.evridex.app.utility.ComponentControler;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.inquiry.forUseAll.utilityClass.SaleProcessObjectType;
import ir.evridex.app.views.transaction.TransactionActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class InquiryOnGoingClearedChequeActivity extends AppCompatActivity {

       Context context;
       ActivityInquiryOnGoingChequeBinding binding;

       /**
        * helpText and text come from the "Help" and "Text" extras; text is the toolbar title, the
        * help sheet title and an argument to loadBasic.
        */
       String helpText, text;
       /**
        * saleProcessType stays 0 until readIntentExtras sets it. serviceId keeps 164 unless a
        * nonzero "serviceId" extra replaces it, and it drives both the inquiry call and the
        * history filter.
        */
       int saleProcessType = 0 ,serviceId=164;
       public ActivityResultLauncher<ScanOptions> scanLauncher;

    /**
     * The launcher is registered in the constructor because registerForActivityResult must run
     * before the activity is started. The callback reads binding only when a scan result arrives,
     * after onCreate has set it, and writes the scanned text into sayadIdInput.
     */
    public InquiryOnGoingClearedChequeActivity() {
        scanLauncher = registerForActivityResult(new ScanContract(),
                result -> Scanner.applyToEditText(result, InquiryOnGoingClearedChequeActivity.this, binding.sayadIdInput, "Sayad"));
    }
       @Override

       protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           binding= DataBindingUtil.setContentView(this, R.layout.activity_inquiry_on_going_cheque);

           UtilsStatusBar.setStatusBarStyle(false, InquiryOnGoingClearedChequeActivity.this, getResources().getColor(R.color.status_bar), false);
           // Cleared here so the onResume that follows creation does not wipe the sayad id and id
           // code that readIntentExtras is about to fill in.
           Constant.isSyncPending = false;
           context = this;
           // readArguments must run before showHelpIfNeeded, which needs helpText and text.
           // fillDefaultValues runs before readIntentExtras so that extras override the
           // natural-customer defaults.
           readArguments();
           setListeners();
           fillDefaultValues();
           animateViews();
           showHelpIfNeeded();
           readIntentExtras(getIntent());
       }



    private void setListeners() {
        binding.personType.setOnClickListener(v -> {
            // The sheet is handed the person-type, title and id-code views plus both error views,
            // so the type it applies reaches the same labels this class later compares against.
            SayadInquiryCheckBottomSheet.showWithFields(InquiryOnGoingClearedChequeActivity.this, binding.personType, binding.idCodeTitle, binding.idCodeInput, binding.personTypeError, binding.idCodeError, false);
        });

        binding.scanButton.setOnClickListener(v -> {
            Scanner.OpenCapture(InquiryOnGoingClearedChequeActivity.this, scanLauncher,  "اسکن شناسه صیادی");
        });

        // Every check below runs even after an earlier one fails, so all invalid fields show their
        // errors at once. inquiryIsValid can end true only if the sayad id check set it and no
        // later check cleared it.
        binding.inquiryButton.setOnClickListener(v -> {
            boolean inquiryIsValid = false;
            SendInquiryOnGoingChequeModel sendInquiryOnGoingChequeModel = new SendInquiryOnGoingChequeModel();


            // An empty field fails first. Otherwise the text must be exactly 16 characters, so 15
            // or 17 characters both get the length message. Only the passing branch copies the id
            // into the model.
            if (binding.sayadIdInput.getText().toString().length()==0){
                binding.sayadIdError.setText("شناسه صیاد نمی‌تواند خالی باشد.");
                AnimationViews.showError(binding.sayadIdError,500);
                binding.sayadIdInput.setBackgroundResource(R.drawable.bg_edit_text_error);
                inquiryIsValid=false;
            }else if (!(binding.sayadIdInput.getText().toString().length() == 16)) {

                binding.sayadIdError.setText("شماره صیاد باید 16 رقمی باشد.");
                AnimationViews.showError(binding.sayadIdError,500);
                binding.sayadIdInput.setBackgroundResource(R.drawable.bg_edit_text_error);
                inquiryIsValid=false;
            } else {
                binding.sayadIdError.setVisibility(View.GONE);
                binding.sayadIdInput.setBackgroundResource(R.drawable.bg_edit_text_normal);
                inquiryIsValid=true;
                sendInquiryOnGoingChequeModel.setSayadId(binding.sayadIdInput.getText().toString());
            }
            // An empty label fails. The four known labels map to idTypes "1" to "4", and any other
            // non-empty label passes without setting idTypes.
            if (binding.personType.getText().toString().equals("")) {
                binding.personTypeError.setText("لطفا نوع شخص گیرنده را مشخص نمایید.");
                AnimationViews.showError(binding.personTypeError,500);
                binding.personType.setBackgroundResource(R.drawable.bg_edit_text_error);
                inquiryIsValid=false;
            } else {
                binding.personTypeError.setVisibility(View.GONE);
                binding.personType.setBackgroundResource(R.drawable.bg_edit_text_normal);

                if (binding.personType.getText().toString().equals("مشتری حقیقی"))
                    sendInquiryOnGoingChequeModel.setIdTypes("1");
                else if (binding.personType.getText().toString().equals("مشتری حقوقی"))
                    sendInquiryOnGoingChequeModel.setIdTypes("2");
                else if (binding.personType.getText().toString().equals("اتباع بیگانه حقیقی"))
                    sendInquiryOnGoingChequeModel.setIdTypes("3");
                else if (binding.personType.getText().toString().equals("اتباع بیگانه حقوقی"))
                    sendInquiryOnGoingChequeModel.setIdTypes("4");

            }


            // a valid id code keeps the result of the earlier checks
            if (binding.personType.getText().toString().equals("مشتری حقیقی")) {

                // The text needs exactly 10 characters before Validation.isValidNationalCode is
                // consulted. For example, 9 characters stops at the length message and never
                // reaches the national-code test.
                if (binding.idCodeInput.getText().toString().length()!= 10) {
                    binding.idCodeError.setText( "کد ملی باید شامل 10 رقم باشد.");
                    AnimationViews.showError(binding.idCodeError,500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_error);
                    inquiryIsValid=false;
                } else if(! Validation.isValidNationalCode(binding.idCodeInput.getText().toString())) {
                    binding.idCodeError.setText("کد ملی معتبر نمی باشد.");
                    AnimationViews.showError(binding.idCodeError,500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_error);
                    inquiryIsValid=false;
                }
                else{
                    sendInquiryOnGoingChequeModel.setIdCode(binding.idCodeInput.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_normal);
                }
            } else if (binding.personType.getText().toString().equals("مشتری حقوقی")) {

                // An empty value or one rejected by isValidNationalId is an error. This branch
                // marks the field with bg_edit_text_invalid, where the other branches use
                // bg_edit_text_error.
                if (binding.idCodeInput.getText().toString().isEmpty()) {
                    binding.idCodeError.setText( "شناسه ملی شرکت نمی‌تواند خالی باشد.");
                    AnimationViews.showError(binding.idCodeError,500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_invalid);
                    inquiryIsValid=false;
                } else if (! Validation.isValidNationalId(binding.idCodeInput.getText().toString())) {
                    binding.idCodeError.setText( "شناسه ملی شرکت صحیح نمی باشد.");
                    AnimationViews.showError(binding.idCodeError,500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_invalid);
                    inquiryIsValid=false;
                }else{
                    sendInquiryOnGoingChequeModel.setIdCode(binding.idCodeInput.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_normal);
                }

            } else if (binding.personType.getText().toString().equals("اتباع بیگانه حقیقی")) {

                // There is no separate empty or length test here: the result rests on
                // isValidForeignCode alone. The same holds for the legal foreign branch below.
                if (!Validation.isValidForeignCode(binding.idCodeInput.getText().toString())) {
                    binding.idCodeError.setText( "شماره فراگیر اتباع بیگانه حقیقی صحیح نمی باشد.");
                    AnimationViews.showError(binding.idCodeError,500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_error);
                    inquiryIsValid=false;
                }
                else{
                    sendInquiryOnGoingChequeModel.setIdCode(binding.idCodeInput.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_normal);
                }
            } else if (binding.personType.getText().toString().equals("اتباع بیگانه حقوقی")) {

                if (!Validation.isValidForeignCode(binding.idCodeInput.getText().toString())) {
                    binding.idCodeError.setText( "شماره فراگیر اتباع بیگانه حقوقی صحیح نمی باشد.");
                    AnimationViews.showError(binding.idCodeError,500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_error);
                    inquiryIsValid=false;
                }
                else{
                    sendInquiryOnGoingChequeModel.setIdCode(binding.idCodeInput.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_normal);
                }
            } else {
                // Reached only for a non-empty label matching none of the four types. Empty text
                // or fewer than 10 characters fails, while 10 or more characters passes without
                // storing the id code in the model.
                if (binding.idCodeInput.getText().toString().length() ==
                        0) {
                    binding.idCodeError.setText( "کدملی نمی تواند خالی باشد.");
                    AnimationViews.showError(binding.idCodeError,500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_error);
                    inquiryIsValid=false;
                } else if (binding.idCodeInput.getText().toString().length() <
                        10) {
                    binding.idCodeError.setText( "کدملی وارد شده صحیح نمی باشد.");
                    AnimationViews.showError(binding.idCodeError,500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_error);
                    inquiryIsValid=false;
                }
            }

            // idType passed here is the id-code title text, not the numeric idTypes held in the
            // model. The id code is trimmed for this argument only, while the serialized model
            // carries whatever the checks stored.
            if(inquiryIsValid){
                FirebaseAnalytic.sendEvent("InquiryOnGoingClearedCheque",context);
                String idType = binding.idCodeTitle.getText().toString();
                GetInquiryServiceInfoRepository getInquiryServiceInfoRepository =new GetInquiryServiceInfoRepository();
                getInquiryServiceInfoRepository.loadBasic(InquiryOnGoingClearedChequeActivity.this, serviceId, true, true, "شماره صیاد", binding.sayadIdInput.getText().toString(), idType, binding.idCodeInput.getText().toString().trim(), SendInquiryOnGoingChequeModel.serialize(sendInquiryOnGoingChequeModel), text, saleProcessType);
            }
        });

        binding.helpButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HelpInquiryOnGoingClearedCheque",context);
            // The help sheet can be opened at any time from here, even when showHelpIfNeeded has
            // already shown it once.
            AlertBottomInfoSheet.show(InquiryOnGoingClearedChequeActivity.this, text, helpText);
        });



        binding.historyButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryOnGoingClearedCheque",context);
            // Opens the transaction history filtered to the current serviceId, which may have been
            // replaced by the intent extra.
            Intent i = new Intent(InquiryOnGoingClearedChequeActivity.this, TransactionActivity.class);
            i.putExtra("Model","ServiceId");
            i.putExtra("FilterByServiceId",serviceId);
            startActivity(i);
        });
    }
    /**
     * A null helpText does nothing and leaves the help button visible, while an empty one hides
     * the button. Non-empty help is shown only while the Help_InquiryOnGoingClearedCheque
     * preference is unset, and it is saved before showing so the sheet appears once until that
     * setting is cleared.
     */
    private void showHelpIfNeeded() {
        if (helpText!=null){
            if (Utils.isNotEmpty(helpText)) {
                String value=     SharedPreferencesUtil.readStringSetting(InquiryOnGoingClearedChequeActivity.this, "Help_InquiryOnGoingClearedCheque");
                if (value == null) {
                    SharedPreferencesUtil.saveString(InquiryOnGoingClearedChequeActivity.this, "Help_InquiryOnGoingClearedCheque", "true");
                    AlertBottomInfoSheet.show(InquiryOnGoingClearedChequeActivity.this, text, helpText);
                }
            }else {
                binding.helpButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the label in personType to an AddUserCheckBottomSheet type. An empty label counts as a
     * real customer, but any unrecognised non-empty label counts as a legal customer; e.g. "7"
     * yields TYPE_LEGAL_CUSTOMER.
     */
    public int getPersonType(){
        int result=  AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        if (binding.personType.getText().toString().equals("")) {
            result=     AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        } else if (binding.personType.getText().toString().equals("مشتری حقوقی")) {
            result=     AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
        } else if (binding.personType.getText().toString().equals("مشتری حقیقی")) {
            result=     AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        } else if (binding.personType.getText().toString().equals("اتباع بیگانه حقیقی")) {
             result=   AddUserCheckBottomSheet.TYPE_REAL_ALIEN;
        } else if (binding.personType.getText().toString().equals("اتباع بیگانه حقوقی")) {
             result=  AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN;
        }else{
             result=  AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
         }
        return result;
    }
    /**
     * Maps the codes "1" to "4" back to the same labels the inquiry button maps to codes. Any
     * other value is returned unchanged and reaches getPersonType as an unknown label.
     */
    private String mapIdTypeToLabel(String idType) {
        if (idType.equals("1"))
            return "مشتری حقیقی";
        if (idType.equals("2"))
            return "مشتری حقوقی";
        if (idType.equals("3"))
            return "اتباع بیگانه حقیقی";
        if (idType.equals("4"))
            return "اتباع بیگانه حقوقی";
        return idType;
    }
    /**
     * applyIdType runs first so the id code arrives in a field already given the right length
     * limit and input type. Absent or empty extras leave the defaults in place.
     */
    private void readIntentExtras(Intent intent) {
        String idTypes = intent.getStringExtra("IdTypes");
        if (Utils.isNotEmpty(idTypes)) {
            applyIdType(idTypes);
        }
        String idCode = intent.getStringExtra("IdCode");
        String sayadId = intent.getStringExtra("SayadId");

        // The sale process type is read from the activity's own intent, not from the intent
        // parameter.
        saleProcessType=SaleProcessObjectType.getSaleProcessObjectType(getIntent());
        if (Utils.isNotEmpty(idCode))
            binding.idCodeInput.setText(idCode);
        if (Utils.isNotEmpty(sayadId))
            binding.sayadIdInput.setText(sayadId);
    }
    private void fillDefaultValues() {
        // The defaults match showNaturalCustomerFields except for the hint wording and the input
        // type, which is not set here.
        ComponentControler.setMaxLength(binding.idCodeInput, 10);
        binding.personType.setText("مشتری حقیقی");
        binding.idCodeTitle.setText("کد ملی");
        binding.idCodeInput.setHint("کد ملی را وارد کنید");
    }
    private void animateViews() {
        // The no-argument Handler posts to the calling thread's looper, so both blocks run on the
        // main thread 20 ms later, after onCreate has returned. The personType watcher below is
        // attached at once. The meaning of the boolean passed to attachErrorWatcher is up to
        // AnimationViews.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.sayadIdInput, false, binding.sayadIdError);
            AnimationViews.setupClearButton(binding.sayadIdInput);
            AnimationViews.applyFocusStyle(binding.sayadIdInput);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.idCodeInput, false, binding.idCodeError);
            AnimationViews.setupClearButton(binding.idCodeInput);
            AnimationViews.applyFocusStyle(binding.idCodeInput);
        }, 20);
        AnimationViews.attachErrorWatcher(binding.personType, true, binding.personTypeError);
    }
    public void readArguments() {

        helpText = getIntent().getStringExtra("Help");
         text = getIntent().getStringExtra("Text");
        Utils.setupToolbar(InquiryOnGoingClearedChequeActivity.this, text, "Back");

        // The local variable shadows the field, hence the this.serviceId assignment. A missing
        // extra returns the default 0, which keeps 164.
        int serviceId = getIntent().getIntExtra("serviceId",0);
        if(serviceId!=0){  this.serviceId=serviceId;}

    }
    /**
     * Both foreign types use a 15-character free-text code, and any earlier error styling is
     * cleared so a type switch starts clean.
     */
    public void showForeignLegalFields() {
        binding.personType.setText("اتباع بیگانه حقوقی");
        binding.idCodeTitle.setText("کدفراگیر");
        binding.idCodeInput.setHint("کدفراگیر را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_normal);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput,15);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);

    }
    public void showForeignNaturalFields() {
        binding.personType.setText("اتباع بیگانه حقیقی");
        binding.idCodeTitle.setText("کدفراگیر");
        binding.idCodeInput.setHint("کدفراگیر را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_normal);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput,15);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);


    }

    /**
     * The label is written before getPersonType reads it back, and the matching show method then
     * rewrites it. For example, idType "7" becomes label "7", which is classed as a legal
     * customer, so showLegalCustomerFields replaces it with the legal customer label.
     */
    public void applyIdType(String idType) {

        String label = mapIdTypeToLabel(idType);
        binding.personType.setText(label);
       if (getPersonType() == AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER) {
            showNaturalCustomerFields();
        } else if (getPersonType() == AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER) {
            showLegalCustomerFields();

        } else if (getPersonType() == AddUserCheckBottomSheet.TYPE_REAL_ALIEN) {
            showForeignNaturalFields();
        } else if (getPersonType() == AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN) {
            showForeignLegalFields();
        }

    }


    /**
     * The legal national id allows up to 11 characters with numeric input, against 10 for a
     * natural person's national code.
     */
    public void showLegalCustomerFields() {
        binding.personType.setText("مشتری حقوقی");
        binding.idCodeTitle.setText("شناسه ملی");
        binding.idCodeInput.setHint("شناسه ملی را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_normal);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput,11);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void showNaturalCustomerFields() {


        binding.personType.setText("مشتری حقیقی");
        binding.idCodeTitle.setText("کد ملی");
        binding.idCodeInput.setHint("کد ملی را وارد نمایید");
        binding.idCodeInput.setHint("کد ملی را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.bg_edit_text_normal);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput, 10);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
    /**
     * finish is requested first; the shared flag is then set so the next onResume that sees it
     * resets the form to its defaults.
     */
    @Override
    public void onBackPressed() {
        finish();
        Constant.isSyncPending = true;

        ActivityAmination.animateExit(InquiryOnGoingClearedChequeActivity.this);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through onBackPressed so it also sets the flag and plays the
        // exit animation.
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When permission request 111 returns and the camera permission is now held, the scanner
        // is reopened with the same title as the scan button uses.
        if (requestCode == 111 && EasyPermissions.hasPermissions(InquiryOnGoingClearedChequeActivity.this, Manifest.permission.CAMERA)) {

            Scanner.OpenCapture(InquiryOnGoingClearedChequeActivity.this, scanLauncher,"اسکن شناسه صیادی");
        }
    }

    @Override
    protected void onResume() {
        // When the flag is set, the form goes back to natural-customer defaults with both inputs
        // emptied. The flag is then cleared so a later resume keeps what the user typed.
        if (Constant.isSyncPending) {
            fillDefaultValues();
            binding.sayadIdInput.setText("");
            binding.idCodeInput.setText("");
            Constant.isSyncPending=false;
        }
        super.onResume();
    }
}
