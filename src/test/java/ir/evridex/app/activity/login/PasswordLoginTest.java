/*
 * Robolectric tests of sign-in for an account that has a password. withPassword gives the
 * signed-in account a PIN through SettingActivity's sheet, logs out, and brings LoginActivity to
 * FragmentPasswordBeforVerify for that mobile. The tests then type PINs on the on-screen keys. The
 * right PIN leads to the SMS code step and tokens; a wrong one is used to test going back while
 * its rejection is shown.
 */
package ir.evridex.app.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import in.aabhasjindal.otptextview.OtpTextView;
import ir.evridex.app.R;
import ir.evridex.app.activity.SettingActivity;
import ir.evridex.app.activity.login.fragments.FragmentLoginSms;
import ir.evridex.app.activity.login.fragments.FragmentLoginVerify;
import ir.evridex.app.activity.login.fragments.FragmentPasswordBeforVerify;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** Sign-in of a user whose account has a password: PIN first, then the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    /**
     * Keypad button ids indexed by digit, so KEYS[digit - '0'] finds a key: for '2', '2' - '0' is
     * 2 and the key is Od.
     */
    private static final int[] KEYS = {R.id.Md, R.id.Nd, R.id.Od, R.id.Pd, R.id.Qd, R.id.Rd, R.id.Sd, R.id.Td, R.id.Ud, R.id.Vd};

    /** The account gets a password from the settings; signed out, its mobile then asks for it. */
    public static LoginActivity withPassword(Context context, String pin) throws Exception {
        // No app password of an earlier test is on this device (the app's store outlives a test).
        PasswordManager.savePassword(context, "");
        // Setting C opens a sheet where o2 and Z2 take the same PIN and Yd submits it; the method
        // waits until the sheet is gone before going on.
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.C).performClick();
        Home.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("alert bottom sheet") != null);
        View sheet = ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("alert bottom sheet")).getView();
        ((EditText) sheet.findViewById(R.id.o2)).setText(pin);
        ((EditText) sheet.findViewById(R.id.Z2)).setText(pin);
        sheet.findViewById(R.id.Yd).performClick();
        Home.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("alert bottom sheet") == null);
        // The mobile is read before logging out so that the login screen is given the same
        // account's number.
        String mobile = SharedPreferencesUtil.readStringSetting(context, "mobile");
        CheckLogin.logout(context);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_password_fragment)).setText(mobile);
        login.findViewById(R.id.btn_recover_pass_fragment).performClick();
        Home.waitFor(() -> LoginTest.screen(login) instanceof FragmentPasswordBeforVerify);
        return login;
    }

    @Test
    public void signInByPassword() throws Exception {
        Context context = Home.signIn();
        String mobile = SharedPreferencesUtil.readStringSetting(context, "mobile");
        LoginActivity login = withPassword(context, "246810");
        // Each PIN digit is pressed on its key. The right PIN leads to the SMS code step, and
        // StubServer's code for the mobile then yields both tokens.
        for (char digit : "246810".toCharArray()) login.findViewById(KEYS[digit - '0']).performClick();
        Home.waitFor(() -> LoginTest.screen(login) instanceof FragmentLoginVerify);
        ((OtpTextView) login.findViewById(R.id.otpTextView)).setOTP(StubServer.smsCode(mobile));
        Home.waitFor(() -> SharedPreferencesUtil.readStringSetting(context, "accessToken") != null);
        assertNotNull(SharedPreferencesUtil.readStringSetting(context, "refreshToken"));
        assertEquals(mobile, SharedPreferencesUtil.readStringSetting(context, "mobile"));
    }

    @Test
    public void goingBackWhileAWrongPinShakesLeavesTheLoginStanding() throws Exception {
        LoginActivity login = withPassword(Home.signIn(), "246810");
        for (char digit : "111111".toCharArray()) login.findViewById(KEYS[digit - '0']).performClick();
        // One task at a time (waitFor would run the shake to its end): the user goes back while
        // the rejected PIN's dots are still tinted, before they are cleared.
        TextView dot = login.findViewById(R.id.Da);
        // Runs at most 500 single tasks with 10 ms pauses, about five seconds, until the dot Da
        // shows color k; the assert after the loop fails if it never does.
        for (int i = 0; i < 500 && dot.getCurrentTextColor() != login.getColor(R.color.k); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(10);
        }
        assertEquals(login.getColor(R.color.k), dot.getCurrentTextColor());
        // Going back while the dots are tinted and then letting 600 ms of queued work run must
        // land on FragmentLoginSms, with the login still open.
        login.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(LoginTest.screen(login) instanceof FragmentLoginSms);
    }
}
