/*
 * Lists past saiad inquiries from CheckHistoryDao in reverse DAO order, with a pending placeholder
 * whenever the IsWaiting preference is true. onCreate chooses one of three states. With no stored
 * items and no wait, it shows a button that opens SaiadActivity. With no items but a wait, it
 * shows only the placeholder. Otherwise it shows the stored list, plus the placeholder when
 * waiting. removeItem and repeatCheck act on one list item, and an SmsCheckEvent recreates the
 * screen so the list is rebuilt from the database and the flag.
 */
package ir.evridex.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.utility.AppUtils;
import ir.evridex.app.utility.BaseActivity;
import ir.evridex.app.utility.StatusBarHelper;
import ir.evridex.app.utility.myApp;

import shared.checks.core.adapter.SaiadHistoryAdapter;
import shared.checks.core.database.CheckHistoryDao;
import shared.checks.core.database.DatabaseHelper;
import shared.checks.core.model.InquiryItem;
import shared.checks.core.model.SmsCheckEvent;

import java.util.ArrayList;
import java.util.Collections;

public class SaiadHistoryActivity extends BaseActivity {

    /* View Declarations */
    private ArrayList<InquiryItem> historyItems = new ArrayList<>();
    private SharedPreferences prefs = null;
    private RecyclerView historyList;
    private CheckHistoryDao historyDao;
    private RecyclerView.Adapter adapter;

    /*EventBus*/
    public void SMS_CHECK_EventBusModel(SmsCheckEvent event) {
        recreateActivity();
    }


    @Override
    protected int getBackgroundColor() {
        return AppUtils.getColor(R.color.colorPrimary);
    }

    /**
     * Deletes the row from the database, then removes the item from both the local list and the
     * adapter before notifying, so the row disappears without a reload.
     */
    public void removeItem(InquiryItem item) {
        historyDao.delete(item);
        SaiadHistoryAdapter itemAdapter = (SaiadHistoryAdapter) adapter;
        historyItems.remove(item);
        itemAdapter.remove(item);
        (adapter).notifyDataSetChanged();

    }

    /**
     * Reopens SaiadActivity with repeat true and the item's serial; this screen finishes before
     * the new one starts.
     */
    public void repeatCheck(InquiryItem item) {

        Intent intent = new Intent(SaiadHistoryActivity.this, SaiadActivity.class);
        intent.putExtra("repeat", true);
        intent.putExtra("serial",item.getSerial());
        finish();
        SaiadHistoryActivity.this.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        finish();


    }


    /**
     * Builds a placeholder with status -1 and a pending status text, titled from the user's name
     * and sub-name, and inserts it at index 0 so it sits above every loaded item.
     */
    public void addPendingItem() {
        InquiryItem pendingItem = new InquiryItem();
        pendingItem.setTitle(myApp.userInfo.getName() + " - " + myApp.userInfo.getSubName());
        pendingItem.setStatus(-1);
        pendingItem.setStatusText("در حال استعلام...");
        historyItems.add(0, pendingItem);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
			/* Shared Preference */
        prefs=getSharedPreferences(getPackageName(),MODE_PRIVATE);
        setContentView(R.layout.activity_saiad_history);

        //Change Status Bar Color
        StatusBarHelper.apply(false, this, "#117C6F", true);

        //ToolBar
        AppUtils.setupToolbar(this, "سوابق استعلام صیاد", "Back");
        ConstraintLayout noItemLayout = (ConstraintLayout) findViewById(R.id.no_item);




        /* DB */
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(myApp.context);
        myApp.dbHelper = dbHelper;
        historyDao = new CheckHistoryDao(dbHelper.database);
        // Example: a count of 0 with IsWaiting false shows the button. A count of 0 with IsWaiting
        // true shows only the placeholder. A count of 3 with IsWaiting true shows the placeholder
        // followed by the three stored items.
        if (historyDao.getCount() <= 0&&!prefs.getBoolean("IsWaiting",false)) {

            Toast.makeText(this, "" + historyDao.getCount(), Toast.LENGTH_LONG);

            Button estelamBtn = (Button) findViewById(R.id.btn_estelam);

            estelamBtn.setVisibility(View.VISIBLE);
            estelamBtn.setText("استعلام صیاد");

            estelamBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(SaiadHistoryActivity.this, SaiadActivity.class);
                    // Finishing first means that going back from SaiadActivity does not land on
                    // this empty screen.
                    SaiadHistoryActivity.this.finish();
                    SaiadHistoryActivity.this.startActivity(intent);
                }
            });
        } else {

            if (historyDao.getCount() <= 0&&prefs.getBoolean("IsWaiting",false)) {
                noItemLayout.setVisibility(View.GONE);
                historyList = (RecyclerView) findViewById(R.id.recyclerView);
                historyList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                addPendingItem();
                adapter = new SaiadHistoryAdapter(historyItems, this);
                historyList.setAdapter(adapter);
                (adapter).notifyDataSetChanged();

            } else {

                noItemLayout.setVisibility(View.GONE);
                /*RecyclerView*/
                historyList = (RecyclerView) findViewById(R.id.recyclerView);
                historyList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                // loadHistory must run before addPendingItem, because it replaces historyItems and
                // would drop a placeholder added earlier.
                loadHistory();
                if (prefs.getBoolean("IsWaiting",false)){
                    addPendingItem();

                }

                adapter = new SaiadHistoryAdapter(historyItems, this);
                historyList.setAdapter(adapter);
                (adapter).notifyDataSetChanged();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.check_history_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ic_help) {
            AppUtils.showHelp(this);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Reverses the DAO's order in place, so the last row getAll returns is shown first.
     */
    public ArrayList<InquiryItem> loadHistory() {
        historyItems = historyDao.getAll();
        Collections.reverse(historyItems);

        return historyItems;
    }

    public void recreateActivity() {

        // From API 11 on, recreate is used; older versions finish and restart the same intent with
        // transitions suppressed.
        if (Build.VERSION.SDK_INT >= 11) {
            recreate();
        } else {
            Intent intent = getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();

            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }
}
