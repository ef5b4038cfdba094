/*
 * Drives DatePickerCall's dialog inside a Robolectric activity: each test shows it with an initial
 * date, presses the positive button and inspects the ModelDateCallBack handed to the callback. The
 * cases cover the Gregorian midnight of the picked day, Persian digits, clamping of day and year,
 * a month-only picker and an empty initial text.
 */
package ir.evridex.app.persiandatepicker.sadFonction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicReference;

import ir.evridex.app.R;

@RunWith(RobolectricTestRunner.class)
public class DatePickerCallTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * pick confirms the dialog and runs pending main-looper work so the callback has fired before
     * the value is read; it returns null if the callback never ran.
     */
    private ModelDateCallBack pick(DatePickerCall call, String initialDate) {
        AtomicReference<ModelDateCallBack> picked = new AtomicReference<>();
        AlertDialog dialog = call.show(initialDate, picked::set);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return picked.get();
    }

    @Test
    public void picksTheShownDayAndItsGregorianMidnight() {
        ModelDateCallBack date = pick(new DatePickerCall(activity), "1403/12/30");
        assertEquals("1403/12/30", date.getDate());
        assertEquals(1403, date.getYear());
        assertEquals(12, date.getMonth());
        assertEquals(30, date.getDay());
        // GregorianCalendar months start at zero, so the expected value is local midnight of 20
        // March 2025.
        assertEquals(new GregorianCalendar(2025, 2, 20).getTimeInMillis(), date.getMillis());
    }

    @Test
    public void readsPersianDigitsAndKeepsTheDayInItsMonth() {
        // 1402 is no leap year: Esfand has 29 days.
        ModelDateCallBack date = pick(new DatePickerCall(activity), "۱۴۰۲/۱۲/۳۰");
        // The rebuilt date uses Latin digits and two-digit month and day.
        assertEquals("1402/12/29", date.getDate());
        assertEquals(new GregorianCalendar(2024, 2, 19).getTimeInMillis(), date.getMillis());
    }

    @Test
    public void keepsTheYearInItsBounds() {
        // Year 1402 is above the upper bound of 1385, so it is clamped to 1385 while month and day
        // keep their values, zero-padded.
        ModelDateCallBack date = pick(new DatePickerCall(activity, 1350, 1385, false), "1402/5/9");
        assertEquals("1385/05/09", date.getDate());
    }

    @Test
    public void monthPickerClosesMonthsAfterTheLastOneAndPicksTheFirstDay() {
        DatePickerCall call = new DatePickerCall(activity, false, true, "1403/04", 1390, 1403, false, 1403, 4);
        AtomicReference<ModelDateCallBack> picked = new AtomicReference<>();
        AlertDialog dialog = call.show("1403/09/01", picked::set);
        NumberPicker month = dialog.findViewById(R.id.pdp_month);
        // With these constructor arguments the month picker's maximum is 4.
        assertEquals(4, month.getMaxValue());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The result 1403/04/01 shows month 9 from the initial date capped at 4.
        assertEquals("1403/04/01", picked.get().getDate());
    }

    @Test
    public void textWithoutADateOpensAtCurrentDate() {
        // With an empty initial text the result equals the 1399/12/30 passed to the constructor.
        ModelDateCallBack date = pick(new DatePickerCall(activity, true, false, "1399/12/30", 1300, 1410, true, 0, 12), "");
        assertEquals("1399/12/30", date.getDate());
        // parse gives null for a day number followed by a month name.
        assertNull(DatePickerCall.parse("12 مهر"));
    }
}
