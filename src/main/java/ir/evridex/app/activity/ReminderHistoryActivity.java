/*
 * Lists the stored check reminders of one kind in a RecyclerView. The kind comes from the "mode"
 * intent extra: 1, the default, selects getModeOneReminders, and any other value selects
 * getModeTwoReminders, with the toolbar title and colours following the same choice. loadReminders
 * replaces and sorts the shared reminders field, and onCreate and refreshList both hand that field
 * to one Reminder_history_adapter. onResume reloads through refreshList, so changes made in
 * AddChecksActivity show on return. dialNumber, editReminder and deleteReminder each act on a
 * single reminder, and the last two reload the list afterwards.
 */
package ir.evridex.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.Reminder_history_adapter;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alarms;
import ir.evridex.app.utility.BaseActivity;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.myApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ReminderHistoryActivity extends BaseActivity {

    /**
     * After onCreate this is the same object as historyAdapter, and refreshList notifies through
     * this reference.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private RemindercheckDBhelper dbHelper;
    /**
     * Each loadReminders call replaces this list rather than filling it in place; a query that
     * throws leaves the previous list here.
     */
    private ArrayList reminders= new ArrayList();
    private Reminder_history_adapter historyAdapter;
    private Toolbar toolbar;
    private Intent intent;
    /**
     * A value of 1 selects mode-one reminders and the matching toolbar and colours; any other
     * value from the intent selects mode two. getStatusBarColor also branches on it.
     */
    private int mode=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.q0);
        FirebaseAnalytic.sendEvent("ReminderHistoryActivity_Open",this);

        toolbar=findViewById(R.id.zj);
        recyclerView=findViewById(R.id.a3);

        // Without the extra the field keeps its default of 1.
        if (getIntent().hasExtra("mode"))
            mode=getIntent().getIntExtra("mode",1);

        // Mode 1 uses R.color.l for both the toolbar and the status bar, and mode 2 uses
        // R.color.j, so the two lists differ in colour as well as title.
        if (mode==1)
        {
            Utils.setupToolbar(this,"چک\u200cهای پرداختی","Back");
            toolbar.setBackground(getResources().getDrawable(R.color.l));
            applyStatusBarColor(getResources().getColor(R.color.l));
        }
        else
        {
            Utils.setupToolbar(this,"چک\u200cهای دریافتی","Back");
            toolbar.setBackground(getResources().getDrawable(R.color.j));
            applyStatusBarColor(getResources().getColor(R.color.j));
        }

        // loadReminders sorts ascending, so the reverse below puts the latest reminding date first
        // for this first display.
        loadReminders();
        Collections.reverse(reminders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        historyAdapter=new Reminder_history_adapter(this,reminders);

        // The three empty-state views show only when no reminder was loaded; only in that case
        // does R.id.M5 get a click handler that opens AddChecksActivity.
        if (reminders.size()>0)
        {
            findViewById(R.id.M5).setVisibility(View.GONE);
            findViewById(R.id.la).setVisibility(View.GONE);
            findViewById(R.id.lk).setVisibility(View.GONE);
        }else
        {
            findViewById(R.id.M5).setVisibility(View.VISIBLE);
            findViewById(R.id.la).setVisibility(View.VISIBLE);
            findViewById(R.id.lk).setVisibility(View.VISIBLE);

        findViewById(R.id.M5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() runs before startActivity, so Back from the add screen does not return
                // to this empty list.
                finish();
                Intent intent = new Intent(ReminderHistoryActivity.this, AddChecksActivity.class);

    startActivity(intent);
                ActivityAmination.animateForward(ReminderHistoryActivity.this);
            }
        });

        }
        adapter=historyAdapter;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because
     * setStatusBarColor has no visible effect while the status bar is translucent or the window
     * does not draw the bar background.
     */
    private void applyStatusBarColor(int color) {

        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);

    }


    @Override
    protected void onResume() {
        // This also runs right after onCreate on first start; on return from AddChecksActivity it
        // picks up added, edited or deleted checks.
        refreshList();
        super.onResume();

    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshList() {

        // loadReminders swaps in a new list, so replaceItems must hand that list to the adapter.
        // No reverse is applied here, so the list keeps the ascending order from loadReminders.
        loadReminders();
        recyclerView.setAdapter(adapter);

        historyAdapter.replaceItems(reminders);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getStatusBarColor() {

    // Mode 1 returns R.color.z; every other mode returns 0 to BaseActivity.
    if (mode==1)
        return getResources().getColor(R.color.z);

    else return 0;

    }

    public void dialNumber(String number) {
        try {
            // trim() strips surrounding spaces, so " 123 " becomes "tel:123". ACTION_DIAL only
            // opens the dialer with the number filled in. Any exception, such as a null number or
            // no app handling the intent, ends in the toast instead of a crash.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.trim()));
            startActivity(intent);
            ActivityAmination.animateForward(this);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "تلفن وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
        }

    }

    public void loadReminders() {
        // The dbHandler singleton is fetched again on each call and stored in
        // myApp.databaseHandler, which deleteReminder later reads directly.
        myApp.databaseHandler = dbHandler.getInstance(myApp.appContext);
        dbHelper=new RemindercheckDBhelper(myApp.databaseHandler.database);
        // A failing query is printed and does not change reminders.
        try {
            if (mode==1)
                reminders = dbHelper.getModeOneReminders();
            else
                reminders = dbHelper.getModeTwoReminders();

        } catch (Exception e) {
            e.printStackTrace();
        }		if (reminders != null && reminders.size() > 0)
        {
            // Sorts by reminding date and breaks ties by reach date, both through compareTo. For
            // example, two checks with equal reminding dates are ordered by whichever reach date
            // compares lower.
            Comparator<ReminderCheckModel> comparator = new Comparator<ReminderCheckModel>()
            {
                @Override
                public int compare(ReminderCheckModel alarmModel1, ReminderCheckModel alarmModel2)
                {
                    int result = alarmModel1.getRemindingDate().compareTo( alarmModel2.getRemindingDate() );
                    if ( result == 0 )
                        result = alarmModel1.getReachDate().compareTo( alarmModel2.getReachDate() );

                    return result;
                }
            };
            Collections.sort(reminders, comparator);
        }

    }

    /**
     * Starts AddChecksActivity with "IsEdit" set to true and the model in "ReminderModel". The
     * refreshList below runs at once, before any edit is saved, and onResume refreshes again when
     * the user comes back.
     */
    public void editReminder( ReminderCheckModel model, int position)
    {
      	intent = new Intent(this, AddChecksActivity.class);
		intent.putExtra("IsEdit", true);
       intent.putExtra("ReminderModel", model);
            startActivity(intent);
            ActivityAmination.animateForward(ReminderHistoryActivity.this);

refreshList();

    }

    /**
     * Deletes the row, reloads the list and then asks Alarms to reschedule after the change. The
     * helper is built from myApp.databaseHandler as loadReminders last set it.
     */
    public void deleteReminder(ReminderCheckModel model){
        RemindercheckDBhelper dbHelper=new RemindercheckDBhelper(myApp.databaseHandler.database);
        dbHelper.deleteReminder(model);
    refreshList();
        Alarms alarms= new Alarms(this);
        alarms.reschedule();
    }

}
