/*
 * Screen that takes a vehicle VIN, checks it on submit, and on success puts it into a
 * SendInquiryDrivingAccidentsModel and sends an analytics event. As on the other inquiry screens,
 * the Price, Description and Text extras drive the price label, the toolbar title and the help
 * sheet. The help sheet opens automatically once, under its own preference key, and again from the
 * help view. The history view checks the network before sending its event.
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
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryDrivingAccidentsModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;

public class InquiryDrivingAccidentsActivity extends AppCompatActivity{
    TextView priceText,submitButton,historyButton,helpButton;
    EditText vinInput;
    TextView vinError;
    String text, description, price;

    @Override
    public void onBackPressed() {
        finish();
        // Unlike the certificate screen, back uses the plain animateBack transition with no target
        // class.
        ActivityAmination.animateBack(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.I);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        // bindViews must run before readIntentExtras, which sets priceText, and readIntentExtras
        // before showHelpOnce, which needs text and description.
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

    private void setupAnimations() {
        AnimationViews.applyFocusStyle(vinInput);
        AnimationViews.attachErrorWatcher(vinInput,false,vinError);
    }
    private void showHelpOnce() {
        // Own key, so seeing the help on another inquiry screen does not suppress it here.
        String helpKey = "Help_InquiryDrivingAccidents";
        String saved = SharedPreferencesUtil.readStringSetting(this, helpKey);
        // The flag is stored before the sheet is shown; any non-null value means the sheet has
        // already appeared.
        if (saved == null) {
            SharedPreferencesUtil.saveString(this, helpKey, "true");
            AlertBottomInfoSheet.showInfoSheet(this, text, description);
        }
    }
    private void bindViews() {
        priceText = findViewById(R.id.F2);
        historyButton = findViewById(R.id.J1);
        submitButton = findViewById(R.id.Z4);
        vinInput = findViewById(R.id.X3);
        vinError = findViewById(R.id.u1);
        helpButton = findViewById(R.id.q9);
    }

    public void readIntentExtras() {

        price = getIntent().getStringExtra("Price");
        description = getIntent().getStringExtra("Description");
        text = getIntent().getStringExtra("Text");

        priceText.setText("هزینه استعلام: "+ NumberCama.formatDecimal(price)+" تومان");

        Utils.setupToolbar(this,text,"Back");
    }

    private void setListeners() {
        submitButton.setOnClickListener(v->{
            SendInquiryDrivingAccidentsModel sendInquiryDrivingAccidentsModel =new SendInquiryDrivingAccidentsModel();
            // Empty text gets its own message; any length other than 17 gets the format message.
            // Only length decides validity here, so 16 or 18 characters fail and any 17 pass.
            if (vinInput.getText().toString().equals("")){
                vinError.setText("شماره VIN نمی‌تواند خالی باشد.");
                AnimationViews.fadeInViewDown(vinError, 500);
                vinInput.setBackgroundResource(R.drawable.u0);
            }else if (vinInput.getText().toString().length()!=17){
                vinError.setText("شماره VIN وارد شده صحیح نمی باشد.");
                AnimationViews.fadeInViewDown(vinError, 500);
                vinInput.setBackgroundResource(R.drawable.u0);
            }
            else {

                // Hiding the error and resetting the background clears marks left by an earlier
                // failed tap. The event is sent inside this branch only, so a failed tap sends
                // nothing.
                vinError.setVisibility(View.GONE);
                vinInput.setBackgroundResource(R.drawable.w0);
                sendInquiryDrivingAccidentsModel.setVin(vinInput.getText().toString());

                FirebaseAnalytic.sendEvent("InquiryDrivingAccidents",this);

            }
        });
        helpButton.setOnClickListener(v -> {
            AlertBottomInfoSheet.showInfoSheet(this, text, description);
        });
        historyButton.setOnClickListener(v->{
            // No network shows the no-internet sheet instead of sending the history event.
            if (!SharedPreferencesUtil.isNetworkAvailable(this)) {
                InternetAlertBottomSheet.show(this);
            } else {
                FirebaseAnalytic.sendEvent("HistoryInquiryDrivingAccidents",this);

            }
        });
    }

}
