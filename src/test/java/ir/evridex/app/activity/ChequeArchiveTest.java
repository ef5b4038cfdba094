/*
 * Checks the cheque archive, history and report screens against reminders written straight into
 * RemindercheckDBhelper, with no screen used to add them. Each test inserts rows with a chosen
 * mode, status, amount and time. It then builds a screen and counts list items, reads the two
 * total labels or reads the first two pie-chart entries. Before each test, start resets the
 * "filter" preference and empties the reminder table, so rows from earlier tests cannot change the
 * counts.
 */
package ir.evridex.app.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ir.evridex.app.R;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.utility.SharedPreferencesUtil;

@RunWith(RobolectricTestRunner.class)
public class ChequeArchiveTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void start() {
        SharedPreferencesUtil.saveString(app, "filter", "ASC");
        new RemindercheckDBhelper(app).deleteAll();
    }

    /**
     * Stores one reminder. reachAt is written as both the due time and the reminding time in
     * milliseconds, while the Persian date strings are fixed, so only the millisecond values vary
     * between rows.
     */
    private void insert(int mode, int status, String price, long reachAt) {
        ReminderCheckModel m = new ReminderCheckModel();
        m.setOwnderName("صاحب " + price);
        m.setMode(mode);
        m.setPrice(price);
        m.setBank("12");
        m.setReachDate("1404/01/15");
        m.setReachDate_millis(reachAt + "");
        m.setRemindingDate(reachAt + "");
        m.setRemindingDate_persian("1404/01/15 10:00");
        m.setIsAlarmed("2");
        m.setStatus(status);
        new RemindercheckDBhelper(app).insertReminder(m);
    }

    @Test
    public void archiveTabsHoldTheRemindersOfTheirStatusWithTotals() {
        long now = System.currentTimeMillis();
        insert(2, ReminderCheckModel.STATUS_PASS, "100,000", now);
        insert(1, ReminderCheckModel.STATUS_PASS, "20,000", now);
        insert(2, ReminderCheckModel.STATUS_BARGASHTI, "70,000", now);
        // Status -1 leaves the row with no status set.
        insert(1, -1, "5,000", now);
        ReminderArchiveActivity screen = Robolectric.buildActivity(ReminderArchiveActivity.class).setup().get();
        CommonTabLayout tabs = screen.findViewById(R.id.vj);
        // Switching to tab 1 and idling lets the page fragment build its view before it is read.
        // Fragment index 1 is taken as that tab's page.
        tabs.setCurrentTab(1);
        ShadowLooper.idleMainLooper();
        android.view.View page = screen.getSupportFragmentManager().getFragments().get(1).getView();
        // Tab 1 lists only the two STATUS_PASS rows. Its labels show the mode-2 amount 100,000 and
        // the mode-1 amount 20,000, each the total of a single row.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.Kf)).getAdapter().getItemCount());
        assertEquals("100,000", ((TextView) page.findViewById(R.id.Ne)).getText().toString());
        assertEquals("20,000", ((TextView) page.findViewById(R.id.Pe)).getText().toString());
    }

    @Test
    public void historiesAndReportCountThisYearsCheques() {
        long now = System.currentTimeMillis();
        insert(1, -1, "10,000", now);
        insert(1, -1, "15,000", now);
        insert(1, ReminderCheckModel.STATUS_PASS, "20,000", now);
        insert(2, -1, "30,000", now);
        // Set two 365-day years back, so this mode-2 row falls outside the current year.
        insert(2, -1, "40,000", now - 2L * 365 * 86_400_000L);
        Intent paid = new Intent(app, ReminderHistoryActivity.class).putExtra("mode", 1);
        ReminderHistoryActivity history = Robolectric.buildActivity(ReminderHistoryActivity.class, paid).setup().get();
        // The mode-1 history lists all three mode-1 rows, including the passed one, so the history
        // does not filter by status.
        assertEquals(3, ((RecyclerView) history.findViewById(R.id.a3)).getAdapter().getItemCount());
        Intent received = new Intent(app, ReminderHistoryActivity.class).putExtra("mode", 2);
        history = Robolectric.buildActivity(ReminderHistoryActivity.class, received).setup().get();
        // The mode-2 history lists both mode-2 rows, including the one from two years back.
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.a3)).getAdapter().getItemCount());

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        PieData data = ((PieChart) report.findViewById(R.id.D6)).getData();
        // Entry 0 is 2, the two mode-1 rows with no status, leaving out the passed one. Entry 1 is
        // 1, the current mode-2 row, leaving out the old one.
        assertEquals(2f, data.getDataSet().getEntryForIndex(0).getValue(), 0f);
        assertEquals(1f, data.getDataSet().getEntryForIndex(1).getValue(), 0f);
    }

    @Test
    public void reportCountsMoreThanFiveChequesOfTheYear() {
        long now = System.currentTimeMillis();
        insert(2, -1, "30,000", now);
        // Six mode-1 rows with no status, all of this year.
        for (int i = 0; i < 6; i++) insert(1, -1, "10,000", now);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        PieData data = ((PieChart) report.findViewById(R.id.D6)).getData();
        // The count comes out as 6, so the report does not stop at five cheques.
        assertEquals(6f, data.getDataSet().getEntryForIndex(0).getValue(), 0f);
        assertEquals(1f, data.getDataSet().getEntryForIndex(1).getValue(), 0f);
    }
}
