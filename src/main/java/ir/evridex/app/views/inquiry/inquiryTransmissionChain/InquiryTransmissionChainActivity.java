/*
 * Collects a Sayad cheque identifier, a holder type with its matching identity code, and a cheque
 * type. On the inquiry button it validates them and hands the request to
 * GetInquiryServiceInfoRepository.loadBasic along with a serialized
 * SendInquiryTransmissionChainModel. onCreate reads the launching intent in two passes:
 * readArguments first takes the title, help text and optional service id, and readIntent, run
 * after resetForm has set defaults, pre-fills the form. The text shown in customerTypeView is the
 * one record of the holder type; validation, getCustomerTypeCode and the mode setters all compare
 * against it. The static Constant.isSyncPending flag is cleared on create, set on back, and makes
 * onResume wipe and reset the form.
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.journeyapps.barcodescanner.ScanContract;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryTransmissionChainModel;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.customScanner.util.Scanner;
import ir.evridex.app.databinding.ActivityInquiryTransmissionChainBinding;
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

public class InquiryTransmissionChainActivity extends AppCompatActivity {

    Context context;
    /**
     * infoText comes from the "Text" extra and is used as the toolbar title, the help sheet title
     * and a loadBasic argument; helpText comes from the "Help" extra and decides whether the help
     * button is shown.
     */
    String infoText, helpText;
    /**
     * Filled from the launching intent in readIntent and passed as the last argument to loadBasic;
     * stays 0 until then.
     */
    int saleProcessType = 0;
    /**
     * Cheque type code 1 to 4, sent as a string in the model; kept in step with chequeTypeName by
     * the bottom sheet callback, setChequeType and resetForm.
     */
    int chequeType = 1;
    String chequeTypeName = "عادی";
    /**
     * Default service id, replaced in readArguments only by a nonzero "serviceId" extra; also used
     * to filter the history screen.
     */
    int serviceId = 153;

    ActivityInquiryTransmissionChainBinding binding;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * result API requires; the callback reads binding only when a result arrives, by which time
     * onCreate has set it.
     */
    public ActivityResultLauncher scanLauncher = registerForActivityResult(new ScanContract(), result -> Scanner.applyToEditText(result, InquiryTransmissionChainActivity.this, binding.sayadIdInput, "Sayad"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_transmission_chain);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar_color), false);
        // Cleared here so the onResume that follows creation does not wipe the values readIntent
        // is about to pre-fill.
        Constant.isSyncPending = false;
        this.context = this;
        // Read intent extras
        readArguments();
        // Order matters: readArguments must run before the toolbar and help use infoText and
        // helpText, and resetForm must run before readIntent so intent values overwrite the
        // defaults rather than the reverse.
        setupClickListeners();
        resetForm();
        animateFields();
        showHelpIfNeeded();
        readIntent(getIntent());
    }

    // ── Setup methods ─────────────────────────────────────────────────────────

    private void setupClickListeners() {
        // The sheet callback returns both the label shown and the numeric id, and both fields are
        // updated together so the label and the code sent never drift apart.
        binding.chequeTypeView.setOnClickListener(v -> CheckModelBottomSheet.showSheet(this, (text, id) -> {
            binding.chequeTypeView.setText(text);
            chequeType = id;
            chequeTypeName = text;
        }));

        // The sheet receives the holder-type, owner-label and id views plus their error views, so
        // it can switch the form between the holder modes itself; false is passed through as
        // given.
        binding.customerTypeView.setOnClickListener(v -> SayadInquiryCheckBottomSheet.showWithFields(this,
                binding.customerTypeView,
                binding.ownerTypeView,
                binding.idCodeInput,
                binding.customerTypeError,
                binding.idCodeError,
                false));

        // Opens the scanner; its result comes back through scanLauncher into the Sayad id field.
        binding.scanButton.setOnClickListener(v -> Scanner.OpenCapture(this, scanLauncher, "اسکن شناسه صیادی"));

        binding.inquiryButton.setOnClickListener(v -> {
            // Every check below runs even after an earlier one fails, so all invalid fields show
            // their errors at once; block only decides whether the request is sent.
            boolean block = false;
            SendInquiryTransmissionChainModel model = new SendInquiryTransmissionChainModel();
            // The Sayad id is accepted only at exactly 16 characters: empty shows the empty
            // message, while 15 or any other length shows the 16-digit message.
            if (binding.sayadIdInput.getText().toString().length() == 0) {
                binding.sayadIdError.setText("شناسه صیاد نمی‌تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.sayadIdError, 500);
                binding.sayadIdInput.setBackgroundResource(R.drawable.input_error_background);

                block = true;
            } else if (binding.sayadIdInput.getText().toString().length() == 16)

            {
                binding.sayadIdError.setVisibility(View.GONE);
                binding.sayadIdInput.setBackgroundResource(R.drawable.input_background);
                model.setSayadId(binding.sayadIdInput.getText().toString());
            } else

            {
                binding.sayadIdError.setText("شناسه صیاد باید 16 رقمی باشد.");
                AnimationViews.fadeInViewDown(binding.sayadIdError, 500);
                binding.sayadIdInput.setBackgroundResource(R.drawable.input_error_background);

                block = true;
            }
            // Maps each known holder label to idTypes "1" to "4"; a non-empty label that matches
            // none of them passes this check but leaves idTypes unset.
            if (binding.customerTypeView.getText().toString().equals("")) {
                binding.customerTypeError.setText("لطفا نوع شخص گیرنده را مشخص نمایید.");
                AnimationViews.fadeInViewDown(binding.customerTypeError, 500);
                binding.customerTypeView.setBackgroundResource(R.drawable.input_error_background);
                block = true;
            } else {
                binding.customerTypeError.setVisibility(View.GONE);
                binding.customerTypeView.setBackgroundResource(R.drawable.input_background);
                if (binding.customerTypeView.getText().toString().equals("مشتری حقیقی"))
                    model.setIdTypes("1");
                else if (binding.customerTypeView.getText().toString().equals("مشتری حقوقی"))
                    model.setIdTypes("2");
                else if (binding.customerTypeView.getText().toString().equals("اتباع بیگانه حقیقی"))
                    model.setIdTypes("3");
                else if (binding.customerTypeView.getText().toString().equals("اتباع بیگانه حقوقی"))
                    model.setIdTypes("4");
            }
            // Identity code rules depend on the holder label: 10 characters plus a national-code
            // check for natural customers, non-empty plus a company-id check for legal customers,
            // and isValidPaymentId for both foreign types.
            if (binding.customerTypeView.getText().toString().equals("مشتری حقیقی")) {
                if (binding.idCodeInput.getText().toString().length() != 10) {
                    binding.idCodeError.setText("کد ملی باید شامل 10 رقم باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.input_error_background);

                    block = true;
                } else {
                    if (Validation.isValidNationalCode(binding.idCodeInput.getText().toString())) {
                        model.setIdCode(binding.idCodeInput.getText().toString());
                        binding.idCodeError.setVisibility(View.GONE);
                        binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
                    } else {
                        binding.idCodeError.setText("کد ملی معتبر نمی باشد.");
                        AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                        binding.idCodeInput.setBackgroundResource(R.drawable.input_error_background);

                        block = true;
                    }
                }
            } else if (binding.customerTypeView.getText().toString().equals("مشتری حقوقی")) {
                // Legal-customer errors use input_invalid_background, while every other branch
                // uses input_error_background.
                if (binding.idCodeInput.getText().toString().isEmpty()) {
                    binding.idCodeError.setText("شناسه ملی شرکت نمی‌تواند خالی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.input_invalid_background);

                    block = true;
                } else if (Validation.isValidCompanyNationalId(binding.idCodeInput.getText().toString())) {
                    model.setIdCode(binding.idCodeInput.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
                } else {
                    binding.idCodeError.setText("شناسه ملی شرکت صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.input_invalid_background);

                    block = true;
                }

            } else if (binding.customerTypeView.getText().toString().equals("اتباع بیگانه حقیقی")) {
                if (Validation.isValidPaymentId(binding.idCodeInput.getText().toString())) {
                    model.setIdCode(binding.idCodeInput.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
                } else {
                    binding.idCodeError.setText("کد فراگیر اتباع بیگانه حقیقی صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.input_error_background);
                    block = true;
                }

            } else if (binding.customerTypeView.getText().toString().equals("اتباع بیگانه حقوقی")) {
                if (Validation.isValidPaymentId(binding.idCodeInput.getText().toString())) {
                    model.setIdCode(binding.idCodeInput.getText().toString());
                    binding.idCodeError.setVisibility(View.GONE);
                    binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
                } else {
                    binding.idCodeError.setText("کد فراگیر اتباع بیگانه حقوقی صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.input_error_background);
                    block = true;
                }

            } else {
                // Reached only when the holder label matches none of the four types, for example
                // when it is empty. Here a code of 10 or more characters passes without a validity
                // check and is not stored in the model.
                if (binding.idCodeInput.getText().toString().length() == 0) {
                    binding.idCodeError.setText("کدملی نمی تواند خالی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.input_error_background);

                    block = true;
                } else if (binding.idCodeInput.getText().toString().length() < 10) {
                    binding.idCodeError.setText("کدملی وارد شده صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(binding.idCodeError, 500);
                    binding.idCodeInput.setBackgroundResource(R.drawable.input_error_background);

                    block = true;
                }
            }
            // chequeTypeView is empty only after onResume clears it, and resetForm there refills
            // it at once, so in practice this check guards against a blank selection.
            if (binding.chequeTypeView.getText().toString().length() == 0) {
                binding.chequeTypeError.setText("نوع چک نمی تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.chequeTypeError, 500);
                binding.chequeTypeView.setBackgroundResource(R.drawable.input_error_background);

                block = true;
            } else {
                binding.chequeTypeError.setVisibility(View.GONE);
                binding.chequeTypeView.setBackgroundResource(R.drawable.input_background);
                // The stored numeric code is sent, not the visible label, so a cheque type of 3 is
                // sent as "3".
                model.setChequeType(chequeType + "");
            }
            if (!block) {
                FirebaseAnalytic.sendEvent("InquiryTransmissionChain", this);

                // The owner label from ownerTypeView and the trimmed identity code are passed
                // alongside the serialized model, which holds the untrimmed code.
                String ownershipType = binding.ownerTypeView.getText().toString();
                String idCode = binding.idCodeInput.getText().toString().trim();
                String modelString = SendInquiryTransmissionChainModel.serialize(model);
                // The two true flags and the Sayad label are passed through as given; the
                // repository receives the raw Sayad id text as well as the model carrying it.
                new GetInquiryServiceInfoRepository().loadBasic(this,
                        serviceId,
                        true,
                        true,
                        "شناسه صیاد",
                        binding.sayadIdInput.getText().toString(),
                        ownershipType,
                        idCode, modelString,
                        infoText,
                        saleProcessType);
            }
        });

        binding.helpButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HelpInquiryTransmissionChain", InquiryTransmissionChainActivity.this);
            AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText);
        });

        // Opens the transaction history limited to this screen's serviceId, so a service id
        // overridden by the intent also changes which history is shown.
        binding.historyButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryTransmissionChain", InquiryTransmissionChainActivity.this);
            Intent in = new Intent(InquiryTransmissionChainActivity.this, TransactionActivity.class);
            in.putExtra("Model", "ServiceId");
            in.putExtra("FilterByServiceId", serviceId);
            startActivity(in);
        });
    }

    /**
     * Shows the help sheet automatically only the first time, when no
     * "Help_InquiryTransmissionChain" preference exists yet. The preference is written before the
     * sheet opens, so later launches skip it. With no usable help text, the help button is hidden.
     */
    private void showHelpIfNeeded() {
        if (helpText != null && !helpText.isEmpty()) {
            if (Utils.isNotEmpty(helpText)) {
                String savedHelp = SharedPreferencesUtil.readStringSetting(this, "Help_InquiryTransmissionChain");
                if (savedHelp == null) {
                    SharedPreferencesUtil.saveString(this, "Help_InquiryTransmissionChain", "true");
                    AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText);
                }
            } else {
                binding.helpButton.setVisibility(View.GONE);
            }
        } else {
            binding.helpButton.setVisibility(View.GONE);
        }
    }

    // ── Intent handling ───────────────────────────────────────────────────────
    private String idTypeLabel(String idTypes) {
        // Turns an intent idTypes code into the label used throughout the form; an unknown code
        // such as "7" is returned unchanged.
        if (idTypes.equals("1")) return "مشتری حقیقی";
        if (idTypes.equals("2")) return "مشتری حقوقی";
        if (idTypes.equals("3")) return "اتباع بیگانه حقیقی";
        if (idTypes.equals("4")) return "اتباع بیگانه حقوقی";
        return idTypes;
    }

    /**
     * The holder type is applied before the identity code is written, so the code lands in a field
     * already switched to that type's length and input type.
     */
    private void readIntent(Intent intent) {
        String idTypes = intent.getStringExtra("IdTypes");
        if (Utils.isNotEmpty(idTypes)) applyIdTypes(idTypes);

        String idCode = intent.getStringExtra("IdCode");
        String sayadId = intent.getStringExtra("SayadId");
        // Read from getIntent() rather than the intent parameter; the two are the same object when
        // called from onCreate.
        saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());

        String chequeTypeStr = intent.getStringExtra("ChequeType");
        // A null or empty ChequeType extra leaves the resetForm default of type 1 in place.
        setChequeType(chequeTypeStr);

        if (Utils.isNotEmpty(idCode)) binding.idCodeInput.setText(idCode);
        if (Utils.isNotEmpty(sayadId)) binding.sayadIdInput.setText(sayadId);
    }

    /**
     * Restores natural-customer defaults with a 10-character id limit and cheque type 1; it does
     * not reset the id field's input type.
     */
    private void resetForm() {
        ComponentControler.setMaxLength(binding.idCodeInput, 10);
        binding.customerTypeView.setText("مشتری حقیقی");
        binding.ownerTypeView.setText("کد ملی");
        binding.idCodeInput.setHint("کد ملی را وارد کنید");
        binding.chequeTypeView.setText("عادی");
        chequeType = 1;
        chequeTypeName = "عادی";
    }

    /**
     * The two text-field setups are posted 20 ms later on the creating thread's looper, so they
     * run after readIntent's setText calls in onCreate. Those pre-filled values are therefore in
     * place before these watchers attach, while the two selection views get their watchers
     * immediately.
     */
    private void animateFields() {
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
        AnimationViews.attachErrorWatcher(binding.customerTypeView, true, binding.customerTypeError);
        AnimationViews.attachErrorWatcher(binding.chequeTypeView, true, binding.chequeTypeError);
    }

    /**
     * Classifies the holder label: an empty label counts as a real customer, the four known labels
     * map to their constants, and any other text falls through to TYPE_LEGAL_CUSTOMER.
     */
    public int getCustomerTypeCode() {
        if (binding.customerTypeView.getText().toString().equals("")) {
            return AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        } else if (binding.customerTypeView.getText().toString().equals("مشتری حقوقی")) {
            return AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
        } else if (binding.customerTypeView.getText().toString().equals("مشتری حقیقی")) {
            return AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        } else if (binding.customerTypeView.getText().toString().equals("اتباع بیگانه حقیقی")) {
            return AddUserCheckBottomSheet.TYPE_REAL_ALIEN;
        } else if (binding.customerTypeView.getText().toString().equals("اتباع بیگانه حقوقی")) {
            return AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN;
        }
        return AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
    }

    /**
     * Must run before showHelpIfNeeded and before any click uses infoText or serviceId; an absent
     * "serviceId" extra yields 0 and keeps the default.
     */
    public void readArguments() {
        helpText = getIntent().getStringExtra("Help");
        infoText = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, infoText, "Back");

        int serviceIdExtra = getIntent().getIntExtra("serviceId", 0);
        if (serviceIdExtra != 0) this.serviceId = serviceIdExtra;
    }

    /**
     * Foreign holders use a free-text code of up to 15 characters, and any earlier error state on
     * the id field is cleared.
     */
    public void setupForeignLegalMode() {
        binding.customerTypeView.setText("اتباع بیگانه حقوقی");
        binding.ownerTypeView.setText("کدفراگیر");
        binding.idCodeInput.setHint("کدفراگیر را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput, 15);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void setupForeignNaturalMode() {
        binding.customerTypeView.setText("اتباع بیگانه حقیقی");
        binding.ownerTypeView.setText("کدفراگیر");
        binding.idCodeInput.setHint("کدفراگیر را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput, 15);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Known codes 1 to 4 update both the label and chequeType. A number outside that range keeps
     * the previous pair but still rewrites the view with the current label. A non-numeric string
     * such as "x" throws NumberFormatException, which is swallowed, so nothing changes.
     */
    public void setChequeType(String chequeTypeStr) {
        if (Utils.isNotEmpty(chequeTypeStr)) {
            try {
                int typeNum = Integer.parseInt(chequeTypeStr);
                switch (typeNum) {
                    case 1:
                        chequeTypeName = "عادی";
                        chequeType = 1;
                        break;
                    case 2:
                        chequeTypeName = "بانکی";
                        chequeType = 2;
                        break;
                    case 3:
                        chequeTypeName = "رمزدار";
                        chequeType = 3;
                        break;
                    case 4:
                        chequeTypeName = "چک موردی";
                        chequeType = 4;
                        break;
                }
                binding.chequeTypeView.setText(chequeTypeName);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The raw label is written first because getCustomerTypeCode reads it back. For idTypes "7"
     * the view shows "7", which classifies as a legal customer, so setupLegalCustomerMode then
     * replaces it with the legal-customer label.
     */
    public void applyIdTypes(String idTypes) {
        String idTypeString = idTypeLabel(idTypes);
        binding.customerTypeView.setText(idTypeString);
        if (getCustomerTypeCode() == AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER) {
            setupNaturalCustomerMode();
        } else if (getCustomerTypeCode() == AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER) {
            setupLegalCustomerMode();
        } else if (getCustomerTypeCode() == AddUserCheckBottomSheet.TYPE_REAL_ALIEN) {
            setupForeignNaturalMode();
        } else if (getCustomerTypeCode() == AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN) {
            setupForeignLegalMode();
        }
    }

    /**
     * Legal customers get a numeric field capped at 11 characters, matching the company-id check
     * in the inquiry handler.
     */
    public void setupLegalCustomerMode() {
        binding.customerTypeView.setText("مشتری حقوقی");
        binding.ownerTypeView.setText("شناسه ملی");
        binding.idCodeInput.setHint("شناسه ملی را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput, 11);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Natural customers get a numeric field capped at 10 characters, the exact length the inquiry
     * handler requires.
     */
    public void setupNaturalCustomerMode() {
        binding.customerTypeView.setText("مشتری حقیقی");
        binding.ownerTypeView.setText("کد ملی");
        binding.idCodeInput.setHint("کد ملی را وارد نمایید");
        binding.idCodeInput.setHint("کد ملی را وارد نمایید");
        binding.idCodeInput.setBackgroundResource(R.drawable.input_background);
        binding.idCodeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(binding.idCodeInput, 10);
        binding.idCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    // ── Activity lifecycle ────────────────────────────────────────────────────
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Setting the shared flag on the way out makes the next onResume that reads it clear and
        // reset the form.
        Constant.isSyncPending = true;
        ActivityAmination.finishAnimation(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button goes through onBackPressed so it also sets the flag and plays
        // the exit animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries the scan once the result is for request 111 and the camera permission is now
        // held; any other result is ignored here.
        if (requestCode == 111 && EasyPermissions.hasPermissions(this, "android.permission.CAMERA")) {
            Scanner.OpenCapture(this, scanLauncher, "اسکن شناسه صیادی");
        }
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume. Fields are blanked first, including chequeType 0, then
        // resetForm restores the defaults, so after the reset the form always shows natural
        // customer and cheque type 1.
        if (Constant.isSyncPending) {
            binding.customerTypeView.setText("");
            binding.sayadIdInput.setText("");
            binding.idCodeInput.setText("");
            binding.chequeTypeView.setText("");
            chequeType = 0;
            resetForm();
            // Cleared so later resumes keep what the user has typed.
            Constant.isSyncPending = false;
        }
        super.onResume();
    }
}
