/*
 * Checks where SplashActivity sends a signed-in user after its delay, depending on the
 * HasDataServer preference, and checks that leaving the splash early starts nothing.
 * routeAfterSplash builds the splash, advances the main looper by 3000 ms and reads the first
 * started intent.
 */
package ir.evridex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Where the start goes for a signed-in user (a new user's route is StartProgram's). */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private String routeAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 3000 ms of looper time lets the splash's delayed route fire. Less time could leave no
        // started intent, and the next line would then throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedInUserGoesHomeOrToFirstSync() throws Exception {
        Home.signIn();
        // A null value goes home just as "true" does; only "false" routes to the first sync.
        SharedPreferencesUtil.saveString(context, "HasDataServer", null);
        assertEquals(MainActivity.class.getName(), routeAfterSplash());

        // The server holds data that this device has not synced yet.
        SharedPreferencesUtil.saveString(context, "HasDataServer", "false");
        assertEquals(SyncServerDataToAppActivity.class.getName(), routeAfterSplash());

        SharedPreferencesUtil.saveString(context, "HasDataServer", "true");
        assertEquals(MainActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void splashLeftBeforeTheDelayStartsNoScreen() throws Exception {
        Home.signIn();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing, stopping and destroying the splash before the 3000 ms have passed must leave no
        // started intent once that time has run.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
