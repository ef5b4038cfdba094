/*
 * Robolectric test of InquiryMinusScoreCertificateActivity's validation. After Home.signIn, the
 * screen is opened with the Price and Text extras and an empty Description. P gets a 5-digit value
 * and k2 a 10-digit value, the phone field is left empty, and Z4 is clicked once.
 */
package ir.evridex.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.views.main.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The negative-points form: each field is checked on its own, with the app's message for each. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class VehicleFormsTest {

    @Test
    public void eachInvalidFieldGetsItsMessage() throws Exception {
        Context context = Home.signIn();
        Intent intent = new Intent(context, InquiryMinusScoreCertificateActivity.class)
                .putExtra("Price", "20000").putExtra("Text", "نمره منفی").putExtra("Description", "");
        InquiryMinusScoreCertificateActivity screen = Robolectric.buildActivity(InquiryMinusScoreCertificateActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.P)).setText("12345");
        ((EditText) screen.findViewById(R.id.k2)).setText("1234567890");
        // A single click must fill all three error views T0, E0 and V0, so validation goes on past
        // the first bad field instead of stopping there.
        screen.findViewById(R.id.Z4).performClick();
        assertEquals("شماره تلفن نمی‌تواند خالی باشد.", ((TextView) screen.findViewById(R.id.T0)).getText().toString());
        assertEquals("شماره گواهینامه وارد شده صحیح نمی باشد.", ((TextView) screen.findViewById(R.id.E0)).getText().toString());
        assertEquals("کد ملی معتبر نمی باشد", ((TextView) screen.findViewById(R.id.V0)).getText().toString());
    }
}
