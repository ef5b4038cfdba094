/*
 * Checks the local PIN lock that guards the app. Each test starts signed in with PasswordCounter,
 * the stored count of wrong entries, reset to 0, because the app's store outlives a test. type()
 * presses the keypad buttons for each digit, then advances the main looper 700 ms so any pending
 * clear of a wrong entry has run. The tests cover the splash routing to the lock screen and the
 * right PIN opening home, five wrong PINs locking the screen, and a counter already above the
 * limit still refusing the right PIN.
 */
package ir.evridex.app.views.passwoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import ir.evridex.app.R;
import ir.evridex.app.StartProgram;
import ir.evridex.app.activity.SplashActivity;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.passwoard.passwordLocal.PasswordActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app lock: the start routes to the lock screen, which opens on the right PIN only. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Keypad button ids in digit order, so KEYS[d] is the button for digit d.
     */
    private static final int[] KEYS = {R.id.Md, R.id.Nd, R.id.Od, R.id.Pd, R.id.Qd, R.id.Rd, R.id.Sd, R.id.Td, R.id.Ud, R.id.Vd};

    @Before
    public void signedIn() throws Exception {
        Home.signIn();
        // The counter is kept in the app's store, which outlives a test.
        SharedPreferencesUtil.saveInteger(context, "PasswordCounter", 0);
    }

    private static void type(Activity activity, String pin) {
        // digit - '0' turns the character into its index, for example '3' gives 3 and the button
        // R.id.Pd.
        for (char digit : pin.toCharArray()) activity.findViewById(KEYS[digit - '0']).performClick();
        // A wrong entry is cleared 600 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @Test
    public void startOpensLockScreenAndRightPinOpensHome() throws Exception {
        // The stored PIN plus the "FingerPrintApp" flag set to "true" are what this test needs for
        // the start to land on the lock screen.
        PasswordManager.savePassword(context, "123456");
        SharedPreferencesUtil.saveString(context, "FingerPrintApp", "true");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Follows the screens the splash starts, with 3000 passed as follow's limit, and returns
        // where the start ends up.
        Activity lock = StartProgram.follow(splash, 3000);
        assertTrue(lock instanceof PasswordActivity);

        type(lock, "123456");
        // The right PIN starts MainActivity from the lock screen.
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fiveWrongPinsLockTheScreen() {
        PasswordManager.savePassword(context, "1234");
        PasswordActivity lock = Robolectric.setupActivity(PasswordActivity.class);
        for (int i = 0; i < 5; i++) type(lock, "9999");
        // Each of the five wrong entries raised the stored counter by one.
        assertEquals(5, (int) SharedPreferencesUtil.readIntegerSetting(context, "PasswordCounter"));
        // The lock-out message appears in the bottom sheet fragment tagged "alert bottom sheet".
        DialogFragment alert = (DialogFragment) ((AppCompatActivity) lock).getSupportFragmentManager().findFragmentByTag("alert bottom sheet");
        assertTrue(((TextView) alert.getView().findViewById(R.id.K7)).getText().toString().contains("مسدود"));

        // Locked out: even the right PIN no longer opens the app.
        type(lock, "1234");
        // No screen was started, so the lock-out holds even for the right PIN.
        assertNull(shadowOf(lock).getNextStartedActivity());
    }

    @Test
    public void counterAboveTheLimitStillLocks() {
        PasswordManager.savePassword(context, "1234");
        // Counted under a higher limit than today's default of 5.
        SharedPreferencesUtil.saveInteger(context, "PasswordCounter", 6);
        PasswordActivity lock = Robolectric.setupActivity(PasswordActivity.class);
        type(lock, "1234");
        assertNull(shadowOf(lock).getNextStartedActivity());
    }
}
