/*
 * A local PIN lock screen. Taps on ten key views append digits to enteredPassword, and each change
 * goes through refreshDots, which redraws four or six dot TextViews according to the stored PIN
 * length from PasswordManager and calls verifyPin once the entry is full. verifyPin compares the
 * entry with the stored PIN, counts failures in the "PasswordCounter" setting and refuses checks
 * once that count reaches the "MaxWrongPasswordCount" limit. A correct PIN ends in openMainScreen.
 * A biometric success does too, unless "HasDataServer" is "false", in which case it opens
 * SyncServerDataToAppActivity instead.
 */
package ir.evridex.app.views.passwoard.passwordLocal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.evridex.app.R;
import ir.evridex.app.activity.SyncServerDataToAppActivity;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.AlertBottomSheet;
import ir.evridex.app.utility.BottomSheet.ConfirmationSyncDataBottomSheet;
import ir.evridex.app.utility.BottomSheet.ForgetPasswordBottomSheet;
import ir.evridex.app.utility.BottomSheet.SetFingerPrintBottomSheet;
import ir.evridex.app.utility.CheckFingerPrint;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.MainActivity;

import java.util.concurrent.Executor;

public class PasswordActivity extends AppCompatActivity {

    ConstraintLayout key0;
    ConstraintLayout key1;
    ConstraintLayout key2;
    ConstraintLayout key3;
    ConstraintLayout key4;
    ConstraintLayout key5;
    ConstraintLayout key6;
    ConstraintLayout key7;
    ConstraintLayout key8;
    ConstraintLayout key9;
    ConstraintLayout deleteButton;
    TextView forgetPasswordText;
    ConstraintLayout fingerprintButton;
    TextView pinDot1;
    TextView pinDot2;
    TextView pinDot3;
    TextView pinDot4;
    TextView pinDot5;
    TextView pinDot6;
    ConstraintLayout pinContainer;
    /**
     * Digits typed so far. appendDigit stops it from growing past the stored PIN's length.
     */
    String enteredPassword = "";
    /**
     * Taken from the "PasswordData" intent extra and null when that extra is absent.
     * openMainScreen's catch handles the null case.
     */
    String passwordMode = "";
    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;

    /**
     * Called at the start of every refresh so the colour set by showWrongPasswordFeedback does not
     * carry over into the next entry.
     */
    private void resetDotColors() {
        pinDot1.setTextColor(getResources().getColor(R.color.z));
        pinDot2.setTextColor(getResources().getColor(R.color.z));
        pinDot3.setTextColor(getResources().getColor(R.color.z));
        pinDot4.setTextColor(getResources().getColor(R.color.z));
        pinDot5.setTextColor(getResources().getColor(R.color.z));
        pinDot6.setTextColor(getResources().getColor(R.color.z));
    }

    private void setDotsEmpty() {
        pinDot1.setText("\ue973");
        pinDot2.setText("\ue973");
        pinDot3.setText("\ue973");
        pinDot4.setText("\ue973");
        pinDot5.setText("\ue973");
        pinDot6.setText("\ue973");
    }

    private void showOneDigit(boolean skipBounce) {
        pinDot1.setText("\ue974");
        if (!skipBounce) animateBounce(pinDot1);
        pinDot2.setText("\ue973");
        pinDot3.setText("\ue973");
        pinDot4.setText("\ue973");
        pinDot5.setText("\ue973");
        pinDot6.setText("\ue973");
    }

    private void showTwoDigits(boolean skipBounce) {
        pinDot1.setText("\ue974");
        pinDot2.setText("\ue974");
        if (!skipBounce) animateBounce(pinDot2);
        pinDot3.setText("\ue973");
        pinDot4.setText("\ue973");
        pinDot5.setText("\ue973");
        pinDot6.setText("\ue973");
    }

    private void showThreeDigits(boolean skipBounce) {
        pinDot1.setText("\ue974");
        pinDot2.setText("\ue974");
        pinDot3.setText("\ue974");
        if (!skipBounce) animateBounce(pinDot3);
        pinDot4.setText("\ue973");
        pinDot5.setText("\ue973");
        pinDot6.setText("\ue973");
    }

    private void showFourDigits(boolean skipBounce) {
        pinDot1.setText("\ue974");
        pinDot2.setText("\ue974");
        pinDot3.setText("\ue974");
        pinDot4.setText("\ue974");
        if (!skipBounce) animateBounce(pinDot4);
        pinDot5.setText("\ue973");
        pinDot6.setText("\ue973");
    }

    /**
     * Dots 5 and 6 are left alone here because onCreate sets them to GONE when the stored PIN has
     * 4 digits.
     */
    private void showFourDigitsAndVerify(boolean skipBounce) {
        pinDot1.setText("\ue974");
        pinDot2.setText("\ue974");
        pinDot3.setText("\ue974");
        pinDot4.setText("\ue974");
        if (!skipBounce) animateBounce(pinDot4);
        verifyPin();
    }

    private void showFiveDigits(boolean skipBounce) {
        pinDot1.setText("\ue974");
        pinDot2.setText("\ue974");
        pinDot3.setText("\ue974");
        pinDot4.setText("\ue974");
        pinDot5.setText("\ue974");
        if (!skipBounce) animateBounce(pinDot5);
        pinDot6.setText("\ue973");
    }

    private void showSixDigitsAndVerify(boolean skipBounce) {
        pinDot1.setText("\ue974");
        pinDot2.setText("\ue974");
        pinDot3.setText("\ue974");
        pinDot4.setText("\ue974");
        pinDot5.setText("\ue974");
        pinDot6.setText("\ue974");
        if (!skipBounce) animateBounce(pinDot6);
        verifyPin();
    }

    /**
     * repeat(0) makes the 600 ms bounce play once.
     */
    private void animateBounce(View view) {
        YoYo.with(Techniques.BounceIn).duration(600).repeat(0).playOn(view);
    }

    /**
     * Lockout is checked before comparing, so a locked user cannot get in even with the correct
     * PIN; the entry is still shaken and cleared.
     */
    private void verifyPin() {
        if (isLockedOut()) {
            showWrongPasswordFeedback();
            String title = "خطا";
            String content = "کاربر عزیز! در حال حاضر به دلیل وارد نمودن بیش از حد رمز عبور نادرست حساب کاربری شما مسدود گردیده است. " + "\n" +
                    "برای رفع این مشکل از خدمت بازیابی رمزعبور استفاده کنید. ";
            AlertBottomSheet.showAlertSheet(PasswordActivity.this, title, content);
            return;
        }

        if (PasswordManager.getPassword(this).equals(enteredPassword)) {
            resetWrongAttempts();
            openMainScreen();
        } else {
            // The counter is raised before the second lockout check, so the attempt that reaches
            // the limit shows the alert at once. For example, with a limit of 5, a counter of 4
            // becomes 5 and the sheet appears.
            incrementWrongAttempts();
            showWrongPasswordFeedback();
            if (isLockedOut()) {
                String title = "خطا";
                String content = "کاربر عزیز! در حال حاضر به دلیل وارد نمودن بیش از حد رمز عبور نادرست حساب کاربری شما مسدود گردیده است. " + "\n" +
                        "برای رفع این مشکل از خدمت بازیابی رمزعبور استفاده کنید. ";
                AlertBottomSheet.showAlertSheet(PasswordActivity.this, title, content);
            }
        }
    }

    private void showWrongPasswordFeedback() {
        pinDot1.setTextColor(getResources().getColor(R.color.k));
        pinDot2.setTextColor(getResources().getColor(R.color.k));
        pinDot3.setTextColor(getResources().getColor(R.color.k));
        pinDot4.setTextColor(getResources().getColor(R.color.k));
        // Only a 6-digit PIN colours dots 5 and 6, matching the dots onCreate leaves visible.
        if (PasswordManager.getPassword(this).length() == 6) {
            pinDot5.setTextColor(getResources().getColor(R.color.k));
            pinDot6.setTextColor(getResources().getColor(R.color.k));
        }

        YoYo.with(Techniques.Shake).duration(600).repeat(0).playOn(pinContainer); // 600ms shake

        // The 600 ms delay matches the shake. Afterwards the entry is emptied, and
        // refreshDots(false) restores the colours and shows no filled dots. With an empty entry,
        // refreshDots never calls verifyPin, so this cannot loop.
        new Handler().postDelayed(() -> {
            enteredPassword = "";
            refreshDots(false);
        }, 600);
    }

    /**
     * skipBounce suppresses the bounce on the newest dot; delete passes true. When the entry reaches full
     * length, verifyPin is called from within this refresh.
     */
    private void refreshDots(boolean skipBounce) {
        // Any stored length other than 4 takes the six-dot branch. For example, with stored "1234"
        // and entered "123", showThreeDigits runs, and the fourth digit leads to
        // showFourDigitsAndVerify.
        if (PasswordManager.getPassword(this).length() == 4) {
            resetDotColors();
            if (this.enteredPassword.length() == 0) {
                setDotsEmpty();
            } else if (this.enteredPassword.length() == 1) {
                showOneDigit(skipBounce);
            } else if (this.enteredPassword.length() == 2) {
                showTwoDigits(skipBounce);
            } else if (this.enteredPassword.length() == 3) {
                showThreeDigits(skipBounce);
            } else if (this.enteredPassword.length() == 4) {
                showFourDigitsAndVerify(skipBounce);
            }
        } else {
            resetDotColors();
            if (this.enteredPassword.length() == 0) {
                setDotsEmpty();
            } else if (this.enteredPassword.length() == 1) {
                showOneDigit(skipBounce);
            } else if (this.enteredPassword.length() == 2) {
                showTwoDigits(skipBounce);
            } else if (this.enteredPassword.length() == 3) {
                showThreeDigits(skipBounce);
            } else if (this.enteredPassword.length() == 4) {
                showFourDigits(skipBounce);
            } else if (this.enteredPassword.length() == 5) {
                showFiveDigits(skipBounce);
            } else if (this.enteredPassword.length() == 6) {
                showSixDigitsAndVerify(skipBounce);
            }
        }
    }

    private void bindViews() {
        forgetPasswordText = findViewById(R.id.d9);
        pinDot1 = findViewById(R.id.Da);
        pinDot2 = findViewById(R.id.Ea);
        pinDot3 = findViewById(R.id.Fa);
        pinDot4 = findViewById(R.id.Ga);
        pinDot5 = findViewById(R.id.Ha);
        pinDot6 = findViewById(R.id.Ia);
        pinContainer = findViewById(R.id.Jb);
        key0 = findViewById(R.id.Md);
        key1 = findViewById(R.id.Nd);
        key2 = findViewById(R.id.Od);
        key3 = findViewById(R.id.Pd);
        key4 = findViewById(R.id.Qd);
        key5 = findViewById(R.id.Rd);
        key6 = findViewById(R.id.Sd);
        key7 = findViewById(R.id.Td);
        key8 = findViewById(R.id.Ud);
        key9 = findViewById(R.id.Vd);
        fingerprintButton = findViewById(R.id.Y8);
        deleteButton = findViewById(R.id.B4);

        // INVISIBLE rather than GONE keeps the button's space, so the keypad layout does not
        // shift.
        if (!CheckFingerPrint.canUseBiometric(this)) {
            fingerprintButton.setVisibility(View.INVISIBLE);
        }
    }

    private int getMaxWrongAttempts() {
        try {
            // The null test comes first because the == 0 comparison unboxes the value. The limit
            // falls back to 5 when the setting is null, 0 or cannot be read.
            if (SharedPreferencesUtil.readIntegerSetting(this, "MaxWrongPasswordCount") == null || SharedPreferencesUtil.readIntegerSetting(this, "MaxWrongPasswordCount") == 0) {
                return 5;
            }
            return SharedPreferencesUtil.readIntegerSetting(this, "MaxWrongPasswordCount");
        } catch (Exception unused) {
            return 5;
        }
    }

    private boolean isLockedOut() {
        // Locked while the counter is at or above the maximum.
        return getWrongAttemptCount() >= getMaxWrongAttempts();
    }

    private void setClickListeners() {
        key0.setOnClickListener(view -> appendDigit("0"));
        key1.setOnClickListener(view -> appendDigit("1"));
        key2.setOnClickListener(view -> appendDigit("2"));
        key3.setOnClickListener(view -> appendDigit("3"));
        key4.setOnClickListener(view -> appendDigit("4"));
        key5.setOnClickListener(view -> appendDigit("5"));
        key6.setOnClickListener(view -> appendDigit("6"));
        key7.setOnClickListener(view -> appendDigit("7"));
        key8.setOnClickListener(view -> appendDigit("8"));
        key9.setOnClickListener(view -> appendDigit("9"));

        fingerprintButton.setOnClickListener(view -> {
            // When isFingerprintEnabled is false, tapping the button does nothing.
            if (CheckFingerPrint.isFingerprintEnabled(this))
                biometricPrompt.authenticate(promptInfo);
        });

        deleteButton.setOnClickListener(view -> {
            // Delete does nothing on an empty entry. It passes true so no dot bounces, and a
            // shorter entry is never full, so deleting never triggers verifyPin.
            if (enteredPassword.length() == 0) return;

            StringBuffer stringBuffer = new StringBuffer(enteredPassword);
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);

            enteredPassword = stringBuffer.toString();

            refreshDots(true);
        });

        forgetPasswordText.setOnClickListener(view -> {
            SyncAll syncAll = new SyncAll(PasswordActivity.this);
            syncAll.reinitialize();
            // After reinitialize, the "empty" payload opens ForgetPasswordBottomSheet with the
            // stored "mobile" setting. Any other payload shows ConfirmationSyncDataBottomSheet
            // first.
            if (syncAll.buildSyncPayload().equals("empty")) {
                ForgetPasswordBottomSheet.openSheet(PasswordActivity.this, SharedPreferencesUtil.readStringSetting(PasswordActivity.this, "mobile"));
            } else {
                ConfirmationSyncDataBottomSheet.showSyncSheet(PasswordActivity.this, "forgetPassword", "10");
            }

        });
    }

    private void setupBiometric() {
        // The main executor delivers the callbacks on the UI thread, where they start activities
        // and show sheets.
        executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(PasswordActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // 11 is BiometricPrompt.ERROR_NO_BIOMETRICS, which shows
                // SetFingerPrintBottomSheet. Other errors, including the negative button and
                // cancellation, leave the user on the keypad.
                if (errorCode == 11)
                    SetFingerPrintBottomSheet.showSheet(PasswordActivity.this);
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected fingerprint is not added to PasswordCounter; only wrong PINs count.
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                // The null test runs before equals to avoid a NullPointerException. Null or any
                // value other than "false" leads to openMainScreen, and only "false" opens
                // SyncServerDataToAppActivity.
                if (SharedPreferencesUtil.readStringSetting(PasswordActivity.this, "HasDataServer") == null) {
                    openMainScreen();
                } else if (SharedPreferencesUtil.readStringSetting(PasswordActivity.this, "HasDataServer").equals("false")) {
                    Intent intent = new Intent(PasswordActivity.this, SyncServerDataToAppActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    openMainScreen();
                }
                ActivityAmination.animateTransition(PasswordActivity.this);

                // Clearing the counter here means a biometric success also lifts a PIN lockout.
                resetWrongAttempts();
            }
        });

        // The negative button text is needed because the prompt does not allow device credentials.
        // Pressing it closes the prompt and returns to the keypad.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("به برنامه نمونه خوش آمدید")
                .setSubtitle("برای ورود حسگر اثر انگشت را لمس کنید")
                .setNegativeButtonText("ورود با رمز")
                .build();
    }

    private void appendDigit(String digit) {
        // Once the entry is full, extra taps are ignored. This also holds during the 600 ms
        // wrong-PIN feedback, until the entry is cleared.
        if (enteredPassword.length() == PasswordManager.getPassword(PasswordActivity.this).length()) {
            return;
        }
        enteredPassword += digit;
        refreshDots(false);
    }

    private void openMainScreen() {
        try {
            // If passwordMode is null, equals throws, and the catch takes the same MainActivity
            // path as the else branch.
            if (passwordMode.equals("onlyCheck")) {
                // "onlyCheck" just finishes, returning to the activity that launched this screen.
                PasswordController.fingerprintPassed = true;
                finish();
            } else {
                PasswordController.fingerprintPassed = true;
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                ActivityAmination.animateTransition(this);
            }
        } catch (Exception e) {
            PasswordController.fingerprintPassed = true;
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            ActivityAmination.animateTransition(this);
        }
    }

    public int getWrongAttemptCount() {
        try {
            // Returns 0 when the setting is 0 or reading it throws, for example when a null is
            // unboxed.
            if (SharedPreferencesUtil.readIntegerSetting(this, "PasswordCounter") == 0) {
                return 0;
            }
            return SharedPreferencesUtil.readIntegerSetting(this, "PasswordCounter");
        } catch (Exception e) {
            return 0;
        }
    }

    public void resetWrongAttempts() {
        SharedPreferencesUtil.saveInteger(this, "PasswordCounter", 0);
    }

    public void incrementWrongAttempts() {
        // This is a read-then-write through getWrongAttemptCount, so an unreadable counter
        // restarts at 1.
        SharedPreferencesUtil.saveInteger(this, "PasswordCounter", getWrongAttemptCount() + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l0);
        passwordMode = getIntent().getStringExtra("PasswordData");
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);


        // Back closes the whole task, so the lock cannot be dismissed to reach an earlier screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAffinity();
            }
        });

        bindViews();

        // For a 4-digit PIN the four-dot branch of refreshDots never writes to dots 5 and 6, so
        // they are removed from the layout.
        if (PasswordManager.getPassword(this).length() == 4) {
            pinDot5.setVisibility(View.GONE);
            pinDot6.setVisibility(View.GONE);
        }

        setClickListeners();

        refreshDots(false);

        // biometricPrompt and promptInfo are created here, before the automatic authenticate call
        // below and before any tap can reach the fingerprint listener.
        setupBiometric();

        // The prompt opens automatically only when fingerprint login is enabled and biometrics are
        // usable.
        if (CheckFingerPrint.isFingerprintEnabled(this) && CheckFingerPrint.canUseBiometric(this)) {
            biometricPrompt.authenticate(promptInfo);
        }

        (new SyncAll(PasswordActivity.this)).reinitialize();
    }
}
