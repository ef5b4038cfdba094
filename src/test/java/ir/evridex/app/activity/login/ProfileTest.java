/*
 * Robolectric tests of the profile step inside LoginActivity for a signed-in user. The main test
 * clears firstName so the login screen opens FragmentProfile. It then drives the profile through
 * its validation, the gender and birth-date pickers, two saves read back from the stored settings,
 * and the logout sheet. The rotation test checks the logout sheet after the activity is recreated.
 * sheet finds the one fragment tagged alert bottom sheet, so a sheet must be dismissed before the
 * next one is looked up.
 */
package ir.evridex.app.activity.login;

import static ir.evridex.app.activity.login.LoginTest.alertText;
import static ir.evridex.app.activity.login.LoginTest.screen;
import static ir.evridex.app.views.main.Home.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.fragments.FragmentProfile;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.database.Stores;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The profile, as the login screen opens it for a user whose mobile is known: edit, save, log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static DialogFragment sheet(LoginActivity login) {
        return (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("alert bottom sheet");
    }

    @Test
    public void editAndSaveTheProfileThenLogOut() throws Exception {
        // This test's own stores: nothing of an earlier test waits to be synced, which would hold the logout.
        Stores.reopen(ApplicationProvider.getApplicationContext());
        Context context = Home.signIn();
        // With no first name stored, LoginActivity opens the profile, as the assert below checks.
        SharedPreferencesUtil.saveString(context, "firstName", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(login) instanceof FragmentProfile);

        // An empty name gives the app's own message, and nothing is sent.
        login.findViewById(R.id.Z4).performClick();
        waitFor(() -> alertText(login) != null);
        assertTrue(alertText(login).contains("نام نمی تواند خالی باشد"));
        assertNull(SharedPreferencesUtil.readStringSetting(context, "firstName"));
        // The message sheet is dismissed and the looper idled so that the next sheet(login) call
        // finds the gender sheet, not this one.
        sheet(login).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) login.findViewById(R.id.j2)).setText("Ali");
        ((EditText) login.findViewById(R.id.w1)).setText("Rezaei");
        // j9 opens a sheet whose male_button sets j9's text and, once saved, a stored gender of 1.
        login.findViewById(R.id.j9).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet(login).getView().findViewById(R.id.male_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("مرد", ((TextView) login.findViewById(R.id.j9)).getText().toString());
        // A birth date left unpicked shows its row's name, stays unchosen and is saved unset.
        TextView birthDateRow = login.findViewById(R.id.q);
        assertEquals("", birthDateRow.getText().toString());
        assertEquals("تاریخ تولد", birthDateRow.getHint().toString());
        assertEquals("انتخاب", ((TextView) login.findViewById(R.id.h8)).getText().toString());
        login.findViewById(R.id.Z4).performClick();
        waitFor(() -> "Ali".equals(SharedPreferencesUtil.readStringSetting(context, "firstName")));
        assertNull(SharedPreferencesUtil.readStringSetting(context, "birthDate"));
        assertEquals("", birthDateRow.getText().toString());

        // The birth date comes from the Persian date picker, which opens 18 years back.
        login.findViewById(R.id.q).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String birthDate = ((TextView) login.findViewById(R.id.q)).getText().toString();
        assertTrue(birthDate, birthDate.matches("1[34]\\d\\d/\\d+/\\d+"));

        // Saved at the stand-in, whose answer the app stores.
        login.findViewById(R.id.Z4).performClick();
        // The second save is checked through the stored birthDate, equal to the row's text,
        // together with the last name and gender from the earlier steps.
        waitFor(() -> birthDate.equals(SharedPreferencesUtil.readStringSetting(context, "birthDate")));
        assertEquals("Rezaei", SharedPreferencesUtil.readStringSetting(context, "lastName"));
        assertEquals(1, (int) SharedPreferencesUtil.readIntegerSetting(context, "gender"));

        // Log out: with nothing left to sync, the user is signed out and the login opens.
        login.findViewById(R.id.Q8).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet(login).getView().findViewById(R.id.yes_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!CheckLogin.isLoggedIn(context));
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the logout sheet and then recreates the activity. If the sheet comes back with a view,
     * its yes button is pressed; either way no sheet may remain afterwards.
     */
    @Test
    public void aLogoutSheetOpenAtARotationClosesInsteadOfCrashingOnYes() throws Exception {
        Home.signIn();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.Q8).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity rotated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (sheet(rotated) != null && sheet(rotated).getView() != null)
            sheet(rotated).getView().findViewById(R.id.yes_button).performClick();
        assertNull(sheet(rotated));
    }
}
