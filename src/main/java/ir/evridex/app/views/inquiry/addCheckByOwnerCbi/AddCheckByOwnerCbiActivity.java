/*
 * Runs a check inquiry form. The user enters a 16-character sayad id (typed or scanned), a date
 * from a picker, a recipient id type from a bottom sheet, an id code and a price. Submit validates
 * every field before passing them to CbiGetInquiryServiceInfoRepository. onCreate fixes the call
 * order: service id, toolbar title, view lookup, listeners, delayed field watchers, then prefill
 * from intent extras. The label text in idTypeField is the shared state: the setup methods write
 * it and reshape the code field, and submit maps it to the types "1" to "4" and picks a validator.
 * Constant.isSyncPending, set on back press, makes onResume wipe the form.
 */
package ir.evridex.app.views.inquiry.addCheckByOwnerCbi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.journeyapps.barcodescanner.ScanContract;

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel;
import ir.evridex.app.api.NewVersion.Repositoryes.cbiInquiryRepository.CbiGetInquiryServiceInfoRepository;
import ir.evridex.app.customScanner.util.Scanner;
import ir.evridex.app.persiandatepicker.sadFonction.DatePickerCall;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AddUserCheckBottomSheet;
import ir.evridex.app.utility.BottomSheet.SayadInquiryCheckBottomSheet;
import ir.evridex.app.utility.ComponentControler;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.Internet;
import ir.evridex.app.utility.NumberTextWatcherForThousandEdittext;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.transaction.TransactionActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class AddCheckByOwnerCbiActivity extends BaseReminderActivity {
    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. The callback reads this.sayadField when the scan
     * returns, so it writes into the view that initViews looked up.
     */
    public ActivityResultLauncher scanLauncher = registerForActivityResult(
            new ScanContract(),
            result -> Scanner.applyToEditText(result, this, this.sayadField, "Sayad"));
    TextView historyButton;
    TextView idTypeError;
    EditText sayadField;
    TextView codeError;
    TextView priceError;
    TextView idTypeField;
    EditText priceField;
    TextView submitButton;
    TextView dateError;
    TextView scanButton;
    EditText codeField;
    TextView sayadError;
    TextView codeLabel;
    TextView dateField;

    /**
     * Default service id. loadServiceId replaces it with a nonzero "serviceId" extra, and both the
     * history button and the submit call read it at click time.
     */
    int serviceId = 145;

    private void initViews() {
        historyButton = findViewById(R.id.J1);
        dateError = findViewById(R.id.I0);
        idTypeError = findViewById(R.id.U0);
        sayadError = findViewById(R.id.k1);
        codeError = findViewById(R.id.V0);
        priceError = findViewById(R.id.d1);
        dateField = findViewById(R.id.f0);
        idTypeField = findViewById(R.id.f2);
        sayadField = findViewById(R.id.e3);
        codeField = findViewById(R.id.k2);
        priceField = findViewById(R.id.F2);
        submitButton = findViewById(R.id.Z4);
        scanButton = findViewById(R.id.Ze);
        codeLabel = findViewById(R.id.Ci);

        // Attached once, right after lookup, so every later setText on priceField also passes
        // through this watcher, including the prefill in fillFromIntent and the reset in onResume.
        priceField.addTextChangedListener(new NumberTextWatcherForThousandEdittext(priceField));
    }

    private void setupClickListeners() {
        AddCheckByOwnerCbiActivity activity = this;
        historyButton.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryAddCheckByOwnerCombineCbiAndVenesh", activity);
            Intent intent = new Intent(activity, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            intent.putExtra("FilterByServiceId", serviceId);
            startActivity(intent);
        });




        dateField.setOnClickListener(view -> {
            DatePickerCall datePickerCall = new DatePickerCall(activity);
            // The field's current text is passed as the picker's starting value, and the chosen
            // date is written back into the same field.
            datePickerCall.showDatePicker(dateField.getText().toString(), modelDateCallBack -> dateField.setText(modelDateCallBack.getDate()));
        });

        idTypeField.setOnClickListener(view -> SayadInquiryCheckBottomSheet.showWithCbiActivity(activity,activity, false));

        scanButton.setOnClickListener(view -> Scanner.OpenCapture(activity,scanLauncher,"اسکن شناسه صیادی"));

        submitButton.setOnClickListener(view -> {
            // Each flag is set only by its passing branch. Every check runs even after an earlier
            // one fails, so all field errors are shown in one tap.
            boolean step1 = false;
            boolean step2 = false;
            boolean step3 = false;
            boolean step4 = false;
            boolean typeSelected = false;
            SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel model = new SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel();

            // The sayad id must be exactly 16 characters. Empty shows one message, and any other
            // length shows another: 15 or 17 characters both fail, 16 passes. Only the length is
            // checked here.
            if (sayadField.getText().toString().length() == 0) {
                sayadError.setText("شناسه صیاد نمی تواند خالی باشد.");
                AnimationViews.fadeInViewDown(sayadError, 500);
                sayadField.setBackgroundResource(R.drawable.u0);
            } else if (sayadField.getText().toString().length() == 16) {

                sayadError.setVisibility(View.GONE);
                sayadField.setBackgroundResource(R.drawable.w0);
                model.setSayadId(sayadField.getText().toString());
                step1 = true;
            }

            else {
                sayadError.setText("شماره صیاد باید 16 رقمی باشد.");
                AnimationViews.fadeInViewDown(sayadError, 500);
                sayadField.setBackgroundResource(R.drawable.u0);
            }

            if (dateField.getText().toString().isEmpty()) {
                dateError.setText("لطفا تاریخ را انتخاب نمایید.");
                AnimationViews.fadeInViewDown(dateError, 500);
                dateField.setBackgroundResource(R.drawable.u0);
            } else {
                dateError.setVisibility(View.GONE);
                dateField.setBackgroundResource(R.drawable.w0);
                model.setDate(dateField.getText().toString());
                step2 = true;
            }
            // An empty label blocks submit through typeSelected. A non-empty label sets
            // typeSelected, but setIdTypes is called only for the four known labels.
            if (idTypeField.getText().toString().equals("")) {
                idTypeError.setText("لطفا نوع شخص گیرنده را مشخص نمایید.");
                AnimationViews.fadeInViewDown(idTypeError, 500);
                idTypeField.setBackgroundResource(R.drawable.u0);
            } else {

                idTypeError.setVisibility(View.GONE);
                idTypeField.setBackgroundResource(R.drawable.w0);
                typeSelected = true;
                if (idTypeField.getText().toString().equals("مشتری حقیقی")) {
                    model.setIdTypes("1");
                } else if (idTypeField.getText().toString().equals("مشتری حقوقی")) {
                    model.setIdTypes("2");
                } else if (idTypeField.getText().toString().equals("اتباع بیگانه حقیقی")) {
                    model.setIdTypes("3");
                } else if (idTypeField.getText().toString().equals("اتباع بیگانه حقوقی")) {
                    model.setIdTypes("4");
                }
            }
            // The validator depends on the selected type. The two foreign types both use
            // isValidPaymentId. On success the raw codeField text, not digit-converted, is stored
            // in the model.
            if (idTypeField.getText().toString().equals("مشتری حقیقی")) {
                if (Validation.isValidNationalCode(codeField.getText().toString())) {
                    model.setIdCode(codeField.getText().toString());
                    codeError.setVisibility(View.GONE);
                    codeField.setBackgroundResource(R.drawable.w0);
                    step3 = true;
                } else {
                    codeError.setText("کد ملی صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(codeError, 500);
                    codeField.setBackgroundResource(R.drawable.u0);
                }
            } else if (idTypeField.getText().toString().equals("مشتری حقوقی")) {
                if (Validation.isValidCompanyNationalId(codeField.getText().toString())) {
                    model.setIdCode(codeField.getText().toString());
                    codeError.setVisibility(View.GONE);
                    codeField.setBackgroundResource(R.drawable.w0);
                    step3 = true;
                } else {
                    codeError.setText("شناسه ملی شرکت صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(codeError, 500);
                    codeField.setBackgroundResource(R.drawable.u0);
                }
            } else if (idTypeField.getText().toString().equals("اتباع بیگانه حقیقی")) {
                if (Validation.isValidPaymentId(codeField.getText().toString())) {
                    model.setIdCode(codeField.getText().toString());
                    codeError.setVisibility(View.GONE);
                    codeField.setBackgroundResource(R.drawable.w0);
                    step3 = true;
                } else {
                    codeError.setText("شماره فراگیر اتباع بیگانه حقیقی صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(codeError, 500);
                    codeField.setBackgroundResource(R.drawable.u0);
                }

            } else if (idTypeField.getText().toString().equals("اتباع بیگانه حقوقی")) {
                if (Validation.isValidPaymentId(codeField.getText().toString())) {
                    model.setIdCode(codeField.getText().toString());
                    codeError.setVisibility(View.GONE);
                    codeField.setBackgroundResource(R.drawable.w0);
                    step3 = true;
                } else {
                    codeError.setText("شماره فراگیر اتباع بیگانه حقوقی صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(codeError, 500);
                    codeField.setBackgroundResource(R.drawable.u0);
                }

            } else {
                // Reached when idTypeField is empty or holds a label outside the four. Only length
                // is checked here, and setIdCode is not called. When the field is empty,
                // typeSelected stays false, so submit is still blocked even if this sets step3.
                if (codeField.getText().toString().length() == 0) {
                    codeError.setText("کدملی نمی تواند خالی باشد.");
                    AnimationViews.fadeInViewDown(codeError, 500);
                    codeField.setBackgroundResource(R.drawable.u0);
                } else if (codeField.getText().toString().length() < 10) {
                    codeError.setText("کدملی وارد شده صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(codeError, 500);
                    codeField.setBackgroundResource(R.drawable.u0);
                } else {
                    step3 = true;
                }

            }
            // Rejects text shorter than 4 characters: "999" fails and "1000" passes. Only the
            // character count is checked, and the text goes into the model as it appears in the
            // field.
            if (priceField.getText().toString().length() < 4) {
                priceError.setText("مبلغ وارد شده نمی تواند کمتر از 1000 ریال باشد.");
                AnimationViews.fadeInViewDown(priceError, 500);
                priceField.setBackgroundResource(R.drawable.u0);
            } else {
                model.setPrice(priceField.getText().toString());
                priceError.setVisibility(View.GONE);
                priceField.setBackgroundResource(R.drawable.w0);
                step4 = true;
            }
            // The request is sent only when all five checks passed in this same tap.
            if (step1 && step2 && typeSelected && step3 && step4) {
                // These three ternaries pick the display title for the code. A legal customer gets
                // its own label, and either foreign type gets the shared foreign-code label. Any
                // other type, in practice the natural customer, falls through to the national-code
                // label.
                String fieldLabel = idTypeField.getText().toString().equals("مشتری حقوقی")
                        ? "شناسه ملی"
                        : "کد\u200cملی";
                String tempLabel = idTypeField.getText().toString().equals("اتباع بیگانه حقیقی")
                        ? "کد فراگیر"
                        : fieldLabel;
                String fieldTitleWithCheckValue = idTypeField.getText().toString().equals("اتباع بیگانه حقوقی")
                        ? "کد فراگیر"
                        : tempLabel;

                CbiGetInquiryServiceInfoRepository cbiGetInquiryServiceInfoRepository = new CbiGetInquiryServiceInfoRepository();
                // The code value passed for display goes through persianDigitsToEnglish, while the
                // model and its serialized form carry the raw field text. The title comes from
                // getRequestTitle, so an intent-supplied title also labels the request.
                cbiGetInquiryServiceInfoRepository.loadWithModel(
                        activity,
                        serviceId,
                        true,
                        true,
                        true,
                        "شماره صیاد",
                        sayadField.getText().toString(),
                        fieldTitleWithCheckValue,
                        Utils.persianDigitsToEnglish(codeField.getText().toString()),
                        SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel.serialize(model),
                        getRequestTitle(),
                        model);
            }
        });
    }

    /**
     * Returns the "title" extra when it is present and non-empty, otherwise the default title.
     * Used both for the toolbar in onCreate and for the submitted request.
     */
    private String getRequestTitle() {
        String defaultTitle = "استعلام ثبت چک";
        try {
            String title = getIntent().getStringExtra("title");
            if (title != null && !title.equals("")) {
                return title;
            }
        } catch (Exception e) {
            return defaultTitle;
        }
        return defaultTitle;
    }

    private void startEntryAnimations() {
        AddCheckByOwnerCbiActivity activity = this;
        // new Handler() binds to the main looper here, so these five runnables run after onCreate
        // returns, about 20 ms later. By then fillFromIntent has already filled the fields, so the
        // watchers attach after the prefill text is set.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(idTypeField, true, idTypeError);
            AnimationViews.setupTextViewClearButton(idTypeField);
        }, 20L);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(priceField, false, priceError);
            AnimationViews.setupClearButton(priceField);
            AnimationViews.applyFocusStyle(priceField);
        }, 20L);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(codeField, false, codeError);
            AnimationViews.setupClearButton(codeField);
            AnimationViews.applyFocusStyle(codeField);
        }, 20L);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(dateField, true, dateError);
            AnimationViews.setupTextViewClearButton(dateField);
        }, 20L);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(sayadField, false, sayadError);
            AnimationViews.setupClearButton(sayadField);
            AnimationViews.applyFocusStyle(sayadField);
        }, 20L);

        // Runs synchronously, unlike the posted calls above, so idTypeField has a watcher before
        // fillFromIntent sets its text.
        AnimationViews.attachErrorWatcher(idTypeField, true, idTypeError);
    }

    /**
     * A missing "IdTypes" extra makes getStringExtra return null, and equals throws. The catch
     * then falls back to setupNaturalCustomer. An unlisted value such as "5" matches no branch and
     * leaves the type untouched. The other four extras are applied only when Utils.isNotEmpty
     * accepts them.
     */
    private void fillFromIntent(Intent intent) {
        try {
            String typeId = intent.getStringExtra("IdTypes");
            if (typeId.equals("1")) {
                idTypeField.setText("مشتری حقیقی");
                setupNaturalCustomer();
            } else if (typeId.equals("2")) {
                idTypeField.setText("مشتری حقوقی");
                setupLegalCustomer();
            } else if (typeId.equals("3")) {
                idTypeField.setText("اتباع بیگانه حقیقی");
                setupForeignNaturalFollower();
            } else if (typeId.equals("4")) {
                idTypeField.setText("اتباع بیگانه حقوقی");
                setupForeignLegalFollower();
            }
        } catch (Exception e) {
            idTypeField.setText("مشتری حقیقی");
            setupNaturalCustomer();
        }
        String idCode = intent.getStringExtra("IdCode");
        String sayadId = intent.getStringExtra("SayadId");
        String price = intent.getStringExtra("Price");
        String date = intent.getStringExtra("Date");
        if (Utils.isNotEmpty(idCode)) {
            codeField.setText(idCode);
        }
        if (Utils.isNotEmpty(sayadId)) {
            sayadField.setText(sayadId);
        }
        if (Utils.isNotEmpty(price)) {
            priceField.setText(price);
        }
        if (Utils.isNotEmpty(date)) {
            dateField.setText(date);
        }
    }

    /**
     * Maps the label in idTypeField to an AddUserCheckBottomSheet constant. An empty field maps to
     * TYPE_REAL_CUSTOMER. Any unrecognised non-empty label maps to TYPE_LEGAL_CUSTOMER.
     */
    public int getIdTypeConstant() {
        if (idTypeField.getText().toString().equals("")) {
            return AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        }
        if (idTypeField.getText().toString().equals("مشتری حقوقی"))
            return AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
        else if (idTypeField.getText().toString().equals("مشتری حقیقی"))
            return AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        else if (idTypeField.getText().toString().equals("اتباع بیگانه حقیقی"))
            return AddUserCheckBottomSheet.TYPE_REAL_ALIEN;
        else if (idTypeField.getText().toString().equals("اتباع بیگانه حقوقی"))
            return AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN;
        else return AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
    }

    /**
     * getIntExtra returns 0 when the extra is absent, so 0 means "keep the default". With no
     * extra, serviceId stays 145. With 200, it becomes 200.
     */
    public void loadServiceId() {
        int passedServiceId = getIntent().getIntExtra("serviceId", 0);
        if (passedServiceId != 0) {
            serviceId = passedServiceId;
        }
    }

    /**
     * Configures the code field for a foreign legal party. It writes the canonical label back into
     * idTypeField, switches the code label and hint, and clears any previous code error and its
     * background.
     */
    public void setupForeignLegalFollower() {

       idTypeField.setText("اتباع بیگانه حقوقی");
        codeLabel.setText("کدفراگیر");
        codeField.setHint("کدفراگیر را وارد نمایید");
        codeField.setBackgroundResource(R.drawable.w0);
        codeError.setVisibility(View.GONE);
        // Foreign codes allow up to 15 characters, and the keyboard is not limited to digits.
        ComponentControler.setMaxLength(codeField, 15);
        codeField.setInputType(InputType.TYPE_CLASS_TEXT);
    }


    public void setupForeignNaturalFollower() {

        idTypeField.setText("اتباع بیگانه حقیقی");
        codeLabel.setText("کدفراگیر");
        codeField.setHint("کدفراگیر را وارد نمایید");
        codeField.setBackgroundResource(R.drawable.w0);
        codeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(codeField, 15);
        codeField.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Each setup method rewrites idTypeField with its own canonical label. So setIdType("") ends
     * with the natural-customer label, and an unknown label ends with the legal-customer label,
     * following getIdTypeConstant's fallbacks.
     */
    public void setIdType(String idType) {
        idTypeField.setText(idType);
        if(getIdTypeConstant() == AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER) {
            setupNaturalCustomer();
        }
        else if(getIdTypeConstant() == AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER) {
            setupLegalCustomer();
        }
        else if(getIdTypeConstant() == AddUserCheckBottomSheet.TYPE_REAL_ALIEN) {
            setupForeignNaturalFollower();
        }
        else if(getIdTypeConstant() == AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN) {
            setupForeignLegalFollower();
        }
    }
    /**
     * Configures the code field for a legal customer: canonical type label, company-id label and
     * hint, digits-only keyboard, and cleared error state.
     */
    public void setupLegalCustomer()
    {

       idTypeField.setText("مشتری حقوقی");

        codeLabel.setText("شناسه ملی");
        codeField.setHint("شناسه ملی را وارد نمایید");
        codeField.setBackgroundResource(R.drawable.w0);
        codeError.setVisibility(View.GONE);
        // A company national id is capped at 11 characters.
        ComponentControler.setMaxLength(codeField, 11);
        codeField.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
    /**
     * Configures the code field for a natural customer with a 10-character cap and digits-only
     * input. Also used as the fallback in fillFromIntent and as the reset state in onResume.
     */
    public void setupNaturalCustomer()
    {
        idTypeField.setText("مشتری حقیقی");

        codeLabel.setText("کد ملی");
        codeField.setHint("کد ملی را وارد نمایید");
       codeField.setHint("کد ملی را وارد نمایید");
        codeField.setBackgroundResource(R.drawable.w0);
        codeError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(codeField, 10);
        codeField.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Sets the shared flag before opening MainActivity, so this screen's next onResume, if the
     * activity is resumed again, clears the form.
     */
    @Override
    public void onBackPressed() {
        finish();
        Constant.isSyncPending = true;
        ActivityAmination.openActivity(this, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.v5);
        // Clears the shared flag on creation. A leftover true would otherwise make the first
        // onResume wipe the values fillFromIntent is about to set.
        Constant.isSyncPending = false;
        FirebaseAnalytic.sendEvent("SayadInquiryCheckActivity_Open", this);
        Internet.showVpnWarning(this);
        UtilsStatusBar.setStatusBarStyle(false, this, this.getResources().getColor(R.color.z), false);

        Utils.setupToolbar(this, getRequestTitle(), "Back");
        // Order matters here: initViews must precede setupClickListeners and fillFromIntent
        // because both use the looked-up views. The watchers and prefill come last so the form
        // starts with its default and prefilled state.
        loadServiceId();
        initViews();
        setupClickListeners();
        startEntryAnimations();
        fillFromIntent(getIntent());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to request code 111. The scanner opens only if camera permission is now
        // held, so a denial does nothing.
        if (requestCode == 111) {
            if (EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA)) {
                Scanner.OpenCapture(this,scanLauncher,"اسکن شناسه صیادی");
            }

        }
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume. When the flag is set, it empties all four input fields,
        // resets the type through setupNaturalCustomer, and clears the flag so the reset happens
        // once.
        if (Constant.isSyncPending) {
            codeField.setText("");
            sayadField.setText("");
            dateField.setText("");
            priceField.setText("");
            setupNaturalCustomer();
            Constant.isSyncPending = false;
        }
        super.onResume();
    }

    @Override
    protected int getStatusBarColor() {
        // Returns the same colour resource that onCreate passes to setStatusBarStyle.
        return Utils.getColorCompat(R.color.z);
    }
}
