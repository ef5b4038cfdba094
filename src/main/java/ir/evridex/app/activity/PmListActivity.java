/*
 * Shows the stored messages in a one-column list. onCreate reads the string saved under the
 * "Notifications" preference, turns it into items with PmIdControlerFromStorage.parseStoredList,
 * and hands those items to a PmListAdapter. Back navigation returns to MainActivity with an
 * animation.
 */
package ir.evridex.app.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.pmList.PmIdControlerFromStorage;
import ir.evridex.app.adapter.pmList.PmListAdapter;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.MainActivity;

import java.util.ArrayList;

public class PmListActivity extends BaseReminderActivity {

    Context context;
    /**
     * Raw list owned by this screen and passed directly to the adapter, which receives whatever
     * parseStoredList returned.
     */
    ArrayList pmItems = new ArrayList();

    /**
     * responsible for return to Main Activity
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
            ActivityAmination.returnToActivity(this, MainActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m0);
        context = this;
        FirebaseAnalytic.sendEvent("PmActivity_Open", this);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, "پیام ها", "Back");
        RecyclerView recyclerView = findViewById(R.id.xf);
        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

        String temp = SharedPreferencesUtil.readStringSetting(context, "Notifications");
        ArrayList tempArray = new ArrayList();

        // Parsed items go through a temporary list before being appended to pmItems.
        tempArray.addAll(PmIdControlerFromStorage.parseStoredList(context, temp));

        pmItems.addAll(tempArray);
        recyclerView.setAdapter(new PmListAdapter(context, pmItems));
    }

    @Override
    protected int getStatusBarColor() {
        return Utils.getColorCompat(R.color.z);
    }
}
