/*
 * Starts OpenLinkSadPlusActivity with a notification_link extra and checks that the link is handed
 * to an ACTION_VIEW intent and that the screen then finishes.
 */
package ir.evridex.app.sadPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A notification's link, opened through OpenLinkSadPlusActivity, goes to the viewer. */
@RunWith(RobolectricTestRunner.class)
public class OpenLinkSadPlusActivityTest {

    @Test
    public void notificationLinkGoesToTheViewer() {
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), OpenLinkSadPlusActivity.class)
                .putExtra("notification_link", "https://example.com/offer");
        OpenLinkSadPlusActivity screen = Robolectric.buildActivity(OpenLinkSadPlusActivity.class, start).setup().get();
        // getNextStartedActivity returns the first intent the screen started during setup, here
        // the viewer intent.
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://example.com/offer", viewer.getDataString());
        // isFinishing is true once setup completes, so the screen closes itself after handing the
        // link on.
        assertTrue(screen.isFinishing());
    }
}
