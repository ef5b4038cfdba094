/*
 * Robolectric tests of LoginActivity's mobile-number step and the steps that follow it. Before
 * each test the stored BaseUrl setting is pointed at StubServer and the user is logged out; tests
 * that script or inspect requests replace the URL with a MockWebServer's. Every flow types a
 * mobile into edt_password_fragment and clicks btn_recover_pass_fragment. It then polls with
 * waitFor until screen reports the expected fragment in b7 or alertText reports a message. screen
 * and alertText are shared with the password and profile tests.
 */
package ir.evridex.app.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static ir.evridex.app.views.main.Home.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import in.aabhasjindal.otptextview.OtpTextView;
import ir.evridex.app.R;
import ir.evridex.app.activity.login.fragments.FragmentLoginVerify;
import ir.evridex.app.activity.login.fragments.FragmentPasswordBeforVerify;
import ir.evridex.app.activity.login.fragments.FragmentProfile;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Update;
import ir.evridex.app.views.main.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import standin.keystore.AndroidKeyStoreStandIn;
import stubserver.StubServer;

/** Sign-in by SMS code, as the start opens it for a new user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void server() throws Exception {
        AndroidKeyStoreStandIn.install();
        // The app's own non-release switch: the stored BaseUrl setting names the server.
        Update.updateEnabled = false;
        // Written before any activity is built so that requests go to StubServer; the
        // MockWebServer tests overwrite it with their own URL.
        SharedPreferencesUtil.saveString(context, "BaseUrl", StubServer.baseUrl());
        // Each test starts signed out, since a sign-in from an earlier test stays in the app's
        // stores.
        CheckLogin.logout(context);
    }

    /**
     * Returns whatever fragment currently fills container b7; it is public so the other login
     * tests can poll it.
     */
    public static Fragment screen(LoginActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.b7);
    }

    /**
     * Returns null while no sheet carries the tag or its view is not yet created, so it works as a
     * waitFor condition; otherwise it returns the text of K7.
     */
    static String alertText(LoginActivity login) {
        DialogFragment alert = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("alert bottom sheet");
        return alert == null || alert.getView() == null ? null : ((TextView) alert.getView().findViewById(R.id.K7)).getText().toString();
    }

    @Test
    public void signInBySmsCode() throws Exception {
        // Another user's invitation code, typed in the referral field.
        String invitation = SharedPreferencesUtil.readStringSetting(Home.signIn(), "myReferralCode");
        CheckLogin.logout(context);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_password_fragment)).setText("0912 123 4567");
        ((EditText) login.findViewById(R.id.edt_referral_code_fragment)).setText(invitation);
        login.findViewById(R.id.btn_recover_pass_fragment).performClick();
        waitFor(() -> screen(login) instanceof FragmentLoginVerify);

        OtpTextView code = login.findViewById(R.id.otpTextView);
        // A wrong code must raise a message sheet and leave no accessToken stored.
        code.setOTP("0000");
        waitFor(() -> alertText(login) != null);
        assertEquals(null, SharedPreferencesUtil.readStringSetting(context, "accessToken"));

        // The right code comes from StubServer for the number without spaces.
        code.setOTP(StubServer.smsCode("09121234567"));
        waitFor(() -> SharedPreferencesUtil.readStringSetting(context, "accessToken") != null);
        assertEquals("09121234567", SharedPreferencesUtil.readStringSetting(context, "mobile"));
        // The stand-in registered the code for the new user and answered it back.
        assertEquals(invitation, SharedPreferencesUtil.readStringSetting(context, "RegisteredReferralCode"));
        // A new user has no name yet, so the profile opens next.
        waitFor(() -> screen(login) instanceof FragmentProfile);
    }

    /**
     * A 5-digit number is rejected, and the message must be there after only idling the main
     * looper, with no wait for a server.
     */
    @Test
    public void wrongMobileGivesTheAppsMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_password_fragment)).setText("12345");
        login.findViewById(R.id.btn_recover_pass_fragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("◍ شماره تلفن وارد شده صحیح نمی باشد", alertText(login));
    }

    @Test
    public void codeRequestCarriesTheLastAttribution() throws Exception {
        // Answers are served in the queued order: the first carries a plain string result, the
        // second HasPassword false, which sends the flow to FragmentLoginVerify.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"message\":\"OPERATION_SUCCEED\",\"result\":\"1700000000\"}"));
        server.enqueue(new MockResponse().setBody("{\"message\":\"OPERATION_SUCCEED\",\"result\":{\"HasPassword\":false}}"));
        server.start();
        SharedPreferencesUtil.saveString(context, "BaseUrl", server.url("/").toString());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_password_fragment)).setText("09121234567");
        login.findViewById(R.id.btn_recover_pass_fragment).performClick();
        waitFor(() -> screen(login) instanceof FragmentLoginVerify);

        // The first request is taken and ignored; the second, the code request, must carry
        // attr=null in its body.
        server.takeRequest();
        // No attribution has arrived, so the request carries the JSON null.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("attr=null"));
        server.shutdown();
    }

    @Test
    public void theCodeAndPasswordStepsSurviveARotation() throws Exception {
        // Two answer pairs are queued, HasPassword false and then true, so the loop's first round
        // reaches FragmentLoginVerify and its second FragmentPasswordBeforVerify.
        MockWebServer server = new MockWebServer();
        for (boolean hasPassword : new boolean[]{false, true}) {
            server.enqueue(new MockResponse().setBody("{\"message\":\"OPERATION_SUCCEED\",\"result\":\"1700000000\"}"));
            server.enqueue(new MockResponse().setBody("{\"message\":\"OPERATION_SUCCEED\",\"result\":{\"HasPassword\":" + hasPassword + "}}"));
        }
        server.start();
        SharedPreferencesUtil.saveString(context, "BaseUrl", server.url("/").toString());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        for (Class<?> step : new Class<?>[]{FragmentLoginVerify.class, FragmentPasswordBeforVerify.class}) {
            ((EditText) login.get().findViewById(R.id.edt_password_fragment)).setText("09121234567");
            login.get().findViewById(R.id.btn_recover_pass_fragment).performClick();
            waitFor(() -> step.isInstance(screen(login.get())));
            // The activity is recreated after each step is reached, as on a rotation, and the next
            // round works on the recreated instance; at the end a fragment must still fill b7.
            login.recreate();
        }
        assertNotNull(screen(login.get()));
        server.shutdown();
    }
}
