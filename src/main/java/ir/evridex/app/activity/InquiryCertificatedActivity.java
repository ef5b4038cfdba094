/*
 * Screen that collects a mobile number and a national code for an inquiry, checks both when the
 * submit view is tapped, and copies each valid value into a SendInquiryCertificateModel. The
 * Price, Description and Text intent extras feed the price label, the toolbar title and the help
 * sheet. That sheet opens by itself on the first visit and again from the help view. When both
 * fields pass, an analytics event is sent. The history view sends its own event when the network
 * check passes and shows the no-internet sheet when it fails.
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
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryCertificateModel;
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
import ir.evridex.app.views.main.MainActivity;

public class InquiryCertificatedActivity extends AppCompatActivity {
    TextView priceText,submitButton,historyButton,helpButton;
    EditText nationalCodeInput,mobileInput;
    TextView nationalCodeError,mobileError;
    /**
     * Set by readIntentExtras from the starting intent; each one is null if the intent lacks that
     * key.
     */
    String text, description, price;

    @Override
    public void onBackPressed() {
        // The toolbar home item also lands here, so both back paths finish the screen and run the
        // same transition helper, with MainActivity passed as the target class.
        finish();
        ActivityAmination.animateBackTo(this, MainActivity.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.E);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        // Order matters: readIntentExtras writes to priceText, so views must be bound first, and
        // showHelpOnce passes text and description, so the extras must be read before it.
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
        // android.R.id.home is the toolbar's up button, handled exactly like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupAnimations() {

        AnimationViews.applyFocusStyle(nationalCodeInput);
        AnimationViews.applyFocusStyle(mobileInput);

        AnimationViews.attachErrorWatcher(mobileInput,false,mobileError);
        AnimationViews.attachErrorWatcher(nationalCodeInput,false,nationalCodeError);
    }
    private void showHelpOnce() {
        // Each inquiry screen uses its own key, so each one shows its help sheet once on its own.
        String helpKey = "Help_InquiryCertificated";
        String saved = SharedPreferencesUtil.readStringSetting(this, helpKey);
        // Any stored value counts as seen, not only "true". The flag is saved before the sheet
        // opens, so the sheet opens automatically only while the key is still unset.
        if (saved == null) {
            SharedPreferencesUtil.saveString(this, helpKey, "true");
            AlertBottomInfoSheet.showInfoSheet(this, text, description);
        }
    }
    private void bindViews() {
        priceText = findViewById(R.id.F2);
        historyButton = findViewById(R.id.J1);
        submitButton = findViewById(R.id.Z4);
        nationalCodeInput = findViewById(R.id.k2);
        mobileInput = findViewById(R.id.c2);
        mobileError = findViewById(R.id.T0);
        nationalCodeError = findViewById(R.id.V0);
        helpButton = findViewById(R.id.q9);
    }

    public void readIntentExtras() {

        price = getIntent().getStringExtra("Price");
        description = getIntent().getStringExtra("Description");
        text = getIntent().getStringExtra("Text");

        // Needs priceText already bound. The raw Price extra goes through formatDecimal and is
        // wrapped between a label and a currency word.
        priceText.setText("هزینه استعلام: "+ NumberCama.formatDecimal(price)+" تومان");

        Utils.setupToolbar(this,text,"Back");
    }
    private void setListeners() {

        submitButton.setOnClickListener(v->{

            // A fresh model is built on each tap, so values from an earlier tap never carry over.
            SendInquiryCertificateModel sendInquiryCertificateModel =new SendInquiryCertificateModel();
            // Both checks always run, so one tap marks every invalid field at once.
            boolean mobileValid=false;
            boolean nationalCodeValid=false;

            // Empty text gets its own message before the format check. Either failure shows the
            // error view through the same fade call with 500 and switches the input to the shared
            // failure background.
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
                // The passing branch hides the error view and sets the other background, which
                // clears marks left by an earlier failed tap.
                mobileValid=true;
                mobileError.setVisibility(View.GONE);
                mobileInput.setBackgroundResource(R.drawable.w0);
                sendInquiryCertificateModel.setMobile(mobileInput.getText().toString());
            }
            // Length is tested first, so empty text or 9 digits get the length message, and
            // isValidNationalCode only ever sees 10-character text.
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
                sendInquiryCertificateModel.setNationalCode(nationalCodeInput.getText().toString());
                nationalCodeError.setVisibility(View.GONE);
                nationalCodeInput.setBackgroundResource(R.drawable.w0);
            }

            // Both flags come from this same tap, so one bad field on this tap blocks the event
            // even if it passed before.
            if (mobileValid && nationalCodeValid) {
                FirebaseAnalytic.sendEvent("InquiryCertificated",this);
            }

        });
        helpButton.setOnClickListener(v -> {
            AlertBottomInfoSheet.showInfoSheet(this, text, description);
        });
        historyButton.setOnClickListener(v->{
            // With no network, only the no-internet sheet appears and no event is sent.
            if (!SharedPreferencesUtil.isNetworkAvailable(this)) {
                InternetAlertBottomSheet.show(this);

            } else {
                FirebaseAnalytic.sendEvent("HistoryInquiryCertificated",this);

            }
        });

    }

}
