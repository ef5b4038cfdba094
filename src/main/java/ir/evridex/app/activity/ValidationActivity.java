/*
 * Identity check screen: the user accepts the rules, enters a mobile number and a national code,
 * and submits them to CheckUserValidationRepository once both pass local checks.
 * showValidationResult takes the reply, keeps the payment link and open mode, shows prices and
 * moves the MotionLayout from state y8 to fe; showTimerError shows a bottom sheet instead. Paying
 * opens the link externally and sets paymentStarted, so onResume moves the layout back to y8 when
 * the user returns. Edit goes back to y8 directly. Pay and history first require the device to be
 * online.
 */
package ir.evridex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.motion.widget.MotionLayout;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.CheckUserValidation.CheckUserValidation;
import ir.evridex.app.api.NewVersion.Repositoryes.CheckUserValidationRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.BottomSheet.ValidationTimerErrorBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

public class ValidationActivity extends BaseReminderActivity {

    TextView rulesButton,
            acceptRulesButton;

    TextView codeErrorText, phoneErrorText;
    EditText codeInput, phoneInput;

    MotionLayout motionLayout;

    TextView submitButton,
            payButton,
            editButton,
            codeText,
            phoneText,
            priceText,
            taxText,
            totalPriceText,
            historyButton;

    /**
     * Both are empty until showValidationResult fills them from the CheckUserValidation result;
     * pay passes them to OpenExternalUrl unchanged.
     */
    String paymentLink = "", modelOpenUrl = "";
    /**
     * Set true when pay opens the link and cleared on each submit; onResume reads it to move back
     * to state y8.
     */
    boolean paymentStarted = false;

    /**
     * This activity, assigned first in onCreate so the click handlers and analytics calls get a
     * non-null context.
     */
    Context context;

    private void bindViews() {
        rulesButton = findViewById(R.id.ng);
        acceptRulesButton = findViewById(R.id.a5);

        codeInput = findViewById(R.id.k2);
        codeErrorText = findViewById(R.id.V0);

        phoneInput = findViewById(R.id.c2);
        phoneErrorText = findViewById(R.id.T0);

        motionLayout = findViewById(R.id.U6);

        acceptRulesButton = findViewById(R.id.a5);
        submitButton = findViewById(R.id.b5);
        payButton = findViewById(R.id.c5);
        editButton = findViewById(R.id.L5);

        codeText = findViewById(R.id.m2);
        phoneText = findViewById(R.id.d2);

        priceText = findViewById(R.id.F2);
        taxText = findViewById(R.id.t3);
        totalPriceText = findViewById(R.id.J3);

        historyButton = findViewById(R.id.v9);
    }

    private void setClickListeners() {
        rulesButton.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("ValidationActivity_rules", context);
            // The rules link comes from the UserValidationRulesUrl preference; when that is
            // absent, the tap only logs the event.
            if (SharedPreferencesUtil.getString(context, "UserValidationRulesUrl") == null)
                return;
            OpenExternalUrl.openUrl(context, SharedPreferencesUtil.getString(context, "UserValidationRulesUrl"), "ChromeTab");
        });

        acceptRulesButton.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("ValidationActivity_rules_Accsept", context);
            // Runs whatever transition the MotionLayout currently holds; edit and
            // showValidationResult replace it with their own.
            motionLayout.transitionToEnd();
        });

        submitButton.setOnClickListener(view -> {
            // All four checks run without returning early, so both fields can show errors at once;
            // when both checks on one field fail, the second message replaces the first. Clearing
            // paymentStarted stops a later onResume from leaving the new inquiry.
            boolean valid = true;
            paymentStarted = false;
            if (phoneInput.getText().toString().length() == 0) {
                phoneInput.setBackgroundResource(R.drawable.u0);
                phoneErrorText.setVisibility(View.VISIBLE);
                phoneErrorText.setText("شماره موبایل نمی تواند خالی باشد.");
                valid = false;
            }

            if (!Validation.isValidMobile(phoneInput.getText().toString())) {
                phoneInput.setBackgroundResource(R.drawable.u0);
                phoneErrorText.setVisibility(View.VISIBLE);
                phoneErrorText.setText("شماره موبایل وارد شده صحیح نمی باشد.");
                valid = false;
            }

            if (codeInput.getText().toString().length() == 0) {
                codeInput.setBackgroundResource(R.drawable.u0);
                codeErrorText.setVisibility(View.VISIBLE);
                codeErrorText.setText("کد ملی نمی تواند خالی باشد.");
                valid = false;
            }

            if (!Validation.isValidNationalCode(codeInput.getText().toString())) {
                codeInput.setBackgroundResource(R.drawable.u0);
                codeErrorText.setVisibility(View.VISIBLE);
                codeErrorText.setText("کد ملی وارد شده صحیح نمی باشد.");
                valid = false;
            }

            // Only a fully valid pair is sent; the EditText values are read again for the request.
            if (valid) {
                FirebaseAnalytic.sendEvent("ValidationActivity_Inquiry", context);
                CheckUserValidationRepository checkUserValidationRepository = new CheckUserValidationRepository();
                checkUserValidationRepository.check(ValidationActivity.this, ValidationActivity.this, phoneInput.getText().toString(), codeInput.getText().toString(), true, true);
            }
        });

        payButton.setOnClickListener(view -> {
            if (SharedPreferencesUtil.isOnline(context)) {
                FirebaseAnalytic.sendEvent("ValidationActivity_Pay", context);
                // Set before leaving the app, so onResume sees it on return.
                paymentStarted = true;
                OpenExternalUrl.openUrl(ValidationActivity.this, paymentLink, modelOpenUrl);
            } else {
                InternetAlertBottomSheet.show((AppCompatActivity) context);
            }
        });

        editButton.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("ValidationActivity_Edit_Inquiry", context);
            // Fixes y8 as the end state, whatever transition was active before.
            motionLayout.setTransition(R.id.fe, R.id.y8);
            motionLayout.transitionToEnd();
        });

        historyButton.setOnClickListener(view -> {
            if (SharedPreferencesUtil.isOnline(context)) {
                FirebaseAnalytic.sendEvent("ValidationActivity_History", context);
                startActivity(new Intent(ValidationActivity.this, ValidationHistoryActivity.class));
                ActivityAmination.animateEnter(ValidationActivity.this);
            } else {
                InternetAlertBottomSheet.show((AppCompatActivity) context);
            }
        });
    }

    private void setupErrorAnimations() {
        AnimationViews.bindErrorView(phoneInput, false, phoneErrorText);
        AnimationViews.bindErrorView(codeInput, false, codeErrorText);
    }

    private String getScreenTitle() {
        try {
            String title = getIntent().getStringExtra("title");
            // A null, empty or unreadable extra falls back to the default title, which means
            // "validation".
            if (title != null && !title.equals(""))
                return title;
        } catch (Exception ignored) {}
        return "اعتبار سنجی";
    }

    private void resetInputAnimations() {
        AnimationViews.animateView(codeInput);
        AnimationViews.animateView(phoneInput);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityAmination.animateExitTo(ValidationActivity.this, MainActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only after the payment link was opened; a first resume or a resume after a submit
        // does nothing.
        if (paymentStarted) {
            motionLayout.setTransition(R.id.fe, R.id.y8);
            motionLayout.transitionToEnd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.H0);

        context = this;

        FirebaseAnalytic.sendEvent("Validation_Activity_Open", this);
        UtilsStatusBar.setColor(false, ValidationActivity.this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, getScreenTitle(), "Back");

        bindViews();
        setClickListeners();
        setupErrorAnimations();
        resetInputAnimations();
    }

    /**
     * Stores the payment link and open mode for the pay button, then sets the y8 to fe transition
     * and runs it. Prices are shown as returned with a rial suffix, e.g. a price of 150000 shows
     * as "150000 ریال".
     */
    public void showValidationResult(CheckUserValidation checkUserValidation, String phone, String nationalCode) {
        paymentLink = checkUserValidation.getPaymentLink();
        modelOpenUrl = checkUserValidation.getModelOpenUrl();
        motionLayout.setTransition(R.id.y8, R.id.fe);
        motionLayout.transitionToEnd();

        this.phoneText.setText("شماره موبایل: " + phone);
        codeText.setText("کد ملی: " + nationalCode);

        priceText.setText(checkUserValidation.getPrice() + " ریال");
        totalPriceText.setText(checkUserValidation.getTotalPrice() + " ریال");
        taxText.setText(checkUserValidation.getTaxPrice() + " ریال");
    }

    public void showTimerError() {
        ValidationTimerErrorBottomSheet.showValidationError(ValidationActivity.this);
    }

    @Override
    protected int getStatusBarColor() {
        // Same R.color.z that onCreate uses for the status bar.
        return Utils.getColor(R.color.z);
    }

}
