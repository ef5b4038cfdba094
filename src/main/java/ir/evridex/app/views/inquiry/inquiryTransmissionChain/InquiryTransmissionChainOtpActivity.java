/*
 * Collects a cheque's Sayad id, the receiver's identifier type and code, and the cheque type, then
 * sends a transmission-chain inquiry through GetInquiryServiceInfoRepository. onCreate reads the
 * help text, title and service id from the intent, wires the listeners, fills default field
 * values, and then lets intent extras override those defaults. The submit handler checks every
 * field, fills a SendInquiryTransmissionChainModel, and makes two chained repository calls, the
 * second carrying the phone result of the first. The static Constant.isSyncPending flag links
 * onBackPressed and onResume so the form is cleared when this screen is resumed after a back
 * navigation.
 */
package ir.evridex.app.views.inquiry.inquiryTransmissionChain;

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

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryTransmissionChainModel;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.customScanner.util.Scanner;
import ir.evridex.app.databinding.ActivityInquiryTransmissionChainOtpBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AddUserCheckBottomSheet;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.CheckModelBottomSheet;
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

/**
 * Screen state lives in the bound views plus chequeType/chequeTypeTitle; the identifier type is
 * read back from the label text of idTypeInput rather than kept in a field.
 */
public class InquiryTransmissionChainOtpActivity extends AppCompatActivity {

    /**
     * Help text from the "Help" extra; null means the automatic help sheet is skipped and the help
     * button is left as laid out.
     */
    String helpText;
    /**
     * serviceId defaults to 153 and is replaced by a non-zero "serviceId" extra;
     * saleProcessObjectType is filled from the intent in readIntentExtras.
     */
    int saleProcessObjectType = 0, serviceId = 153;
    /**
     * Launcher for the barcode scan; it must exist before the activity starts, so it is created in
     * the constructor rather than in onCreate.
     */
    public ActivityResultLauncher scanLauncher;

    /**
     * Numeric cheque type sent to the server, kept in step with chequeTypeTitle by the picker
     * sheet, applyChequeType and resetFields.
     */
    int chequeType = 1;
    String chequeTypeTitle = "عادی";
    String pageTitle;
    /**
     * Set to this activity in onCreate and used for SharedPreferences reads inside the submit
     * lambda.
     */
    Context context;
    ActivityInquiryTransmissionChainOtpBinding binding;

    /**
     * Registers the scan result handler during construction, which AndroidX allows only before the
     * activity reaches STARTED.
     */
    public InquiryTransmissionChainOtpActivity() {
        final InquiryTransmissionChainOtpActivity activity = this;


        // The lambda reads binding only when a scan result arrives, after onCreate has assigned
        // it, and Scanner.applyToEditText writes the result into the Sayad id field.
        scanLauncher = registerForActivityResult(new ScanContract(), result -> Scanner.applyToEditText(result,activity,binding.sayadIdInput,"Sayad"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the data-bound layout; every later step reads views through binding, so this
        // must run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_transmission_chain_otp);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar), false);
        // Clears the shared flag so the first onResume of a fresh screen does not wipe the form it
        // just filled.
        Constant.isSyncPending = false;


        context = this;
        // Must run before showHelpIfNeeded, which depends on helpText and pageTitle set here, and
        // before the history button can use the final serviceId.
        readIntentData();

        bindClickListeners();
        // Defaults are written before readIntentExtras so that any identifier type, code, Sayad id
        // or cheque type passed in the intent overwrites them.
        resetFields();
        animateInputs();
        showHelpIfNeeded();
        Intent intentsss= getIntent();

        readIntentExtras(intentsss);
    }

    /**
     * Wires the two picker sheets, the scanner, submit, help and history buttons; all of them read
     * the binding and fields at click time, not at wiring time.
     */
    private void bindClickListeners() {
        final InquiryTransmissionChainOtpActivity activity = this;

        // The picker callback updates the label, the numeric type and the title together so the
        // three stay consistent.
        binding.chequeTypeInput.setOnClickListener(view -> CheckModelBottomSheet.showSheet(activity, (title, type) -> {
            binding.chequeTypeInput.setText(title);
            chequeType = type;
            chequeTypeTitle = title;
        }));

        // The sheet receives the type, title, code and error views so it can reconfigure the code
        // field itself when another identifier type is chosen.
        binding.idTypeInput.setOnClickListener(view -> SayadInquiryCheckBottomSheet.showWithFields(activity, binding.idTypeInput, binding.idCodeTitle, binding.idCodeInput, binding.idTypeError, binding.idCodeError, false));

        binding.scanButton.setOnClickListener(view -> Scanner.OpenCapture(activity,scanLauncher,"اسکن شناسه صیادی"));

        // Validation runs over every field even after an earlier one fails, so all errors are
        // shown at once; IsTrue decides whether anything is sent.
        binding.submitButton.setOnClickListener(view -> {
            SendInquiryTransmissionChainModel parameters = new SendInquiryTransmissionChainModel();

            // Validate SayadId
            boolean IsTrue = false;
            // IsTrue is set to true only here, for a Sayad id of exactly 16 characters; every
            // later check can only reset it, so a 15- or 17-character id blocks submission even if
            // all else passes.
            if (binding.sayadIdInput.getText().toString().length() == 0) {
                binding.sayadIdError.setText("شناسه صیاد نمی\u200cتواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.sayadIdError, 500);
                binding.sayadIdInput.setBackgroundResource(R.drawable.bg_input_error);
            } else if (binding.sayadIdInput.getText().toString().length() == 16) {
                binding.sayadIdError.setVisibility(View.GONE);
                binding.sayadIdInput.setBackgroundResource(R.drawable.bg_input_default);
                IsTrue = true;
                parameters.setSayadId(binding.sayadIdInput.getText().toString());
            } else {
                binding.sayadIdError.setText("شناسه صیاد باید 16 رقمی باشد.");
                AnimationViews.fadeInViewDown(binding.sayadIdError, 500);
                binding.sayadIdInput.setBackgroundResource(R.drawable.bg_input_error);
            }

            // Validate IdTypes
            if (binding.idTypeInput.getText().toString().equals("")) {
                binding.idTypeError.setText("لطفا نوع شخص گیرنده را مشخص نمایید.");
                AnimationViews.fadeInViewDown(binding.idTypeError, 500);
                binding.idTypeInput.setBackgroundResource(R.drawable.bg_input_error);
                IsTrue = false;
            } else {
                binding.idTypeError.setVisibility(View.GONE);
                binding.idTypeInput.setBackgroundResource(R.drawable.bg_input_default);

                // Maps the selected label to the code "1" to "4"; a label matching none of the
                // four leaves IdTypes unset in the model.
                if (binding.idTypeInput.getText().toString().equals("مشتری حقیقی")) {
                    parameters.setIdTypes("1");
                } else if (binding.idTypeInput.getText().toString().equals("مشتری حقوقی")) {
                    parameters.setIdTypes("2");
                } else if (binding.idTypeInput.getText().toString().equals("اتباع بیگانه حقیقی")) {
                    parameters.setIdTypes("3");
                } else if (binding.idTypeInput.getText().toString().equals("اتباع بیگانه حقوقی")) {
                    parameters.setIdTypes("4");
                }
            }

            // Validate IdCode depending on IdTypes
            if (binding.idTypeInput.getText().toString().equals("مشتری حقیقی")) {
                // An empty field also fails this length check, so it gets the 10-digit message
                // rather than a separate empty message.
                if (binding.idCodeInput.getText().toString().length() != 10) {
                    binding.idCodeError.setText("کد ملی باید شامل 10 رقم باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                    IsTrue = false;
                } else {
                    if (Validation.isValidNationalCode(binding.idCodeInput.getText().toString())) {
                        parameters.setIdCode(binding.idCodeInput.getText().toString());
                        parameters.setNationalCode(binding.idCodeInput.getText().toString());
                        binding.idCodeError.setVisibility(View.GONE);
                        binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_default);
                    } else {
                        binding.idCodeError.setText("کد ملی معتبر نمی باشد.");
                        AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                        binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                        IsTrue = false;
                    }
                }
            } else if (binding.idTypeInput.getText().toString().equals("مشتری حقوقی")) {
                // For legal customers an empty code is reported on its own before the company-id
                // check runs.
                parameters.setNationalCode(SharedPreferencesUtil.readStringSetting(context, "nationalCode"));
                if (binding.idCodeInput.getText().toString().isEmpty()) {
                    binding.idCodeError.setText("شناسه ملی شرکت نمی\u200cتواند خالی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_invalid);
                    IsTrue = false;
                } else if (Validation.isValidCompanyNationalId(binding.idCodeInput.getText().toString())) {
                    parameters.setIdCode(binding.idCodeInput.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_default);
                } else {
                    binding.idCodeError.setText("شناسه ملی شرکت صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_invalid);
                    IsTrue = false;
                }
            } else if (binding.idTypeInput.getText().toString().equals("اتباع بیگانه حقیقی")) {
                // Both foreign types are checked with Validation.isValidPaymentId and differ only
                // in their error text.
                parameters.setNationalCode(SharedPreferencesUtil.readStringSetting(context, "nationalCode"));
                if (Validation.isValidPaymentId(binding.idCodeInput.getText().toString())) {
                    parameters.setIdCode(binding.idCodeInput.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_default);
                } else {
                    binding.idCodeError.setText("کد فراگیر اتباع بیگانه حقیقی صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                    IsTrue = false;
                }
            } else if (binding.idTypeInput.getText().toString().equals("اتباع بیگانه حقوقی")) {
                parameters.setNationalCode(SharedPreferencesUtil.readStringSetting(context, "nationalCode"));
                if (Validation.isValidPaymentId(binding.idCodeInput.getText().toString())) {
                    parameters.setIdCode(binding.idCodeInput.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_default);
                } else {
                    binding.idCodeError.setText("کد فراگیر اتباع بیگانه حقوقی صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                    IsTrue = false;
                }
            } else {
                // Reached only when the type label matches none of the four known labels, for
                // example an empty label; it flags empty or under-10-character codes and never
                // puts a code into the model.
                if (binding.idCodeInput.getText().toString().length() == 0) {
                    binding.idCodeError.setText("کدملی نمی تواند خالی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                    IsTrue = false;
                } else if (binding.idCodeInput.getText().toString().length() < 10) {
                    binding.idCodeError.setText("کدملی وارد شده صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                    IsTrue = false;
                }
            }

            // Validate cheque type
            if (binding.chequeTypeInput.getText().toString().length() == 0) {
                binding.chequeTypeError.setText("نوع چک نمی تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.chequeTypeError, 500);
                binding.chequeTypeInput.setBackgroundResource(R.drawable.bg_input_error);
                IsTrue = false;
            } else {
                binding.chequeTypeError.setVisibility(View.GONE);
                binding.chequeTypeInput.setBackgroundResource(R.drawable.bg_input_default);
                // The int is sent as a string, for example 3 becomes "3".
                parameters.setChequeType("" + chequeType);
            }

            // Submit request if all fields are valid
            if (IsTrue) {

                // Inside the lambda, this is the activity, so it is passed as the analytics
                // context and to the repository.
                FirebaseAnalytic.sendEvent("InquiryTransmissionChain", this);
                String identifierTypeTitle = binding.idCodeTitle.getText().toString();
                // This is the same object as parameters, not a copy, so the phone set in the
                // callback is present when it is serialized again.
                final SendInquiryTransmissionChainModel parametersSnapshot = parameters;

                // The first request passes true in the tenth argument; its callback writes the
                // returned phone into the model and sends a second request with false and the
                // model serialized again, whose own callback does nothing.
                new GetInquiryServiceInfoRepository().loadWithPhoneCallback(this, serviceId,
                        true, true,
                        "شناسه صیاد",
                        binding.sayadIdInput.getText().toString(),
                        identifierTypeTitle,
                        binding.idCodeInput.getText().toString().trim(),
                        SendInquiryTransmissionChainModel.serialize(parametersSnapshot),
                        pageTitle, saleProcessObjectType, true, phoneResult -> {

                            parametersSnapshot.setMobile(phoneResult);
                            new GetInquiryServiceInfoRepository().loadWithPhoneCallback(this, serviceId,
                                    true, true,
                                    "شناسه صیاد",
                                    binding.sayadIdInput.getText().toString(),
                                    identifierTypeTitle,
                                    binding.idCodeInput.getText().toString().trim(),
                                    SendInquiryTransmissionChainModel.serialize(parametersSnapshot),
                                    pageTitle, saleProcessObjectType, false, phoneResult2 -> {

                                    });
                        });
            }
        });

        // Dialog & history events
        binding.helpButton.setOnClickListener(view -> {
            // بازکردن Help-Dialog
            FirebaseAnalytic.sendEvent("HelpInquiryTransmissionChain", this);
            // Shows the same title and help text that showHelpIfNeeded may show on first launch.
            AlertBottomInfoSheet.showInfoSheet(InquiryTransmissionChainOtpActivity.this,pageTitle, helpText);

        });

        binding.historyButton.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryTransmissionChain", this);
            // Opens the transaction list filtered by the effective serviceId, which is 153 or the
            // value from the intent.
            Intent historyLink = new Intent(this, TransactionActivity.class);
            historyLink.putExtra("Model", "ServiceId");
            historyLink.putExtra("FilterByServiceId", serviceId);
            startActivity(historyLink);
        });
    }

    // Shows the help sheet automatically the first time only
    private void showHelpIfNeeded() {
        // A missing extra returns before the hide branch, so the help button stays visible but
        // nothing opens automatically.
        if (helpText == null) {
            return;
        }
        if (Utils.isNotEmpty(helpText)) {
            // A null value means the sheet has never been shown; the flag is saved before showing,
            // so the sheet appears only once across launches.
            String showHelp = SharedPreferencesUtil.readStringSetting(this, "Help_InquiryTransmissionChain");
            if (showHelp == null) {
                SharedPreferencesUtil.saveString(this, "Help_InquiryTransmissionChain", "true");
                AlertBottomInfoSheet.showInfoSheet(InquiryTransmissionChainOtpActivity.this,pageTitle, helpText);
            }
        } else {
            // Help text that is present but rejected by Utils.isNotEmpty hides the help button.
            binding.helpButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reverse of the label-to-code mapping in the submit handler; an unknown value such as "7" is
     * returned unchanged and used as the label.
     */
    private String idTypeToTitle(String idTypeValue) {
        if (idTypeValue.equals("1")) {
            return "مشتری حقیقی";
        } else if (idTypeValue.equals("2")) {
            return "مشتری حقوقی";
        } else if (idTypeValue.equals("3")) {
            return "اتباع بیگانه حقیقی";
        } else if (idTypeValue.equals("4")) {
            return "اتباع بیگانه حقوقی";
        }
        return idTypeValue;
    }

    private void readIntentExtras(Intent intent) {
        // IdType is applied first because applyIdType resets the code field's length and input
        // type, which must be in place before IdCode is written below.
        String idType = intent.getStringExtra("IdTypes");
        if (Utils.isNotEmpty(idType)) {
            applyIdType(idType);
        }


        String nationalCode = intent.getStringExtra("IdCode");
        String sayadId = intent.getStringExtra("SayadId");
        // Reads from getIntent() rather than the passed intent; both are the same object in
        // onCreate.
        saleProcessObjectType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());

        String chequeType = intent.getStringExtra("ChequeType");
        // Called even when the extra is missing, since applyChequeType ignores empty values and
        // keeps the defaults from resetFields.
        applyChequeType(chequeType);

        if (Utils.isNotEmpty(nationalCode)) {
            binding.idCodeInput.setText(nationalCode);
        }
        if (Utils.isNotEmpty(sayadId)) {
            binding.sayadIdInput.setText(sayadId);
        }
    }

    /**
     * Writes the label and then reads it back through getCustomerType to pick the field setup. An
     * unknown value such as "7" becomes the label "7", getCustomerType falls back to the legal
     * type, and setLegalCustomerFields then replaces that label.
     */
    public void applyIdType(String idTypesValue) {
        String idTypeLabel = idTypeToTitle(idTypesValue);
        binding.idTypeInput.setText(idTypeLabel);
        if (getCustomerType() == AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER) {
            setNaturalCustomerFields();
        } else if (getCustomerType() == AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER) {
            setLegalCustomerFields();
        } else if (getCustomerType() == AddUserCheckBottomSheet.TYPE_REAL_ALIEN) {
            setForeignNaturalFields();
        } else if (getCustomerType() == AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN) {
            setForeignLegalEntityFields();
        }
    }

    public void applyChequeType(String titleCheck) {
        if (Utils.isNotEmpty(titleCheck)) {
            // A non-numeric value is dropped by the catch, keeping the current selection. A number
            // outside 1 to 4 matches no case, so the label is rewritten with the title already
            // held.
            try {
                int TypeCheck=Integer.parseInt(titleCheck);
                switch (TypeCheck) {
                    case 1:
                        chequeTypeTitle = "عادی";
                        chequeType = 1;
                        break;
                    case 2:
                        chequeTypeTitle = "بانکی";
                        chequeType = 2;
                        break;
                    case 3:
                        chequeTypeTitle = "رمزدار";
                        chequeType = 3;
                        break;
                    case 4:
                        chequeTypeTitle = "چک موردی";
                        chequeType = 4;
                        break;
                }
                binding.chequeTypeInput.setText(chequeTypeTitle);
            } catch (Exception Ex) {

            }
        }
    }

    /**
     * Restores the natural-customer type with a 10-character code limit and the first cheque type;
     * used at creation and after the form is cleared in onResume.
     */
    private void resetFields() {
        ComponentControler.setMaxLength(binding.idCodeInput, 10);
        binding.idTypeInput.setText("مشتری حقیقی");
        binding.idCodeTitle.setText("کد ملی");
        binding.idCodeInput.setHint("کد ملی را وارد کنید");
        binding.chequeTypeInput.setText("عادی");
        chequeType = 1;
        chequeTypeTitle = "عادی";
    }

    private void animateInputs() {
        final InquiryTransmissionChainOtpActivity activity = this;
        // Both Handlers take the main looper because they are created on the UI thread, so the
        // watcher, clear-button and focus setup run there after a 20 ms delay.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.sayadIdInput, false, binding.sayadIdError);
            AnimationViews.setupClearButton(activity.binding.sayadIdInput);
            AnimationViews.applyFocusStyle(activity.binding.sayadIdInput);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.idCodeInput, false, binding.idCodeError);
            AnimationViews.setupClearButton(activity.binding.idCodeInput);
            AnimationViews.applyFocusStyle(activity.binding.idCodeInput);
        }, 20);

        // The two picker fields get their watchers at once and pass true where the typed inputs
        // pass false.
        AnimationViews.attachErrorWatcher(binding.idTypeInput, true, binding.idTypeError);
        AnimationViews.attachErrorWatcher(binding.chequeTypeInput, true, binding.chequeTypeError);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When request code 111 returns and the camera permission is now held, the scanner opens
        // again with the same prompt.
        if (requestCode == 111) {
            if (EasyPermissions.hasPermissions(this, "android.permission.CAMERA")) {
                Scanner.OpenCapture(InquiryTransmissionChainOtpActivity.this,scanLauncher,"اسکن شناسه صیادی");
            }
        }
    }

    public void readIntentData() {

        helpText = getIntent().getStringExtra("Help");
        pageTitle = getIntent().getStringExtra("Text");
        Utils.setupToolbar(InquiryTransmissionChainOtpActivity.this, pageTitle, "Back");
        // This local shadows the field; a missing extra yields 0 and keeps the default of 153.
        int serviceId = getIntent().getIntExtra("serviceId", 0);
        if (serviceId != 0) {
            this.serviceId = serviceId;
        }
    }

    /**
     * Each of the four setup methods writes the type label, title, hint, a 10, 11 or 15-character
     * limit and an input type, and clears any earlier error on the code field.
     */
    public void setLegalCustomerFields() {
        binding.idTypeInput.setText("مشتری حقوقی");
        binding.idCodeTitle.setText("شناسه ملی");
        binding.idCodeInput.setHint("شناسه ملی را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_default);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput, 11);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setNaturalCustomerFields() {
        binding.idTypeInput.setText("مشتری حقیقی");
        binding.idCodeTitle.setText("کد ملی");
        binding.idCodeInput.setHint("کد ملی را وارد نمایید");
        binding.idCodeInput.setHint("کد ملی را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_default);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput, 10);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setForeignLegalEntityFields() {
        binding.idTypeInput.setText("اتباع بیگانه حقوقی");
        binding.idCodeTitle.setText("کدفراگیر");
        binding.idCodeInput.setHint("کدفراگیر را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_default);
        binding.idCodeError.setVisibility(View.GONE);
        // Foreign identifier types take text input with up to 15 characters, while the two
        // domestic types take numbers only.
        ComponentControler.setMaxLength(binding.idCodeInput, 15);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void setForeignNaturalFields() {

        binding.idTypeInput.setText("اتباع بیگانه حقیقی");
        binding.idCodeTitle.setText("کدفراگیر");
        binding.idCodeInput.setHint("کدفراگیر را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.bg_input_default);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput, 15);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Derives the type from the label text. An empty label counts as a real customer, and any
     * unknown label keeps the legal-customer default set in the first line.
     */
    public int getCustomerType() {
        int IdType = AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
        if (binding.idTypeInput.getText().toString().equals("")) {
            IdType = AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        } else if (binding.idTypeInput.getText().toString().equals("مشتری حقوقی")) {
            IdType = AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
        } else if (binding.idTypeInput.getText().toString().equals("مشتری حقیقی")) {
            IdType = AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        } else if (binding.idTypeInput.getText().toString().equals("اتباع بیگانه حقیقی")) {
            IdType = AddUserCheckBottomSheet.TYPE_REAL_ALIEN;
        } else if (binding.idTypeInput.getText().toString().equals("اتباع بیگانه حقوقی")) {
            IdType = AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN;
        }
        return IdType;
    }

   @Override
    protected void onResume() {


        // Set by onBackPressed of this or another instance, since the flag is static; the fields
        // are blanked and resetFields then puts the defaults back, so chequeType ends at 1, not 0.
        if (Constant.isSyncPending) {
            binding.idTypeInput.setText("");
            binding.sayadIdInput.setText("");
            binding.idCodeInput.setText("");
            binding.chequeTypeInput.setText("");
            chequeType = 0;
            resetFields();
            // Cleared after use so later resumes of this screen keep what the user typed.
            Constant.isSyncPending = false;
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Sets the flag that makes the next resumed instance clear its form, then plays the exit
        // transition.
        Constant.isSyncPending = true;
        ActivityAmination.applyExitTransition(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button goes through onBackPressed so it also sets the flag and plays
        // the exit transition.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
