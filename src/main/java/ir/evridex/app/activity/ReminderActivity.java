/*
 * Shows the check reminders whose status is unset, either all together or split into a mode-1 list
 * and a mode-2 list, each with a count and a price total. onResume calls onDataChanged, which
 * reads the "filter" setting as the sort order and passes it to loadChecks. loadChecks then
 * queries the database, splits the result by mode, sums each group, builds fresh adapters and
 * calls updateViews. The radio buttons only change filterMode and the visible sections, then call
 * updateViews again, so switching filters never touches the database. onCreate must run bindViews
 * before anything else reads the static views.
 */
package ir.evridex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import info.hoang8f.android.segmented.SegmentedGroup;

import ir.evridex.app.R;
import ir.evridex.app.adapter.CheckReminderAdapter;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheetDialog;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.main.MainActivity;

import java.util.ArrayList;

/**
 * Lists check reminders whose status is not set, either all together or split by mode. State and
 * views are static so that the static loadChecks, refreshChecks and updateTotals can be called
 * with only a Context. Those fields point at the most recently created instance until it is destroyed.
 */
public class ReminderActivity extends BaseReminderActivity {
    private static RemindercheckDBhelper reminderDbHelper;
    private static ConstraintLayout emptyLayout;
    private static RecyclerView allChecksRecycler;
    private static RecyclerView modeOneRecycler;
    private static RecyclerView modeTwoRecycler;
    static SegmentedGroup filterGroup;
    static TextView modeTwoCountText;
    static TextView modeOneCountText;
    static TextView modeTwoTotalText;
    static TextView modeOneTotalText;
    /**
     * Read by updateTotals for the toman/rial conversion and by onDestroy to decide whether this
     * instance still owns the static fields.
     */
    static Context currentContext;
    static TextView backLabel;
    private static RecyclerView.Adapter modeOneAdapter;
    private static RecyclerView.Adapter modeTwoAdapter;
    private Button addButton;
    /**
     * Raw lists that hold ReminderCheckModel items; splitByMode and queryChecks replace them with
     * new lists rather than clearing them.
     */
    private static ArrayList allChecks = new ArrayList<>();
    private static ArrayList modeTwoChecks = new ArrayList<>();
    private static ArrayList modeOneChecks = new ArrayList<>();
    /**
     * 1 shows every unset check, 2 shows the mode-1 list and 3 shows the mode-2 list, as
     * updateViews maps them.
     */
    static int filterMode = 1;
    private static RecyclerView.Adapter allChecksAdapter;
    private FloatingActionButton addFab;
    private ConstraintLayout modeTwoSection;
    private ConstraintLayout modeThreeSection;
    private TextView unitTextOne;
    private TextView unitTextTwo;
    RadioButton modeTwoRadio;
    RadioButton modeThreeRadio;
    RadioButton modeOneRadio;
    String sortOrder = "ASC";

    /**
     * The order of the first three calls matters: splitByMode reads the allChecks that queryChecks
     * just filled, and updateTotals reads the lists splitByMode built. context is cast to
     * BaseReminderActivity, so any other Context throws ClassCastException. The static recyclers
     * must already be bound, so calling this after the owning instance's onDestroy hits null
     * fields.
     */
    public static void loadChecks(String sortOrder, Context context) {
        queryChecks(sortOrder);
        splitByMode();
        updateTotals();
        allChecksAdapter = new CheckReminderAdapter((BaseReminderActivity) context, allChecks);
        modeOneAdapter = new CheckReminderAdapter((BaseReminderActivity) context, modeOneChecks);
        modeTwoAdapter = new CheckReminderAdapter((BaseReminderActivity) context, modeTwoChecks);
        allChecksRecycler.setAdapter(allChecksAdapter);
        modeTwoRecycler.setAdapter(modeTwoAdapter);
        modeOneRecycler.setAdapter(modeOneAdapter);
        allChecksAdapter.notifyDataSetChanged();
        modeOneAdapter.notifyDataSetChanged();
        modeTwoAdapter.notifyDataSetChanged();
        updateViews(context);
    }

    /**
     * Checks whose mode is neither 1 nor 2 stay only in allChecks. For example, modes [1, 2, 3, 1]
     * give two mode-1 checks, one mode-2 check and four in the all list.
     */
    private static void splitByMode() {
        // Fresh lists mean an adapter built on the old lists keeps showing old data until
        // loadChecks replaces it.
        modeOneChecks = new ArrayList<>();
        modeTwoChecks = new ArrayList<>();
        for (ReminderCheckModel check : (ArrayList<ReminderCheckModel>) allChecks) {
            if (check.getMode() == 1)
                modeOneChecks.add(check);
            else if (check.getMode() == 2) {
                modeTwoChecks.add(check);
            }
        }
    }

    /**
     * Same as loadChecks with the arguments in the other order.
     */
    public static void refreshChecks(Context context, String sortOrder) {
        loadChecks(sortOrder, context);
    }

    /**
     * Stores most views in static fields, so this must run before setListeners, updateTotals or
     * any load.
     */
    private void bindViews() {
        addButton = findViewById(R.id.w5);
        emptyLayout = findViewById(R.id.Y6);
        allChecksRecycler = findViewById(R.id.Kf);
        modeTwoRecycler = findViewById(R.id.Lf);
        modeOneRecycler = findViewById(R.id.Nf);
        modeTwoCountText = findViewById(R.id.Wd);
        modeOneCountText = findViewById(R.id.Xd);
        modeTwoTotalText = findViewById(R.id.Ne);
        modeOneTotalText = findViewById(R.id.Pe);
        backLabel = findViewById(R.id.x4);
        unitTextOne = findViewById(R.id.yh);
        unitTextTwo = findViewById(R.id.zh);
        modeTwoRadio = findViewById(R.id.sf);
        modeThreeRadio = findViewById(R.id.rf);
        modeThreeSection = findViewById(R.id.ih);
        modeTwoSection = findViewById(R.id.jh);
        modeOneRadio = findViewById(R.id.qf);
        filterGroup = findViewById(R.id.vf);
        addFab = findViewById(R.id.S8);
        allChecksRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        modeTwoRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        modeOneRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Each radio listener acts only when isChecked is true, so the callback of the radio being
     * unchecked does nothing.
     */
    private void setListeners() {
        backLabel.setOnClickListener(l-> onBackPressed());
        addFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytic.sendEvent("FabAdd_ReminderActivity_Btn", ReminderActivity.this);
                Intent intent = new Intent(ReminderActivity.this, AddChecksActivity.class);
                startActivity(intent);
                ActivityAmination.animateForward(ReminderActivity.this);
            }
        });

        // Filter 3 keeps modeThreeSection visible and hides modeTwoSection. Filter 2 does the
        // reverse, and filter 1 shows both.
        modeThreeRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    filterMode = 3;
                    modeThreeSection.setVisibility(View.VISIBLE);
                    modeTwoSection.setVisibility(View.GONE);
                    updateViews(ReminderActivity.this);
                }
            }
        });
        modeTwoRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    filterMode = 2;
                    modeThreeSection.setVisibility(View.GONE);
                    modeTwoSection.setVisibility(View.VISIBLE);
                    updateViews(ReminderActivity.this);
                }
            }
        });
        modeOneRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    filterMode = 1;
                    modeThreeSection.setVisibility(View.VISIBLE);
                    modeTwoSection.setVisibility(View.VISIBLE);
                    updateViews(ReminderActivity.this);
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytic.sendEvent("BtnAdd_ReminderActivity_Btn", ReminderActivity.this);
                Intent intent = new Intent(ReminderActivity.this, AddChecksActivity.class);
                startActivity(intent);
                ActivityAmination.animateForward(ReminderActivity.this);
            }
        });
    }

    // Shows the list of the selected filter, or the empty layout when that list has no items.
    private static void updateViews(Context context) {
        // All three lists are hidden first, so at most one ends up visible after the branch below.
        allChecksRecycler.setVisibility(View.GONE);
        modeTwoRecycler.setVisibility(View.GONE);
        modeOneRecycler.setVisibility(View.GONE);
        // A null adapter, as before the first loadChecks, counts as empty and shows emptyLayout.
        if (filterMode == 3) {
            // Filter 3 uses the mode-2 adapter.
            RecyclerView.Adapter adapter = modeTwoAdapter;
            filterGroup.setTintColor(context.getResources().getColor(R.color.j));

            if (adapter != null && adapter.getItemCount() > 0) {
                modeTwoRecycler.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        if (filterMode == 2) {
            // Filter 2 uses the mode-1 adapter.
            RecyclerView.Adapter adapter = modeOneAdapter;
            filterGroup.setTintColor(context.getResources().getColor(R.color.l));
            if (adapter != null && adapter.getItemCount() > 0) {
                modeOneRecycler.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        if (filterMode == 1) {
            RecyclerView.Adapter adapter = allChecksAdapter;
            filterGroup.setTintColor(context.getResources().getColor(R.color.i));
            if (adapter != null && adapter.getItemCount() > 0) {
                allChecksRecycler.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                // Only the all-checks branch notifies its adapter here.
                allChecksAdapter.notifyDataSetChanged();
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private static void queryChecks(String sortOrder) {
        // Re-fetches the shared database handler from the application context on every query, then
        // wraps its database in a new helper.
        myApp.databaseHandler = dbHandler.getInstance(myApp.appContext);
        reminderDbHelper = new RemindercheckDBhelper(myApp.databaseHandler.database);
        // If the query throws, the exception is only printed and allChecks stays this empty list,
        // so the screen shows empty instead of the previous results.
        allChecks = new ArrayList<>();
        try {
            allChecks = reminderDbHelper.getUnsetStatusRemindersSorted(sortOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows "0" for both count and total when a list is empty. Otherwise each price has its commas
     * removed and Persian digits converted before parsing. For example, "1,000" and "2,500" become
     * 1000.0 and 2500.0, which sum to 3500. The sum is truncated to a long, grouped with "%,d" in
     * the default locale, passed through convertAmount using currentContext, then through
     * NumberCama.formatDecimal. A price that does not parse throws NumberFormatException out of
     * this method.
     */
    public static void updateTotals() {
        if (modeOneChecks.size() == 0) {
            modeOneTotalText.setText("0");
            modeOneCountText.setText("0");
        } else {
            double modeOneSum = 0;
            for (int i = 0; i < modeOneChecks.size(); i++) {
                String price = Validation.convertPersianDigits(((ReminderCheckModel) modeOneChecks.get(i)).getPrice().replace(",", ""));
                modeOneSum += Double.parseDouble(price);
            }

            String formated = String.format("%,d", Long.parseLong((long) modeOneSum + ""));
            formated = NumberCama.formatDecimal(convertTomanToRial.convertAmount(currentContext, formated));

            modeOneTotalText.setText(formated);
            modeOneCountText.setText(modeOneChecks.size() + "");
        }
        if (modeTwoChecks.size() == 0) {
            modeTwoTotalText.setText("0");
            modeTwoCountText.setText("0");
        } else {
            double modeTwoSum = 0;
            for (int i = 0; i < modeTwoChecks.size(); i++) {
                String price = Validation.convertPersianDigits(((ReminderCheckModel) modeTwoChecks.get(i)).getPrice().replace(",", ""));
                modeTwoSum += Double.parseDouble(price);
            }

            String formated = String.format("%,d", Long.parseLong((long) modeTwoSum + ""));
            formated = NumberCama.formatDecimal(convertTomanToRial.convertAmount(currentContext, formated));

            modeTwoTotalText.setText(formated);
            modeTwoCountText.setText(modeTwoChecks.size() + "");
        }
    }


    /**
     * Both unit labels show rial when isRial is true for this context and toman otherwise.
     */
    private void updateUnitLabels() {
        if (convertTomanToRial.isRial(this)) {
            unitTextOne.setText("ریال");
            unitTextTwo.setText("ریال");
        } else {
            unitTextOne.setText("تومان");
            unitTextTwo.setText("تومان");
        }
    }

    /**
     * Clicking the top filter icon logs an event and opens a BottomSheetDialog built with these
     * fixed arguments.
     */
    private void setupFilterButton() {
        ImageView btnFilterTop = findViewById(R.id.X8);
        btnFilterTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytic.sendEvent("Filter_ReminderActivity_Btn", ReminderActivity.this);
                BottomSheetDialog bottomSheet = new BottomSheetDialog("filter1", ReminderActivity.this, "cache", "empty");
                bottomSheet.show(getSupportFragmentManager(), "example boutem sheet");

            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            ActivityAmination.animateBack(ReminderActivity.this, MainActivity.class);

        } catch (Exception e) {
            super.onBackPressed();
            ActivityAmination.animateBack(ReminderActivity.this, MainActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p0);
        FirebaseAnalytic.sendEvent("ReminderActivity_Open", this);
        // Set before updateTotals below, which passes currentContext to convertAmount.
        currentContext = this;
        UtilsStatusBar.setStatusBarColor(true, this, getResources().getColor(R.color.S), false);
        bindViews();
        setListeners();

        // filterMode is static and may still hold a previous instance's choice, so it is reset
        // before the radio is checked.
        filterMode = 1;
        // Runs after setListeners, so a change in the check state triggers the listener and
        // updateViews.
        modeOneRadio.setChecked(true);
        setupFilterButton();
        // No load has happened yet, so these totals come from whatever the static lists still
        // hold. onResume recomputes them.
        updateTotals();
        updateUnitLabels();

    }


    @Override
    protected void onResume() {
        // Reloads the lists on every resume, so checks added in AddChecksActivity show up when the
        // user returns.
        onDataChanged();
        super.onResume();
        // Reclaims ownership of the static state, which a later-created instance may have taken.
        currentContext = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the static views and adapters only if this instance still owns them, so a newer
        // instance's views survive. The check lists and reminderDbHelper are not cleared.
        if (currentContext == this) {
            currentContext = null;
            emptyLayout = null;
            allChecksRecycler = null;
            modeOneRecycler = null;
            modeTwoRecycler = null;
            filterGroup = null;
            modeTwoCountText = null;
            modeOneCountText = null;
            modeTwoTotalText = null;
            modeOneTotalText = null;
            backLabel = null;
            allChecksAdapter = null;
            modeOneAdapter = null;
            modeTwoAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    public void onDataChanged() {
        // The stored "filter" setting is used directly as the SQL sort order passed to
        // queryChecks.
        String filter = SharedPreferencesUtil.readStringSetting(this, "filter");

        loadChecks(filter, this);
        updateTotals();
    }
}
