/*
 * Opens SelectMobileNumberActivity directly with the extras for a first number, then presses its
 * confirm button twice. The four-digit 0912 leaves the activity open with the message in
 * errorText. An eleven-digit number finishes it with a result intent carrying the number and a
 * non-empty operator.
 */
package ir.evridex.app.views.internetCharge.selectMobileNumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import ir.evridex.app.views.main.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The top-up's number: an invalid one gets the app's message, a valid one goes back with its operator. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class MobileNumberTest {

    @Test
    public void invalidNumberIsRefusedValidOneReturnsWithOperator() throws Exception {
        Context context = Home.signIn();
        // As the charge tab opens it for a first number.
        Intent intent = new Intent(context, SelectMobileNumberActivity.class)
                .putExtra("listMobile", (String) null).putExtra("mobile", "").putExtra("operator", "");
        SelectMobileNumberActivity screen = Robolectric.buildActivity(SelectMobileNumberActivity.class, intent).setup().get();
        // The binding field is read directly, so its fields give the input, button and error
        // views.
        EditText input = screen.binding.mobileInput;

        input.setText("0912");
        screen.binding.confirmButton.performClick();
        assertEquals("شماره تلفن وارد شده صحیح نمی‌باشد.", screen.binding.errorText.getText().toString());
        assertFalse(screen.isFinishing());

        input.setText("09121234567");
        screen.binding.confirmButton.performClick();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        // The returned number may carry spaces, so they are removed before comparing; the operator
        // is only checked to be non-empty.
        assertEquals("09121234567", result.getStringExtra("Mobile").replace(" ", ""));
        assertTrue(result.getStringExtra("Operator").length() > 0);
    }
}
