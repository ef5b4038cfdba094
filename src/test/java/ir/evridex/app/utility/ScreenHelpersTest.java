/*
 * Checks four helpers under Robolectric: ActivityAmination going back to a screen, the built-in
 * menus in JsonDefult parsed by ModelMain.deSerializeArray, BadgeControler's default badge, and
 * the rows ErrorReporter writes to the Room database behind Constant.roomDatabase.
 */
package ir.evridex.app.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import ir.evridex.app.model.ErrorCrashModel;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.BadgeControler.BadgeControler;

/** Going back to a screen, error reports, and the built-in menu and badges the home falls back to. */
@RunWith(RobolectricTestRunner.class)
public class ScreenHelpersTest {

    @Test
    public void backToAScreenBringsItToTheFrontUnlessItIsTheClosingOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // returnToActivity starts the given class with FLAG_ACTIVITY_CLEAR_TOP set, which the flag
        // mask below checks.
        ActivityAmination.returnToActivity(activity, AppCompatActivity.class);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppCompatActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // animateBack to the class of the activity itself starts nothing, so the next started
        // intent is null.
        ActivityAmination.animateBack(activity, Activity.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void defaultMenuGivesGroupsOfServicesWithKeys() {
        // The sad menu must parse into a non-empty list of category groups, each holding leaf
        // items with a positive key and no createLink type.
        ArrayList<ModelMain> groups = ModelMain.deSerializeArray(JsonDefult.sadMenu);
        assertFalse(groups.isEmpty());
        for (ModelMain group : groups) {
            assertEquals("category", group.getType());
            for (ModelMain item : group.getItems()) {
                assertTrue(item.getKey() > 0);
                assertTrue(item.getItems().isEmpty());
                assertFalse(item.getType().equals("createLink"));
            }
        }
        assertFalse(ModelMain.deSerializeArray(JsonDefult.downMenu).isEmpty());
    }

    @Test
    public void defaultBadgeIsAppliedToItsMenuItem() {
        TextView badge = new TextView(ApplicationProvider.getApplicationContext());
        // The same TextView is passed for both view arguments, and key 1 is the item expected to
        // carry the default badge text.
        BadgeControler.applyBadge(1, badge, badge, ApplicationProvider.getApplicationContext());
        assertEquals("جدید", badge.getText().toString());
        // parseBadges, called with no setup, must give exactly one entry.
        assertEquals(1, BadgeControler.parseBadges(ApplicationProvider.getApplicationContext()).size());
    }

    @Test
    public void anErrorReportIsKeptInRoomForTheNextSync() {
        ErrorReporter.report(ApplicationProvider.getApplicationContext(), "exception", "list_intro", new IllegalStateException("boom"));
        java.util.List<?> rows = Constant.roomDatabase.getMainDao().getAllErrorCrashes();
        // The last row of getAllErrorCrashes is taken as the one just written.
        ErrorCrashModel row = (ErrorCrashModel) rows.get(rows.size() - 1);
        assertEquals("list_intro", row.getTitle());
        // The stored error text starts with the message, a space, then the exception's class name.
        assertTrue(row.getError().startsWith("boom java.lang.IllegalStateException"));
    }
}
