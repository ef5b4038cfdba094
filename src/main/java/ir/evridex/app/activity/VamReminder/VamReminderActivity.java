/*
 * Lists the loan-installment reminders stored in the Room database, with four filter tabs (this
 * month, active, finished, all). Each tab picks a DAO query for the list and a summed amount for
 * the header. onCreate binds the views, reads the launch extras (title, help text, payment-sheet
 * request, notification id, back source), wires the listeners and shows a one-time help sheet.
 * loadReminders then chooses between the empty-state screen and the content. onResume reloads and
 * reapplies filterType, so the last chosen tab is kept when the user returns from the add screen.
 */
package ir.evridex.app.activity.VamReminder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.evridex.app.R;
import ir.evridex.app.adapter.VamRemindrListAdapter;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.VamReminderPeymentBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.DateTime;
import ir.evridex.app.utility.NotificationReminder.NotificationAlarm;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.views.passwoard.passwordLocal.PasswordController;

import java.util.ArrayList;

public class VamReminderActivity extends AppCompatActivity {

    LinearLayout emptyStateLayout;
    TextView currencyText;
    ConstraintLayout contentLayout;
    NestedScrollView scrollView;
    TextView amountText, amountLabel, helpButton, addButton;
    TextView filterMonthButton, filterActiveButton, filterFinishedButton, filterAllButton;
    RecyclerView remindersList;
    FloatingActionButton addFab;
    ConstraintLayout emptyListLayout;
    RecyclerView.Adapter remindersAdapter;

    /**
     * Default help body; readIntentExtras replaces it when the launch intent carries a usable help
     * extra.
     */
    String helpText = "اگر در طول ماه چندین قسط مختلف پرداخت می کنید با ورود عنوان وام، مبلغ و تاریخ سررسید و تاریخی که دوست دارید به شما یادآوری شود هر ماه تاریخ اقساط شما را یادآوری می کنیم. این اقساط می تواند قسط وام بانکی، قسط وام های خانگی، اقساط بازپرداخت خرید کالا، اقساط شهریه مدارس و یا دانشگاه باشد.\nپس از ورود اطلاعات همه وام های خود گزارش کاملی از مبلغ کل اقساط پرداخت شده و یا عقب مانده در دسترس خواهید داشت.";
    String title;
    /**
     * Set from the backVam extra; the value Intro makes back navigation restart the main screen
     * instead of just finishing.
     */
    String backSource = null;

    /**
     * Filter codes passed to applyFilter. filterType starts on the active tab and keeps the last
     * selection so onResume can reapply it.
     */
    private final int monthFilter = 1;
    private final int activeFilter = 2;
    private final int finishedFilter = 3;
    private final int allFilter = 4;
    public int filterType = activeFilter;

    // ✅ Cache views
    private void bindViews() {
        emptyStateLayout = findViewById(R.id.r8);
        currencyText = findViewById(R.id.j7);
        contentLayout = findViewById(R.id.Lc);
        scrollView = findViewById(R.id.tg);
        amountText = findViewById(R.id.Fe);
        amountLabel = findViewById(R.id.wh);
        helpButton = findViewById(R.id.q9);
        addButton = findViewById(R.id.Z4);
        filterMonthButton = findViewById(R.id.ld);
        filterActiveButton = findViewById(R.id.c4);
        filterFinishedButton = findViewById(R.id.a9);
        filterAllButton = findViewById(R.id.h4);
        remindersList = findViewById(R.id.xf);
        addFab = findViewById(R.id.R8);
        emptyListLayout = findViewById(R.id.u8);
    }

    // ✅ Set listeners in one place
    private void setListeners() {
        filterMonthButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Filter_Month_VamReminderActivity", this);
            applyFilter(monthFilter);
        });
        filterActiveButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Filter_Active_VamReminderActivity", this);
            applyFilter(activeFilter);
        });
        filterFinishedButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Filter_Finish_VamReminderActivity", this);
            applyFilter(finishedFilter);
        });
        filterAllButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Filter_All_VamReminderActivity", this);
            applyFilter(allFilter);
        });
        helpButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_VamReminderActivity", this);
            // title and helpText come from readIntentExtras, which onCreate runs before any
            // listener can fire.
            AlertBottomInfoSheet.showInfoSheet(this, title, "" + helpText);
        });

        addButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_GoToAdd_VamReminderActivity", this);
            OnClickMainController.launchClearTop(this, new Intent(this, AddVamReminderActivity.class));
        });

        addFab.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_GoToAdd_VamReminderActivity", this);
            OnClickMainController.launchClearTop(this, new Intent(this, AddVamReminderActivity.class));
        });
    }


    // ✅ Show help popup once (if user hasn’t seen it yet)
    private void showHelpOnce() {
        // Any stored value under this key suppresses the sheet. The key is written before the
        // sheet is shown, so the sheet appears only on launches that find the key absent, normally
        // just the first.
        if (SharedPreferencesUtil.readStringSetting(VamReminderActivity.this, "Help_VamReminder") == null) {
            SharedPreferencesUtil.saveString(VamReminderActivity.this, "Help_VamReminder", "true");
            AlertBottomInfoSheet.showInfoSheet(VamReminderActivity.this, title, "" + helpText);
        }
    }

    // ✅ Load reminders list from DB
    private void loadReminders() {
        Constant.roomDatabase = RoomDB.getDatabase(this);
        // Counts every stored reminder, not only the filtered ones. With none stored, the whole
        // content area is replaced by the empty-state layout and no list is built.
        if (Constant.roomDatabase.getMainDao().getAllReminders().size() == 0) {
            contentLayout.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);

            Constant.roomDatabase = RoomDB.getDatabase(this);
            DateTime JDate = new DateTime();

            // Shows the reminders matched by the compact current date followed by %, the same
            // pattern the month tab uses; applyFilter in onResume then replaces this list with the
            // selected tab's.
            setReminderList(true,
                    (ArrayList) Constant.roomDatabase.getMainDao().getRemindersByDate(JDate.getCompactDate() + "%"));

            // Scroll to top after reload
            new Handler().postDelayed(() -> scrollView.scrollTo(0, 0), 200);
        }
    }

    // ✅ Display reminders list
    private void setReminderList(boolean animate, ArrayList data) {
        // An empty result keeps the content area visible but swaps the list for emptyListLayout;
        // otherwise a new single-column layout manager and adapter are built on each call.
        if (data.size() == 0) {
            emptyListLayout.setVisibility(View.VISIBLE);
            remindersList.setVisibility(View.GONE);
        } else {
            RecyclerView.LayoutManager mLayoutManager;
            emptyListLayout.setVisibility(View.GONE);
            remindersList.setVisibility(View.VISIBLE);

            mLayoutManager = new GridLayoutManager(this, 1);

            remindersList.setLayoutManager(mLayoutManager);
            remindersAdapter = new VamRemindrListAdapter(this, data, VamReminderActivity.this);

            remindersList.setAdapter(remindersAdapter);
        }
    }

    // ✅ Update currency label (Rial or Toman)
    private void updateCurrencyLabel() {
        if (convertTomanToRial.isRial(this)) {
            currencyText.setText("ریال");
        } else {
            currencyText.setText("تومان");
        }
    }

    // ✅ Read the extras this screen was started with
    public void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        String helpTextTemp = getIntent().getStringExtra("help");
        // A missing extra, or the literal string null, keeps the default help text.
        if (helpTextTemp != null && !helpTextTemp.equals("null")) {
            helpText = helpTextTemp;
        }

        Utils.setupToolbar(this, title, "Back");

        String openValueDialog = getIntent().getStringExtra("openPay");
        // Both ids default to 0 when absent, and an idVam of 0 stops the payment sheet below from
        // opening.
        int remindrId = getIntent().getIntExtra("id", 0);
        int vamId = getIntent().getIntExtra("idVam", 0);

        try {
            backSource = getIntent().getStringExtra("backVam");
        } catch (Exception e) {
        }

        Utils.setupToolbar(this, title, "Back");

        // Open the payment sheet when requested by the caller
        if (openValueDialog != null && openValueDialog.equals("true") && vamId != 0) {
            VamReminderPeymentBottomSheet.showForReminder(this, vamId);
        }

        // Runs on every launch, with id 0 when no id extra was supplied.
        NotificationAlarm.cancelNotification(this, remindrId);
    }

    // ✅ Highlight selected filter button
    public void highlightFilter(TextView filterType) {
        // All four buttons are reset to the unselected background and colour first, so exactly one
        // ends up highlighted. The parameter here is a button, not the filterType field.
        filterMonthButton.setBackgroundResource(R.drawable.G0);
        filterMonthButton.setTextColor(getResources().getColor(R.color.s));

        filterActiveButton.setBackgroundResource(R.drawable.G0);
        filterActiveButton.setTextColor(getResources().getColor(R.color.s));

        filterFinishedButton.setBackgroundResource(R.drawable.G0);
        filterFinishedButton.setTextColor(getResources().getColor(R.color.s));

        filterAllButton.setBackgroundResource(R.drawable.G0);
        filterAllButton.setTextColor(getResources().getColor(R.color.s));

        filterType.setBackgroundResource(R.drawable.H0);
        filterType.setTextColor(getResources().getColor(R.color.S));
    }

    // ✅ Apply filters (Month, Active, Finished, All)
    public void applyFilter(int filterType) {
        // Stored before the branches, so an unknown code is still remembered, but no branch
        // matches it and only the scroll at the end runs.
        this.filterType = filterType;

        if (filterType == monthFilter) {
            highlightFilter(filterMonthButton);

            Constant.roomDatabase = RoomDB.getDatabase(this);
            DateTime JDate = new DateTime();

            amountLabel.setText("مبلغ پرداختی ماه:");

            // The month tab formats its sum with formatWithCommas, while the other tabs pass the
            // converted amount as a string through formatDecimal.
            amountText.setText(NumberCama.formatWithCommas(
                    convertTomanToRial.convertAmount(this,
                            Constant.roomDatabase.getMainDao().getSumByDate(JDate.getCompactDate() + "%"))
            ));

            setReminderList(false, (ArrayList)
                    Constant.roomDatabase.getMainDao().getRemindersByDate(JDate.getCompactDate() + "%"));

        } else if (filterType == activeFilter) {
            amountLabel.setText("مبلغ اقساط باقی\u200cمانده:");
            // Reads Constant.roomDatabase before this branch reassigns it, so it depends on an
            // earlier assignment, such as the one in loadReminders, which onCreate and onResume
            // run first.
            amountText.setText(NumberCama.formatDecimal("" + convertTomanToRial.convertAmount(this, Constant.roomDatabase.getMainDao().getRemainingSum())));

            highlightFilter(filterActiveButton);

            Constant.roomDatabase = RoomDB.getDatabase(this);
            setReminderList(false, (ArrayList)
                    Constant.roomDatabase.getMainDao().getActiveReminders());

        } else if (filterType == finishedFilter) {
            amountLabel.setText("مبلغ تسویه شده:");
            amountText.setText(NumberCama.formatDecimal("" + convertTomanToRial.convertAmount(this, Constant.roomDatabase.getMainDao().getSettledSum())));

            highlightFilter(filterFinishedButton);

            Constant.roomDatabase = RoomDB.getDatabase(this);
            setReminderList(false, (ArrayList)
                    Constant.roomDatabase.getMainDao().getFinishedReminders());

        } else if (filterType == allFilter) {
            amountLabel.setText("مبلغ پرداخت شده:");
            amountText.setText(NumberCama.formatDecimal("" + convertTomanToRial.convertAmount(this, Constant.roomDatabase.getMainDao().getPaidSum())));

            highlightFilter(filterAllButton);

            Constant.roomDatabase = RoomDB.getDatabase(this);
            setReminderList(false, (ArrayList)
                    Constant.roomDatabase.getMainDao().getAllReminders());
        }
        new Handler().postDelayed(() -> scrollView.scrollTo(0, 0), 100);
    }

    // ✅ Handle back button
    @Override
    public void onBackPressed() {
        // Coming from Intro, the main screen is started with NEW_TASK and CLEAR_TASK, which clears
        // the existing activities in the task so back does not return here. backSource is cleared
        // first, so a repeated press cannot take this path again.
        if (backSource != null && backSource.equals("Intro")) {
            backSource = null;

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ActivityAmination.playExitAnimation(this, MainActivity.class);
        } else {
            finish();
            ActivityAmination.playExitAnimation(this, MainActivity.class);
        }
    }

    // ✅ Main onCreate method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.J0);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        // bindViews must come first because every later step uses the cached views;
        // readIntentExtras comes before the listeners and the help sheet because both use title
        // and helpText.
        bindViews();
        readIntentExtras();
        setListeners();
        showHelpOnce();
        loadReminders();
        updateCurrencyLabel();
    }

    // ✅ Toolbar item click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through onBackPressed, so it follows the same Intro rule.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadReminders handles the case with no reminders and refreshes the database reference,
        // then applyFilter shows the selected tab's list and total; the password check runs after
        // both.
        loadReminders();
        applyFilter(filterType);
        PasswordController.requestPasswordIfNeeded(this);
    }
}
