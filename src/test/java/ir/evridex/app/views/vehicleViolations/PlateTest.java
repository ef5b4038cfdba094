/*
 * Checks the car plate validation on the fines form. No letter is chosen and the third part is
 * 045, which starts with 0, so tapping fifthLabel must only show the error toast. No options sheet
 * may appear and no activity may start.
 */
package ir.evridex.app.views.vehicleViolations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import ir.evridex.app.R;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.vehicleViolations.bottomSheet.PlateInquiryOptionsBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Vehicle fines: a car plate that is incomplete or starts with 0 gets the app's message before any request. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class PlateTest {

    @Test
    public void invalidPlateGetsTheAppsMessage() throws Exception {
        Context context = Home.signIn();
        Intent intent = new Intent(context, VehicleViolationsActivity.class).putExtra("Text", "خلافی خودرو");
        VehicleViolationsActivity screen = Robolectric.buildActivity(VehicleViolationsActivity.class, intent).setup().get();
        // The inputs are filled only once the form is enabled.
        Home.waitFor(() -> screen.findViewById(R.id.sixthLabel).isEnabled());
        ((EditText) screen.findViewById(R.id.firstInput)).setText("12");
        ((EditText) screen.findViewById(R.id.thirdInput)).setText("045");
        ((EditText) screen.findViewById(R.id.secondInput)).setText("11");
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        // The started-activity queue was emptied just before this, so the null check at the end
        // sees only what this tap starts.
        screen.findViewById(R.id.fifthLabel).performClick();
        // The toast asks for the car plate to be entered correctly.
        assertEquals("پلاک خودرو را درست وارد نمایید", ShadowToast.getTextOfLatestToast());
        // Idling lets a pending sheet commit, so an absent sheet below really was never added.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments())
            assertFalse(f instanceof PlateInquiryOptionsBottomSheet);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
