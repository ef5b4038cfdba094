/*
 * Screen where a cheque owner enters a 16-character Sayad ID, picks one of four holder types and
 * enters the matching identity code, then submits an inquiry for a configurable service. onCreate
 * wires the views, reads help text and service ID from the intent, sets a default type, and
 * finally prefills the form from intent extras through applyIdType. The mode setters that
 * applyIdType calls change the code field's label, hint, length limit and input type. The submit
 * listener validates all three fields, fills a SendInquiryAddCheckByCheckOwnerModel and hands it,
 * serialized, to GetInquiryServiceInfoRepository. A scan launcher fills the Sayad field from a
 * barcode, and the static Constant.isSyncPending flag decides whether onResume clears the form.
 */
package ir.evridex.app.views.inquiry.addCheckByOwner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.ScanContract;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryAddCheckByCheckOwnerModel;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.customScanner.util.Scanner;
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

public class InquiryAddCheckByCheckOwnerActivity extends AppCompatActivity {


    // تعریف ActivityResultLauncher


    public ActivityResultLauncher scanLauncher;


    /**
     * Each error view sits under its field; the submit listener fills it and fades it in on
     * failure, hides it on success, and animateViews ties it to its input through
     * AnimationViews.setupErrorHiding.
     */
    TextView sayadErrorView;
    TextView idCodeErrorView;
    TextView idCodeLabel;
    TextView idTypeErrorView;
    EditText sayadIdInput;
    EditText idCodeInput;
    TextView idTypeView;
    TextView titleView;
    TextView historyButton;
    TextView helpButton;
    TextView submitButton;
    TextView scanButton;

    /**
     * Both come from intent extras in readIntentExtras; infoText is the toolbar title and is also
     * passed to the help sheet and to loadBasic, while helpText drives showHelpIfNeeded.
     */
    String infoText, helpText;


    /**
     * Default service ID, replaced in readIntentExtras when the intent carries a non-zero
     * serviceId; used both for the inquiry request and to filter the history screen.
     */
    int serviceId = 145;


    /**
     * Set from the intent in loadIntentData and forwarded unchanged to loadBasic.
     */
    int saleProcessType=0;
    Context context;


    /**
     * registerForActivityResult must run before the activity is started, and the constructor
     * satisfies that; sayadIdInput is still null here, but the callback only runs after a scan, by
     * which time onCreate has assigned it.
     */
    public InquiryAddCheckByCheckOwnerActivity() {
        scanLauncher = registerForActivityResult(new ScanContract(), result -> {
            Scanner.applyToEditText(result,InquiryAddCheckByCheckOwnerActivity.this,sayadIdInput,"Sayad");
        });
    }


    /**
     * Must run right after setContentView, because every later step in onCreate reads these
     * fields.
     */
    private void initViews() {
        historyButton = findViewById(R.id.history_button);
        titleView = findViewById(R.id.title_view);
        submitButton = findViewById(R.id.submit_button);
        scanButton = findViewById(R.id.scan_button);
        idCodeLabel = findViewById(R.id.id_code_label);
        helpButton = findViewById(R.id.help_button);
        idTypeErrorView = findViewById(R.id.id_type_error);
        sayadErrorView = findViewById(R.id.sayad_error);
        idCodeErrorView = findViewById(R.id.id_code_error);
        idTypeView = findViewById(R.id.id_type_view);
        sayadIdInput = findViewById(R.id.sayad_id_input);
        idCodeInput = findViewById(R.id.id_code_input);
    }

    private void setListeners() {
        idTypeView.setOnClickListener(v -> {
            // The bottom sheet receives the type, label, input and both error views so it can
            // update them itself when a type is picked.
            SayadInquiryCheckBottomSheet.showWithFields(InquiryAddCheckByCheckOwnerActivity.this, idTypeView,
                    idCodeLabel, idCodeInput,
                    idTypeErrorView,idCodeErrorView,
                    false);
        });

        scanButton.setOnClickListener(v -> {

            Scanner.OpenCapture(InquiryAddCheckByCheckOwnerActivity.this, scanLauncher, "اسکن شناسه صیادی");
        });

        submitButton.setOnClickListener(v -> {

            SendInquiryAddCheckByCheckOwnerModel model = new SendInquiryAddCheckByCheckOwnerModel();

            // The three checks always all run, with no early return, so every invalid field shows
            // its own error at once; a value is written to the model only when its check passes.
            boolean sayadResults;
            boolean idTypeResults;
            boolean idCodeResults;
            // Check 1: Sayad Id
            if (sayadIdInput.getText().toString().length() == 0) {
                sayadErrorView.setText("شناسه صیاد نمی\u200cتواند خالی باشد.");
                AnimationViews.fadeInViewDown(sayadErrorView, 500);
                sayadIdInput.setBackgroundResource(R.drawable.bg_input_error);
                sayadResults=false;
            } else if (sayadIdInput.getText().toString().length() == 16) {
                sayadErrorView.setVisibility(View.GONE);
                sayadIdInput.setBackgroundResource(R.drawable.bg_input_normal);
                model.setSayadId(sayadIdInput.getText().toString());
                sayadResults=true;
            } else {
                sayadErrorView.setText("شماره صیاد باید 16 رقمی باشد.");
                AnimationViews.fadeInViewDown(sayadErrorView, 500);
                sayadIdInput.setBackgroundResource(R.drawable.bg_input_error);
                sayadResults=false;
            }


            // Check 2: idTypeView
            if (idTypeView.getText().toString().equals("")) {
                idTypeErrorView.setText("لطفا نوع شخص گیرنده را مشخص نمایید.");
                AnimationViews.fadeInViewDown(idTypeErrorView, 500);
                idTypeView.setBackgroundResource(R.drawable.bg_input_error);
                idTypeResults=false;
            }

            else {
                idTypeErrorView.setVisibility(View.GONE);
                idTypeView.setBackgroundResource(R.drawable.bg_input_normal);
                idTypeResults=true;
                // Maps the displayed label back to the code idTypeToText maps from, the first
                // label to "1" through the fourth to "4". Text matching none of the four still
                // counts as a valid type but leaves the model's type unset.
                if (idTypeView.getText().toString().equals("مشتری حقیقی")) {
                    model.setIdTypes("1");
                } else if (idTypeView.getText().toString().equals("مشتری حقوقی")) {
                    model.setIdTypes("2");
                } else if (idTypeView.getText().toString().equals("اتباع بیگانه حقیقی")) {
                    model.setIdTypes("3");
                } else if (idTypeView.getText().toString().equals("اتباع بیگانه حقوقی")) {
                    model.setIdTypes("4");
                }
            }

            // Check 3: idCodeInput based on idTypeView value
            if (idTypeView.getText().toString().equals("مشتری حقیقی")) {
                // The length test comes first, so a wrong length gets the length message and only
                // a 10-character code reaches Validation.isValidNationalCode.
                if (idCodeInput.getText().toString().length() != 10) {
                    idCodeErrorView.setText("کد ملی باید شامل 10 رقم باشد.");
                    AnimationViews.fadeInViewDown(idCodeErrorView, 500);
                    idCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                    idCodeResults=false;
                } else if (!Validation.isValidNationalCode(idCodeInput.getText().toString())) {
                    idCodeErrorView.setText("کد ملی معتبر نمی باشد.");
                    AnimationViews.fadeInViewDown(idCodeErrorView, 500);
                    idCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                    idCodeResults=false;
                }
                else {
                    model.setIdCode(idCodeInput.getText().toString());
                    idCodeErrorView.setVisibility(View.GONE);
                    idCodeInput.setBackgroundResource(R.drawable.bg_input_normal);
                    idCodeResults=true;
                }
            }
            else if (idTypeView.getText().toString().equals("مشتری حقوقی")) {
                // Empty input gets its own message; anything else goes to
                // Validation.isValidCompanyNationalId. This branch marks errors with
                // bg_input_invalid rather than bg_input_error.
                if(idCodeInput.getText().toString().isEmpty()){
                    idCodeErrorView.setText("شناسه ملی شرکت نمی\u200cتواند خالی باشد.");
                    AnimationViews.fadeInViewDown(idCodeErrorView, 500);
                    idCodeInput.setBackgroundResource(R.drawable.bg_input_invalid);
                    idCodeResults=false;

                }
                else if (!Validation.isValidCompanyNationalId(idCodeInput.getText().toString())) {
                    idCodeErrorView.setText("شناسه ملی شرکت صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(idCodeErrorView, 500);
                    idCodeInput.setBackgroundResource(R.drawable.bg_input_invalid);
                    idCodeResults=false;
                }
                else {
                    model.setIdCode(idCodeInput.getText().toString());
                    idCodeErrorView.setVisibility(View.GONE);
                    idCodeInput.setBackgroundResource(R.drawable.bg_input_normal);
                    idCodeResults=true;
                }
            }
            else if (idTypeView.getText().toString().equals("اتباع بیگانه حقیقی")) {
                // Both foreign types are checked only by Validation.isValidPaymentId, with no
                // separate empty check, so empty input is judged by that method alone.
                if (!Validation.isValidPaymentId(idCodeInput.getText().toString())) {
                    idCodeErrorView.setText("شماره فراگیر اتباع بیگانه حقیقی صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(idCodeErrorView, 500);
                    idCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                    idCodeResults=false;
                }
                else {
                    model.setIdCode(idCodeInput.getText().toString());
                    idCodeErrorView.setVisibility(View.GONE);
                    idCodeInput.setBackgroundResource(R.drawable.bg_input_normal);
                    idCodeResults=true;
                }
            }
            else if (idTypeView.getText().toString().equals("اتباع بیگانه حقوقی")) {
                if (!Validation.isValidPaymentId(idCodeInput.getText().toString())) {
                    idCodeErrorView.setText("شماره فراگیر اتباع بیگانه حقوقی صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(idCodeErrorView, 500);
                    idCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                    idCodeResults=false;
                }
                else {
                    model.setIdCode(idCodeInput.getText().toString());
                    idCodeErrorView.setVisibility(View.GONE);
                    idCodeInput.setBackgroundResource(R.drawable.bg_input_normal);
                    idCodeResults=true;
                }
            }
            else
            {
                // Passing here does not write the code to the model. When the type text is empty,
                // check 2 has already failed, so the request is not sent whatever this branch
                // decides.
                if (idCodeInput.getText().toString().length() == 0) {
                    idCodeErrorView.setText("کدملی نمی تواند خالی باشد.");
                    AnimationViews.fadeInViewDown(idCodeErrorView, 500);
                    idCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                    idCodeResults=false;
                } else if (idCodeInput.getText().toString().length() < 10) {
                    idCodeErrorView.setText("کدملی وارد شده صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(idCodeErrorView, 500);
                    idCodeInput.setBackgroundResource(R.drawable.bg_input_error);
                    idCodeResults=false;
                } else {
                    idCodeResults=true;
                }
            }

            // Only when all three pass: logs an analytics event, then hands loadBasic the Sayad
            // label and value, the code field's current label and trimmed value, the serialized
            // model, infoText and saleProcessType.
            if (sayadResults == true && idTypeResults == true && idCodeResults==true)
            {
                FirebaseAnalytic.sendEvent("InquiryAddCheckByCheckOwner",InquiryAddCheckByCheckOwnerActivity.this);
                String idCodeLabelText = idCodeLabel.getText().toString();
                GetInquiryServiceInfoRepository getInquiryServiceInfoRepository = new GetInquiryServiceInfoRepository();
                getInquiryServiceInfoRepository.loadBasic(InquiryAddCheckByCheckOwnerActivity.this, serviceId, true, true, "شماره صیاد", sayadIdInput.getText().toString(),idCodeLabelText, idCodeInput.getText().toString().trim(), SendInquiryAddCheckByCheckOwnerModel.serialize(model), infoText,saleProcessType);


            }


        });


        helpButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HelpInquiryAddCheckByOwner",InquiryAddCheckByCheckOwnerActivity.this);
            AlertBottomInfoSheet.showInfoSheet(InquiryAddCheckByCheckOwnerActivity.this, infoText, helpText);
        });

        historyButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryAddCheckByOwner",InquiryAddCheckByCheckOwnerActivity.this);
            // The extras ask TransactionActivity to filter by this screen's serviceId, so the
            // history matches whichever ID readIntentExtras settled on.
            Intent historyIntent = new Intent(InquiryAddCheckByCheckOwnerActivity.this, TransactionActivity.class);
            historyIntent.putExtra("Model", "ServiceId");
            historyIntent.putExtra("FilterByServiceId", serviceId);
            startActivity(historyIntent);
        });
    }


    /**
     * Three outcomes: a null helpText leaves the help button as it is and shows nothing; an empty
     * one hides the button; a non-empty one opens the help sheet only the first time, because the
     * preference key is written before showing and later runs find it non-null.
     */
    private void showHelpIfNeeded() {
        if (helpText != null) {
            if (Utils.isNotEmpty(helpText)) {
                if (SharedPreferencesUtil.readStringSetting(InquiryAddCheckByCheckOwnerActivity.this, "Help_InquiryAddCheckByCheckOwner") == null) {
                    SharedPreferencesUtil.saveString(InquiryAddCheckByCheckOwnerActivity.this, "Help_InquiryAddCheckByCheckOwner", "true");
                    AlertBottomInfoSheet.showInfoSheet(InquiryAddCheckByCheckOwnerActivity.this, infoText, helpText);
                }
            } else {
                helpButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns the codes "1" to "4" into the four type labels used across this class; any other
     * string is returned unchanged, which leaves applyIdType to handle it through getSheetType's
     * fallback.
     */
    private String idTypeToText(String idTypes) {
        if (idTypes.equals("1")) {
            return "مشتری حقیقی";
        } else if (idTypes.equals("2")) {
            return "مشتری حقوقی";
        } else if (idTypes.equals("3")) {
            return "اتباع بیگانه حقیقی";
        } else if (idTypes.equals("4")) {
            return "اتباع بیگانه حقوقی";
        } else {
            return idTypes;
        }
    }

    /**
     * Runs last in onCreate so intent values override the default natural-person mode. The type is
     * applied before the code is filled, so the code field already has that type's length limit
     * and input type when its text is set.
     */
    private void loadIntentData(Intent intent) {
        String idTypes = intent.getStringExtra("IdTypes");

        if (Utils.isNotEmpty(idTypes)) {
            applyIdType(idTypes);
        }

        String idCode = intent.getStringExtra("IdCode");
        String sayadId = intent.getStringExtra("SayadId");


        // Reads getIntent() rather than the intent parameter; onCreate passes getIntent(), so both
        // are the same object here.
        saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());


        if (Utils.isNotEmpty(idCode)) {
            idCodeInput.setText(idCode);
        }

        if (Utils.isNotEmpty(sayadId)) {
            sayadIdInput.setText(sayadId);
        }


    }

    /**
     * Unlike setNaturalPersonMode it sets neither the input type nor the background and error
     * view; it only prepares the initial label, hint and 10-character limit.
     */
    private void setDefaultNaturalPersonMode() {
        ComponentControler.setMaxLength(idCodeInput, 10);
        idTypeView.setText("مشتری حقیقی");
        idCodeLabel.setText("کد ملی");
        idCodeInput.setHint("کد ملی را وارد کنید");
    }

    private void animateViews() {
        // The two text inputs are set up through 20 ms delayed posts on a Handler bound to the
        // calling thread's looper, while idTypeView is set up at once with the true flag instead
        // of false.
        new Handler().postDelayed(() -> {
            AnimationViews.setupErrorHiding(sayadIdInput, false, sayadErrorView);
            AnimationViews.setupFocusAnimation(sayadIdInput);
            AnimationViews.setupClickAnimation(sayadIdInput);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.setupErrorHiding(idCodeInput, false, idCodeErrorView);
            AnimationViews.setupFocusAnimation(idCodeInput);
            AnimationViews.setupClickAnimation(idCodeInput);
        }, 20);
        AnimationViews.setupErrorHiding(idTypeView, true, idTypeErrorView);
    }


    /**
     * Maps the type label to a bottom-sheet constant. Empty text counts as a real customer and any
     * unrecognised text as a legal customer; for example, applyIdType("7") leaves "7" in
     * idTypeView, gets TYPE_LEGAL_CUSTOMER here, and setLegalPersonMode then replaces the text
     * with the legal label.
     */
    public int getSheetType() {

        if (idTypeView.getText().toString().equals("")) {
            return AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        }
        if (idTypeView.getText().toString().equals("مشتری حقوقی")) {
            return AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
        }
        if (idTypeView.getText().toString().equals("مشتری حقیقی")) {
            return AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER;
        }
        if (idTypeView.getText().toString().equals("اتباع بیگانه حقیقی")) {
            return AddUserCheckBottomSheet.TYPE_REAL_ALIEN;
        }
        if (idTypeView.getText().toString().equals("اتباع بیگانه حقوقی")) {
            return AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN;
        }

        return AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER;
    }

    /**
     * Must run before showHelpIfNeeded, which reads helpText. A missing or zero serviceId extra
     * keeps the default 145.
     */
    public void readIntentExtras() {
        helpText = getIntent().getStringExtra("Help");
        infoText = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, infoText, "Back");


        int currentServiceId = getIntent().getIntExtra("serviceId", 0);
        if (currentServiceId != 0) {
            serviceId = currentServiceId;
        }
    }


    /**
     * The foreign modes take up to 15 characters of general text, while the customer modes use
     * numeric input with limits of 10 and 11.
     */
    public void setForeignLegalMode() {

        idTypeView.setText("اتباع بیگانه حقوقی");
        idCodeLabel.setText("کدفراگیر");
        idCodeInput.setHint("کدفراگیر را وارد نمایید");
        idCodeInput.setBackgroundResource(R.drawable.bg_input_normal);
        idCodeErrorView.setVisibility(View.GONE);
        ComponentControler.setMaxLength(idCodeInput, 15);
        idCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);

    }

    public void setForeignNaturalMode() {

        idTypeView.setText("اتباع بیگانه حقیقی");
        idCodeLabel.setText("کدفراگیر");
        idCodeInput.setHint("کدفراگیر را وارد نمایید");
        idCodeInput.setBackgroundResource(R.drawable.bg_input_normal);
        idCodeErrorView.setVisibility(View.GONE);
        ComponentControler.setMaxLength(idCodeInput, 15);
        idCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);

    }

    /**
     * Calls getSheetType again for each comparison, each time reading idTypeView afresh; because
     * the text was just set, the calls agree, and the chosen mode setter rewrites idTypeView with
     * its own label.
     */
    public void applyIdType(String idTypes) {
        idTypes = idTypeToText(idTypes);
        idTypeView.setText(idTypes);

        if (getSheetType() == AddUserCheckBottomSheet.TYPE_REAL_CUSTOMER) {
            setNaturalPersonMode();
        } else if (getSheetType() == AddUserCheckBottomSheet.TYPE_LEGAL_CUSTOMER) {
            setLegalPersonMode();
        } else if (getSheetType() == AddUserCheckBottomSheet.TYPE_REAL_ALIEN) {
            setForeignNaturalMode();
        } else if (getSheetType() == AddUserCheckBottomSheet.TYPE_LEGAL_ALIEN) {
            setForeignLegalMode();
        }

    }

    public void setLegalPersonMode() {

        idTypeView.setText("مشتری حقوقی");
        idCodeLabel.setText("شناسه ملی");
        idCodeInput.setHint("شناسه ملی را وارد نمایید");
        idCodeInput.setBackgroundResource(R.drawable.bg_input_normal);
        idCodeErrorView.setVisibility(View.GONE);
        ComponentControler.setMaxLength(idCodeInput, 11);
        idCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    public void setNaturalPersonMode() {
        idTypeView.setText("مشتری حقیقی");
        idCodeLabel.setText("کد ملی");
        idCodeInput.setHint("کد ملی را وارد نمایید");
        idCodeInput.setHint("کد ملی را وارد نمایید");
        idCodeInput.setBackgroundResource(R.drawable.bg_input_normal);
        idCodeErrorView.setVisibility(View.GONE);
        ComponentControler.setMaxLength(idCodeInput, 10);
        idCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }


    /**
     * finish comes first, then the shared isSyncPending flag is set; any instance of this screen
     * that resumes while the flag is set clears its fields and resets the flag.
     */
    @Override
    public void onBackPressed() {

        finish();
        Constant.isSyncPending = true;
        ActivityAmination.animateExit(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_add_check_by_check_owner);
        UtilsStatusBar.setStatusBarStyle(false, this, this.getResources().getColor(R.color.status_bar_color), false);
        // Cleared on creation so the first onResume keeps the values that loadIntentData puts into
        // the form.
        Constant.isSyncPending = false;
        context = this;
        initViews();
        readIntentExtras();
        setListeners();
        setDefaultNaturalPersonMode();
        animateViews();
        showHelpIfNeeded();
        loadIntentData(getIntent());
    }

    // دکمه بازگشت
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves exactly like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onResume() {
        // Clears the type text and both inputs but calls no mode setter, so the code field keeps
        // the label, hint and limits of the last chosen type while idTypeView is empty.
        if (Constant.isSyncPending) {
            idTypeView.setText("");
            sayadIdInput.setText("");
            idCodeInput.setText("");
            Constant.isSyncPending = false;
        }

        super.onResume();
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    // مدیریت نتایج مجوز دوربین
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The scanner is reopened only for request code 111 and only if the camera permission is
        // now held; any other result does nothing beyond the superclass call.
        if (requestCode == 111 && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            Scanner.OpenCapture(InquiryAddCheckByCheckOwnerActivity.this, scanLauncher, "اسکن شناسه صیادی");
        }
    }


}
