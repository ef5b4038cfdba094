/*
 * Runs an inquiry screen for a cheque's Sayad ID together with the receiver's identity type and
 * code, and hands the checked values to GetInquiryServiceInfoRepository. onCreate reads the intent
 * extras, wires the buttons, puts the form in its default natural-customer state, attaches the
 * field watchers, may show help once, and then overrides the form from the intent. The
 * identity-type selector's text is the shared state: validation, getIdTypeIndex and the mode setup
 * methods all branch on its exact label. The static Constant.isSyncPending flag is cleared on
 * create, set on back, and checked in onResume to wipe the form.
 */
package ir.evridex.app.views.inquiry.inquiryOnGoing.full;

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
import androidx.annotation.NonNull;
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

public class InquiryOnGoingFullChequeActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate.
     */
    Context context;
    ActivityInquiryOnGoingChequeBinding binding;
    /**
     * Both come from the "Text" and "Help" extras in readIntentExtras. Either can be null, and
     * both are passed on to the help sheet and the repository.
     */
    String infoText, helpText;
    /**
     * Filled in applyIntentData through SaleProcessObjectType and forwarded to loadBasic. It stays
     * 0 until then.
     */
    int saleProcessType = 0;
    /**
     * Default service id, replaced only when the intent carries a non-zero "serviceId". It is used
     * both for the inquiry request and for the history screen's filter.
     */
    int serviceId = 165;
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. The callback reads binding only when a scan returns, and by then
     * onCreate has set it.
     */
    public ActivityResultLauncher<ScanOptions> scanLauncher =
            registerForActivityResult(new ScanContract(),
                    result -> Scanner.applyToEditText(result, InquiryOnGoingFullChequeActivity.this, binding.sayadIdInput, "Sayad"));

    /**
     * Sets the shared sync flag after finish(), so other screens that check Constant.isSyncPending
     * can see it.
     */
    @Override
    public void onBackPressed() {
        finish();
        Constant.isSyncPending = true;
        ActivityAmination.finishAnimation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_on_going_cheque);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar_color), false);
        // Cleared here so the first onResume after creation does not wipe the form that
        // applyIntentData is about to fill.
        Constant.isSyncPending = false;
        context = this;

        // Must run before applyIntentData, because it sets serviceId and helpText, which
        // showHelpIfNeeded needs. setDefaultState must also precede applyIntentData so that intent
        // values override the defaults and not the other way round.
        readIntentExtras();
        setClickListeners();
        setDefaultState();
        animateInputs();
        showHelpIfNeeded();
        applyIntentData(getIntent());
    }

    private void setClickListeners() {
        // The bottom sheet receives the selector, the code title, the code input and both error
        // views, so picking a type there can relabel and reset the code field.
        binding.idTypeSelector.setOnClickListener(v -> SayadInquiryCheckBottomSheet.showWithFields(InquiryOnGoingFullChequeActivity.this, binding.idTypeSelector, binding.idCodeTitle, binding.idCodeInput, binding.idTypeError, binding.idCodeError, false));
        binding.btnScan.setOnClickListener(v -> Scanner.OpenCapture(InquiryOnGoingFullChequeActivity.this, scanLauncher, "اسکن شناسه صیادی"));
        binding.btnInquiry.setOnClickListener(v -> submitForm());
        binding.btnHelp.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HelpInquiryOnGoingFullCheque", InquiryOnGoingFullChequeActivity.this);
            AlertBottomInfoSheet.showInfoSheet(InquiryOnGoingFullChequeActivity.this, infoText, helpText);
        });
        // Opens the transaction list filtered by this screen's serviceId. The "Model" extra names
        // which filter to apply.
        binding.btnHistory.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryOnGoingFullCheque", InquiryOnGoingFullChequeActivity.this);
            Intent intent = new Intent(InquiryOnGoingFullChequeActivity.this, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            intent.putExtra("FilterByServiceId", serviceId);
            InquiryOnGoingFullChequeActivity.this.startActivity(intent);
        });
    }

    /**
     * A null help text does nothing and the help button stays visible. An empty one hides the
     * button. A non-empty one is shown automatically only while the preference key is unset; the
     * key is written first, so the sheet appears at most once per install.
     */
    private void showHelpIfNeeded() {
        if(helpText!=null){
            if (Utils.isNotEmpty(helpText)) {
                if (SharedPreferencesUtil.readStringSetting(this, "Help_InquiryOnGoingFullCheque") == null) {
                    SharedPreferencesUtil.saveString(this, "Help_InquiryOnGoingFullCheque", "true");
                    AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText);
                }
            } else {
                binding.btnHelp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All three validators always run, each taking the running result, so every invalid field
     * shows its error at once instead of stopping at the first. They also fill inquiryDataModel as
     * a side effect. Example: a 15-digit Sayad ID plus an empty code shows two errors, and no
     * request is sent.
     */
    private void submitForm() {
        boolean validated = true;
        SendInquiryOnGoingChequeModel inquiryDataModel = new SendInquiryOnGoingChequeModel();

        validated = validateSayadId(inquiryDataModel, validated);
        validated = validateIdType(inquiryDataModel, validated);
        validated = validateUserInfo(inquiryDataModel, validated);
        if (validated) {
            FirebaseAnalytic.sendEvent("InquiryOnGoingFullCheque", InquiryOnGoingFullChequeActivity.this);
            // Despite the name, this holds the code field's title text, which is passed as the
            // label of the second value.
            String idType = binding.idCodeTitle.getText().toString();
            new GetInquiryServiceInfoRepository()
                    .loadBasic(this, serviceId, true, true,
                            "شماره صیاد", binding.sayadIdInput.getText().toString(),
                            idType, binding.idCodeInput.getText().toString().trim(),
                            SendInquiryOnGoingChequeModel.serialize(inquiryDataModel),
                            infoText, saleProcessType);
        }
    }

    /**
     * An empty selector fails with an error. A known label is turned into the type code "1" to
     * "4", in the reverse of applyIdType's mapping. Any other non-empty label passes without
     * setting a type on the model.
     */
    private boolean validateIdType(SendInquiryOnGoingChequeModel inquiryDataModel, boolean validated) {
        String idType;
        if (binding.idTypeSelector.getText().toString().length() == 0) {
            idType = "";
        } else {
            idType = binding.idTypeSelector.getText().toString();
        }
        if (idType.equals("")) {
            binding.idTypeError.setText("لطفا نوع شخص گیرنده را مشخص نمایید.");
            AnimationViews.fadeInViewDown(binding.idTypeError, 500);
            binding.idTypeSelector.setBackgroundResource(R.drawable.input_error_background);
            validated = false;
        } else {
            binding.idTypeError.setVisibility(View.GONE);
            binding.idTypeSelector.setBackgroundResource(R.drawable.input_background);
            if (idType.equals("مشتری حقیقی")) {
                inquiryDataModel.setIdTypes("1");
            } else if (idType.equals("مشتری حقوقی")) {
                inquiryDataModel.setIdTypes("2");
            } else if (idType.equals("اتباع بیگانه حقیقی")) {
                inquiryDataModel.setIdTypes("3");
            } else if (idType.equals("اتباع بیگانه حقوقی")) {
                inquiryDataModel.setIdTypes("4");
            }
        }
        return validated;
    }

    /**
     * Each identity type has its own rule. A natural customer needs exactly 10 characters and a
     * valid national code. A legal customer needs a non-empty, valid company national ID. Both
     * foreign types use Validation.isValidPaymentId. An unrecognised or empty label only rejects
     * an empty or shorter-than-10 code, and it never copies the code into the model.
     */
    private boolean validateUserInfo(SendInquiryOnGoingChequeModel inquiryDataModel, boolean validated) {
        String idType;
        if (binding.idTypeSelector.getText().toString().length() == 0) {
            idType = "";
        } else {
            idType = binding.idTypeSelector.getText().toString();
        }

        if (idType.equals("مشتری حقیقی")) {
            // The length is checked first so that codes of the wrong length get their own message.
            // For example, 9 digits stops here, and only a 10-digit code reaches
            // isValidNationalCode.
            if (binding.idCodeInput.getText().toString().length() != 10) {
                binding.idCodeError.setText("کد ملی باید شامل 10 رقم باشد.");
                AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                binding.idCodeInput.setBackgroundResource(R.drawable.input_error_background);
                validated = false;
            } else if (!Validation.isValidNationalCode(binding.idCodeInput.getText().toString())) {
                binding.idCodeError.setText("کد ملی معتبر نمی باشد.");
                AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                binding.idCodeInput.setBackgroundResource(R.drawable.input_error_background);
                validated = false;
            } else {
                inquiryDataModel.setIdCode(binding.idCodeInput.getText().toString());
                binding.idCodeError.setVisibility(View.GONE);
                binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
            }
        } else if (idType.equals("مشتری حقوقی")) {
            if (binding.idCodeInput.getText().toString().isEmpty()) {
                binding.idCodeError.setText("شناسه ملی شرکت نمی‌تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                binding.idCodeInput.setBackgroundResource(R.drawable.input_warning_background);
                validated = false;
            } else if (!Validation.isValidCompanyNationalId(binding.idCodeInput.getText().toString())) {
                binding.idCodeError.setText("شناسه ملی شرکت صحیح نمی باشد.");
                AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                binding.idCodeInput.setBackgroundResource(R.drawable.input_warning_background);
                validated = false;
            } else {
                inquiryDataModel.setIdCode(binding.idCodeInput.getText().toString());
                binding.idCodeError.setVisibility(View.GONE);
                binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
            }
        } else if (idType.equals("اتباع بیگانه حقیقی")) {
            if (!Validation.isValidPaymentId(binding.idCodeInput.getText().toString())) {
                binding.idCodeError.setText("شماره فراگیر اتباع بیگانه حقیقی صحیح نمی باشد.");
                AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                binding.idCodeInput.setBackgroundResource(R.drawable.input_error_background);
                validated = false;
            } else {
                inquiryDataModel.setIdCode(binding.idCodeInput.getText().toString());
                binding.idCodeError.setVisibility(View.GONE);
                binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
            }
        } else if (idType.equals("اتباع بیگانه حقوقی")) {
            if (!Validation.isValidPaymentId(binding.idCodeInput.getText().toString())) {
                binding.idCodeError.setText("شماره فراگیر اتباع بیگانه حقوقی صحیح نمی باشد.");
                AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                binding.idCodeInput.setBackgroundResource(R.drawable.input_error_background);
                validated = false;
            } else {
                inquiryDataModel.setIdCode(binding.idCodeInput.getText().toString());
                binding.idCodeError.setVisibility(View.GONE);
                binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
            }
        } else if (binding.idCodeInput.getText().toString().length() == 0) {
            binding.idCodeError.setText("کدملی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.idCodeError, 500);
            binding.idCodeInput.setBackgroundResource(R.drawable.input_error_background);
            validated = false;
        } else if (binding.idCodeInput.getText().toString().length() < 10) {
            binding.idCodeError.setText("کدملی وارد شده صحیح نمی باشد.");
            AnimationViews.fadeInViewDown(binding.idCodeError, 500);
            binding.idCodeInput.setBackgroundResource(R.drawable.input_error_background);
            validated = false;
        }
        return validated;
    }

    /**
     * Only an exact length of 16 is accepted and copied into the model. Empty input and any other
     * length (for example 15 or 17) show their own error. The content of a 16-character value is
     * not checked here.
     */
    private boolean validateSayadId(SendInquiryOnGoingChequeModel inquiryDataModel, boolean validated) {
        if (binding.sayadIdInput.getText().toString().length() == 0) {
            binding.sayadIdError.setText("شناسه صیاد نمی‌تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.sayadIdError, 500);
            binding.sayadIdInput.setBackgroundResource(R.drawable.input_error_background);
            validated = false;
        } else if (binding.sayadIdInput.getText().toString().length() == 16) {
            binding.sayadIdError.setVisibility(View.GONE);
            binding.sayadIdInput.setBackgroundResource(R.drawable.input_background);
            inquiryDataModel.setSayadId(binding.sayadIdInput.getText().toString());
        } else {
            binding.sayadIdError.setText("شماره صیاد باید 16 رقمی باشد.");
            AnimationViews.fadeInViewDown(binding.sayadIdError, 500);
            binding.sayadIdInput.setBackgroundResource(R.drawable.input_error_background);
            validated = false;
        }
        return validated;
    }

    /**
     * The type is applied before the code is filled, so the code field is configured for that type
     * before it receives text. Absent or empty extras leave the defaults from setDefaultState in
     * place. saleProcessType is read from getIntent() rather than from the parameter.
     */
    private void applyIntentData(Intent intent) {
        String idType = intent.getStringExtra("IdTypes");
        if (Utils.isNotEmpty(idType))
            applyIdType(idType);

        String idCode = intent.getStringExtra("IdCode");
        String sayadId = intent.getStringExtra("SayadId");
        saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
        if (Utils.isNotEmpty(idCode))
            binding.idCodeInput.setText(idCode);
        if (Utils.isNotEmpty(sayadId))
            binding.sayadIdInput.setText(sayadId);
    }

    /**
     * Resets the form to the natural-customer layout with a 10-character code limit. onCreate and
     * the onResume reset both use it.
     */
    private void setDefaultState() {
        ComponentControler.setMaxLength(binding.idCodeInput, 10);
        binding.idTypeSelector.setText("مشتری حقیقی");
        binding.idCodeTitle.setText("کد ملی");
        binding.idCodeInput.setHint("کد ملی را وارد کنید");
    }

    /**
     * The two text inputs get their watchers, clear buttons and focus styles after a 20 ms post on
     * the current thread's looper. The selector's watcher is attached at once.
     */
    private void animateInputs() {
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
        AnimationViews.attachErrorWatcher(binding.idTypeSelector, true, binding.idTypeError);
    }

    /**
     * Maps the selector label to an AddUserCheckBottomSheet type. An empty label counts as a real
     * customer, and any unrecognised label falls through to the legal-customer type.
     */
    public int getIdTypeIndex() {
        int idType = binding.idTypeSelector.getText().toString().equals("") ? AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER
                : binding.idTypeSelector.getText().toString().equals("مشتری حقوقی") ? AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER
                : binding.idTypeSelector.getText().toString().equals("مشتری حقیقی") ? AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER
                : binding.idTypeSelector.getText().toString().equals("اتباع بیگانه حقیقی") ? AddUserCheckBottomSheet.TYPE_REAL_ALIEN
                : binding.idTypeSelector.getText().toString().equals("اتباع بیگانه حقوقی") ? AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN
                : AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
        return idType;
    }

    /**
     * A missing or zero "serviceId" extra keeps the default of 165.
     */
    public void readIntentExtras() {
        helpText = getIntent().getStringExtra("Help");
        infoText = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, infoText, "Back");
        int serviceIdIntent = getIntent().getIntExtra("serviceId", 0);
        if(serviceIdIntent !=0 ) {
            serviceId = serviceIdIntent;
        }
    }

    /**
     * Foreign-legal mode takes free text up to 15 characters and clears any earlier error styling
     * on the code field.
     */
    public void setupLegalAgentCodeMode() {
        binding.idTypeSelector.setText("اتباع بیگانه حقوقی");
        binding.idCodeTitle.setText("کدفراگیر");
        binding.idCodeInput.setHint("کدفراگیر را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput, 15);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Same layout as the foreign-legal mode, only with the other foreign label. Both foreign types
     * share the 15-character text input.
     */
    public void setupNaturalAgentMode() {
        binding.idTypeSelector.setText("اتباع بیگانه حقیقی");
        binding.idCodeTitle.setText("کدفراگیر");
        binding.idCodeInput.setHint("کدفراگیر را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput, 15);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Accepts either a code "1" to "4" or a label. Any other string is written to the selector
     * as-is, and the mode chosen afterwards depends on getIdTypeIndex. An unknown value such as
     * "5" falls to the legal-customer type, and setupLegalPersonMode then replaces the selector
     * text with the legal label.
     */
    public void applyIdType(String idType) {
        String idTypeText;

        switch (idType) {
            case "1":
                idTypeText = "مشتری حقیقی";
                break;
            case "2":
                idTypeText = "مشتری حقوقی";
                break;
            case "3":
                idTypeText = "اتباع بیگانه حقیقی";
                break;
            case "4":
                idTypeText = "اتباع بیگانه حقوقی";
                break;
            default:
                idTypeText = idType;
                break;
        }

        binding.idTypeSelector.setText(idTypeText);

        // Each branch calls a setup method that rewrites the selector text itself, so the final
        // label always matches the mode applied.
        if (getIdTypeIndex() == AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER) {
            setupNaturalPersonMode();
        } else if (getIdTypeIndex() == AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER) {
            setupLegalPersonMode();
        } else if (getIdTypeIndex() == AddUserCheckBottomSheet.TYPE_REAL_ALIEN) {
            setupNaturalAgentMode();
        } else if (getIdTypeIndex() == AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN) {
            setupLegalAgentCodeMode();
        }
    }

    /**
     * Legal customers get a numeric field limited to 11 characters.
     */
    public void setupLegalPersonMode() {
        binding.idTypeSelector.setText("مشتری حقوقی");
        binding.idCodeTitle.setText("شناسه ملی");
        binding.idCodeInput.setHint("شناسه ملی را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput, 11);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Natural customers get a numeric field limited to 10 characters, the same limit
     * validateUserInfo checks.
     */
    public void setupNaturalPersonMode() {
        binding.idTypeSelector.setText("مشتری حقیقی");
        binding.idCodeTitle.setText("کد ملی");
        binding.idCodeInput.setHint("کد ملی را وارد نمایید");
        binding.idCodeInput.setHint("کد ملی را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput, 10);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow goes through the same path as the back key, so it also sets the
        // sync flag.
        if (item.getItemId() == android.R.id.home) {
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
    public void onRequestPermissionsResult ( int requestCode,
                                             @NonNull String[]permissions,
                                             @NonNull int[] grantResults){
        // Reopens the scanner only for request code 111, and only when camera permission is held
        // after the result. Otherwise nothing further happens.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                Scanner.OpenCapture(InquiryOnGoingFullChequeActivity.this, scanLauncher, "اسکن شناسه صیادی");
            }
        }
    }

    /**
     * If the shared flag was set when this screen comes back to the front, the form returns to its
     * defaults and both inputs are emptied. The flag is then cleared so that the reset happens
     * once.
     */
    @Override
    protected void onResume () {
        if (Constant.isSyncPending) {
            setDefaultState();
            binding.sayadIdInput.setText("");
            binding.idCodeInput.setText("");
            Constant.isSyncPending = false;
        }
        super.onResume();
    }
}
