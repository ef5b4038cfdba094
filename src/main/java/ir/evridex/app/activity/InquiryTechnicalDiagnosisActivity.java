/*
 * Checks a 17-character VIN before logging an inquiry analytics event, and shows price and help
 * text taken from the launching Intent. onCreate binds the views first, then reads the extras,
 * then attaches listeners and input styling, and only then may show the help sheet. The help sheet
 * therefore already has the title and description. The text and description fields are shared by
 * the info button and the first-run help sheet. A preference flag makes sure that help sheet opens
 * on only one launch.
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
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryTechnicalDiagnosisModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;

public class InquiryTechnicalDiagnosisActivity extends AppCompatActivity {

    /**
     * View references filled by findViews; every later step in onCreate relies on them being set.
     */
    TextView priceView, errorView, historyButton, submitButton, infoButton;
    EditText vinInput;
    /**
     * Intent extras stored by readIntentExtras; text is also used as the toolbar title.
     */
    String price, description, text;

    private void initAnimations() {
        AnimationViews.applyFocusStyle(vinInput);
        // The false flag and errorView are passed on to AnimationViews, which decides how the
        // error view reacts while the user edits.
        AnimationViews.attachErrorWatcher(vinInput, false, errorView);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, then plays the custom exit transition.
        finish();
        ActivityAmination.exitAnimation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.Q);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        // Must run before readIntentExtras, which writes into priceView.
        findViews();
        readIntentExtras();
        setListeners();
        initAnimations();
        // Runs last so the sheet gets the text and description that readIntentExtras loaded.
        showHelpOnce();
    }

    private void findViews() {
        priceView = findViewById(R.id.F2);
        historyButton = findViewById(R.id.J1);
        submitButton = findViewById(R.id.Z4);
        vinInput = findViewById(R.id.X3);
        errorView = findViewById(R.id.u1);
        infoButton = findViewById(R.id.q9);
    }

    private void setListeners() {
        submitButton.setOnClickListener(v -> {
            SendInquiryTechnicalDiagnosisModel inquiryModel = new SendInquiryTechnicalDiagnosisModel();

            // Checks run in order: an empty field gives its own message, and any other length than
            // 17 gives a second message. Both mark the field with the error background and stop
            // before the analytics event.
            if (vinInput.getText().toString().equals("")) {
                errorView.setText("شماره VIN نمی\u200cتواند خالی باشد.");
                AnimationViews.fadeInViewDown(errorView, 500);
                vinInput.setBackgroundResource(R.drawable.u0);
                return;
            } else if (vinInput.getText().toString().length() != 17) {
                errorView.setText("شماره VIN وارد شده صحیح نمی باشد.");
                AnimationViews.fadeInViewDown(errorView, 500);
                vinInput.setBackgroundResource(R.drawable.u0);
                return;
            } else {
                // Valid input clears any earlier error and puts back the normal background.
                errorView.setVisibility(View.GONE);
                vinInput.setBackgroundResource(R.drawable.w0);
                inquiryModel.setVin(vinInput.getText().toString());
            }

            // Reached only when the VIN passed both checks.
            FirebaseAnalytic.sendEvent("InquiryTechnicalDiagnosis", this);
        });

        infoButton.setOnClickListener(v -> {
            AlertBottomInfoSheet.showInfoSheet(this, text, description);
        });

        historyButton.setOnClickListener(v -> {
            // The history event is logged only while a network is available; otherwise a
            // connectivity alert sheet is shown.
            if (SharedPreferencesUtil.isNetworkAvailable(this)) {
                FirebaseAnalytic.sendEvent("HistoryInquiryTechnicalDiagnosis", this);
            } else {
                InternetAlertBottomSheet.show(this);
            }
        });
    }

    private void showHelpOnce() {
        // A null setting means the help has never been shown. The flag is saved before the sheet
        // opens, so later launches skip it.
        if (SharedPreferencesUtil.readStringSetting(this, "Help_InquiryTechnicalDiagnosis") == null) {
            SharedPreferencesUtil.saveString(this, "Help_InquiryTechnicalDiagnosis", "true");
            AlertBottomInfoSheet.showInfoSheet(this, text, description);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void readIntentExtras() {
        price = getIntent().getStringExtra("Price");
        description = getIntent().getStringExtra("Description");
        text = getIntent().getStringExtra("Text");

        // The price extra is formatted by NumberCama and shown between a cost label and the toman
        // unit.
        priceView.setText("هزینه استعلام: " + NumberCama.formatDecimal(price) + " تومان");
        Utils.setupToolbar(this, text, "Back");
    }
}
