package ir.evridex.app.views.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

/** The inquiries: each opened from the home menu, checked by the app, paid from the wallet, answered by the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class InquiryTest {

    /** Opens the screen that the home menu opens for a service, with the extras the menu gives it. */
    static AppCompatActivity open(int serviceId) throws Exception {
        Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        ModelMain item = ModelMain.deSerializeArray("[{\"Key\":1,\"Text\":\"inquiry\",\"Help\":\"\",\"Type\":\"item\","
                + "\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
        OnClickMainController.openInquiryByServiceId(home, item, serviceId);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        Class<? extends AppCompatActivity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Fragment sheet(AppCompatActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet");
    }

    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    @Test
    public void aShortOrEmptySayadIdIsRefusedBeforeAnyRequest() throws Exception {
        AppCompatActivity screen = open(122);
        screen.findViewById(R.id.dateView).performClick();
        assertEquals("شماره صیاد چک را وارد نمایید.", text(screen, R.id.titleView));
        type(screen, R.id.sayadCodeInput, "123456789012345");
        screen.findViewById(R.id.dateView).performClick();
        assertEquals("شماره صیاد چک می بایست 16 رقم باشد.", text(screen, R.id.titleView));
        Thread.sleep(300);
        assertNull(sheet(screen));
    }

    @Test
    public void anInvalidMobileOrNationalCodeGetsTheAppsMessages() throws Exception {
        AppCompatActivity screen = open(121);
        type(screen, R.id.inputNumber, "0812123456");
        type(screen, R.id.inputCode, "0012345678");
        screen.findViewById(R.id.labelFirst).performClick();
        assertEquals("شماره موبایل وارد شده صحیح نمی باشد.", text(screen, R.id.primaryText));
        assertEquals("کد ملی معتبر نمی باشد.", text(screen, R.id.secondaryText));
        type(screen, R.id.inputCode, "00123");
        screen.findViewById(R.id.labelFirst).performClick();
        assertEquals("کد ملی باید شامل 10 رقم باشد.", text(screen, R.id.secondaryText));
        Thread.sleep(300);
        assertNull(sheet(screen));
    }
}
