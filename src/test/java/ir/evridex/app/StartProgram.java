package ir.evridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import ir.evridex.app.activity.SplashActivity;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.services.AlarmManager.ReminderAlarm;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Update;

import org.junit.Test;
import standin.keystore.AndroidKeyStoreStandIn;
import stubserver.StubServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the program as a device would: the stand-in server runs on this machine, its address is
 * the app's BaseUrl setting, Robolectric creates myApp and launches SplashActivity, and each screen
 * that the program routes to is started and printed (title, texts, fields and buttons).
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        AndroidKeyStoreStandIn.install();
        String baseUrl = StubServer.baseUrl();
        // The app's own non-release switch: the stored BaseUrl setting names the server.
        Update.updateEnabled = false;
        // A new start: no alarm is being received (the splash waits while one is).
        ReminderAlarm.isReceiving = false;
        SharedPreferencesUtil.saveString(ApplicationProvider.getApplicationContext(), "BaseUrl", baseUrl);
        // A new user: nothing of an earlier sign-in in this JVM stays (the app's store outlives a test).
        CheckLogin.logout(ApplicationProvider.getApplicationContext());
        System.out.println("stand-in server: " + baseUrl);

        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        Activity next = follow(screen, 3000);
        // A new user goes to the sign-in screen, which asks for the mobile number.
        assertTrue(next instanceof LoginActivity);
        assertEquals(View.VISIBLE, next.findViewById(R.id.edt_password_fragment).getVisibility());
    }

    /** Waits on the main looper, starts the screen the current one asked for and prints it. */
    public static Activity follow(Activity from, long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(next);
        return next;
    }

    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " | title: " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof EditText ? "field" : view.isClickable() ? "button" : "text";
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty() || view instanceof EditText) System.out.println(indent + kind + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
