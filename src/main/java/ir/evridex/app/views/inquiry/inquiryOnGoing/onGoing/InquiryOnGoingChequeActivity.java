/*
 * Collects a 16-character Sayad ID and a recipient identity (a type label plus an identity code)
 * for an on-going cheque inquiry. It validates them on the inquiry button and, if every check
 * passes, hands the values and a serialized SendInquiryOnGoingChequeModel to
 * GetInquiryServiceInfoRepository.loadBasic. onCreate reads the intent's help text, title and
 * service id, wires the listeners, and sets the natural-customer defaults. It then lays any
 * prefilled intent values over those defaults. The identity type exists only as the text of
 * txtIdType: validation, getIdTypeConstant and the mode setters all compare against the same four
 * labels. The static flag Constant.isSyncPending is raised on back press, and onResume clears the
 * form when it finds the flag set.
 */
package ir.evridex.app.views.inquiry.inquiryOnGoing.onGoing;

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

public class InquiryOnGoingChequeActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; scanLauncher's callback reads it only when a scan result arrives, so
     * it is already set by then.
     */
    ActivityInquiryOnGoingChequeBinding binding;

    /**
     * Stays 0 until applyIntentExtras overwrites it from the launching intent; it is passed on to
     * loadBasic.
     */
    int saleProcessType = 0;
    /**
     * Default service id, replaced in readIntentExtras by a non-zero "serviceId" extra; used both
     * for the inquiry and for filtering the history screen.
     */
    int serviceId = 162;

    Context context;
    /**
     * From the "Help" extra; null and empty are handled differently by showHelpIfFirstTime.
     */
    String helpText;
    /**
     * From the "Text" extra; it serves as the toolbar title and the help sheet title, and is
     * forwarded to loadBasic.
     */
    String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_on_going_cheque);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar), false);
        // Cleared here because onResume runs right after onCreate; a flag left true from an
        // earlier back press would otherwise wipe the values applyIntentExtras just prefilled.
        Constant.isSyncPending = false;
        context = this;

        // readIntentExtras must come before showHelpIfFirstTime, which needs helpText.
        // resetFormDefaults must come before applyIntentExtras so that intent values override the
        // defaults rather than the reverse.
        readIntentExtras();
        setupClickListeners();
        resetFormDefaults();
        playEntranceAnimations();

        showHelpIfFirstTime();
        applyIntentExtras(getIntent());

    }


    /**
     * Registered during field initialization, which AndroidX requires to happen before the
     * activity is started. Each scan result is written into edtSayadId by Scanner.applyToEditText.
     */
    public ActivityResultLauncher scanLauncher = registerForActivityResult(new ScanContract(),
            result -> Scanner.applyToEditText(result,
                    InquiryOnGoingChequeActivity.this, binding.edtSayadId, "Sayad")
    );

    private void setupClickListeners() {
        // انتخاب نوع شخص گیرنده
        binding.txtIdType.setOnClickListener(v -> SayadInquiryCheckBottomSheet.showWithFields(
                InquiryOnGoingChequeActivity.this,
                binding.txtIdType,
                binding.txtIdCodeTitle,
                binding.edtIdCode,
                binding.txtIdTypeError, binding.txtIdCodeError, false));

        // اسکن شناسه صیادی با دوربین
        binding.btnScan.setOnClickListener(v -> Scanner.OpenCapture(InquiryOnGoingChequeActivity.this, scanLauncher, "اسکن شناسه صیادی"));

        // ثبت و استعلام
        binding.btnInquiry.setOnClickListener(v -> {
            // The model receives only the fields that pass their checks. Every check still runs
            // after a failure, so all errors are shown at once.
            SendInquiryOnGoingChequeModel model = new SendInquiryOnGoingChequeModel();
            boolean isInquiryValid = true;

            // اعتبارسنجی فیلد شناسه صیادی
            if (binding.edtSayadId.getText().toString().length() == 0) {
                binding.txtSayadIdError.setText("شناسه صیاد نمی‌تواند خالی باشد.");
                AnimationViews.showError(binding.txtSayadIdError, 500);
                binding.edtSayadId.setBackgroundResource(R.drawable.bg_edit_text_error);
                isInquiryValid = false;
            } else if (binding.edtSayadId.getText().toString().length() == 16) {
                binding.txtSayadIdError.setVisibility(View.GONE);
                binding.edtSayadId.setBackgroundResource(R.drawable.bg_edit_text_normal);
                model.setSayadId(binding.edtSayadId.getText().toString());
            } else {
                binding.txtSayadIdError.setText("شماره صیاد باید 16 رقمی باشد.");
                AnimationViews.showError(binding.txtSayadIdError, 500);
                binding.edtSayadId.setBackgroundResource(R.drawable.bg_edit_text_error);
                isInquiryValid = false;
            }


            // An empty label fails. A non-empty label maps to the id type codes 1 to 4, the
            // reverse of idTypeToLabel. A label outside the four sets no code.
            if (binding.txtIdType.getText().toString().equals("")) {
                binding.txtIdTypeError.setText("لطفا نوع شخص گیرنده را مشخص نمایید.");
                AnimationViews.showError(binding.txtIdTypeError, 500);
                binding.txtIdType.setBackgroundResource(R.drawable.bg_edit_text_error);
                isInquiryValid = false;
            } else {
                binding.txtIdTypeError.setVisibility(View.GONE);
                binding.txtIdType.setBackgroundResource(R.drawable.bg_edit_text_normal);
                if (binding.txtIdType.getText().toString().equals("مشتری حقیقی")) {
                    model.setIdTypes("1");

                } else if (binding.txtIdType.getText().toString().equals("مشتری حقوقی")) {
                    model.setIdTypes("2");

                } else if (binding.txtIdType.getText().toString().equals("اتباع بیگانه حقیقی")) {
                    model.setIdTypes("3");

                } else if (binding.txtIdType.getText().toString().equals("اتباع بیگانه حقوقی")) {
                    model.setIdTypes("4");

                }
            }

            // The identity code rules depend on the type. Natural customer: exactly 10 characters
            // and passing isValidNationalCode. Legal customer: non-empty and passing
            // isValidLegalNationalId. Both foreign types: only isValidForeignCode.
            if (binding.txtIdType.getText().toString().equals("مشتری حقیقی")) {
                if (binding.edtIdCode.getText().toString().length() != 10) {
                    binding.txtIdCodeError.setText("کد ملی باید شامل 10 رقم باشد.");
                    AnimationViews.showError(binding.txtIdCodeError, 500);
                    binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_error);
                    isInquiryValid = false;

                } else if (!Validation.isValidNationalCode(binding.edtIdCode.getText().toString())) {
                    binding.txtIdCodeError.setText("کد ملی معتبر نمی باشد.");
                    AnimationViews.showError(binding.txtIdCodeError, 500);
                    binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_error);
                    isInquiryValid = false;

                } else {


                    model.setIdCode(binding.edtIdCode.getText().toString());
                    binding.txtIdCodeError.setVisibility(View.GONE);
                    binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_normal);
                }

            } else if (binding.txtIdType.getText().toString().equals("مشتری حقوقی")) {
                if (binding.edtIdCode.getText().toString().isEmpty()) {
                    binding.txtIdCodeError.setText("شناسه ملی شرکت نمی‌تواند خالی باشد.");
                    AnimationViews.showError(binding.txtIdCodeError, 500);
                    // The legal-customer branch uses the bg_edit_text_invalid background, while
                    // the other branches use bg_edit_text_error.
                    binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_invalid);
                    isInquiryValid = false;

                } else if (!Validation.isValidLegalNationalId(binding.edtIdCode.getText().toString())) {
                    binding.txtIdCodeError.setText("شناسه ملی شرکت صحیح نمی باشد.");
                    AnimationViews.showError(binding.txtIdCodeError, 500);
                    binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_invalid);
                    isInquiryValid = false;

                } else {
                    model.setIdCode(binding.edtIdCode.getText().toString());

                    binding.txtIdCodeError.setVisibility(View.GONE);
                    binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_normal);
                }

            } else if (binding.txtIdType.getText().toString().equals("اتباع بیگانه حقیقی")) {
                if (!Validation.isValidForeignCode(binding.edtIdCode.getText().toString())) {
                    binding.txtIdCodeError.setText("شماره فراگیر اتباع بیگانه حقیقی صحیح نمی باشد.");
                    AnimationViews.showError(binding.txtIdCodeError, 500);
                    binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_error);
                    isInquiryValid = false;

                } else {
                    model.setIdCode(binding.edtIdCode.getText().toString());
                    binding.txtIdCodeError.setVisibility(View.GONE);
                    binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_normal);
                }

            } else if (binding.txtIdType.getText().toString().equals("اتباع بیگانه حقوقی")) {
                if (!Validation.isValidForeignCode(binding.edtIdCode.getText().toString())) {
                    binding.txtIdCodeError.setText("شماره فراگیر اتباع بیگانه حقوقی صحیح نمی باشد.");
                    AnimationViews.showError(binding.txtIdCodeError, 500);
                    binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_error);
                    isInquiryValid = false;

                } else {
                    model.setIdCode(binding.edtIdCode.getText().toString());
                    binding.txtIdCodeError.setVisibility(View.GONE);
                    binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_normal);
                }
            } else {
                // Reached when the type label is empty or unrecognized. Only the length is checked
                // here: empty or shorter than 10 fails.
                if (binding.edtIdCode.getText().toString().length() == 0) {
                    binding.txtIdCodeError.setText("کدملی نمی تواند خالی باشد.");
                    AnimationViews.showError(binding.txtIdCodeError, 500);
                    binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_error);
                    isInquiryValid = false;

                } else if (binding.edtIdCode.getText().toString().length() < 10) {
                    binding.txtIdCodeError.setText("کدملی وارد شده صحیح نمی باشد.");
                    AnimationViews.showError(binding.txtIdCodeError, 500);
                    binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_error);
                    isInquiryValid = false;
                }
            }


            // On success, the analytics event is sent first. loadBasic then receives the service
            // id, two true flags, the Sayad label and value, the current code title with the
            // trimmed code, the serialized model, the screen title and the sale process type.
            if (isInquiryValid) {
                FirebaseAnalytic.sendEvent("InquiryOnGoingCheque", context);
                String idCodeTitle = binding.txtIdCodeTitle.getText().toString();
                new GetInquiryServiceInfoRepository()
                        .loadBasic(InquiryOnGoingChequeActivity.this,
                                serviceId,
                                true,
                                true,
                                "شماره صیاد",
                                binding.edtSayadId.getText().toString(),
                                idCodeTitle,
                                binding.edtIdCode.getText().toString().trim(),
                                SendInquiryOnGoingChequeModel.serialize(model),
                                text,
                                saleProcessType
                        );

            }
        });

        // راهنما
        binding.btnHelp.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("HelpInquiryOnGoingCheque", context);
            // Shows the help sheet on demand, even after the first-run sheet has been seen.
            AlertBottomInfoSheet.show(this, text, helpText);
        });

        // تاریخچه تراکنش‌های سرویس
        binding.btnHistory.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryOnGoingCheque", context);
            // Opens the transaction list filtered to this screen's serviceId, which may be the
            // default or the intent's value.
            Intent intent = new Intent(InquiryOnGoingChequeActivity.this, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            intent.putExtra("FilterByServiceId", serviceId);
            startActivity(intent);
        });
    }

    /**
     * A null helpText does nothing and leaves the button visible; an empty one hides the help
     * button. Non-empty text is shown automatically only while the "Help_InquiryOnGoingCheque"
     * preference is unset. The preference is written before the sheet is shown, so later visits
     * skip it.
     */
    private void showHelpIfFirstTime() {
        if (helpText != null) {
            if (Utils.isNotEmpty(helpText)) {
                if (SharedPreferencesUtil.readStringSetting(InquiryOnGoingChequeActivity.this, "Help_InquiryOnGoingCheque") == null) {
                    SharedPreferencesUtil.saveString(InquiryOnGoingChequeActivity.this, "Help_InquiryOnGoingCheque", "true");
                    AlertBottomInfoSheet.show(this, text, helpText);

                }
            } else {
                binding.btnHelp.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Codes outside 1 to 4 come back unchanged. For example, "7" becomes the label "7", which
     * getIdTypeConstant maps to TYPE_LEGAL_CUSTOMER, so setIdType ends in legal-customer mode and
     * replaces the label. Callers must not pass null; applyIntentExtras guards this with
     * isNotEmpty.
     */
    private String idTypeToLabel(String idTypeCode) {
        if (idTypeCode.equals("1")) return "مشتری حقیقی";
        if (idTypeCode.equals("2")) return "مشتری حقوقی";
        if (idTypeCode.equals("3")) return "اتباع بیگانه حقیقی";
        if (idTypeCode.equals("4")) return "اتباع بیگانه حقوقی";
        return idTypeCode;
    }

    /**
     * The type is applied before the code text is written, so the code field already has that
     * type's maximum length and input type when the prefilled code lands in it.
     */
    private void applyIntentExtras(Intent intent) {
        String idTypeCodeFromIntent = intent.getStringExtra("IdTypes");
        if (Utils.isNotEmpty(idTypeCodeFromIntent)) {
            setIdType(idTypeCodeFromIntent);
        }
        String idCodeFromIntent = intent.getStringExtra("IdCode");
        String sayadIdFromIntent = intent.getStringExtra("SayadId");


        // Reads getIntent() rather than the parameter; onCreate passes that same intent, so the
        // two agree there.
        saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());


        // Empty or absent extras leave the defaults from resetFormDefaults untouched.
        if (Utils.isNotEmpty(idCodeFromIntent)) {
            binding.edtIdCode.setText(idCodeFromIntent);
        }
        if (Utils.isNotEmpty(sayadIdFromIntent)) {
            binding.edtSayadId.setText(sayadIdFromIntent);
        }

    }

    /**
     * Sets only the label, title, hint and a maximum length of 10. Unlike setNaturalPersonMode, it
     * does not change the input type, the field background or the error visibility.
     */
    private void resetFormDefaults() {
        ComponentControler.setMaxLength(binding.edtIdCode, 10);
        binding.txtIdType.setText("مشتری حقیقی");
        binding.txtIdCodeTitle.setText("کد ملی");
        binding.edtIdCode.setHint("کد ملی را وارد کنید");
    }

    /**
     * The two delayed blocks run 20 ms later on this thread's looper, after onCreate has returned,
     * so the text prefilled by applyIntentExtras is already in place when these watchers attach.
     * The txtIdType watcher attaches immediately.
     */
    private void playEntranceAnimations() {
        (new Handler()).postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.edtSayadId, false, binding.txtSayadIdError);
            AnimationViews.setupClearButton(binding.edtSayadId);
            AnimationViews.applyFocusStyle(binding.edtSayadId);

        }, 20);
        (new Handler()).postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.edtIdCode, false, binding.txtIdCodeError);
            AnimationViews.setupClearButton(binding.edtIdCode);
            AnimationViews.applyFocusStyle(binding.edtIdCode);

        }, 20);
        AnimationViews.attachErrorWatcher(binding.txtIdType, true, binding.txtIdTypeError);

    }


    /**
     * Adds nothing beyond the default behavior.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sends the toolbar's up button through onBackPressed, so both exits finish the screen and
        // raise the sync flag.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does not call super. It finishes, sets the shared flag, and plays the closing transition.
     * onResume of this class clears its form when it later finds the flag set.
     */
    @Override
    public void onBackPressed() {
        finish();
        Constant.isSyncPending = true;
        ActivityAmination.closeAnimation(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reopens the scanner only for request code 111 and only when camera permission is now
        // held; any other result is ignored.
        if (requestCode == 111 && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            Scanner.OpenCapture(this, scanLauncher, "اسکن شناسه صیادی");
        }
    }

    /**
     * An empty label counts as natural customer, while any unrecognized non-empty label falls
     * through to legal customer.
     */
    public int getIdTypeConstant() {
        if (binding.txtIdType.getText().toString().equals("")) {
            return AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        } else if (binding.txtIdType.getText().toString().equals("مشتری حقوقی")) {
            return AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
        } else if (binding.txtIdType.getText().toString().equals("مشتری حقیقی")) {
            return AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        } else if (binding.txtIdType.getText().toString().equals("اتباع بیگانه حقیقی")) {
            return AddUserCheckBottomSheet.TYPE_REAL_ALIEN;
        } else if (binding.txtIdType.getText().toString().equals("اتباع بیگانه حقوقی")) {
            return AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN;
        } else {
            return AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
        }

    }

    /**
     * The toolbar is set up from the "Text" extra. A missing "serviceId" extra reads as 0 and
     * keeps the default 162.
     */
    public void readIntentExtras() {
        helpText = getIntent().getStringExtra("Help");
        text = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, text, "Back");
        // اگر در Intent سرویس متفاوتی ارسال شده باشد، جایگزین می‌شود وگرنه مقدار پیش‌فرض باقی می‌ماند.
        int serviceFromIntent = getIntent().getIntExtra("serviceId", 0);
        if (serviceFromIntent != 0) {
            serviceId = serviceFromIntent;
        }
    }

    /**
     * Foreign identity codes allow up to 15 characters with a text input type, so letters are
     * accepted, unlike the number-only modes.
     */
    public void setForeignLegalMode() {
        binding.txtIdType.setText("اتباع بیگانه حقوقی");
        binding.txtIdCodeTitle.setText("کدفراگیر");
        binding.edtIdCode.setHint("کدفراگیر را وارد نمایید");
        binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_normal);
        binding.txtIdCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.edtIdCode, 15);
        binding.edtIdCode.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Same as setForeignLegalMode except for the type label it writes.
     */
    public void setForeignNaturalMode() {
        binding.txtIdType.setText("اتباع بیگانه حقیقی");
        binding.txtIdCodeTitle.setText("کدفراگیر");
        binding.edtIdCode.setHint("کدفراگیر را وارد نمایید");
        binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_normal);
        binding.txtIdCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.edtIdCode, 15);
        binding.edtIdCode.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Converts the code to a label, writes it, then picks a mode from that label. The chosen mode
     * setter rewrites the label and reconfigures the code field's title, hint, length and input
     * type.
     */
    public void setIdType(String idTypes) {
        String label = idTypeToLabel(idTypes);
        binding.txtIdType.setText(label);
        if (getIdTypeConstant() == AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER) {
            setNaturalPersonMode();
        } else if (getIdTypeConstant() == AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER) {
            setLegalPersonMode();
        } else if (getIdTypeConstant() == AddUserCheckBottomSheet.TYPE_REAL_ALIEN) {
            setForeignNaturalMode();
        } else if (getIdTypeConstant() == AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN) {
            setForeignLegalMode();
        }
    }

    /**
     * Legal national ids get a maximum length of 11 with number-only input.
     */
    public void setLegalPersonMode() {
        binding.txtIdType.setText("مشتری حقوقی");
        binding.txtIdCodeTitle.setText("شناسه ملی");
        binding.edtIdCode.setHint("شناسه ملی را وارد نمایید");
        binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_normal);
        binding.txtIdCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.edtIdCode, 11);
        binding.edtIdCode.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Natural national codes get a maximum length of 10 with number-only input, matching the
     * exact-10 check in the inquiry listener.
     */
    public void setNaturalPersonMode() {
        binding.txtIdType.setText("مشتری حقیقی");
        binding.txtIdCodeTitle.setText("کد ملی");
        binding.edtIdCode.setHint("کد ملی را وارد نمایید");
        binding.edtIdCode.setHint("کد ملی را وارد نمایید");
        binding.edtIdCode.setBackgroundResource(R.drawable.bg_edit_text_normal);
        binding.txtIdCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.edtIdCode, 10);
        binding.edtIdCode.setInputType(InputType.TYPE_CLASS_NUMBER);
    }


    @Override
    protected void onResume() {
        // Checked before super.onResume. When set, the form returns to natural-customer defaults,
        // both fields are emptied, and the flag is cleared so the reset happens only once per
        // raise.
        if (Constant.isSyncPending) {

            resetFormDefaults();
            binding.edtSayadId.setText("");
            binding.edtIdCode.setText("");
            Constant.isSyncPending = false;
        }


        super.onResume();
    }
}
