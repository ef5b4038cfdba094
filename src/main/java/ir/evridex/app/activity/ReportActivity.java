/*
 * Draws a pie chart that compares mode 1 and mode 2 reminders whose reach date falls in the
 * current Iranian year, and offers buttons to the history screens. onCreate runs loadReminders,
 * then countRemindersByMonth to fill per-month counter fields, then turns getReminderTotal and
 * getReceivedTotal into two pie slices. The counters are never reset, so loading and counting run
 * once per instance, from onCreate. Buttons open SadHistoryActivity and ReminderHistoryActivity
 * with mode 1 or 2, and R.id.wa closes the screen.
 */
package ir.evridex.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import ir.huri.jcal.JalaliCalendar;
import ir.evridex.app.R;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.IntValueFormatter;
import ir.evridex.app.utility.myApp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReportActivity extends AppCompatActivity {
    private RemindercheckDBhelper dbHelper;
    private PieChart chart;
    private PieDataSet dataSet;
    /**
     * Pie entries by slice position: index 0 holds the mode 1 total and index 1 holds the mode 2
     * total, matched by position to the two colours added in onCreate.
     */
    private List entries = new ArrayList();
    private List values = new ArrayList();
    private Button reportsButton, sadHistoryButton, reminderHistoryButton, receivedHistoryButton;
    /**
     * Filled by loadReminders; it is an empty list when the query fails.
     */
    private ArrayList reminders = new ArrayList();
    private String[] montString = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور"
            , "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private float sliceSpacing = 0.07f;
    private float holeRatio = 0.7f;
    private float labelRatio = 0.08f;

    /**
     * One counter per month, 1 to 12, for mode 1 (reminderCount) and for mode 2 (receivedCount).
     * All start at 0 and only countRemindersByMonth increases them.
     */
    private int reminderCountMonth1 = 0, reminderCountMonth2 = 0, reminderCountMonth3 = 0, reminderCountMonth4 = 0, reminderCountMonth5 = 0, reminderCountMonth6 = 0,
            reminderCountMonth7 = 0, reminderCountMonth8 = 0, reminderCountMonth9 = 0, reminderCountMonth10 = 0, reminderCountMonth11 = 0, reminderCountMonth12 = 0,
            receivedCountMonth1 = 0, receivedCountMonth2 = 0, receivedCountMonth3 = 0, receivedCountMonth4 = 0, receivedCountMonth5 = 0, receivedCountMonth6 = 0, receivedCountMonth7 = 0, receivedCountMonth8 = 0, receivedCountMonth9 = 0, receivedCountMonth10 = 0, receivedCountMonth11 = 0, receivedCountMonth12 = 0;


    /**
     * reminders is set to a new empty list before the query, so a failed query leaves nothing to
     * count rather than rows left from earlier.
     */
    private void loadReminders() {
        // The shared myApp.databaseHandler singleton is fetched again before the helper is built
        // on its database.
        myApp.databaseHandler = dbHandler.getInstance(myApp.appContext);
        dbHelper = new RemindercheckDBhelper(myApp.databaseHandler.database);
        reminders = new ArrayList();

        try {
            reminders = dbHelper.getUnsetStatusReminders();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds 1 to exactly one counter for each reminder that passes the year and mode checks below,
     * so calling it twice would count every reminder twice.
     */
    private void countRemindersByMonth() {

        Log.d(ReportActivity.class.getSimpleName(), "setValues started");

        // Unchecked cast: every element from getUnsetStatusReminders must be a ReminderCheckModel,
        // or the loop throws ClassCastException.
        for (ReminderCheckModel master : (ArrayList<ReminderCheckModel>) reminders) {
            Log.d(ReportActivity.class.getSimpleName(), "iranian date: " + myApp.calendarTool.getIranianYear());

            Date date = new Date();
            Calendar c = Calendar.getInstance();
            // getReachDate_millis must be a decimal string of epoch milliseconds, or
            // Long.parseLong throws NumberFormatException, which nothing here catches. The instant
            // becomes a Date that JalaliCalendar reads as a Jalali year and month.
            c.setTimeInMillis(Long.parseLong(master.getReachDate_millis()));
            date = (Date) c.getTime();
            JalaliCalendar cal = new JalaliCalendar(date);


            // Debug logging only; the counting below does not depend on it.
            Log.d(ReportActivity.class.getSimpleName(), "getTime : " + date.getTime());
            Log.d(ReportActivity.class.getSimpleName(), "getMonth : " + cal.getMonth());
            Log.d(ReportActivity.class.getSimpleName(), "getYear : " + cal.getYear());

            // Entries count only when cal.getYear() equals the year from myApp.calendarTool. Other years
            // are skipped.
            if (cal.getYear() == myApp.calendarTool.getIranianYear()) {
                // Mode 1 feeds the reminder counters and mode 2 the received counters. Any other
                // mode, or a cal.getMonth() value outside 1 to 12, counts nowhere. For example, mode 2
                // with cal.getMonth() equal to 3 adds 1 to receivedCountMonth3.
                if (master.getMode()==1)

                  switch (cal.getMonth()) {
                    case 1:
                        reminderCountMonth1++;
                        break;
                    case 2:
                        reminderCountMonth2++;
                        break;
                    case 3:
                        reminderCountMonth3++;
                        break;
                    case 4:
                        reminderCountMonth4++;
                        break;
                    case 5:
                        reminderCountMonth5++;
                        break;
                    case 6:
                        reminderCountMonth6++;
                        break;
                    case 7:
                        reminderCountMonth7++;
                        break;
                    case 8:
                        reminderCountMonth8++;
                        break;
                    case 9:
                        reminderCountMonth9++;
                        break;
                    case 10:
                        reminderCountMonth10++;
                        break;
                    case 11:
                        reminderCountMonth11++;
                        break;
                    case 12:
                        reminderCountMonth12++;
                        break;
                }


                else if(master.getMode()==2)
                {
                    switch (cal.getMonth()) {
                        case 1:
                            receivedCountMonth1++;
                            break;
                        case 2:
                            receivedCountMonth2++;
                            break;
                        case 3:
                            receivedCountMonth3++;
                            break;
                        case 4:
                            receivedCountMonth4++;
                            break;
                        case 5:
                            receivedCountMonth5++;
                            break;
                        case 6:
                            receivedCountMonth6++;
                            break;
                        case 7:
                            receivedCountMonth7++;
                            break;
                        case 8:
                            receivedCountMonth8++;
                            break;
                        case 9:
                            receivedCountMonth9++;
                            break;
                        case 10:
                            receivedCountMonth10++;
                            break;
                        case 11:
                            receivedCountMonth11++;
                            break;
                        case 12:
                            receivedCountMonth12++;
                            break;
                    }
                }
            }
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s0);
        FirebaseAnalytic.sendEvent("ReportActivity_Open",this);

        reportsButton = findViewById(R.id.D5);

        sadHistoryButton = findViewById(R.id.C5);
        reminderHistoryButton = findViewById(R.id.B5);
        receivedHistoryButton = findViewById(R.id.A5);
        // Opens SadHistoryActivity with no extras.
        sadHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sadHistoryIntent = new Intent(ReportActivity.this, SadHistoryActivity.class);
                startActivity(sadHistoryIntent);
                ActivityAmination.animateForward(ReportActivity.this);
            }
        });

        // Passes mode 1, which ReminderHistoryActivity reads from its "mode" extra to choose its
        // list, toolbar and colours.
        reminderHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent reminderHistoryIntent = new Intent(ReportActivity.this, ReminderHistoryActivity.class);
                reminderHistoryIntent.putExtra("mode", 1);
                startActivity(reminderHistoryIntent);
                ActivityAmination.animateForward(ReportActivity.this);
            }
        });

        // Opens the same history screen with mode 2.
        receivedHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent receivedHistoryIntent = new Intent(ReportActivity.this, ReminderHistoryActivity.class);
                receivedHistoryIntent.putExtra("mode",2);
                startActivity(receivedHistoryIntent);
                ActivityAmination.animateForward(ReportActivity.this);
            }
        });
        // R.id.wa acts as a back control: it finishes with the reverse animation.
        findViewById(R.id.wa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                ActivityAmination.animateBack(ReportActivity.this);
            }
        });

        chart = findViewById(R.id.D6);
        // Selecting a slice has no effect, because both callbacks are empty.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }

        });

        chart.getDescription().setEnabled(false);
        // Places the legend at the bottom left, inside the chart, in small horizontal rows that
        // wrap. chart.getLegend().setEnabled(false) further down turns it off again.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);

        l.setYOffset(1f);
        l.setXOffset(1f);
        l.setYEntrySpace(0f);
        l.setTextSize(7f);
        chart.getLegend().setWordWrapEnabled(true);


        // Loading must come before counting, and both before the entries are built, because the
        // totals read the counters.
        loadReminders();
        countRemindersByMonth();

        // Both slices have empty labels. For example, 4 mode 1 and 2 mode 2 reminders this year
        // give values 4 and 2, about two thirds and one third of the circle.
        entries.add(new PieEntry(getReminderTotal(), ""));
        entries.add(new PieEntry(getReceivedTotal(), ""));


       final ArrayList colors = new ArrayList();


        dataSet = new PieDataSet(entries, "");

        dataSet.setValueTextSize(14f);
        // setColors assigns colours by entry index, so rgb(17,124,111) colours the mode 1 slice
        // and rgb(229,57,53) colours the mode 2 slice.
        colors.add(Color.rgb(17, 124, 111)  );
        colors.add(Color.rgb(229, 57, 53));
        dataSet.setColors(colors);

        // IntValueFormatter is set on the data set and again on PieData, which applies it to every
        // data set it holds.
        dataSet.setValueFormatter(new IntValueFormatter());
    PieData data = new PieData(dataSet);
    data.setValueFormatter(new IntValueFormatter());

        // After setData, notifyDataChanged and notifyDataSetChanged recompute the data bounds and
        // the chart layout; animateY then draws the slices in over 1000 ms.
        chart.setData(data);
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.animateY(1000);
        chart.setHorizontalScrollBarEnabled(true);
        chart.setVerticalScrollBarEnabled(true);
        chart.getLegend().setEnabled(false);
        // Slice values and labels are drawn in white at size 14 on top of the coloured slices.
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(14f);
        chart.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        chart.setCenterTextSize(14f);
        chart.invalidate();

    }


    /**
     * Sum of all twelve mode 2 counters, which counts mode 2 reminders dated in the current
     * Iranian year; it is the second pie slice. For example, 1 in month 1 and 2 in month 12 give
     * 3.
     */
    public int getReceivedTotal() {

        return receivedCountMonth1 + receivedCountMonth2 + receivedCountMonth3 + receivedCountMonth4 + receivedCountMonth5 + receivedCountMonth6
                + receivedCountMonth7 + receivedCountMonth8 + receivedCountMonth9 + receivedCountMonth10 + receivedCountMonth11 + receivedCountMonth12;
    }

    /**
     * Same sum over the mode 1 counters; it is the first pie slice. It returns 0 when no mode 1
     * reminder falls in this year.
     */
    public int getReminderTotal() {

        return reminderCountMonth1 + reminderCountMonth2 + reminderCountMonth3 + reminderCountMonth4 + reminderCountMonth5 + reminderCountMonth6
                + reminderCountMonth7 + reminderCountMonth8 + reminderCountMonth9 + reminderCountMonth10 + reminderCountMonth11 + reminderCountMonth12;
    }

}
