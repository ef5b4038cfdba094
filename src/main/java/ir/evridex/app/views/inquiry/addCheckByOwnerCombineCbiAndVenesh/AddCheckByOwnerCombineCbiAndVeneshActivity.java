/*
 * Collects a cheque's Sayad ID, date, receiver type, receiver code and amount, checks each field,
 * and sends them as one inquiry through CbiGetInquiryServiceInfoRepository. onCreate reads the
 * service id, binds the views, wires the listeners and then pre-fills the form from the launching
 * intent. That order matters because every later step uses the bound views. The owner-type label
 * shown in ownerTypeView is the shared state: the layout setters write it, and getCustomerType,
 * validation and the code label read it back by string comparison. The static
 * Constant.isSyncPending flag, set on back press, makes onResume clear the form.
 */
package ir.evridex.app.views.inquiry.addCheckByOwnerCombineCbiAndVenesh;

import android.Manifest;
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

public class AddCheckByOwnerCombineCbiAndVeneshActivity extends BaseReminderActivity {
    public ActivityResultLauncher scanLauncher;
    TextView historyLink, dateErrorView, ownerTypeErrorView, sayadIdErrorView, codeErrorView, priceErrorView,
            dateView, ownerTypeView, submitButton, scanButton, codeLabelView;
    /**
     * Defaults to 145. readServiceId replaces it when the intent carries a non-zero "serviceId".
     * It is sent with the inquiry and also used to filter the history screen.
     */
    int serviceId = 145;
    EditText sayadIdInput, codeInput, priceInput;

    public AddCheckByOwnerCombineCbiAndVeneshActivity() {
        // Registered in the constructor because registerForActivityResult must be called before
        // the activity is started. The callback writes into sayadIdInput, which is only bound
        // later in onCreate.
        scanLauncher = registerForActivityResult(new ScanContract(), result -> {
            Scanner.applyToEditText(result, AddCheckByOwnerCombineCbiAndVeneshActivity.this, sayadIdInput, "Sayad");
        });
    }

    /**
     * Must run before any other setup step, since setClickListeners, setupFocusAnimations,
     * fillFromIntent and the layout setters all dereference these fields.
     */
    private void bindViews() {
        historyLink = findViewById(R.id.J1);
        dateErrorView = findViewById(R.id.I0);
        ownerTypeErrorView = findViewById(R.id.U0);
        sayadIdErrorView = findViewById(R.id.k1);
        codeErrorView = findViewById(R.id.V0);
        priceErrorView = findViewById(R.id.d1);
        dateView = findViewById(R.id.f0);
        ownerTypeView = findViewById(R.id.f2);
        sayadIdInput = findViewById(R.id.e3);
        codeInput = findViewById(R.id.k2);
        priceInput = findViewById(R.id.F2);
        submitButton = findViewById(R.id.Z4);
        scanButton = findViewById(R.id.Ze);
        codeLabelView = findViewById(R.id.Ci);
        // The watcher is added once here, because bindViews is only called from onCreate.
        priceInput.addTextChangedListener(new NumberTextWatcherForThousandEdittext(priceInput));
    }

    private void setClickListeners() {
        // Opens the transaction history filtered by the current serviceId. The value is read at
        // click time, so a value set by readServiceId is already in place.
        historyLink.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryAddCheckByOwnerCombineCbiAndVenesh", AddCheckByOwnerCombineCbiAndVeneshActivity.this);
            Intent i = new Intent(AddCheckByOwnerCombineCbiAndVeneshActivity.this, TransactionActivity.class);
            i.putExtra("Model", "ServiceId");
            i.putExtra("FilterByServiceId", serviceId);
            startActivity(i);
        });

        // The picker starts from the date currently shown, or from empty text, and writes the
        // chosen date back into dateView.
        dateView.setOnClickListener(v ->
                new DatePickerCall(AddCheckByOwnerCombineCbiAndVeneshActivity.this)
                        .show(dateView.getText().toString(), back -> dateView.setText(back.getDate())));

        ownerTypeView.setOnClickListener(v ->
                SayadInquiryCheckBottomSheet.showWithCombineCbiActivity(this, AddCheckByOwnerCombineCbiAndVeneshActivity.this, false));

        scanButton.setOnClickListener(v -> {
            Scanner.OpenCapture(this, scanLauncher, "اسکن شناسه صیادی");
        });

        submitButton.setOnClickListener(v -> {
            SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel checkModel =
                    new SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel();
            // Every check below runs without returning early, so all invalid fields show their
            // errors in one tap. isValid records whether any check failed, and the model only
            // receives values from fields that passed.
            boolean isValid = true;

            // The Sayad ID must be exactly 16 characters. Empty input gets its own message, and
            // any other length, such as 15 or 17, gets the length message.
            if (sayadIdInput.getText().toString().length() == 0) {
                sayadIdErrorView.setText("شناسه صیاد نمی تواند خالی باشد.");
                AnimationViews.showError(sayadIdErrorView, 500);
                sayadIdInput.setBackgroundResource(R.drawable.u0);
                isValid = false;
            } else if (sayadIdInput.getText().toString().length() != 16) {
                sayadIdErrorView.setText("شماره صیاد باید 16 رقمی باشد.");
                AnimationViews.showError(sayadIdErrorView, 500);
                sayadIdInput.setBackgroundResource(R.drawable.u0);
                isValid = false;
            } else {
                sayadIdErrorView.setVisibility(View.GONE);
                sayadIdInput.setBackgroundResource(R.drawable.w0);
                checkModel.setSayadId(sayadIdInput.getText().toString());
            }
            if (dateView.getText().toString().isEmpty()) {
                dateErrorView.setText("لطفا تاریخ را انتخاب نمایید.");
                AnimationViews.showError(dateErrorView, 500);
                dateView.setBackgroundResource(R.drawable.u0);
                isValid = false;
            } else {
                dateErrorView.setVisibility(View.GONE);
                dateView.setBackgroundResource(R.drawable.w0);
                checkModel.setDate(dateView.getText().toString());
            }

            // Each of the four labels maps to an id type from "1" to "4". These are the same codes
            // fillFromIntent reads from the "IdTypes" extra, so the two mappings must stay in
            // step.
            if (ownerTypeView.getText().toString().equals("")) {
                ownerTypeErrorView.setText("لطفا نوع شخص گیرنده را مشخص نمایید.");
                AnimationViews.showError(ownerTypeErrorView, 500);
                ownerTypeView.setBackgroundResource(R.drawable.u0);
                isValid = false;
            } else {
                ownerTypeErrorView.setVisibility(View.GONE);
                ownerTypeView.setBackgroundResource(R.drawable.w0);
                if (ownerTypeView.getText().toString().equals("مشتری حقیقی"))
                    checkModel.setIdTypes("1");
                else if (ownerTypeView.getText().toString().equals("مشتری حقوقی"))
                    checkModel.setIdTypes("2");
                else if (ownerTypeView.getText().toString().equals("اتباع بیگانه حقیقی"))
                    checkModel.setIdTypes("3");
                else if (ownerTypeView.getText().toString().equals("اتباع بیگانه حقوقی"))
                    checkModel.setIdTypes("4");
            }

            // The code rule depends on the owner type: national-code check for the real-customer
            // label and company-id check for the legal one. Both foreign types share
            // isValidForeignerCode and differ only in their messages.
            if (ownerTypeView.getText().toString().equals("مشتری حقیقی")) {
                if (!Validation.isValidNationalCode(codeInput.getText().toString())) {
                    codeErrorView.setText("کد ملی صحیح نمی باشد.");
                    AnimationViews.showError(codeErrorView, 500);
                    codeInput.setBackgroundResource(R.drawable.u0);
                    isValid = false;
                } else {
                    checkModel.setIdCode(codeInput.getText().toString());
                    codeErrorView.setVisibility(View.GONE);
                    codeInput.setBackgroundResource(R.drawable.w0);
                }
            } else if (ownerTypeView.getText().toString().equals("مشتری حقوقی")) {
                if (!Validation.isValidCompanyId(codeInput.getText().toString())) {
                    codeErrorView.setText("شناسه ملی شرکت صحیح نمی باشد.");
                    AnimationViews.showError(codeErrorView, 500);
                    codeInput.setBackgroundResource(R.drawable.u0);
                    isValid = false;
                } else {
                    checkModel.setIdCode(codeInput.getText().toString());
                    codeErrorView.setVisibility(View.GONE);
                    codeInput.setBackgroundResource(R.drawable.w0);
                }
            } else if (ownerTypeView.getText().toString().equals("اتباع بیگانه حقیقی")) {
                if (!Validation.isValidForeignerCode(codeInput.getText().toString())) {
                    codeErrorView.setText("شماره فراگیر اتباع بیگانه حقیقی صحیح نمی باشد.");
                    AnimationViews.showError(codeErrorView, 500);
                    codeInput.setBackgroundResource(R.drawable.u0);
                    isValid = false;
                } else {
                    checkModel.setIdCode(codeInput.getText().toString());
                    codeErrorView.setVisibility(View.GONE);
                    codeInput.setBackgroundResource(R.drawable.w0);
                }
            } else if (ownerTypeView.getText().toString().equals("اتباع بیگانه حقوقی")) {
                if (!Validation.isValidForeignerCode(codeInput.getText().toString())) {
                    codeErrorView.setText("شماره فراگیر اتباع بیگانه حقوقی صحیح نمی باشد.");
                    AnimationViews.showError(codeErrorView, 500);
                    codeInput.setBackgroundResource(R.drawable.u0);
                    isValid = false;
                } else {
                    checkModel.setIdCode(codeInput.getText().toString());
                    codeErrorView.setVisibility(View.GONE);
                    codeInput.setBackgroundResource(R.drawable.w0);
                }
            } else {
                // Reached when the label matches none of the four types, for example when it is
                // empty, in which case the owner-type check above has already failed. Only
                // emptiness and a minimum of ten characters are checked here.
                if (codeInput.getText().toString().length() == 0) {
                    codeErrorView.setText("کدملی نمی تواند خالی باشد.");
                    AnimationViews.showError(codeErrorView, 500);
                    codeInput.setBackgroundResource(R.drawable.u0);
                    isValid = false;
                } else if (codeInput.getText().toString().length() < 10) {
                    codeErrorView.setText("کدملی وارد شده صحیح نمی باشد.");
                    AnimationViews.showError(codeErrorView, 500);
                    codeInput.setBackgroundResource(R.drawable.u0);
                    isValid = false;
                }
            }

            // The rule is on text length, not on a parsed value: "999" has three characters and is
            // rejected, while "1000" passes.
            if (priceInput.getText().toString().length() < 4) {
                priceErrorView.setText("مبلغ وارد شده نمی تواند کمتر از 1000 ریال باشد.");
                AnimationViews.showError(priceErrorView, 500);
                priceInput.setBackgroundResource(R.drawable.u0);
                isValid = false;
            } else {
                checkModel.setPrice(priceInput.getText().toString());
                priceErrorView.setVisibility(View.GONE);
                priceInput.setBackgroundResource(R.drawable.w0);
            }

            // The code label is derived by three overrides in turn. For the real-alien label, the
            // first line gives the national-code label, the second replaces it with the
            // comprehensive-code label, and the third leaves it. The real-customer label falls
            // through to the national-code default.
            if (isValid) {
                String codeLabel = ownerTypeView.getText().toString().equals("مشتری حقوقی") ? "شناسه ملی" : "کد\u200cملی";
                codeLabel = ownerTypeView.getText().toString().equals("اتباع بیگانه حقیقی") ? "کد فراگیر" : codeLabel;
                codeLabel = ownerTypeView.getText().toString().equals("اتباع بیگانه حقوقی") ? "کد فراگیر" : codeLabel;

                // The Sayad ID is passed as typed, while the code goes through Utils.formatCode.
                // The title comes from getTitleText, so it matches the toolbar set in onCreate.
                new CbiGetInquiryServiceInfoRepository().loadWithModel(
                        AddCheckByOwnerCombineCbiAndVeneshActivity.this,
                        serviceId,
                        false,
                        true,
                        true,
                        "شماره صیاد",
                        sayadIdInput.getText().toString(),
                        codeLabel,
                        Utils.formatCode(codeInput.getText().toString()),
                        SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel.serialize(checkModel),
                        getTitleText(),
                        checkModel
                );
            }
        });
    }

    /**
     * Returns the "title" extra when it is present and non-empty, otherwise the default inquiry
     * title. Any exception while reading the intent also falls back to the default.
     */
    private String getTitleText() {
        try {
            String title = getIntent().getStringExtra("title");
            if (title != null && !title.equals("")) return title;
        } catch (Exception ignored) {
        }
        return "استعلام ثبت چک";
    }

    /**
     * Attaches error views and focus, click and text-change effects to the five inputs. Each
     * attachment is posted to the main thread's looper with a 20 ms delay, so they run after
     * onCreate returns.
     */
    private void setupFocusAnimations() {
        // start animation on activity load
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorView(ownerTypeView, true, ownerTypeErrorView);
            AnimationViews.applyClickEffect(ownerTypeView);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorView(priceInput, false, priceErrorView);
            AnimationViews.applyFocusEffect(priceInput);
            AnimationViews.applyTextChangeEffect(priceInput);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorView(codeInput, false, codeErrorView);
            AnimationViews.applyFocusEffect(codeInput);
            AnimationViews.applyTextChangeEffect(codeInput);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorView(dateView, true, dateErrorView);
            AnimationViews.applyClickEffect(dateView);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorView(sayadIdInput, false, sayadIdErrorView);
            AnimationViews.applyFocusEffect(sayadIdInput);
            AnimationViews.applyTextChangeEffect(sayadIdInput);
        }, 20);


        // set effect on defaultView
        AnimationViews.attachErrorView(ownerTypeView, true, ownerTypeErrorView);
    }

    /**
     * Selects the owner type from the "IdTypes" extra. When the extra is absent, getStringExtra
     * returns null and equals throws, and the catch turns that into the real-customer layout. An
     * unknown value such as "5" matches no branch and leaves the label and layout unchanged.
     */
    private void fillFromIntent(Intent intent) {
        try {
            String idTypes = intent.getStringExtra("IdTypes");
            if (idTypes.equals("1")) {
                ownerTypeView.setText("مشتری حقیقی");
                setRealCustomerLayout();
            } else if (idTypes.equals("2")) {
                ownerTypeView.setText("مشتری حقوقی");
                setLegalCustomerLayout();
            } else if (idTypes.equals("3")) {
                ownerTypeView.setText("اتباع بیگانه حقیقی");
                setRealAlienLayout();
            } else if (idTypes.equals("4")) {
                ownerTypeView.setText("اتباع بیگانه حقوقی");
                setLegalAlienLayout();
            }
        } catch (Exception ignored) {
            ownerTypeView.setText("مشتری حقیقی");
            setRealCustomerLayout();
        }

        // The layout above is applied before these values are written. Each value is only copied
        // when Utils.isNotEmpty accepts it, so missing extras leave the fields as they are.
        String idCode = intent.getStringExtra("IdCode");
        String sayadId = intent.getStringExtra("SayadId");
        String price = intent.getStringExtra("Price");
        String date = intent.getStringExtra("Date");

        if (Utils.isNotEmpty(idCode)) codeInput.setText(idCode);
        if (Utils.isNotEmpty(sayadId)) sayadIdInput.setText(sayadId);
        if (Utils.isNotEmpty(price)) priceInput.setText(price);
        if (Utils.isNotEmpty(date)) dateView.setText(date);
    }

    /**
     * Maps the shown label to a bottom-sheet type constant. Empty text counts as a real customer,
     * and any unrecognised text counts as a legal customer.
     */
    public int getCustomerType() {
        if (ownerTypeView.getText().toString().equals(""))
            return AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        else if (ownerTypeView.getText().toString().equals("مشتری حقوقی"))
            return AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
        else if (ownerTypeView.getText().toString().equals("مشتری حقیقی"))
            return AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        else if (ownerTypeView.getText().toString().equals("اتباع بیگانه حقیقی"))
            return AddUserCheckBottomSheet.TYPE_REAL_ALIEN;
        else if (ownerTypeView.getText().toString().equals("اتباع بیگانه حقوقی"))
            return AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN;
        else return AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
    }

    @Override
    public void onBackPressed() {
        finish();
        Constant.isSyncPending = true;
        ActivityAmination.openActivity(this, MainActivity.class);
    }

    @Override
    protected int getStatusBarColor() {
        return Utils.getColorCompat(R.color.z);
    }

    public void readServiceId() {
        // Zero is the getIntExtra default, so a missing extra and an explicit 0 both keep the
        // current serviceId.
        int out = getIntent().getIntExtra("serviceId", 0);
        if (out != 0) this.serviceId = out;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5);
        // Cleared before the first onResume, so a flag left raised by an earlier back press does
        // not wipe the values fillFromIntent is about to write.
        Constant.isSyncPending = false;
        FirebaseAnalytic.sendEvent("SayadInquiryCheckActivity_Open", this);
        Internet.checkConnection(this);
        UtilsStatusBar.setStatusBarColor(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, getTitleText(), "Back");
        readServiceId();
        bindViews();
        setClickListeners();
        setupFocusAnimations();
        Intent intent = getIntent();
        fillFromIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reopens the scanner only for request code 111 and only when camera permission is now
        // held. A denial does nothing here.
        if (requestCode == 111 && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            Scanner.OpenCapture(this, scanLauncher, "اسکن شناسه صیادی");
        }
    }

    @Override
    protected void onResume() {
        // When the shared flag is raised, the four inputs are emptied and the owner type returns
        // to real customer. The flag is then lowered, so the reset happens once per raise.
        if (Constant.isSyncPending) {
            codeInput.setText("");
            sayadIdInput.setText("");
            dateView.setText("");
            priceInput.setText("");
            setRealCustomerLayout();
            Constant.isSyncPending = false;
        }
        super.onResume();
    }

    /**
     * Like setRealAlienLayout: it rewrites the label, switches the code field to free text limited
     * to 15 characters and clears any error state.
     */
    public void setLegalAlienLayout() {
        ownerTypeView.setText("اتباع بیگانه حقوقی");
        codeLabelView.setText("کدفراگیر");
        codeInput.setHint("کدفراگیر را وارد نمایید");
        codeInput.setBackgroundResource(R.drawable.w0);
        codeErrorView.setVisibility(View.GONE);
        ComponentControler.setMaxLength(codeInput, 15);
        codeInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void setRealAlienLayout() {
        ownerTypeView.setText("اتباع بیگانه حقیقی");
        codeLabelView.setText("کدفراگیر");
        codeInput.setHint("کدفراگیر را وارد نمایید");
        codeInput.setBackgroundResource(R.drawable.w0);
        codeErrorView.setVisibility(View.GONE);
        ComponentControler.setMaxLength(codeInput, 15);
        codeInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Sets the label, then applies the layout for whatever getCustomerType reads back. Because
     * each layout setter rewrites the label, unrecognised text such as "x" ends up as the
     * legal-customer label, and empty text ends up as the real-customer label.
     */
    public void setIdType(String type) {
        ownerTypeView.setText(type);
        if (getCustomerType() == AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER)
            setRealCustomerLayout();
        else if (getCustomerType() == AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER)
            setLegalCustomerLayout();
        else if (getCustomerType() == AddUserCheckBottomSheet.TYPE_REAL_ALIEN)
            setRealAlienLayout();
        else if (getCustomerType() == AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN)
            setLegalAlienLayout();
    }

    /**
     * The legal-customer code field takes digits only, up to 11, and its error state is reset.
     */
    public void setLegalCustomerLayout() {
        ownerTypeView.setText("مشتری حقوقی");
        codeLabelView.setText("شناسه ملی");
        codeInput.setHint("شناسه ملی را وارد نمایید");
        codeInput.setBackgroundResource(R.drawable.w0);
        codeErrorView.setVisibility(View.GONE);
        ComponentControler.setMaxLength(codeInput, 11);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * This layout is also the fallback used by fillFromIntent and the reset in onResume. It limits
     * the code field to 10 digits.
     */
    public void setRealCustomerLayout() {
        ownerTypeView.setText("مشتری حقیقی");
        codeLabelView.setText("کد ملی");
        codeInput.setHint("کد ملی را وارد نمایید");
        codeInput.setHint("کد ملی را وارد نمایید");
        codeInput.setBackgroundResource(R.drawable.w0);
        codeErrorView.setVisibility(View.GONE);
        ComponentControler.setMaxLength(codeInput, 10);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
