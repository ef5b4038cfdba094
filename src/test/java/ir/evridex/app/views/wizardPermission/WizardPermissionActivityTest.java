/*
 * Checks that the permission wizard's status text follows whether notifications are enabled.
 * Notifications are turned off on the shadow NotificationManager before setup and on before a
 * pause and resume, and the status glyph must change between the two. With notifications on,
 * tapping the notification button must only show a toast saying the permission is already granted.
 */
package ir.evridex.app.views.wizardPermission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import ir.evridex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The permission wizard shows whether notifications are allowed, and re-checks on return. */
@RunWith(RobolectricTestRunner.class)
public class WizardPermissionActivityTest {

    @Test
    public void notificationStatusFollowsThePermission() {
        NotificationManager notifications = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);
        // The setting is made before setup, so the check during creation sees notifications
        // disabled.
        ActivityController<WizardPermissionActivity> controller = Robolectric.buildActivity(WizardPermissionActivity.class).setup();
        WizardPermissionActivity wizard = controller.get();
        TextView status = wizard.binding.sayadIdErrorView;
        assertEquals("\ue9b2", status.getText().toString());

        // The user allows notifications in the system settings and comes back.
        shadowOf(notifications).setNotificationsEnabled(true);
        // Pausing and resuming makes the screen check again, as returning from the system settings
        // would.
        controller.pause().resume();
        assertEquals("\ue96a", status.getText().toString());
        wizard.binding.notificationButton.performClick();
        assertEquals("مجوز دسترسی از قبل اعطا شده است، نیازی به تلاش مجدد نیست.", ShadowToast.getTextOfLatestToast());
    }
}
