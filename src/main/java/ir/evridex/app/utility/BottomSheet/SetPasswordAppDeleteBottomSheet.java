/*
 * Bottom sheet that removes the app password once the user proves they know it, either by typing
 * the current password or by passing a fingerprint prompt. Both routes start a
 * DeletePasswordRepository request with the password and this sheet as arguments.
 * disableFingerPrint is the success step: it clears the stored password and the fingerprint flag,
 * shows a success alert, closes the dialog and asks the SettingActivity given to show to refresh
 * its password label. The biometric prompt is rebuilt by createBiometricPrompt on every
 * fingerprint tap.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import ir.evridex.app.R;
import ir.evridex.app.activity.SettingActivity;
import ir.evridex.app.api.NewVersion.Repositoryes.Password.DeletePasswordRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.CheckFingerPrint;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;

import java.util.Objects;

import java.util.concurrent.Executor;

public class SetPasswordAppDeleteBottomSheet extends BaseBottomSheet {


    /**
     * Rebuilt by createBiometricPrompt on each fingerprint tap and then used together with
     * promptInfo; it stays null until the first such tap.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private Executor executor;

    /**
     * Settings screen to notify after deletion. It is assigned by show and may be null, in which
     * case disableFingerPrint skips the label refresh.
     */
    SettingActivity settingActivity ;

    /**
     * Assigning settingActivity after calling show is enough, because the field is read only later
     * in disableFingerPrint and not while the view is being created.
     */
    public static void show(AppCompatActivity activity, SettingActivity settingActivity) {
        SetPasswordAppDeleteBottomSheet bottomSheet = new SetPasswordAppDeleteBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.settingActivity= settingActivity ;
    }

    /**
     * Gives the field the error background and reveals the message. Nothing in this class resets
     * them, so the error stays visible until the sheet closes.
     */
    private void showFieldError(String message, EditText inputField, TextView errorTextView) {
        inputField.setBackgroundResource(R.drawable.u0);
        errorTextView.setText(message);
        errorTextView.setVisibility(View.VISIBLE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.J2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            configureDialog(getDialog(), true, true);

            // Records that the security flow has been shown, using the same key and value that the
            // other password sheets write.
            SharedPreferencesUtil.saveString(getActivity(), "ShowFirstSetSecurity", "true");

            configureDialog(getDialog(), true, true);


            TextView cancelOperation = view.findViewById(R.id.O6);
            TextView btnDeletePasswordByFingerPrint = view.findViewById(R.id.Z8);
            TextView submitDeletePassword = view.findViewById(R.id.Yd);


            TextView deletePassword_PasswordError = view.findViewById(R.id.Z0);
            EditText deletePassword_CurrentPassword = view.findViewById(R.id.x2);
            AnimationViews.setupPasswordToggle(deletePassword_CurrentPassword);

            // The label is chosen once, at creation. With fingerprint enabled the button offers
            // fingerprint deletion; otherwise it reads as a back button and only dismisses.
            if (CheckFingerPrint.isFingerprintEnabled(getActivity()))
                btnDeletePasswordByFingerPrint.setText("حذف با اثر انگشت");
            else btnDeletePasswordByFingerPrint.setText("بازگشت");

            btnDeletePasswordByFingerPrint.setOnClickListener(v -> {
                // The setting is checked again at click time, so the action follows the current
                // state even if it changed after the label was set.
                if (CheckFingerPrint.isFingerprintEnabled(getActivity())) {
                    FirebaseAnalytic.sendEvent("BtnDeletePassword_ByFingerPrint", getActivity());

                    createBiometricPrompt();
                    biometricPrompt.authenticate(promptInfo);
                } else dismiss();
            });


            cancelOperation.setOnClickListener(v -> dismiss());


            submitDeletePassword.setOnClickListener(v -> {
                // Input is converted from Persian to Latin digits before the comparison, so a
                // password typed in Persian numerals matches the stored one. The same converted
                // value is sent in the request.
                if (Utils.persianDigitsToEnglish(deletePassword_CurrentPassword.getText().toString()).equals(PasswordManager.getPassword(getActivity()))) {
                    FirebaseAnalytic.sendEvent("BtnDeletePassword", getActivity());
                    new DeletePasswordRepository().start(getActivity(), true, true, Utils.persianDigitsToEnglish(deletePassword_CurrentPassword.getText().toString()), SetPasswordAppDeleteBottomSheet.this);
                } else {
                    // Reached only on a mismatch. An empty field gets its own message, and any
                    // other wrong value gets the incorrect-password message.
                    if (deletePassword_CurrentPassword.getText().toString().equals("")) {
                        showFieldError("رمز عبور نمیتواند خالی باشد.", deletePassword_CurrentPassword, deletePassword_PasswordError);

                    } else {
                        showFieldError("رمز عبور وارد شده صحیح نمی باشد.", deletePassword_CurrentPassword, deletePassword_PasswordError);

                    }
                }
            });


        } catch (Exception ex) {
            // Any setup failure is reported and the sheet dismissed, but the inflated view is
            // still returned to the framework.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), ex);
            dismiss();
        }
        return view;
    }

    /**
     * Saves an empty password, sets the fingerprint flag to false, logs an event, shows a success
     * alert and dismisses the dialog. The context is cast to Activity, and any exception,
     * including a failed cast, ends the method silently and skips the remaining steps.
     */
    public void disableFingerPrint(Context _context) {
        try {
            PasswordManager.savePassword( _context, "");
            SharedPreferencesUtil.saveString(_context, "FingerPrintApp", "false");
            FirebaseAnalytic.sendEvent("FingerPrintApp_Deactive", _context);

            Alert.showMessage((Activity) _context, "عملیات با موفقیت انجام شد.");
            getDialog().dismiss();
            if (settingActivity != null)
                settingActivity .updatePasswordLabel();
        } catch (Exception ex) {
        }
    }


    public void createBiometricPrompt() {

        executor = ContextCompat.getMainExecutor(getActivity());

        biometricPrompt = new BiometricPrompt(getActivity(),
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode,
                                              @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Error code 11 opens SetFingerPrintBottomSheet; every other error only ends the
                // prompt, with nothing further done here.
                if(errorCode==11) SetFingerPrintBottomSheet.showSheet((AppCompatActivity) getActivity());

            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                // Sends the stored password rather than typed input, because the fingerprint match
                // takes the place of typing it.
                DeletePasswordRepository api = new DeletePasswordRepository();
                api.start(getActivity(), true, true, PasswordManager.getPassword(getActivity()), SetPasswordAppDeleteBottomSheet.this);

            }
        });
        // The negative button closes the prompt and leaves the user on this sheet to type the
        // password instead.
        promptInfo =
                new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("حذف رمز عبور")
                        .setSubtitle("برای حذف رمز، حسگر اثر انگشت را لمس کنید")
                        .setNegativeButtonText("حذف با رمز عبور")
                        .build();
    }
}
