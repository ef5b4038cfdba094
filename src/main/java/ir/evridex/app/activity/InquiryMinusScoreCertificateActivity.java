/*
 * Screen for an inquiry that needs three inputs: a mobile number, a license number and a national
 * code. On submit each field is checked on its own, gets its own error text and background, and is
 * copied into a SendInquiryMinusScoreCertificateModel when valid. The analytics event goes out
 * only when all three pass on the same tap. The Price, Description and Text extras, the help sheet
 * that opens once by itself, and the network-gated history view follow the same pattern as the
 * other inquiry screens.
 */
package ir.evridex.app.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryMinusScoreCertificateModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;

public class InquiryMinusScoreCertificateActivity extends AppCompatActivity {
    TextView priceText,submitButton,historyButton,helpButton;
    EditText licenseInput,nationalCodeInput,mobileInput;
    TextView licenseError,nationalCodeError,mobileError;
    /**
     * Read from the intent in readIntentExtras; any missing key leaves its field null.
     */
    String text, description, price;

    @Override
    public void onBackPressed() {
        finish();
        // The toolbar home item also routes here, so both back paths share this finish and
        // transition.
        ActivityAmination.animateBack(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.M);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        // Views must be bound before readIntentExtras sets priceText, and extras read before
        // showHelpOnce passes text and description to the sheet.
        bindViews();
        readIntentExtras();
        setListeners();
        setupAnimations();
        showHelpOnce();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each input is paired with its own error view here. The pairs must match the ones the submit
     * handler writes to, or a watcher would act on the wrong message.
     */
    private void setupAnimations() {
        AnimationViews.applyFocusStyle(licenseInput);
        AnimationViews.attachErrorWatcher(licenseInput,false,licenseError);

        AnimationViews.applyFocusStyle(nationalCodeInput);
        AnimationViews.attachErrorWatcher(nationalCodeInput,false,nationalCodeError);

        AnimationViews.applyFocusStyle(mobileInput);
        AnimationViews.attachErrorWatcher(mobileInput,false,mobileError);
    }
    private void showHelpOnce() {
        // Key unique to this screen, so its first-visit help is tracked apart from the other
        // inquiry screens.
        String helpKey = "Help_InquiryMinusScoreCertificate";
        String saved = SharedPreferencesUtil.readStringSetting(this, helpKey);
        // Any stored value counts as seen. Saving before showing means the sheet opens
        // automatically only while the key is unset.
        if (saved == null) {
            SharedPreferencesUtil.saveString(this, helpKey, "true");
            AlertBottomInfoSheet.showInfoSheet(this, text, description);
        }
    }
    /**
     * The national code, mobile and error ids match the certificate screen's, while the license
     * input and its error view use ids of their own.
     */
    private void bindViews() {
        priceText = findViewById(R.id.F2);
        historyButton = findViewById(R.id.J1);
        submitButton = findViewById(R.id.Z4);
        licenseInput = findViewById(R.id.P);
        licenseError = findViewById(R.id.E0);
        helpButton = findViewById(R.id.q9);
        nationalCodeInput = findViewById(R.id.k2);
        mobileInput = findViewById(R.id.c2);
        mobileError = findViewById(R.id.T0);
        nationalCodeError = findViewById(R.id.V0);
    }

    public void readIntentExtras() {

        price = getIntent().getStringExtra("Price");
        description = getIntent().getStringExtra("Description");
        text = getIntent().getStringExtra("Text");

        // priceText is bound by now; a null Price extra is still passed straight to formatDecimal.
        priceText.setText("هزینه استعلام: "+ NumberCama.formatDecimal(price)+" تومان");

        Utils.setupToolbar(this,text,"Back");
    }

    private void setListeners() {
        submitButton.setOnClickListener(v->{
            SendInquiryMinusScoreCertificateModel sendInquiryMinusScoreCertificateModel =new SendInquiryMinusScoreCertificateModel();

            // All three checks run on every tap, so each bad field is marked at once.
            boolean mobileValid=false;
            boolean licenseValid=false;
            boolean nationalCodeValid=false;

            // Empty text is reported before the format check. Both failures use the same fade call
            // with 500 and the same failure background.
            if (mobileInput.getText().toString().equals("")){
                mobileError.setText("شماره تلفن نمی‌تواند خالی باشد.");
                AnimationViews.fadeInViewDown(mobileError, 500);
                mobileInput.setBackgroundResource(R.drawable.u0);

            }else if (!Validation.isValidMobile(mobileInput.getText().toString().replace(" ", "")))
            {
                mobileError.setText("شماره تلفن وارد شده صحیح نمی باشد.");
                AnimationViews.fadeInViewDown(mobileError, 500);
                mobileInput.setBackgroundResource(R.drawable.u0);

            }else {
                mobileValid=true;
                mobileError.setVisibility(View.GONE);
                mobileInput.setBackgroundResource(R.drawable.w0);
                sendInquiryMinusScoreCertificateModel.setMobile(mobileInput.getText().toString());
            }
            // License number: empty text first, then an exact length of 10. Only length is tested,
            // so 9 or 11 characters fail and any 10 pass.
            if (licenseInput.getText().toString().equals("")){
                licenseError.setText("شماره گواهینامه نمی‌تواند خالی باشد.");
                AnimationViews.fadeInViewDown(licenseError, 500);
                licenseInput.setBackgroundResource(R.drawable.u0);

            }else if (licenseInput.getText().toString().length()!=10){
                licenseError.setText("شماره گواهینامه وارد شده صحیح نمی باشد.");
                AnimationViews.fadeInViewDown(licenseError, 500);
                licenseInput.setBackgroundResource(R.drawable.u0);

            }else {
                licenseValid=true;
                licenseError.setVisibility(View.GONE);
                licenseInput.setBackgroundResource(R.drawable.w0);
                sendInquiryMinusScoreCertificateModel.setLicenseNumber(licenseInput.getText().toString());
            }
            // Length comes first, so empty text gets the length message, and isValidNationalCode
            // only sees 10-character text.
            if (nationalCodeInput.getText().toString().length()!=10){
                nationalCodeError.setText("کد ملی باید شامل 10 رقم باشد");
                AnimationViews.fadeInViewDown(nationalCodeError, 500);
                nationalCodeInput.setBackgroundResource(R.drawable.u0);

            }else if (!Validation.isValidNationalCode(nationalCodeInput.getText().toString())){
                nationalCodeError.setText("کد ملی معتبر نمی باشد");
                AnimationViews.fadeInViewDown(nationalCodeError, 500);
                nationalCodeInput.setBackgroundResource(R.drawable.u0);

            }else {
                nationalCodeValid=true;
                sendInquiryMinusScoreCertificateModel.setNationalCode(nationalCodeInput.getText().toString());
                nationalCodeError.setVisibility(View.GONE);
                nationalCodeInput.setBackgroundResource(R.drawable.w0);
            }
            // With no braces, only the sendEvent line is conditional. It runs only when all three
            // flags came out true on this tap.
            if (mobileValid && licenseValid && nationalCodeValid)

                FirebaseAnalytic.sendEvent("InquiryMinusScoreCertificate", this);
        });
        historyButton.setOnClickListener(v->{
            // Without network the no-internet sheet is shown and the history event is skipped.
            if (!SharedPreferencesUtil.isNetworkAvailable(this)) {
                InternetAlertBottomSheet.show(this);

            } else {
                FirebaseAnalytic.sendEvent("HistoryInquiryMinusScoreCertificate",this);

            }
        });
        // Reopens the same sheet as the first-visit help, using the same Text and Description
        // extras.
        helpButton.setOnClickListener(v -> {
            AlertBottomInfoSheet.showInfoSheet(this, text, description);
        });

    }

}
