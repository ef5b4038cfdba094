/*
 * Shows bottom sheets over a WizardPermissionActivity and drives them by clicking views inside the
 * sheet fragments. The sheet helper finds a shown sheet by the tag the tests expect, "alert bottom
 * sheet".
 */
package ir.evridex.app.utility.BottomSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ir.evridex.app.R;
import ir.evridex.app.views.wizardPermission.WizardPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Sheets the home opens: the exit question and the permission help (shown over the permission wizard). */
@RunWith(RobolectricTestRunner.class)
public class HomeSheetsTest {

    private static DialogFragment sheet(WizardPermissionActivity host, String tag) {
        // Idling first lets the queued fragment transaction commit; before that, findFragmentByTag
        // would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void exitSheetClosesTheAppOrStays() {
        WizardPermissionActivity host = Robolectric.buildActivity(WizardPermissionActivity.class).setup().get();
        // Each click is made on a sheet shown afresh through showExitDialog and looked up again by
        // tag.
        ExitByBackBottomSheet.showExitDialog(host);
        sheet(host, "alert bottom sheet").getView().findViewById(R.id.k6).performClick();
        assertTrue(!host.isFinishing());
        ExitByBackBottomSheet.showExitDialog(host);
        sheet(host, "alert bottom sheet").getView().findViewById(R.id.f6).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void notificationHelpAsksForTheNotificationPermission() {
        WizardPermissionActivity host = Robolectric.buildActivity(WizardPermissionActivity.class).setup().get();
        // The kind string picks which help the sheet shows; its title is checked next.
        AlertBottomHelpByAnimationSheet.showHelpSheet(host, "notification");
        DialogFragment help = sheet(host, "alert bottom sheet");
        assertEquals("راهنمای تنظیمات اعلان", ((TextView) help.getView().findViewById(R.id.di)).getText().toString());
        help.getView().findViewById(R.id.Z4).performClick();
        // The shadow keeps the last permission request the host made, and POST_NOTIFICATIONS must
        // be among its permissions.
        assertTrue(Arrays.asList(shadowOf(host).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
    }

    @Test
    public void autoStartHelpThenAsksWhetherItWasGiven() {
        WizardPermissionActivity host = Robolectric.buildActivity(WizardPermissionActivity.class).setup().get();
        // The host is passed twice: as the activity to show over and as the third argument.
        AlertBottomHelpByAnimationSheet.showHelpSheetWithPermission(host, "autoStartBackground", host);
        DialogFragment help = sheet(host, "alert bottom sheet");
        help.getView().findViewById(R.id.Z4).performClick();
        // A second idle lets the transaction started by the click commit before the fragments are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Any HasPermissionBottomSheet among the host's fragments passes; orElse(null) turns a
        // missing one into an assertNotNull failure.
        assertNotNull(host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HasPermissionBottomSheet).findFirst().orElse(null));
    }
}
