/*
 * Shows past check lookups stored in the local database with the last-returned record on top, and
 * runs new lookups whose JSON replies are parsed, saved, queued for sync and opened in a result
 * screen. onCreate counts the stored records and either builds the list adapter or shows an
 * empty-state button that only goes back. searchSadCheck passes the query and this activity to
 * SadRepository, and handleSearchResponse parses a reply string. A successful reply sets
 * pendingReload, so onResume rebuilds the list once the user returns. Error statuses and parse
 * failures go through messageHandler to showMessageDialog.
 */
package ir.evridex.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.adapter.SadCustomAdapter;
import ir.evridex.app.api.NewVersion.Repositoryes.SadRepository;
import ir.evridex.app.database.SadCheckDBHelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.database.room.Sync.SyncSad;
import ir.evridex.app.model.SadCheckModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BaseActivity;
import ir.evridex.app.utility.Internet;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.utility.sad24Dialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONObject;

public class SadHistoryActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter. reloadHistory replaces it with a new list, so every
     * reload is followed by building a new adapter rather than only notifying the old one.
     */
    private ArrayList historyList = new ArrayList();
    /**
     * Dismissed at the start of handleSearchResponse when non-null; this class never assigns it.
     */
    public MaterialDialog dialog ;
    private String pendingSerial = null;
    /**
     * Maps the status code in arg1 to an error dialog: -2 and -3 for the two rejected inputs, and
     * -100 for a failed parse or connection. Any other code shows nothing. Returning false lets
     * the Handler go on to its own handleMessage.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.arg1 == -2)
                showMessageDialog("خطا!", "شماره شبا وارد شده صحیح نمی باشد! لطفا شماره شبا چک را صحیح وارد نمایید.", 1);
            if (msg.arg1 == -3)
                showMessageDialog("خطا!", "شماره سریال وارد شده صحیح نمی باشد! لطفا شماره سریال چک را صحیح وارد نمایید.", 1);
            if (msg.arg1 == -100)
                showMessageDialog("خطا!", "اتصال به اینترنت ممکن نمی باشد.", 1);
            return false;
        }
    });
    private RecyclerView.Adapter adapter;
    private RecyclerView historyRecycler;
    private SadCheckDBHelper dbHelper;


    /**
     * Builds a dialog that cannot be cancelled by back or by an outside touch, so only its button
     * closes it. Types 1 to 4 each pick an icon; any other type leaves the image empty.
     */
    private void showMessageDialog(String title, String body, int type) {

        final MaterialDialog dialog = sad24Dialog.createBuilder(this).customView(R.layout.m3, false).cancelable(false).canceledOnTouchOutside(false).build();
        // The transparent window background lets only the custom layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final Button b = (Button) dialog.getCustomView().findViewById(R.id.O5);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final ImageView image = (ImageView) dialog.getCustomView().findViewById(R.id.b8);
        switch (type) {
            case 1:
                Glide.with(this).load(getResources().getDrawable(R.drawable.l4)).into(image);
                break;
            case 2:
                Glide.with(this).load(getResources().getDrawable(R.drawable.r2)).into(image);
                break;
            case 3:
                Glide.with(this).load(getResources().getDrawable(R.drawable.n2)).into(image);
                break;
            case 4:
                Glide.with(this).load(getResources().getDrawable(R.drawable.q2)).into(image);
                break;
        }

        TextView tv = (TextView) dialog.getCustomView().findViewById(R.id.Y7);
        TextView tvTitle = (TextView) dialog.getCustomView().findViewById(R.id.c8);

        b.setText("تایید");
        tv.setText(body);
        tvTitle.setText(title);
        tv.setGravity(Gravity.RIGHT);
        dialog.show();

    }

    /**
     * The row is inserted before SyncSad.queueLatest is called, so the new record already exists
     * when the sync queue is asked for it.
     */
    private void saveModel(SadCheckModel model) {
        // Reassigns the app-wide handler from the singleton before use, as onCreate and onResume
        // also do.
        myApp.databaseHandler = dbHandler.getInstance(myApp.appContext);
        SadCheckDBHelper historyDBHelper = new SadCheckDBHelper(myApp.databaseHandler.database);
        historyDBHelper.insertRecord(model);

        SyncSad sync = new SyncSad(this);
        sync.queueLatest();
    }

    /**
     * The model travels as an intent extra, so SadCheckModel has to be Serializable or Parcelable
     * for this call to compile.
     */
    private void openResultActivity(SadCheckModel model) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("sadmodel", model);
        intent.putExtra("mode", 1);
        intent.putExtra("back", 2);


        Log.d("MODEL", "onCreate: " + model.toString());

        startActivity(intent);
        ActivityAmination.animateEnter(SadHistoryActivity.this);
    }

    /**
     * Marks the record resolved in the sync layer, deletes it from the table, then removes it from
     * this list and from the adapter before refreshing the view.
     */
    public void deleteModel(SadCheckModel model) {
        SyncSad sync = new SyncSad(this);
        sync.resolveRecord(model.getId());

        dbHelper.deleteRecord(model);
        SadCustomAdapter f = (SadCustomAdapter) adapter;

        historyList.remove(model);
        f.removeItem(model);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        this.finish();
        ActivityAmination.animateExit(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.u0);

        FirebaseAnalytic.sendEvent("SadHistoryActivity_Open",this);

        UtilsStatusBar.setStatusBarStyle(false,this, getResources().getColor(R.color.z), false);


        myApp.databaseHandler = dbHandler.getInstance(myApp.appContext);
        dbHelper = new SadCheckDBHelper(myApp.databaseHandler.database);
        Utils.setupToolbar(this, "سوابق استعلام ساد24", "Back");
        TextView emptyMsg = (TextView) findViewById(R.id.lk);

        historyRecycler = (RecyclerView) findViewById(R.id.R2);
        // Both empty-state views start hidden and are shown only in the empty-table branch below.
        findViewById(R.id.M5).setVisibility(View.GONE);
        findViewById(R.id.ka).setVisibility(View.GONE);

        emptyMsg.setVisibility(View.GONE);

        // When records exist, the list is loaded before the adapter is built, because the adapter
        // receives historyList at construction. With an empty table, the recycler is made
        // INVISIBLE, which keeps its layout space, and the empty-state button and view are shown.
        if (dbHelper.countRecords() > 0) {
            historyRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            reloadHistory();
            adapter = new SadCustomAdapter(historyList, this);
            historyRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            emptyMsg.setVisibility(View.GONE);
        } else {
            emptyMsg.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.INVISIBLE);
            Button getBtn = (Button) findViewById(R.id.M5);
            getBtn.setVisibility(View.VISIBLE);
            getBtn.setText("استعلام ساد");
            findViewById(R.id.ka).setVisibility(View.VISIBLE);

            getBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through onBackPressed, so the screen finishes with the exit animation.
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.a, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The info item opens a dialog; super still runs for every item.
        if (id == R.id.C9) {
            Utils.showInfoDialog(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Set after a successful lookup and cleared by onResume on its first run, so the list is
     * rebuilt only after a new record has been saved.
     */
    boolean pendingReload = false;

    @Override
    protected void onResume()
    {
        super.onResume();
        if (pendingReload) {
            pendingReload = false;
            {
                myApp.databaseHandler = dbHandler.getInstance(myApp.appContext);
                dbHelper = new SadCheckDBHelper(myApp.databaseHandler.database);

                // Rebuilds the layout manager and the adapter around a freshly loaded list, just
                // as the non-empty branch of onCreate does.
                if (dbHelper.countRecords() > 0) {
                    historyRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    reloadHistory();
                    adapter = new SadCustomAdapter(historyList, this);
                    historyRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        return Utils.getColorCompat(R.color.z);
    }


    /**
     * With no network, an error dialog is shown and no request is made. Otherwise an analytics
     * event is sent and the serial and shaba are handed to the repository with this activity.
     */
    public void searchSadCheck(String serialNuber , String shaba){

        if( Internet.isNetworkAvailable(false)==false){
            showMessageDialog("خطا!", "لطفا مطمئن شوید به اینترنت دسترسی دارید.", 1);
            return;
        }

        FirebaseAnalytic.sendEvent("Estelam_SadActivity_Btn",this);
        SadRepository repo = new SadRepository();
        repo.loadForHistory(this, this,true, true, serialNuber, shaba);

    }



    /**
     * If Status is absent or null, nothing at all happens. Status "1" builds, saves and opens a
     * model. "-2" and "-3" post error messages. Any exception, such as bad JSON or a missing
     * SearchResult or FoundResult, posts -100.
     */
    public void handleSearchResponse(String result , String serialNuber , String shaba){
        Message msg = new Message();
        try {
            if(dialog!=null)
                dialog.dismiss();
            JSONObject answer = new JSONObject(result);

            if (answer.has("Status") && !answer.isNull("Status")) {

                // SearchResult is read for every status, so a reply carrying Status -2 but no
                // SearchResult throws and is reported as -100.
                JSONObject search_result = answer.getJSONObject("SearchResult");
                SadCheckModel sadModel = new SadCheckModel();
                // Converted to a string so that both a numeric 1 and the string "1" match.
                String status = "" + answer.get("Status");
                Log.i("net response : ", answer.toString());
                Log.i("net status  ", "hi!" + status);
                if (status.equals("1")) {
                    sadModel.ParseJson(search_result);
                    sadModel.setSerial( serialNuber);
                    sadModel.setShaba( shaba);
                    sadModel.setMode( ""+answer.getInt("FoundResult"));
                    Calendar c = Calendar.getInstance();
                    sadModel.setTime(myApp.calendarTool.getCurrentDate());
                    // Neither field is zero-padded, so 09:05 is stored as "9:5".
                    sadModel.setHour( c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE));

                    saveModel(sadModel);
                    // Set before the result screen opens, so the onResume that follows on return
                    // sees it.
                    pendingReload = true;
                    openResultActivity(sadModel);

                }
                if (status.equals("-2")) {
                    msg.arg1 = -2;
                    messageHandler.sendMessage(msg);
                }
                if (status.equals("-3")) {
                    msg.arg1 = -3;
                    messageHandler.sendMessage(msg);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("net exception : ", e.toString());
            msg.arg1 = -100;
            messageHandler.sendMessage(msg);
        }
    }

    /**
     * Reverses, in place, the order that loadRecords returned; the same list object is stored in
     * the field and returned.
     */
    public ArrayList reloadHistory()
    {
        historyList = dbHelper.loadRecords();
        Collections.reverse(historyList);
        return historyList;
    }

}
