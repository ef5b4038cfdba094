/*
 * A local PIN lock screen: keypad taps build up enteredPassword, and updateIndicators redraws the
 * position glyphs. Once the typed length reaches the stored "PasswordApp" length (4 or 6),
 * showLockedDialog compares the two. A mismatch increments the persisted "PasswordCounter" and
 * locks entry once the counter reaches the configured maximum. A match, or a biometric success,
 * goes through finishUnlock, which sets AppState.isUnlocked and either closes the screen or opens
 * MainActivity. The attempt counter and lockout live in storage, so they outlast this activity.
 */
package ir.evridex.app.views.passwordLocal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.evridex.app.R;
import ir.evridex.app.activity.SyncServerDataToAppActivity;
import ir.evridex.app.views.main.MainActivity;

import java.util.concurrent.Executor;

import ba.DataStatusChecker;

import oa.AppUtils;

import vc.AppState;

import wa.BiometricSupport;
import wa.SessionManager;
import wa.StatusBarStyler;

import ya.ActivityNavigator;
import ya.DialogUtil;
import ya.MobileVerificationNavigator;
import ya.ScreenLockRouter;

public class PasswordActivity extends AppCompatActivity {

    /**
     * Six PIN positions; onCreate hides 5 and 6 when the stored PIN has four digits.
     */
    TextView indicator1, indicator2, indicator3, indicator4, indicator5, indicator6;
    /**
     * layoutIndicator is the container shaken on a wrong entry; the rest are keypad buttons.
     */
    ConstraintLayout layoutIndicator, number2, number6, number1, number5, number3, number4, number7, number8, number9, number0, fingerPrint, backSpace;
    TextView forgotPassword;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private Executor executor;
    /**
     * Digits typed so far. appendDigit never lets it grow past the stored PIN length, and
     * resetInput empties it after a failed check.
     */
    String enteredPassword = "";
    /**
     * Holds the "PasswordData" intent extra, which is null when the extra is absent; finishUnlock
     * branches on it.
     */
    String passwordData = "";

    /**
     * One 600 ms bounce with no repeats, played on the newest filled position.
     */
    private void bounceView(View view) {
        YoYo.with(Techniques.BounceIn).duration(600).repeat(0).playOn(view);
    }

    /**
     * Checks the entered PIN as well as showing the lockout. If not locked, a match clears the
     * counter and unlocks. A mismatch increments the counter, flashes the error and returns unless
     * that attempt reached the limit. If already locked, no comparison happens at all. Example
     * with max 5: counter 4, wrong PIN, counter becomes 5, 5 >= 5, so the dialog shows.
     */
    private void showLockedDialog() {
        if (!isLocked()) {
            if (AppUtils.getStoredString(this, "PasswordApp").equals(enteredPassword)) {
                resetWrongAttempts();
                finishUnlock();
                return;
            }
            incrementWrongAttempts();
            showErrorAndShake();
            // Re-checked after the increment so that the dialog appears on the very attempt that
            // hits the limit.
            if (!isLocked()) {
                return;
            }
        } else {
            showErrorAndShake();
        }
        // While locked, every full entry shows this dialog. Within this class, only a biometric
        // success clears the counter again.
        DialogUtil.showDialog(this, "\u062e\u0637\u0627", "\u06a9\u0627\u0631\u0628\u0631 \u0639\u0632\u06cc\u0632! \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0628\u0647 \u062f\u0644\u06cc\u0644 \u0648\u0627\u0631\u062f \u0646\u0645\u0648\u062f\u0646\u060c \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0646\u0627\u062f\u0631\u0633\u062a \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0645\u0627 \u0645\u0633\u062f\u0648\u062f \u06af\u0631\u062f\u06cc\u062f\u0647 \u0627\u0633\u062a. \n" +
                "\u0628\u0631\u0627\u06cc \u0631\u0641\u0639 \u0627\u06cc\u0646 \u0645\u0634\u06a9\u0644 \u0627\u0632 \u062e\u062f\u0645\u062a \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0631\u0645\u0632\u0639\u0628\u0648\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f. ");
    }

    /**
     * z is true when redrawing after a backspace, which suppresses the bounce. Colours are reset
     * first so the red from an earlier error is cleared. A 4-digit PIN is checked at four digits;
     * any other stored length uses the six-position branch and is checked at six. Example: with a
     * 6-digit PIN and four digits typed, fillFourIndicators runs without a check.
     */
    private void updateIndicators(boolean z) {
        int length = AppUtils.getStoredString(this, "PasswordApp").length();
        resetIndicatorColors();
        if (length == 4) {
            if (this.enteredPassword.length() == 0) {
                clearIndicators();
            } else if (this.enteredPassword.length() == 1) {
                fillOneIndicator(z);
            } else if (this.enteredPassword.length() == 2) {
                fillTwoIndicators(z);
            } else if (this.enteredPassword.length() == 3) {
                fillThreeIndicators(z);
            } else if (this.enteredPassword.length() == 4) {
                // The fourth digit of a 4-digit PIN triggers the comparison.
                fillFourIndicatorsAndCheck(z);
            }
        } else if (this.enteredPassword.length() == 0) {
            clearIndicators();
        } else if (this.enteredPassword.length() == 1) {
            fillOneIndicator(z);
        } else if (this.enteredPassword.length() == 2) {
            fillTwoIndicators(z);
        } else if (this.enteredPassword.length() == 3) {
            fillThreeIndicators(z);
        } else if (this.enteredPassword.length() == 4) {
            fillFourIndicators(z);
        } else if (this.enteredPassword.length() == 5) {
            fillFiveIndicators(z);
        } else if (this.enteredPassword.length() == 6) {
            // The sixth digit triggers the comparison for a 6-digit PIN.
            fillSixIndicatorsAndCheck(z);
        }
    }

    private void bindViews() {
        indicator1 = findViewById(R.id.indicator1);
        indicator2 = findViewById(R.id.indicator2);
        indicator3 = findViewById(R.id.indicator3);
        indicator4 = findViewById(R.id.indicator4);
        indicator5 = findViewById(R.id.indicator5);
        indicator6 = findViewById(R.id.indicator6);
        layoutIndicator = findViewById(R.id.layoutIndicator);

        number0 = findViewById(R.id.number0);
        number1 = findViewById(R.id.number1);
        number2 = findViewById(R.id.number2);
        number3 = findViewById(R.id.number3);
        number4 = findViewById(R.id.number4);
        number5 = findViewById(R.id.number5);
        number6 = findViewById(R.id.number6);
        number7 = findViewById(R.id.number7);
        number8 = findViewById(R.id.number8);
        number9 = findViewById(R.id.number9);
        fingerPrint = findViewById(R.id.fingerPrint);
        backSpace = findViewById(R.id.backSpace);
        forgotPassword = findViewById(R.id.forgotPassword);

        if (!BiometricSupport.isBiometricSupported(this)) {
            // INVISIBLE rather than GONE keeps the button's space, so the keypad layout does not
            // shift.
            fingerPrint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads "MaxWrongPasswordCount" and falls back to 5 when it is null, zero or the read throws.
     * Example: stored 3 gives 3; stored 0 gives 5.
     */
    private int getMaxWrongAttempts() {
        try {
            return AppUtils.getStoredInt(this, "MaxWrongPasswordCount") == null
                    ? 5
                    : AppUtils.getStoredInt(this, "MaxWrongPasswordCount") == 0
                    ? 5
                    : AppUtils.getStoredInt(this, "MaxWrongPasswordCount");
        } catch (Exception e) {
            return 5;
        }
    }

    private boolean isLocked() {
        // Both values come from storage, so a lockout persists across restarts of the screen.
        return getWrongAttemptCount() >= getMaxWrongAttempts();
    }

    /**
     * Runs 600 ms after a failed check. With an empty entry, updateIndicators clears every glyph
     * and restores the primary colour.
     */
    private void resetInput() {
        enteredPassword = "";
        updateIndicators(false);
    }

    private void onDigit0Clicked(View view) {
        appendDigit("0");
    }

    private void onDigit9Clicked(View view) {
        appendDigit("9");
    }

    private void onFingerPrintClicked(View view) {
        // The biometric prompt opens only if the feature is enabled. The button is already hidden
        // when biometrics are unsupported.
        if (BiometricSupport.isBiometricEnabled(this))
            biometricPrompt.authenticate(promptInfo);
    }

    private void onBackSpaceClicked(View view) {
        // Does nothing on empty input. Removing a digit drops below full length, so no check can
        // fire; passing true skips the bounce.
        if (enteredPassword.length() != 0) {
            StringBuffer stringBuffer = new StringBuffer(enteredPassword);
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            enteredPassword = stringBuffer.toString();
            updateIndicators(true);
        }
    }

    private void onForgotPasswordClicked(View view) {
        // The checker is run before its status is read. An "empty" status leads to mobile
        // verification with the stored "mobile" value; any other status opens the "forgetPassword"
        // route with "10".
        DataStatusChecker dataStatusChecker = new DataStatusChecker(this);
        dataStatusChecker.check();
        if (dataStatusChecker.getStatus().equals("empty")) {
            MobileVerificationNavigator.openVerification(this, AppUtils.getStoredString(this, "mobile"));
        } else {
            ActivityNavigator.open(this, "forgetPassword", "10");
        }
    }

    private void onDigit1Clicked(View view) {
        appendDigit("1");
    }

    private void onDigit2Clicked(View view) {
        appendDigit("2");
    }

    private void onDigit3Clicked(View view) {
        appendDigit("3");
    }

    private void onDigit4Clicked(View view) {
        appendDigit("4");
    }

    private void onDigit5Clicked(View view) {
        appendDigit("5");
    }

    private void onDigit6Clicked(View view) {
        appendDigit("6");
    }

    private void onDigit7Clicked(View view) {
        appendDigit("7");
    }

    private void onDigit8Clicked(View view) {
        appendDigit("8");
    }

    private void setClickListeners() {
        number0.setOnClickListener(view -> onDigit0Clicked(view));
        number1.setOnClickListener(view -> onDigit1Clicked(view));
        number2.setOnClickListener(view -> onDigit2Clicked(view));
        number3.setOnClickListener(view -> onDigit3Clicked(view));
        number4.setOnClickListener(view -> onDigit4Clicked(view));
        number5.setOnClickListener(view -> onDigit5Clicked(view));
        number6.setOnClickListener(view -> onDigit6Clicked(view));
        number7.setOnClickListener(view -> onDigit7Clicked(view));
        number8.setOnClickListener(view -> onDigit8Clicked(view));
        number9.setOnClickListener(view -> onDigit9Clicked(view));
        fingerPrint.setOnClickListener(view -> onFingerPrintClicked(view));
        backSpace.setOnClickListener(view -> onBackSpaceClicked(view));
        forgotPassword.setOnClickListener(view -> onForgotPasswordClicked(view));
    }

    private void setupBiometrics() {
        // The main executor delivers the callbacks on the UI thread, where they touch views and
        // start activities.
        this.executor = ContextCompat.getMainExecutor(this);
        this.biometricPrompt = new BiometricPrompt(this, this.executor, new BiometricPrompt.AuthenticationCallback() {
            @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
            public void onAuthenticationError(int i, @NonNull CharSequence charSequence) {
                super.onAuthenticationError(i, charSequence);
                // 11: no biometrics enrolled
                if (i == 11) {
                    // Any other error code, such as dismissing the prompt, simply leaves the user
                    // on the keypad.
                    ScreenLockRouter.openLockScreen(PasswordActivity.this);
                }
            }

            @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
            public void onAuthenticationFailed() {
                // A failed scan does not count toward the wrong-attempt limit.
                super.onAuthenticationFailed();
            }

            @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult authenticationResult) {
                super.onAuthenticationSucceeded(authenticationResult);
                // Unlocks unless "HasDataServer" is stored as exactly "false"; a null value also
                // unlocks. The "false" case opens SyncServerDataToAppActivity instead.
                if (AppUtils.getStoredString(PasswordActivity.this, "HasDataServer") == null || !AppUtils.getStoredString(PasswordActivity.this, "HasDataServer").equals("false")) {
                    PasswordActivity.this.finishUnlock();
                } else {
                    PasswordActivity.this.startActivity(new Intent(PasswordActivity.this, SyncServerDataToAppActivity.class));
                }
                // Both branches mark the session and clear the counter, so a biometric success
                // also lifts a PIN lockout.
                SessionManager.markLoggedIn(PasswordActivity.this);
                PasswordActivity.this.resetWrongAttempts();
            }
        });
        // The prompt texts are fixed. The negative button closes the prompt so the keypad can be
        // used.
        this.promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle("\u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u0645\u0648\u0646\u0647 \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f").setSubtitle("\u0628\u0631\u0627\u06cc \u0648\u0631\u0648\u062f \u062d\u0633\u06af\u0631 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a \u0631\u0627 \u0644\u0645\u0633 \u06a9\u0646\u06cc\u062f").setNegativeButtonText("\u0648\u0631\u0648\u062f \u0628\u0627 \u0631\u0645\u0632").build();
    }

    private void appendDigit(String str) {
        // Once the entry is full, further taps are ignored until resetInput or a navigation.
        // Example: with a 4-digit PIN, the fourth tap fills the entry and triggers the check.
        if (enteredPassword.length() != AppUtils.getStoredString(this, "PasswordApp").length()) {
            enteredPassword = enteredPassword + str;
            updateIndicators(false);
        }
    }

    /**
     * AppState.isUnlocked is set on every path. With "onlyCheck" the screen just finishes and
     * returns to its caller; otherwise MainActivity starts and the session is marked. A null
     * passwordData makes equals throw, and the catch takes the MainActivity path.
     */
    private void finishUnlock() {
        try {
            if (passwordData.equals("onlyCheck")) {
                AppState.isUnlocked = true;
                finish();
            } else {
                AppState.isUnlocked = true;
                startActivity(new Intent(PasswordActivity.this, MainActivity.class));
                SessionManager.markLoggedIn(PasswordActivity.this);
            }
        } catch (Exception e) {
            AppState.isUnlocked = true;
            startActivity(new Intent(PasswordActivity.this, MainActivity.class));
            SessionManager.markLoggedIn(PasswordActivity.this);
        }
    }

    private void showErrorAndShake() {
        // Colours only the visible positions: four, plus 5 and 6 when the PIN has six digits.
        indicator1.setTextColor(getResources().getColor(R.color.ColorError));
        indicator2.setTextColor(getResources().getColor(R.color.ColorError));
        indicator3.setTextColor(getResources().getColor(R.color.ColorError));
        indicator4.setTextColor(getResources().getColor(R.color.ColorError));
        if (AppUtils.getStoredString(this, "PasswordApp").length() == 6) {
            indicator5.setTextColor(getResources().getColor(R.color.ColorError));
            indicator6.setTextColor(getResources().getColor(R.color.ColorError));
        }
        YoYo.with(Techniques.Shake).duration(600).repeat(0).playOn(layoutIndicator);
        // The delay matches the 600 ms shake, so the input clears as the animation ends.
        // resetInput's redraw also removes the red.
        new Handler().postDelayed(this::resetInput, 600L);
    }

    private void resetIndicatorColors() {
        // Resets all six positions, including hidden ones, so switching PIN length leaves no stale
        // colour.
        indicator1.setTextColor(getResources().getColor(R.color.colorPrimary));
        indicator2.setTextColor(getResources().getColor(R.color.colorPrimary));
        indicator3.setTextColor(getResources().getColor(R.color.colorPrimary));
        indicator4.setTextColor(getResources().getColor(R.color.colorPrimary));
        indicator5.setTextColor(getResources().getColor(R.color.colorPrimary));
        indicator6.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void clearIndicators() {
        // One glyph marks pending positions, the other marks entered ones throughout these
        // helpers.
        indicator1.setText("\ue973");
        indicator2.setText("\ue973");
        indicator3.setText("\ue973");
        indicator4.setText("\ue973");
        indicator5.setText("\ue973");
        indicator6.setText("\ue973");
    }

    /**
     * Each fill helper sets the entered glyph up to its count and the pending glyph after it, and
     * bounces only the newest position unless z is set.
     */
    private void fillOneIndicator(boolean z) {
        indicator1.setText("\ue974");
        if (!z) {
            bounceView(indicator1);
        }
        indicator2.setText("\ue973");
        indicator3.setText("\ue973");
        indicator4.setText("\ue973");
        indicator5.setText("\ue973");
        indicator6.setText("\ue973");
    }

    private void fillTwoIndicators(boolean z) {
        indicator1.setText("\ue974");
        indicator2.setText("\ue974");
        if (!z) {
            bounceView(indicator2);
        }
        indicator3.setText("\ue973");
        indicator4.setText("\ue973");
        indicator5.setText("\ue973");
        indicator6.setText("\ue973");
    }

    private void fillThreeIndicators(boolean z) {
        indicator1.setText("\ue974");
        indicator2.setText("\ue974");
        indicator3.setText("\ue974");
        if (!z) {
            bounceView(indicator3);
        }
        indicator4.setText("\ue973");
        indicator5.setText("\ue973");
        indicator6.setText("\ue973");
    }

    private void fillFourIndicators(boolean z) {
        indicator1.setText("\ue974");
        indicator2.setText("\ue974");
        indicator3.setText("\ue974");
        indicator4.setText("\ue974");
        if (!z) {
            bounceView(indicator4);
        }
        indicator5.setText("\ue973");
        indicator6.setText("\ue973");
    }

    /**
     * Unlike fillFourIndicators, leaves positions 5 and 6 untouched, since they are hidden for a
     * 4-digit PIN, and then runs the check.
     */
    private void fillFourIndicatorsAndCheck(boolean z) {
        indicator1.setText("\ue974");
        indicator2.setText("\ue974");
        indicator3.setText("\ue974");
        indicator4.setText("\ue974");
        if (!z) {
            bounceView(indicator4);
        }
        showLockedDialog();
    }

    private void fillFiveIndicators(boolean z) {
        indicator1.setText("\ue974");
        indicator2.setText("\ue974");
        indicator3.setText("\ue974");
        indicator4.setText("\ue974");
        indicator5.setText("\ue974");
        if (!z) {
            bounceView(indicator5);
        }
        indicator6.setText("\ue973");
    }

    /**
     * Same drawing pattern for six digits, followed by the check.
     */
    private void fillSixIndicatorsAndCheck(boolean z) {
        indicator1.setText("\ue974");
        indicator2.setText("\ue974");
        indicator3.setText("\ue974");
        indicator4.setText("\ue974");
        indicator5.setText("\ue974");
        indicator6.setText("\ue974");
        if (!z) {
            bounceView(indicator6);
        }
        showLockedDialog();
    }

    /**
     * Reads the persisted "PasswordCounter", treating a failed read as 0.
     */
    public int getWrongAttemptCount() {
        try {
            if (AppUtils.getStoredInt(this, "PasswordCounter") == 0) {
                return 0;
            }
            return AppUtils.getStoredInt(this, "PasswordCounter");
        } catch (Exception e) {
            return 0;
        }
    }

    public void resetWrongAttempts() {
        AppUtils.saveInt(this, "PasswordCounter", 0);
    }

    public void incrementWrongAttempts() {
        // A read-then-write on storage: the new value is the current count plus one.
        AppUtils.saveInt(this, "PasswordCounter", getWrongAttemptCount() + 1);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Order matters: views are bound before positions are hidden and listeners set, and
        // setupBiometrics runs before the automatic prompt uses biometricPrompt.
        super.onCreate(bundle);
        setContentView(R.layout.activity_password);
        passwordData = getIntent().getStringExtra("PasswordData");
        StatusBarStyler.apply(false, this, getResources().getColor(R.color.colorPrimary), false);
        bindViews();
        if (AppUtils.getStoredString(this, "PasswordApp").length() == 4) {
            indicator5.setVisibility(View.GONE);
            indicator6.setVisibility(View.GONE);
        }
        setClickListeners();
        // Draws every position as pending before any input.
        updateIndicators(false);
        setupBiometrics();
        // Shows the prompt at once only when biometrics are both enabled and supported.
        if (BiometricSupport.isBiometricEnabled(this) && BiometricSupport.isBiometricSupported(this)) {
            biometricPrompt.authenticate(promptInfo);
        }
        new DataStatusChecker(this).check();
    }
}
