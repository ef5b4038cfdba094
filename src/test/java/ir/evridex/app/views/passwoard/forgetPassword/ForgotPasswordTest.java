/*
 * Walks the forgotten-password flow from the sign-in screen to a new password that signs in. The
 * sign-in link opens a bottom sheet that checks the typed number against the account's stored
 * mobile. The right number starts the SMS-code screen, whose code comes from StubServer.smsCode,
 * and a valid code starts ChangePasswordActivity. There a mismatched repeat is refused, while a
 * matching one starts the splash. A second test clears the code field's listener and submits the
 * code with the button. started() checks both the screen and the application for the next launch,
 * and the waits poll it until some screen has been started.
 */
package ir.evridex.app.views.passwoard.forgetPassword;

import static ir.evridex.app.views.main.Home.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import in.aabhasjindal.otptextview.OtpTextView;
import ir.evridex.app.R;
import ir.evridex.app.activity.SplashActivity;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.activity.login.LoginTest;
import ir.evridex.app.activity.login.PasswordLoginTest;
import ir.evridex.app.activity.login.fragments.FragmentLoginVerify;
import ir.evridex.app.activity.login.fragments.FragmentPasswordBeforVerify;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.passwoard.verifyForgetPassword.ForgetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A forgotten password is reset by the SMS code, and the new one then signs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /**
     * Keypad button ids in digit order, indexed by digit - '0'.
     */
    private static final int[] KEYS = {R.id.Md, R.id.Nd, R.id.Od, R.id.Pd, R.id.Qd, R.id.Rd, R.id.Sd, R.id.Td, R.id.Ud, R.id.Vd};

    /** The next screen a screen asked for, directly or through the application context. */
    private static Intent started(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // A screen that starts its next one through the application context leaves nothing on its
        // own shadow, so the application is checked second.
        return intent != null ? intent : shadowOf(screen.getApplication()).getNextStartedActivity();
    }

    /** The forgot-password sheet that the sign-in screen's link opens. */
    private static DialogFragment forgotSheet(LoginActivity login) {
        // R.id.d9 is the forgot-password link on the sign-in screen.
        login.findViewById(R.id.d9).performClick();
        // Idling the main looper commits the sheet's fragment transaction, so the tag lookup below
        // finds it.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("alert bottom sheet");
    }

    /** Sends the account's number on the sheet and opens the SMS-code screen that follows. */
    private static ForgetPasswordActivity codeScreen(LoginActivity login, DialogFragment sheet, String mobile) throws Exception {
        ((EditText) sheet.getView().findViewById(R.id.c2)).setText(mobile);
        // R.id.D1 submits the number; the wait polls started() because the next screen is launched
        // asynchronously.
        sheet.getView().findViewById(R.id.D1).performClick();
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the found intent for the build on the next
        // line.
        waitFor(() -> (next[0] = started(login)) != null);
        return Robolectric.buildActivity(ForgetPasswordActivity.class, next[0]).setup().get();
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        Context context = Home.signIn();
        // The account's own mobile, stored at sign-in, is the number the sheet accepts.
        String mobile = SharedPreferencesUtil.readStringSetting(context, "mobile");
        // Sets the account's password to "135791" and returns a sign-in screen for it.
        LoginActivity login = PasswordLoginTest.withPassword(context, "135791");

        DialogFragment sheet = forgotSheet(login);
        // Another number than the account's is refused on the sheet.
        ((EditText) sheet.getView().findViewById(R.id.c2)).setText("09350000000");
        sheet.getView().findViewById(R.id.D1).performClick();
        // The mismatch message appears in the sheet's R.id.T0 and no screen is started.
        assertEquals("شماره وارد شده با حساب کاربری شما تطابق ندارد.", ((TextView) sheet.getView().findViewById(R.id.T0)).getText().toString());

        ForgetPasswordActivity verify = codeScreen(login, sheet, mobile);
        Intent[] next = new Intent[1];
        ((OtpTextView) verify.findViewById(R.id.ce)).setOTP(StubServer.smsCode(mobile));
        waitFor(() -> (next[0] = started(verify)) != null);
        assertEquals(ChangePasswordActivity.class.getName(), next[0].getComponent().getClassName());

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next[0]).setup().get();
        change.binding.e.setText("0012345679");
        // f and g differ in their last digit, so the submit below must refuse them with the
        // mismatch message in d.
        change.binding.f.setText("864200");
        change.binding.g.setText("864201");
        change.binding.k.performClick();
        assertEquals("رمز عبور و تکرار آن یکسان نمی باشند.", change.binding.d.getText().toString());
        // With f and g now equal, the same submit goes through.
        change.binding.g.setText("864200");
        change.binding.k.performClick();
        waitFor(() -> (next[0] = started(change)) != null);
        // A successful change restarts the app at the splash.
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());

        // The new password now opens the SMS step.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.edt_password_fragment)).setText(mobile);
        // The mobile typed on the fresh sign-in screen leads to the password step.
        again.findViewById(R.id.btn_recover_pass_fragment).performClick();
        waitFor(() -> LoginTest.screen(again) instanceof FragmentPasswordBeforVerify);
        // Types the new password on the keypad; reaching the verify fragment shows it was
        // accepted.
        for (char digit : "864200".toCharArray()) again.findViewById(KEYS[digit - '0']).performClick();
        waitFor(() -> LoginTest.screen(again) instanceof FragmentLoginVerify);
    }

    @Test
    public void submitButtonChecksTheResetCode() throws Exception {
        Context context = Home.signIn();
        String mobile = SharedPreferencesUtil.readStringSetting(context, "mobile");
        LoginActivity login = PasswordLoginTest.withPassword(context, "135791");
        ForgetPasswordActivity verify = codeScreen(login, forgotSheet(login), mobile);
        Intent[] next = new Intent[1];
        // Typed without the auto-check, then sent by the submit button.
        OtpTextView otp = verify.findViewById(R.id.ce);
        // Dropping the listener stops the auto-check, so only the submit button below can send the
        // code.
        otp.setOtpListener(null);
        otp.setOTP(StubServer.smsCode(mobile));
        // R.id.Z4 is the submit button, which checks the typed code on its own.
        verify.findViewById(R.id.Z4).performClick();
        waitFor(() -> (next[0] = started(verify)) != null);
        assertEquals(ChangePasswordActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
