/*
 * Collects a Sayad cheque identifier plus the receiver's person type and identity code, validates
 * them, and hands them to GetInquiryServiceInfoRepository.loadBasic to run an inquiry. onCreate
 * reads the title, help text and optional serviceId from the intent, wires the buttons, applies
 * natural-person defaults, attaches field watchers, shows the help sheet on first use, and finally
 * prefills fields from intent extras. The text shown in binding.personType is the shared state:
 * the submitted IdTypes value, the identity-code rules and the input mode are all derived by
 * comparing that label. Constant.isSyncPending decides whether onResume wipes the form.
 */
package ir.evridex.app.views.inquiry.inquiryOnGoing.bounced;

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

public class InquiryOnGoingBouncedChequeActivity extends AppCompatActivity {

    /**
     * Raw "Help" extra; null skips the help logic entirely, while an empty value hides the help
     * button in showHelpIfNeeded.
     */
    String helpText;
    Context context;
    ActivityInquiryOnGoingChequeBinding binding;
    /**
     * The "Text" extra, used as the toolbar title, as the help sheet title and as an argument to
     * loadBasic.
     */
    String text;
    /**
     * Default service id, replaced in readArguments when the intent carries a non-zero
     * "serviceId"; it is both sent with the inquiry and used to filter the history screen.
     */
    int serviceId = 163;
    /**
     * Filled from the intent in readIntentExtras and passed as the last argument to loadBasic.
     */
    int processType = 0 ;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; the callback only runs after a scan, when binding has already been set in
     * onCreate.
     */
    public ActivityResultLauncher scanLauncher =
            registerForActivityResult(new ScanContract(), result ->
                    Scanner.applyToEditText(result, this, binding.sayadId, "Sayad"));


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later helper touches binding, so the layout must be inflated before any of them
        // run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_on_going_cheque);
        UtilsStatusBar.setStatusBarStyle(false, this, (getResources().getColor(R.color.status_bar)), false);
        // Cleared here so the onResume that follows creation does not reset the fields that
        // readIntentExtras is about to prefill.
        Constant.isSyncPending = false;

        context = this;

        // readArguments must come first because showHelpIfNeeded needs helpText and text, and the
        // history button needs the final serviceId.
        readArguments();
        setClickListeners();
        setDefaults();
        startAnimations();
        showHelpIfNeeded();
        // Runs after setDefaults so an IdTypes extra can replace the natural-person defaults
        // instead of being overwritten by them.
        readIntentExtras(getIntent());
    }


    private void setClickListeners() {
        // The sheet receives the label, title, input and both error views so that picking a type
        // can rewrite the whole identity section.
        binding.personType.setOnClickListener(v ->
                SayadInquiryCheckBottomSheet.showWithFields(InquiryOnGoingBouncedChequeActivity.this,
                        binding.personType, binding.idCodeTitle, binding.idCode, binding.personTypeError,
                        binding.idCodeError, false));

        binding.scan.setOnClickListener(v ->
                Scanner.OpenCapture(this, scanLauncher, "اسکن شناسه صیادی"));

        // All three fields are checked without stopping at the first failure, so every bad field
        // is marked in one tap; isReady drops to false on any failure and gates the request.
        binding.submit.setOnClickListener(v -> {
            SendInquiryOnGoingChequeModel chequeModel = new SendInquiryOnGoingChequeModel();
            boolean isReady = true;

            // Example: a 15-digit entry skips the empty branch and fails the 16-digit check with
            // its own message; exactly 16 characters passes and is copied into the model.
            int sayadLength = binding.sayadId.getText().toString().length();
            if (sayadLength == 0) {
                binding.sayadIdError.setText("شناسه صیاد نمی‌تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.sayadIdError, 500);
                binding.sayadId.setBackgroundResource(R.drawable.bg_input_error);
                isReady = false;
            } else if (sayadLength != 16) {
                binding.sayadIdError.setText("شماره صیاد باید 16 رقمی باشد.");
                AnimationViews.fadeInViewDown(binding.sayadIdError, 500);
                binding.sayadId.setBackgroundResource(R.drawable.bg_input_error);
                isReady = false;
            } else {
                binding.sayadIdError.setVisibility(View.GONE);
                binding.sayadId.setBackgroundResource(R.drawable.bg_input_normal);
                // The model only gets values for fields that passed, but it is sent only when
                // every field passed, so a partly filled model never leaves this method.
                chequeModel.setSayadId(binding.sayadId.getText().toString());
            }

            if (binding.personType.getText().toString().equals("")) {
                binding.personTypeError.setText("لطفا نوع شخص گیرنده را مشخص نمایید.");
                AnimationViews.fadeInViewDown(binding.personTypeError, 500);
                binding.personType.setBackgroundResource(R.drawable.bg_input_error);
                isReady = false;
            } else {
                binding.personTypeError.setVisibility(View.GONE);
                binding.personType.setBackgroundResource(R.drawable.bg_input_normal);

                // Label-to-code mapping sent as IdTypes, the inverse of toIdTypeName; a non-empty
                // label outside these four leaves IdTypes unset.
                if (binding.personType.getText().toString().equals("مشتری حقیقی")) {
                    chequeModel.setIdTypes("1");
                } else if (binding.personType.getText().toString().equals("مشتری حقوقی")) {
                    chequeModel.setIdTypes("2");
                } else if (binding.personType.getText().toString().equals("اتباع بیگانه حقیقی")) {
                    chequeModel.setIdTypes("3");
                } else if (binding.personType.getText().toString().equals("اتباع بیگانه حقوقی")) {
                    chequeModel.setIdTypes("4");
                }
            }

            // Each person type has its own code rule: natural needs exactly 10 characters and a
            // valid national code, legal needs a non-empty valid company id, and both foreign
            // types go through isValidPaymentId.
            if (binding.personType.getText().toString().equals("مشتری حقیقی")) {
                if (binding.idCode.getText().toString().length() != 10) {
                    binding.idCodeError.setText("کد ملی باید شامل 10 رقم باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCode.setBackgroundResource(R.drawable.bg_input_error);
                    isReady = false;
                } else if (!Validation.isValidNationalCode(binding.idCode.getText().toString())) {
                    binding.idCodeError.setText("کد ملی معتبر نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCode.setBackgroundResource(R.drawable.bg_input_error);
                    isReady = false;
                } else {
                    chequeModel.setIdCode(binding.idCode.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCode.setBackgroundResource(R.drawable.bg_input_normal);
                }
            } else if (binding.personType.getText().toString().equals("مشتری حقوقی")) {
                if (binding.idCode.getText().toString().isEmpty()) {
                    binding.idCodeError.setText("شناسه ملی شرکت نمی‌تواند خالی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    // Legal-entity failures use bg_input_invalid, whereas the other branches use
                    // bg_input_error.
                    binding.idCode.setBackgroundResource(R.drawable.bg_input_invalid);
                    isReady = false;
                } else if (!Validation.isValidCompanyNationalId(binding.idCode.getText().toString())) {
                    binding.idCodeError.setText("شناسه ملی شرکت صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCode.setBackgroundResource(R.drawable.bg_input_invalid);
                    isReady = false;
                } else {
                    chequeModel.setIdCode(binding.idCode.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCode.setBackgroundResource(R.drawable.bg_input_normal);
                }
            } else if (binding.personType.getText().toString().equals("اتباع بیگانه حقیقی")) {
                if (!Validation.isValidPaymentId(binding.idCode.getText().toString())) {
                    binding.idCodeError.setText("شماره فراگیر اتباع بیگانه حقیقی صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCode.setBackgroundResource(R.drawable.bg_input_error);
                    isReady = false;
                } else {
                    chequeModel.setIdCode(binding.idCode.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCode.setBackgroundResource(R.drawable.bg_input_normal);
                }
            } else if (binding.personType.getText().toString().equals("اتباع بیگانه حقوقی")) {
                if (!Validation.isValidPaymentId(binding.idCode.getText().toString())) {
                    binding.idCodeError.setText("شماره فراگیر اتباع بیگانه حقوقی صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCode.setBackgroundResource(R.drawable.bg_input_error);
                    isReady = false;
                } else {
                    chequeModel.setIdCode(binding.idCode.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCode.setBackgroundResource(R.drawable.bg_input_normal);
                }
            } else if (binding.idCode.getText().toString().length() == 0) {
                binding.idCodeError.setText("کدملی نمی تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                binding.idCode.setBackgroundResource(R.drawable.bg_input_error);
                isReady = false;
            } else if (binding.idCode.getText().toString().length() < 10) {
                binding.idCodeError.setText("کدملی وارد شده صحیح نمی باشد.");
                AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                binding.idCode.setBackgroundResource(R.drawable.bg_input_error);
                isReady = false;
            }

            // On success an analytics event is logged, then the raw Sayad id, the current id title
            // label, the trimmed id code and the serialized model are passed together to
            // loadBasic.
            if (isReady) {
                FirebaseAnalytic.sendEvent("InquiryOnGoingBouncedCheque", this);
                String idTitle = binding.idCodeTitle.getText().toString();
                GetInquiryServiceInfoRepository getInquiryServiceInfoRepository
                        = new GetInquiryServiceInfoRepository();
                getInquiryServiceInfoRepository.loadBasic(
                        this, serviceId, true, true, "شماره صیاد",
                        binding.sayadId.getText().toString(), idTitle,
                        binding.idCode.getText().toString().trim(),
                        SendInquiryOnGoingChequeModel.serialize(chequeModel), text, processType);
            }
        });

        // Opens the same sheet that showHelpIfNeeded shows automatically, so it is always
        // reachable after the first automatic display.
        binding.help.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HelpInquiryOnGoingBouncedCheque", this);
            AlertBottomInfoSheet.showInfoSheet(this, text, helpText);
        });

        binding.history.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryOnGoingBouncedCheque", this);
            // Opens the transaction list filtered by this screen's serviceId, so history follows
            // any serviceId override from the intent.
            Intent intent = new Intent(this, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            intent.putExtra("FilterByServiceId", serviceId);
            startActivity(intent);
        });
    }



    /**
     * The preference key is written before the sheet is shown, so only the first launch with
     * non-empty help text opens it automatically; later launches find a non-null setting and skip
     * it.
     */
    private void showHelpIfNeeded() {
        if (helpText != null) {
            if (Utils.isNotEmpty(helpText)) {
                String helpSetting = SharedPreferencesUtil.readStringSetting(this,
                        "Help_InquiryOnGoingBouncedCheque");
                if (helpSetting == null) {
                    SharedPreferencesUtil.saveString(this,
                            "Help_InquiryOnGoingBouncedCheque", "true");
                    AlertBottomInfoSheet.showInfoSheet(this, text, helpText);
                }
            } else {
                binding.help.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Codes outside "1" to "4" pass through unchanged; for example "7" becomes the label "7",
     * which getSelectedIdType then treats as a legal customer.
     */
    private String toIdTypeName(String idTypes) {
        if (idTypes.equals("1")) return "مشتری حقیقی";
        if (idTypes.equals("2")) return "مشتری حقوقی";
        if (idTypes.equals("3")) return "اتباع بیگانه حقیقی";
        if (idTypes.equals("4")) return "اتباع بیگانه حقوقی";
        return idTypes;
    }

    /**
     * IdTypes is applied before IdCode and SayadId are filled, so the hint, length limit and input
     * type already match the chosen type when the code is set.
     */
    private void readIntentExtras(Intent intent) {
        String idTypes = intent.getStringExtra("IdTypes");
        if (Utils.isNotEmpty(idTypes)) {
            applyIdType(idTypes);
        }
        String idCode = intent.getStringExtra("IdCode");
        String sayadId = intent.getStringExtra("SayadId");

        // Reads from getIntent() rather than the parameter; onCreate passes getIntent(), so both
        // refer to the same intent.
        processType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());

        if (Utils.isNotEmpty(idCode)) {
            binding.idCode.setText(idCode);
        }
        if (Utils.isNotEmpty(sayadId)) {
            binding.sayadId.setText(sayadId);
        }
    }

    /**
     * Natural-person defaults with a 10-character code limit, reused by onResume when the form is
     * reset.
     */
    private void setDefaults() {
        ComponentControler.setMaxLength(binding.idCode, 10);
        binding.personType.setText("مشتری حقیقی");
        binding.idCodeTitle.setText("کد ملی");
        binding.idCode.setHint("کد ملی را وارد کنید");
    }

    /**
     * The two text-field setups are posted to the current thread's looper, so they run after
     * onCreate returns and after readIntentExtras has filled the fields; the personType watcher is
     * attached immediately.
     */
    private void startAnimations() {
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.sayadId, false, binding.sayadIdError);
            AnimationViews.setupClearButton(binding.sayadId);
            AnimationViews.applyFocusStyle(binding.sayadId);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.idCode, false, binding.idCodeError);
            AnimationViews.setupClearButton(binding.idCode);
            AnimationViews.applyFocusStyle(binding.idCode);
        }, 20);

        AnimationViews.attachErrorWatcher(binding.personType, true, binding.personTypeError);
    }

    /**
     * Empty text counts as a real customer, and any unrecognised label falls through to a legal
     * customer, so every label yields one of the four types.
     */
    public int getSelectedIdType() {
        if (binding.personType.getText().toString().equals(""))
            return AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        else if (binding.personType.getText().toString().equals("مشتری حقوقی"))
            return AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
        else if (binding.personType.getText().toString().equals("مشتری حقیقی"))
            return AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        else if (binding.personType.getText().toString().equals("اتباع بیگانه حقیقی"))
            return AddUserCheckBottomSheet.TYPE_REAL_ALIEN;
        else if (binding.personType.getText().toString().equals("اتباع بیگانه حقوقی"))
            return AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN;
        return AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
    }

    /**
     * getIntExtra returns 0 when "serviceId" is absent, so zero means no override and the default
     * is kept.
     */
    public void readArguments() {
        helpText = getIntent().getStringExtra("Help");
        text = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, text, "Back");
        int predefinedServiceId = getIntent().getIntExtra("serviceId", 0);
        if (predefinedServiceId != 0) {
            serviceId = predefinedServiceId;
        }
    }

    /**
     * Foreign-entity mode allows up to 15 characters of free text, unlike the numeric natural and
     * legal modes.
     */
    public void setForeignLegalUi() {
        binding.personType.setText("اتباع بیگانه حقوقی");
        binding.idCodeTitle.setText("کدفراگیر");
        binding.idCode.setHint("کدفراگیر را وارد نمایید");
        binding.idCode.setBackgroundResource(R.drawable.bg_input_normal);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCode, 15);
        binding.idCode.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Same field setup as setForeignLegalUi, differing only in the label written to personType.
     */
    public void setForeignNaturalUi() {
        binding.personType.setText("اتباع بیگانه حقیقی");
        binding.idCodeTitle.setText("کدفراگیر");
        binding.idCode.setHint("کدفراگیر را وارد نمایید");
        binding.idCode.setBackgroundResource(R.drawable.bg_input_normal);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCode, 15);
        binding.idCode.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Each set*Ui call rewrites the label itself, so after this runs personType holds one of the
     * four canonical labels even when the code was unknown.
     */
    public void applyIdType(String idTypes) {
        String idTypeName = toIdTypeName(idTypes);
        binding.personType.setText(idTypeName);
        if (getSelectedIdType() == AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER) {
            setNaturalPersonUi();
        } else if (getSelectedIdType() == AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER) {
            setLegalPersonUi();
        } else if (getSelectedIdType() == AddUserCheckBottomSheet.TYPE_REAL_ALIEN) {
            setForeignNaturalUi();
        } else if (getSelectedIdType() == AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN) {
            setForeignLegalUi();
        }
    }

    /**
     * Legal mode allows up to 11 numeric characters and titles the field as a national identifier.
     */
    public void setLegalPersonUi() {
        binding.personType.setText("مشتری حقوقی");
        binding.idCodeTitle.setText("شناسه ملی");
        binding.idCode.setHint("شناسه ملی را وارد نمایید");
        binding.idCode.setBackgroundResource(R.drawable.bg_input_normal);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCode, 11);
        binding.idCode.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Natural mode restores the 10-digit numeric limit used by setDefaults.
     */
    public void setNaturalPersonUi() {
        binding.personType.setText("مشتری حقیقی");
        binding.idCodeTitle.setText("کد ملی");
        binding.idCode.setHint("کد ملی را وارد نمایید");
        binding.idCode.setHint("کد ملی را وارد نمایید");
        binding.idCode.setBackgroundResource(R.drawable.bg_input_normal);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCode, 10);
        binding.idCode.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Besides closing the screen, this raises the global Constant.isSyncPending flag before the
     * exit animation plays.
     */
    @Override
    public void onBackPressed() {
        finish();
        Constant.isSyncPending = true;
        ActivityAmination.playBackAnimation(this);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow goes through the same back handling, so it also sets the flag and
        // plays the animation.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reopens the scanner once the camera permission arrives for request code 111, so the scan
        // resumes without a second tap.
        if (requestCode == 111 && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA))
            Scanner.OpenCapture(this, scanLauncher, "اسکن شناسه صیادی");
    }

    @Override
    protected void onResume() {
        // Resets the Sayad id, id code and person type label to their defaults when the flag is
        // raised, then clears it so the reset happens once per raise.
        if (Constant.isSyncPending) {
            setDefaults();
            binding.sayadId.setText("");
            binding.idCode.setText("");
            Constant.isSyncPending = false;
        }
        super.onResume();
    }
}
