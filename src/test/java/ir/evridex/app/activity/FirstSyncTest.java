package ir.evridex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The first sync after sign-in: the user's data comes down, then home opens. */
@RunWith(RobolectricTestRunner.class)
public class FirstSyncTest {

    @Test
    public void firstSyncThenHome() throws Exception {
        Context context = Home.signIn();
        SharedPreferencesUtil.saveString(context, "HasDataServer", "false");

        SyncServerDataToAppActivity sync = Robolectric.setupActivity(SyncServerDataToAppActivity.class);
        Home.waitFor(() -> sync.syncFinished);
        // Home opens only when both the download and the 5 s wait are over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("true", SharedPreferencesUtil.readStringSetting(context, "HasDataServer"));
        assertEquals(MainActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
    }
}
