/*
 * Shows one loan and its installments. onCreate reads the extras, clears the notification that
 * opened the screen, binds the views and calls loadReminder. loadReminder reads the loan from
 * Room, closes the screen if there is none, fills the totals and resets paging before calling
 * loadPage. loadPage rebuilds the filtered list from every installment on each call and appends
 * the next PAGE rows, with listMode, offset and totalCount kept between calls. deleteReminder
 * leaves through onBackPressed, which first starts MainActivity when backSource is "Intro".
 */
package ir.evridex.app.activity.VamReminder;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ir.evridex.app.R;
import ir.evridex.app.adapter.InstallmentListAdapter;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.database.room.Sync.SyncInstallment;
import ir.evridex.app.database.room.Sync.SyncVam;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.FilterInstallMentBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.DateTime;
import ir.evridex.app.utility.NotificationReminder.NotificationAlarm;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.main.MainActivity;

/**
 * One loan and its installments (extras idVam, id = notification to clear, backVam "Intro" goes
 * back to the home screen). The list shows listMode 1 all, 2 unpaid, 3 paid, 4 overdue, a page at
 * a time; a row opens the payment sheet.
 */
public class VamReminderDetailsActivity extends AppCompatActivity {

    /**
     * Rows added per loadPage call; with 120 matching installments the list grows to 50, 100 and
     * then 120 over three calls.
     */
    static final int PAGE = 50;
    /**
     * Filter kept between calls: 1 all, 2 unpaid, 3 paid, 4 overdue. Any other value matches
     * nothing and gives an empty list.
     */
    public int listMode = 1;
    /**
     * Number of rows already in items, which is where the next page starts; 0 makes loadPage start
     * a fresh list.
     */
    public int offset = 0;
    /**
     * Count of all installments that match listMode, not just the rows shown; recomputed on every
     * loadPage call.
     */
    public int totalCount = 0;
    int vamId;
    String backSource;
    VamReminderModel vam;
    /**
     * Raw list handed to the adapter; it holds VamInstallmentModel rows and is replaced whenever
     * offset is 0.
     */
    ArrayList items = new ArrayList();
    RecyclerView installmentsList;
    TextView titleText, amountText, paidText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vam_reminder_details);
        // A missing extra gives 0, and if the DAO returns no loan for the id, loadReminder closes
        // the screen.
        vamId = getIntent().getIntExtra("idVam", 0);
        backSource = getIntent().getStringExtra("backVam");
        NotificationAlarm.cancelNotification(this, getIntent().getIntExtra("id", 0));
        titleText = findViewById(R.id.vam_title);
        amountText = findViewById(R.id.vam_amount);
        paidText = findViewById(R.id.vam_paid);
        installmentsList = findViewById(R.id.installments_list);
        installmentsList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.filter_button).setOnClickListener(v -> FilterInstallMentBottomSheet.showFilterSheet(this));
        // The more button asks for the next page in the current mode, because offset still points
        // past the rows already shown.
        findViewById(R.id.more_button).setOnClickListener(v -> loadPage(listMode));
        loadReminder();
    }

    /** The loan's totals, then its list from the first page. */
    public void loadReminder() {
        // Sets the shared Constant.roomDatabase, which loadPage and deleteReminder read, so this
        // call has to come first.
        Constant.roomDatabase = RoomDB.getDatabase(this);
        vam = Constant.roomDatabase.getMainDao().getVamReminder(vamId);
        if (vam == null) {
            finish();
            return;
        }
        Utils.setupToolbar(this, vam.getTitle(), "Back");
        titleText.setText(vam.getTitle());
        amountText.setText(NumberCama.formatWithCommas(convertTomanToRial.convertAmount(this, vam.getPrice())));
        // Paid count over the loan's installment total, for example "3 / 12".
        paidText.setText(Constant.roomDatabase.getMainDao().countPaidInstallments(vamId) + " / " + vam.getInstallment());
        // Paging is reset so that loadPage rebuilds items from the first row.
        offset = 0;
        totalCount = 0;
        loadPage(listMode);
    }

    /** The next page of the installments in this mode; offset 0 starts the list again. */
    public void loadPage(int mode) {
        listMode = mode;
        // A fresh list at offset 0 drops the rows shown under the previous mode.
        if (offset == 0) items = new ArrayList();
        ArrayList<VamInstallmentModel> page = new ArrayList<>();
        // Installments come from two DAO reads that differ only in the second argument; both are
        // merged and sorted by counter, so they appear in installment order.
        for (Object item : Constant.roomDatabase.getMainDao().getInstallmentsByVamId(vamId, 0, Integer.MAX_VALUE))
            page.add((VamInstallmentModel) item);
        for (Object item : Constant.roomDatabase.getMainDao().getInstallmentsByVamId(vamId, 1, Integer.MAX_VALUE))
            page.add((VamInstallmentModel) item);
        page.sort((a, b) -> a.getCounter() - b.getCounter());
        // Today's date as a number with the slashes removed, for example 1234/05/06 becomes
        // 12340506. This lets dates compare as numbers when both sides use the same zero-padded
        // form.
        long today = Long.parseLong(new DateTime().getFormattedDate().replace("/", ""));
        ArrayList selected = new ArrayList();
        for (VamInstallmentModel installment : page) {
            boolean paid = installment.getStatus() == 1;
            // Overdue means unpaid with a date strictly before today, so an installment that is
            // due today is not overdue.
            boolean overdue = !paid && Long.parseLong(installment.getDate().replace("/", "")) < today;
            if (mode == 1 || (mode == 2 && !paid) || (mode == 3 && paid) || (mode == 4 && overdue))
                selected.add(installment);
        }
        totalCount = selected.size();
        // Copies the next slice. With offset 50 and totalCount 120 it adds rows 50 to 99, and with
        // offset at or past totalCount it adds nothing.
        for (int i = offset; i < Math.min(offset + PAGE, totalCount); i++) items.add(selected.get(i));
        offset = items.size();
        // A new adapter is set on each call, so the list is redrawn with every row loaded so far.
        installmentsList.setAdapter(new InstallmentListAdapter(this, items));
    }

    /** Starts the list again from its first page and queues the loan for sync. */
    public void resetAndSync() {
        // Back to mode 1 (all); loadReminder then resets offset and reloads the list.
        listMode = 1;
        new SyncVam(this).addToSync(vamId);
        loadReminder();
    }

    /** Deletes the loan, its installments and their notifications, then leaves (DeleteBottomSheet's confirm). */
    public void deleteReminder() {
        // The installments are collected before they are deleted so that their ids can still be
        // marked deleted for sync.
        ArrayList installments = new ArrayList(Constant.roomDatabase.getMainDao().getInstallmentsByVamId(vamId, 0, Integer.MAX_VALUE));
        installments.addAll(Constant.roomDatabase.getMainDao().getInstallmentsByVamId(vamId, 1, Integer.MAX_VALUE));
        Constant.roomDatabase.getMainDao().deleteRemindersByVam(vamId, 1);
        Constant.roomDatabase.getMainDao().deleteInstallments(installments);
        Constant.roomDatabase.getMainDao().deleteReminder(vamId);
        new SyncVam(this).markDeleted(vamId);
        SyncInstallment syncInstallment = new SyncInstallment(this);
        for (Object item : installments) syncInstallment.markDeleted(((VamInstallmentModel) item).getID());
        // Runs after all the deletions above.
        new NotificationAlarm(this).scheduleAlarm();
        // Leaves through onBackPressed so that a screen opened from "Intro" still returns to
        // MainActivity.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The constant is written first, so a missing backVam extra (null) simply gives false.
        if ("Intro".equals(backSource)) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the current task and makes MainActivity its
            // root.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
        ActivityAmination.playExitAnimation(this, MainActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
