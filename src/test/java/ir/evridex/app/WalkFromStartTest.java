package ir.evridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.activity.AddChecksActivity;
import ir.evridex.app.activity.ReminderActivity;
import ir.evridex.app.activity.SettingActivity;
import ir.evridex.app.activity.SplashActivity;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.activity.login.fragments.FragmentLoginVerify;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.messageBox.MessageBoxActivity;
import ir.evridex.app.views.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The ways in from the start, by touch, on a phone of 360 by 740 dp with real layout and drawing:
 * each control touched must have a size, lie on the screen and take the touch itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class WalkFromStartTest {

    static void touch(View view) {
        // A frame passes before a finger comes down: the screen is laid out as it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String name = view.getResources().getResourceEntryName(view.getId());
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        boolean[] reached = {false};
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        long now = SystemClock.uptimeMillis();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.setOnTouchListener(null);
        assertTrue(name + " is covered", reached[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches a control of a screen and answers the screen it starts. */
    static Class<?> opens(Activity screen, View control) throws Exception {
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        touch(control);
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void eachWayInFromTheStartIsReachedByTouch() throws Exception {
        // A signed-in user: the start goes home, whose bar, cheque card and service tiles open their screens.
        Context context = Home.signInWithConfig();
        MainActivity home = (MainActivity) StartProgram.follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), 3000);
        Home.waitFor(() -> home.checkCard != null);
        // The first start shows the tour over the home; the user skips it.
        touch(home.getWindow().getDecorView().findViewById(R.id.H5));
        assertEquals(SettingActivity.class, opens(home, home.findViewById(R.id.settingButton)));
        // Settings, opened as the home opens it (no extras): its profile row goes to the profile.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(LoginActivity.class, opens(setting, setting.findViewById(R.id.R6)));
        assertEquals(SearchActivity.class, opens(home, home.findViewById(R.id.searchButton)));
        assertEquals(MessageBoxActivity.class, opens(home, home.findViewById(R.id.messageButton)));
        assertEquals(ReminderActivity.class, opens(home, home.findViewById(R.id.passContainer)));
        assertEquals(AddChecksActivity.class, opens(home, home.findViewById(R.id.passMore)));
        RecyclerView bottom = home.findViewById(R.id.rv_down_menu);
        assertTrue(opens(home, bottom.getChildAt(1)) != null);
        RecyclerView group = ((RecyclerView) home.findViewById(R.id.rv_sad_menu)).getChildAt(0).findViewById(R.id.z6);
        assertTrue(opens(home, group.getChildAt(0)) != null);

        // A new user (signed out): the start goes to sign-in, whose send button asks for the SMS code.
        CheckLogin.logout(context);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = (LoginActivity) StartProgram.follow(splash, 3000);
        ((EditText) login.findViewById(R.id.edt_password_fragment)).setText("09121234567");
        touch(login.findViewById(R.id.btn_recover_pass_fragment));
        Home.waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.b7) instanceof FragmentLoginVerify);
    }
}
