/*
 * Handles the forgotten-password flow from a bottom sheet. It shows an HTML message, taken from a
 * saved override when one exists, and asks the user to re-enter the account's mobile number. The
 * number must pass an empty check, a format check and an exact match with phoneNumber before SMS
 * retrieval starts and a code request is sent through the repositories. The reset button rebuilds
 * the sync state. Only when there is nothing to sync does it wipe the saved password settings, log
 * out and open the login screen; otherwise it opens the sync confirmation sheet. phoneNumber is
 * set only by openSheet.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.api.NewVersion.Repositoryes.SendMobileCodeForgetPassRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Validation;

import java.util.Objects;

public class ForgetPasswordBottomSheet extends BaseBottomSheet {
    View rootView;
    TextView closeButton;
    TextView submitButton;
    TextView resetButton;
    EditText passInput;
    TextView messageText;
    TextView passwordErrorText;

    /**
     * The input is compared against this number with String.equals, so any difference in
     * formatting counts as a mismatch, and a null value makes every attempt fail the match check.
     */
    String phoneNumber;

    /**
     * Starts the Play services SMS Retriever. The submit handler calls it before the code request
     * goes out, so listening has already begun when the SMS can arrive.
     */
    private void startSmsRetriever() {
        SmsRetriever.getClient(getActivity()).startSmsRetriever();
    }

    public static void openSheet(AppCompatActivity appCompatActivity, String phonNumber) {
        var sheet = new ForgetPasswordBottomSheet();
        sheet.phoneNumber = phonNumber;
        sheet.show(appCompatActivity.getSupportFragmentManager(),
                "alert bottom sheet");
    }


    private void findViews() {
        closeButton = rootView.findViewById(R.id.O6);
        submitButton = rootView.findViewById(R.id.D1);
        resetButton = rootView.findViewById(R.id.v1);
        passInput = rootView.findViewById(R.id.c2);
        passwordErrorText = rootView.findViewById(R.id.T0);
        messageText = rootView.findViewById(R.id.ad);
    }

    private void setListeners() {
        var sheet = this;

        closeButton.setOnClickListener(v -> sheet.dismiss());

        submitButton.setOnClickListener(v -> {
            // The checks run in the order empty, format, match. Each failure shows its message
            // under the field and stops the handler.
            if (sheet.passInput.getText().toString().equals("")) {
                sheet.passwordErrorText.setText("شماره موبایل نمی‌تواند خالی باشد.");
                this.showError("شماره موبایل نمی‌تواند خالی باشد.", sheet.passInput, sheet.passwordErrorText);
                return;
            }

            if (!Validation.isValidMobile(sheet.passInput.getText().toString())) {
                this.showError("شماره وارد شده صحیح نمی‌باشد.", sheet.passInput, sheet.passwordErrorText);
                return;
            }

            if (!sheet.passInput.getText().toString().equals(phoneNumber)) {
                this.showError("شماره وارد شده با حساب کاربری شما تطابق ندارد.", sheet.passInput, sheet.passwordErrorText);
                return;
            }

            startSmsRetriever();
            SendMobileCodeForgetPassRepository repo = new SendMobileCodeForgetPassRepository();
            // The request uses the stored phoneNumber, which equals the input once the match check
            // above has passed.
            repo.start(getActivity(), null, sheet.phoneNumber, true, true, true);
            TimeStampRepository timestamp = new TimeStampRepository();
            // The timestamp repository is handed the code repository together with that
            // repository's showLoading and showError values.
            timestamp.initWithForgetPassSendCode(getActivity(), repo.showLoading, repo.showError, repo);
        });

        resetButton.setOnClickListener(v -> {
            var syncAll = new SyncAll(getActivity());
            syncAll.reinitialize();
            // Local login state is cleared only when the sync payload is the literal "empty"; any
            // other payload leads to the confirmation sheet instead.
            if (syncAll.buildSyncPayload().equals("empty")) {
                // Empties the saved password, resets PasswordCounter to 0 and turns the
                // FingerPrintApp flag off, logging that deactivation as an analytics event before
                // logout.
                PasswordManager.savePassword(getActivity(), "");
                SharedPreferencesUtil.saveInteger(getActivity(), "PasswordCounter", 0);
                SharedPreferencesUtil.saveString(getActivity(), "FingerPrintApp", "false");
                FirebaseAnalytic.sendEvent("FingerPrintApp_Deactive", getActivity());
                CheckLogin.logout(getActivity());
                startActivity(new Intent(getActivity(), LoginActivity.class));
                ActivityAmination.animateTransition(getActivity());
            } else {
                ConfirmationSyncDataBottomSheet.showSyncSheet((AppCompatActivity) getActivity(), "true", "5");
            }
        });
    }

    /**
     * Marks the field with the error background and shows the message text; nothing in this method
     * hides it again.
     */
    private void showError(String message, EditText editText, TextView textView) {
        editText.setBackgroundResource(R.drawable.u0);
        textView.setText(message);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * A saved ForgetPasswordMessage, when non-null, takes precedence over the built-in HTML, which
     * serves only as the fallback.
     */
    private String getMessageHtml() {

        String savedMessage = SharedPreferencesUtil.readStringSetting(getActivity(), "ForgetPasswordMessage");

        String message = "<div>\n" +
                "                    <span>کاربر گرامی، </span> \n" +
                "                    <span>برای حفظ امنیت حساب شما و جلوگیری از هرگونه سوءاستفاده، احراز هویت جهت بازیابی رمز عبور ضروری است.</span><br>\n" +
                "                    <span>با احراز هویت:</span><br>\n" +
                "                    <p>\n" +
                "                            <span>_ امنیت حساب شما به طور قابل توجهی افزایش می‌یابد.</span><br>\n" +
                "                            <span>_ از هرگونه سودجویی از حساب کاربری و اطلاعات شما جلوگیری می‌شود.</span><br>\n" +
                "                            <span>_ بدون هیچ محدودیتی می‌توانید از تمامی امکانات برنامه نمونه استفاده کنید.</span><br>\n" +
                "                    </p>\n" +
                "                    <p>\n" +
                "                        <span>جهت احراز هویت کافی است از طریق درگاه بانکی، کیف پول خود را تنها با پرداخت مبلغ 10 هزار تومان شارژ نمایید.</span><br>\n" +
                "                    </p>\n" +
                "                </div>";

        if (savedMessage != null) return savedMessage;
        return message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.S1,
                container, false);
        try {

            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);
            findViews();
            // Android N and later take the FROM_HTML_MODE_COMPACT flag; older versions use the
            // one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                messageText.setText(Html.fromHtml(getMessageHtml(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                messageText.setText(Html.fromHtml(getMessageHtml()));
            }
            AnimationViews.attachErrorWatcher(passInput, false, passwordErrorText);

            setListeners();

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            dismiss();
        }

        return rootView;
    }
}
