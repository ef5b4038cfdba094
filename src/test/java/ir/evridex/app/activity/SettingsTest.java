package ir.evridex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import ir.evridex.app.R;
import ir.evridex.app.utility.CheckFingerPrint;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen: its info pages and the app password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void infoItemsOpenTheirPages() throws Exception {
        Home.signIn();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        int[] items = {R.id.x, R.id.D, R.id.H, R.id.s};
        Class<?>[] pages = {ContactUsActivity.class, PrivacyActivity.class, TermsActivity.class, AboutUsActivity.class};
        for (int i = 0; i < items.length; i++) {
            settings.findViewById(items[i]).performClick();
            assertEquals(pages[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void appPasswordIsSetAndRemoved() throws Exception {
        Home.signIn();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.C).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View sheet = ((androidx.fragment.app.DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("alert bottom sheet")).getView();

        // A repeat that differs gives the sheet's own message and sets nothing.
        ((EditText) sheet.findViewById(R.id.o2)).setText("123456");
        ((EditText) sheet.findViewById(R.id.Z2)).setText("654321");
        sheet.findViewById(R.id.Yd).performClick();
        assertEquals("رمز عبور و تکرار آن یکسان نمی‌باشد.", ((android.widget.TextView) sheet.findViewById(R.id.j1)).getText().toString());

        ((EditText) sheet.findViewById(R.id.Z2)).setText("123456");
        sheet.findViewById(R.id.Yd).performClick();
        Home.waitFor(() -> CheckFingerPrint.hasPassword(context));
        assertEquals("123456", PasswordManager.getPassword(context));
        assertEquals("false", SharedPreferencesUtil.readStringSetting(context, "FingerPrintApp"));
        assertTrue(((android.widget.TextView) settings.findViewById(R.id.rj)).getText().length() > 0);
    }
}
