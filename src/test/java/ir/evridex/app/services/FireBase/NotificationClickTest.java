/*
 * Follows a launch from SplashActivity to MainActivity and then to the screen that a notification
 * or deep link asks for, replaying each started intent with Robolectric. Two tests sign in with
 * Home.signInWithConfig, build a launch intent and let openedFromHome walk the chain; the third
 * checks what FirebaseAnalytic.sendEvent stores through MyAnalyticsController.
 */
package ir.evridex.app.services.FireBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import ir.evridex.app.activity.SplashActivity;
import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsController;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.services.FireBase.CloudMessag.ParsIntentNotif;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.messageBox.MessageBoxActivity;
import ir.evridex.app.views.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A notification's click, from the program's start to its target, and the analytics it records. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class NotificationClickTest {

    /** Starts the program with the launch intent and returns the screen of the given type that the home opens. */
    private static Intent openedFromHome(Intent launch, Class<?> type) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advancing the main looper by three seconds runs the splash's posted work, after which it
        // must have started MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The home is built with the exact intent the splash sent, so whatever the splash
        // forwarded reaches it.
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Intents the home started are drained in order; any without a component is skipped, and
        // the first whose class name matches is returned.
        for (Intent opened; (opened = shadowOf(home).getNextStartedActivity()) != null; )
            if (opened.getComponent() != null && opened.getComponent().getClassName().equals(type.getName())) return opened;
        // Reached only when the home started no screen of the wanted type.
        return null;
    }

    @Test
    public void clickOpensTheHomeMenuKeyItCarries() throws Exception {
        Context context = Home.signInWithConfig();
        Intent launch = new Intent(context, SplashActivity.class).putExtra("Type", "key").putExtra("Value", "14")
                .putExtra("ObjectType", "message").putExtra("SendDate", "1403/05/01").putExtra("notificationId", "5");
        // The sync-notify row count is taken before the launch, so the check below asks for
        // exactly one new row whatever rows already exist.
        int clicks = Constant.roomDatabase.syncNotifiesDao().getAllSyncNotifies().size();
        assertNotNull(openedFromHome(launch, MessageBoxActivity.class));
        // The click is kept for the server, and the notification is handled once.
        assertEquals(clicks + 1, Constant.roomDatabase.syncNotifiesDao().getAllSyncNotifies().size());
        assertNull(ParsIntentNotif.type);
    }

    @Test
    public void deepLinkOpensTheScreenItNames() throws Exception {
        Context context = Home.signInWithConfig();
        // The deep link's last path segment is the full class name of the screen to open.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("sad24://app/activity/" + SearchActivity.class.getName()));
        launch.setClass(context, SplashActivity.class);
        // The opened SearchActivity must carry isNotif set to true; getBooleanExtra falls back to
        // false when the extra is absent.
        assertTrue(openedFromHome(launch, SearchActivity.class).getBooleanExtra("isNotif", false));
    }

    @Test
    public void eventsAreRecordedForTheServer() throws Exception {
        Context context = Home.signIn();
        // Stored events are cleared first, so the serialized store holds only what this test
        // sends.
        MyAnalyticsController.clearEvents(context);
        FirebaseAnalytic.sendEvent("", context);
        // An empty event name records nothing, leaving the serialized events empty.
        assertEquals("", MyAnalyticsController.getSerializedEvents(context));
        FirebaseAnalytic.sendEvent("MainActivity_Open", context);
        assertTrue(MyAnalyticsController.getSerializedEvents(context).contains("MainActivity_Open"));
    }
}
