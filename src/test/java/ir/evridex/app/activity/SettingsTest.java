/*
 * Exercises the settings screen. Every test signs in, builds SettingActivity and clicks its rows,
 * then acts on the bottom sheet that a row opens, which the sheet helper finds by the fragment tag
 * "alert bottom sheet". Results are checked in the app's preference store, through PasswordManager
 * and CheckFingerPrint, in toasts and in the labels on the screen. Because sheets appear through
 * the fragment manager, sheet idles the main looper before each lookup. Steps whose outcome is not
 * set synchronously by the click are awaited with Home.waitFor.
 */
package ir.evridex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.warkiz.widget.IndicatorSeekBar;

import androidx.test.core.app.ApplicationProvider;

import ir.evridex.app.R;
import ir.evridex.app.utility.CheckFingerPrint;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SettingAlert.Volume;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings screen: its info pages, the app password, units and alarm sound, invitation codes and comments. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Application context used to read back what the screen stored and to check the password
     * state.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void rowsShowTheirLabelsAndInfoItemsOpenTheirPages() throws Exception {
        Home.signIn();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        // Each row's second child holds its label. Collecting the labels in a set and removing the
        // empty string makes the sizes match only if every row has a non-empty label and no two
        // labels are equal: these 17 rows need 17 distinct labels.
        int[] rows = {R.id.A, R.id.C, R.id.y, R.id.t, R.id.v, R.id.u, R.id.S1, R.id.w, R.id.B, R.id.E, R.id.F, R.id.z, R.id.G, R.id.x, R.id.D, R.id.H, R.id.s};
        Set<String> labels = new HashSet<>();
        for (int row : rows) {
            labels.add(((TextView) ((ViewGroup) settings.findViewById(row)).getChildAt(1)).getText().toString());
        }
        labels.remove("");
        assertEquals(rows.length, labels.size());

        // A finger on a row's label taps the row; the privacy and terms pages show their texts.
        int[] items = {R.id.x, R.id.D, R.id.H, R.id.s};
        // pages and texts run in parallel with items. Index 1, privacy, must show text in nine
        // views; index 2, terms, in one; contact and about are checked only by the class they
        // start.
        Class<?>[] pages = {ContactUsActivity.class, PrivacyActivity.class, TermsActivity.class, AboutUsActivity.class};
        int[][] texts = {{}, {R.id.bk, R.id.ck, R.id.dk, R.id.ek, R.id.fk, R.id.gk, R.id.hk, R.id.ik, R.id.jk}, {R.id.bk}, {}};
        for (int i = 0; i < items.length; i++) {
            View row = settings.findViewById(items[i]), label = ((ViewGroup) row).getChildAt(1);
            // The touch point is the label's centre in the parent's coordinates: row offset plus
            // label offset plus half the label's size. The touch therefore lands on the label and
            // must still reach the row's click.
            float x = row.getX() + label.getX() + label.getWidth() / 2f, y = row.getY() + label.getY() + label.getHeight() / 2f;
            // A down and an up at the same point, dispatched to the row's parent, make a tap
            // through normal touch routing rather than through performClick.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            }
            // Runs the posted click before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(pages[i].getName(), started.getComponent().getClassName());
            Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class), started).setup().get();
            for (int text : texts[i]) {
                assertTrue(((TextView) page.findViewById(text)).getText().length() > 0);
            }
        }
    }

    @Test
    public void appPasswordIsSetChangedAndRemoved() throws Exception {
        Home.signIn();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        // C opens the password sheet; the looper is idled so the fragment is attached before its
        // view is looked up.
        settings.findViewById(R.id.C).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View sheet = ((androidx.fragment.app.DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("alert bottom sheet")).getView();

        // A repeat that differs gives the sheet's own message and sets nothing.
        ((EditText) sheet.findViewById(R.id.o2)).setText("123456");
        ((EditText) sheet.findViewById(R.id.Z2)).setText("654321");
        // Yd confirms; with o2 and Z2 differing, the sheet shows its message in j1.
        sheet.findViewById(R.id.Yd).performClick();
        assertEquals("رمز عبور و تکرار آن یکسان نمی‌باشد.", ((android.widget.TextView) sheet.findViewById(R.id.j1)).getText().toString());

        ((EditText) sheet.findViewById(R.id.Z2)).setText("123456");
        sheet.findViewById(R.id.Yd).performClick();
        Home.waitFor(() -> CheckFingerPrint.hasPassword(context));
        assertEquals("123456", PasswordManager.getPassword(context));
        assertEquals("false", SharedPreferencesUtil.readStringSetting(context, "FingerPrintApp"));
        assertTrue(((android.widget.TextView) settings.findViewById(R.id.rj)).getText().length() > 0);

        // Changed with the current one, at the stand-in too.
        settings.findViewById(R.id.C).performClick();
        // With a password set, the sheet offers g8 to change it: r2 takes the current password,
        // and o2 and Z2 take the new one twice.
        sheet(settings).findViewById(R.id.g8).performClick();
        ((EditText) sheet(settings).findViewById(R.id.r2)).setText("123456");
        ((EditText) sheet(settings).findViewById(R.id.o2)).setText("654321");
        ((EditText) sheet(settings).findViewById(R.id.Z2)).setText("654321");
        sheet(settings).findViewById(R.id.Yd).performClick();
        Home.waitFor(() -> "654321".equals(PasswordManager.getPassword(context)));

        // Removed: a wrong current password is refused first.
        Home.waitFor(() -> sheet(settings) == null);
        settings.findViewById(R.id.C).performClick();
        // E7 switches the sheet to removal; x2 takes the current password and Z0 shows the
        // refusal.
        sheet(settings).findViewById(R.id.E7).performClick();
        ((EditText) sheet(settings).findViewById(R.id.x2)).setText("123456");
        sheet(settings).findViewById(R.id.Yd).performClick();
        assertEquals("رمز عبور وارد شده صحیح نمی باشد.", ((TextView) sheet(settings).findViewById(R.id.Z0)).getText().toString());
        ((EditText) sheet(settings).findViewById(R.id.x2)).setText("654321");
        sheet(settings).findViewById(R.id.Yd).performClick();
        Home.waitFor(() -> !CheckFingerPrint.hasPassword(context));
    }

    @Test
    public void theCurrentPasswordMayBeTypedInPersianDigits() throws Exception {
        Home.signIn();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.C).performClick();
        ((EditText) sheet(settings).findViewById(R.id.o2)).setText("123456");
        ((EditText) sheet(settings).findViewById(R.id.Z2)).setText("123456");
        sheet(settings).findViewById(R.id.Yd).performClick();
        Home.waitFor(() -> CheckFingerPrint.hasPassword(context));

        // A Persian keyboard types the same password in Persian digits.
        settings.findViewById(R.id.C).performClick();
        sheet(settings).findViewById(R.id.E7).performClick();
        ((EditText) sheet(settings).findViewById(R.id.x2)).setText("۱۲۳۴۵۶");
        // Removal must succeed with the Persian-digit form of 123456, the password set just above.
        sheet(settings).findViewById(R.id.Yd).performClick();
        Home.waitFor(() -> !CheckFingerPrint.hasPassword(context));
    }

    private static View sheet(SettingActivity settings) {
        // Idles the main looper so that a sheet just shown or dismissed is reflected in the
        // fragment manager. It then returns the sheet's view, or null when no sheet with the tag
        // exists; the removal step waits on that null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("alert bottom sheet");
        return sheet == null ? null : sheet.getView();
    }

    @Test
    public void currencyVibrationAndVolumeAreKept() throws Exception {
        Home.signIn();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        // y opens the unit sheet. S2 must select Rial and G3 Toman, each checked both in the store
        // and in the bj label.
        settings.findViewById(R.id.y).performClick();
        sheet(settings).findViewById(R.id.S2).performClick();
        assertEquals("Rial", SharedPreferencesUtil.readStringSetting(context, "Currency"));
        assertTrue(((TextView) settings.findViewById(R.id.bj)).getText().toString().contains("ریال"));
        settings.findViewById(R.id.y).performClick();
        sheet(settings).findViewById(R.id.G3).performClick();
        assertEquals("Toman", SharedPreferencesUtil.readStringSetting(context, "Currency"));
        assertTrue(((TextView) settings.findViewById(R.id.bj)).getText().toString().contains("تومان"));
        // The app's store outlives a test: the unit is left unset, as it was.
        SharedPreferencesUtil.saveString(context, "Currency", null);

        // Reads switch lh before the click, so the test holds whether vibration started on or off;
        // clicking row u must store the opposite value.
        boolean vibrating = ((CompoundButton) settings.findViewById(R.id.lh)).isChecked();
        settings.findViewById(R.id.u).performClick();
        assertEquals(!vibrating, SharedPreferencesUtil.readBooleanSetting(context, "VibrationAlert"));

        // The volume is kept only when confirmed.
        settings.findViewById(R.id.v).performClick();
        ((IndicatorSeekBar) sheet(settings).findViewById(R.id.Ag)).setProgress(8);
        // Z4 confirms the progress of 8 set on Ag, and Volume reads the stored value back.
        sheet(settings).findViewById(R.id.Z4).performClick();
        assertEquals(8, new Volume(context).getVolumeSetting());
    }

    @Test
    public void invitationCodeAndCommentReachTheServer() throws Exception {
        // The first sign-in's referral code is read; the settings screen is built only after a
        // second sign-in, and that screen enters the code.
        Context context = Home.signIn();
        String otherUsersCode = SharedPreferencesUtil.readStringSetting(context, "myReferralCode");
        Home.signIn();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.F).performClick();
        ((EditText) sheet(settings).findViewById(R.id.Sf)).setText("R0");
        // R0 is refused with a toast, and the sheet stays open so that the valid code can be typed
        // into it.
        sheet(settings).findViewById(R.id.Yd).performClick();
        Home.waitFor(() -> "کد دعوت نامعتبر است".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sheet(settings).findViewById(R.id.Sf)).setText(otherUsersCode);
        sheet(settings).findViewById(R.id.Yd).performClick();
        // The accepted code is stored as RegisteredReferralCode; the sheet is then dismissed by
        // hand before the comment row is opened.
        Home.waitFor(() -> otherUsersCode.equals(SharedPreferencesUtil.readStringSetting(context, "RegisteredReferralCode")));
        ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("alert bottom sheet")).dismiss();

        // G opens the comment sheet. Z4 first sends with only w0 filled, which fails with the
        // message in q1; u3 is given text only afterwards.
        settings.findViewById(R.id.G).performClick();
        ((EditText) sheet(settings).findViewById(R.id.w0)).setText("user@example.com");
        sheet(settings).findViewById(R.id.Z4).performClick();
        assertEquals("متن پیام نمی تواند خالی باشد.", ((TextView) sheet(settings).findViewById(R.id.q1)).getText().toString());
        ((EditText) sheet(settings).findViewById(R.id.u3)).setText("A good app");
        sheet(settings).findViewById(R.id.Z4).performClick();
        Home.waitFor(() -> "پیام شما ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
    }
}
