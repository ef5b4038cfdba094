/*
 * Shows check reminders read from the database in three switchable lists, with summed counts and
 * prices. applyFilter queries the reminders for the fragment's mode with a sort string and splits
 * them by each reminder's own mode into two lists. It then gives each list, and the full list, a
 * fresh adapter. updateVisibility shows only the list picked by the segmented radios, or the empty
 * view. updateTotals sums the prices of the two split lists into four labels. onCreateView runs
 * all of this once using the saved "filter" setting, and onFilterChanged reruns it.
 */
package ir.evridex.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import info.hoang8f.android.segmented.SegmentedGroup;

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.adapter.CheckReminderAdapter;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheetDialog;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.utility.myApp;

import java.util.ArrayList;

/**
 * Mode and filter come through an arguments Bundle set in newInstance. An instance the system
 * recreates takes its activity from the host.
 */
@SuppressLint("ValidFragment")
public class ReminderArchiveFragment extends Fragment {
    /**
     * Holds the fragment most recently built by newInstance, the only place here that assigns it.
     */
    static ReminderArchiveFragment instance;
    ConstraintLayout rightPanel;
    ImageView filterButton;
    /**
     * The status passed to the database query. A value of -1 also makes applyFilter build its
     * adapters with the third argument true.
     */
    private int mode;
    private String filter;
    View rootView;
    BaseReminderActivity activity =null;
    /**
     * Raw lists of ReminderCheckModel. loadReminders and partitionByMode replace them with new
     * list objects rather than clearing them.
     */
    private ArrayList allReminders = new ArrayList();
    private ArrayList mode2Reminders = new ArrayList();
    private ArrayList mode1Reminders = new ArrayList();
    private RemindercheckDBhelper dbHelper;
    private ConstraintLayout emptyView;
    private RecyclerView allRecycler;
    private RecyclerView.Adapter allAdapter, mode1Adapter, mode2Adapter;
    private RecyclerView mode1Recycler;
    private RecyclerView mode2Recycler;
    RadioButton mode2Radio;
    RadioButton mode3Radio;
    RadioButton mode1Radio;
    SegmentedGroup segmentedGroup;
    ConstraintLayout leftPanel;
    private TextView currencyLabel,secondaryCurrencyLabel;
    /**
     * Values for selectedMode, set by the radio listeners. Mode three shows the list of reminders
     * with mode 2, mode two shows the list with mode 1, and mode one shows the full list.
     */
    final int modeThree = 3;
    final int modeTwo = 2;
    final int modeOne = 1;
    int selectedMode = modeOne;

    public ReminderArchiveFragment() {
    }

    private void applyFilter(String filter) {
        // Loading must come before partitioning, which reads allReminders. The adapters are
        // rebuilt afterwards because partitionByMode creates new list objects that earlier
        // adapters would not hold.
        loadReminders(filter);
        partitionByMode();
        // The third adapter argument is true only when the fragment's mode is -1.
        if (mode == -1) {
            allAdapter = new CheckReminderAdapter(activity, allReminders, true);
            mode1Adapter = new CheckReminderAdapter(activity, mode1Reminders, true);
            mode2Adapter = new CheckReminderAdapter(activity, mode2Reminders, true);
        } else {
            allAdapter = new CheckReminderAdapter(activity, allReminders, false);
            mode1Adapter = new CheckReminderAdapter(activity, mode1Reminders, false);
            mode2Adapter = new CheckReminderAdapter(activity, mode2Reminders, false);
        }

        allRecycler.setAdapter(allAdapter);
        mode2Recycler.setAdapter(mode2Adapter);
        mode1Recycler.setAdapter(mode1Adapter);

        allAdapter.notifyDataSetChanged();
        mode1Adapter.notifyDataSetChanged();
        mode2Adapter.notifyDataSetChanged();
        // Runs last so the item counts it checks come from the new adapters.
        updateVisibility();
    }

    private void partitionByMode() {
        // Fresh lists on each call keep earlier results from piling up. A reminder whose mode is
        // neither 1 nor 2 appears only in allReminders.
        mode1Reminders = new ArrayList();
        mode2Reminders = new ArrayList();
        for (ReminderCheckModel model : (ArrayList<ReminderCheckModel>) allReminders) {
            if (model.getMode() == 1) {
                mode1Reminders.add(model);
            } else if (model.getMode() == 2) {
                mode2Reminders.add(model);
            }
        }
    }

    private void bindViews() {
        emptyView = rootView.findViewById(R.id.Y6);
        allRecycler = rootView.findViewById(R.id.Kf);
        mode2Recycler = rootView.findViewById(R.id.Lf);
        mode1Recycler = rootView.findViewById(R.id.Nf);
        currencyLabel = rootView.findViewById(R.id.yh);
        secondaryCurrencyLabel= rootView.findViewById(R.id.zh);
        rightPanel = rootView.findViewById(R.id.ih);
        leftPanel =rootView.findViewById(R.id.jh);
        allRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mode2Recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mode1Recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        filterButton = rootView.findViewById(R.id.X8);
        mode2Radio = rootView.findViewById(R.id.sf);
        mode3Radio = rootView.findViewById(R.id.rf);
        mode1Radio = rootView.findViewById(R.id.qf);
        segmentedGroup = rootView.findViewById(R.id.vf);
    }

    public static ReminderArchiveFragment newInstance(int mode, String filter, BaseReminderActivity activity) {
        ReminderArchiveFragment fragment = new ReminderArchiveFragment();
        fragment.filter = filter;
        fragment.mode = mode;
        fragment.activity = activity;
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putString("filter", filter);
        fragment.setArguments(args);
        instance = fragment;
        return fragment;
    }

    private void setupListeners() {

        // Shows the mode-2 reminder list and hides the left panel.
        mode3Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedMode = modeThree;
                    updateVisibility();
                    leftPanel.setVisibility(View.GONE);
                    rightPanel.setVisibility(View.VISIBLE);
                }
            }
        });

        // Shows the mode-1 reminder list and hides the right panel.
        mode2Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedMode = modeTwo;
                    updateVisibility();
                    leftPanel.setVisibility(View.VISIBLE);
                    rightPanel.setVisibility(View.GONE);
                }
            }
        });
        // Shows the full list with both panels visible.
        mode1Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                if (isChecked) {
                    selectedMode = modeOne;
                    updateVisibility();
                    leftPanel.setVisibility(View.VISIBLE);
                    rightPanel.setVisibility(View.VISIBLE);
                }
            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event, then opens the filter bottom sheet through the host's
                // support fragment manager. The cast requires the host to be an AppCompatActivity.
                FirebaseAnalytic.sendEvent("Filter_ReminderArchiveFragment_Btn",getActivity());
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog("filter", getActivity(),"cache","empty");
                // show it
                bottomSheetDialog.show(((AppCompatActivity) getActivity())
                        .getSupportFragmentManager(), "example boutem sheet");

            }
        });
    }

    private void updateVisibility() {
        // Hide all RecyclerViews
        allRecycler.setVisibility(View.GONE);
        // Every list is hidden first, so at most one is visible once the checks below run.
        mode2Recycler.setVisibility(View.GONE);
        mode1Recycler.setVisibility(View.GONE);
        // Show the appropriate RecyclerView and set the color and visibility of the emptyView based on the selectedMode
        if (selectedMode==modeThree) {
            RecyclerView.Adapter adapter = mode2Adapter;
            // The segmented group's tint changes with the selected mode.
            segmentedGroup.setTintColor(getResources().getColor(R.color.j
            ));
            // A null adapter counts as empty. This matters because checking mode1Radio in
            // onCreateView can run this before applyFilter has built any adapter, which leaves the
            // empty view showing.
            if (adapter != null && adapter.getItemCount() > 0) {
                mode2Recycler.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        if (selectedMode==modeTwo) {
            RecyclerView.Adapter adapter=mode1Adapter;
            segmentedGroup.setTintColor(getResources().getColor(R.color.l));
            if (adapter != null && adapter.getItemCount() > 0) {
                mode1Recycler.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        if (selectedMode==modeOne) {
            RecyclerView.Adapter adapter=allAdapter;
            segmentedGroup.setTintColor(getResources().getColor(R.color.i));
            if (adapter != null && adapter.getItemCount() > 0) {
                allRecycler.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

    }

    private void loadReminders(String sort) {
        // Also stores the handler in myApp.databaseHandler before the helper is opened on its
        // database.
        dbHandler dbHandler= myApp.databaseHandler=ir.evridex.app.database.dbHandler.getInstance(myApp.appContext);
        dbHelper = new RemindercheckDBhelper(dbHandler.database);

        // If the query throws, allReminders stays this empty list, so the empty view shows and
        // both totals read "0".
        allReminders = new ArrayList();
        try {
            allReminders = dbHelper.getRemindersByStatusSorted(mode, sort);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCurrencyLabels() {
        // Both labels get the same Persian currency name: rial when isRialCurrency is true, toman
        // otherwise.
        if (convertTomanToRial.isRialCurrency(getActivity())) {
            currencyLabel.setText("ریال");
            secondaryCurrencyLabel.setText("ریال");
        } else {
            currencyLabel.setText("تومان");
            secondaryCurrencyLabel.setText("تومان");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getInt yields 0 when "mode" is absent.
            mode = args.getInt("mode");
            filter = args.getString("filter");
        }
        // If the host is not a BaseReminderActivity, activity stays null and the adapters receive
        // null.
        if (activity == null && getActivity() instanceof BaseReminderActivity) {
            activity = (BaseReminderActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // applied.
        rootView = inflater.inflate(R.layout.L3, null);
        bindViews();
        setupListeners();
        // Mode one is chosen before applyFilter, so its updateVisibility call shows the full list.
        selectedMode = modeOne;
        mode1Radio.setChecked(true);
        // The sort handed to applyFilter comes from the saved "filter" setting, not from the
        // arguments Bundle.
        String filter = SharedPreferencesUtil.readStringSetting(getActivity(), "filter");
        applyFilter(filter);
        updateTotals();
        updateCurrencyLabels();
        return rootView;
    }

    /**
     * Only valid after onCreateView, since applyFilter and updateTotals touch the bound views.
     */
    public void onFilterChanged(String filter) {
        applyFilter(filter);
        updateTotals();
    }


    /**
     * mode1Reminders feed the "Sent" count and price views, and mode2Reminders feed the "dontSent"
     * ones. An empty list writes "0" to both of its views with no currency conversion.
     */
    public void updateTotals() {
        TextView dontSentCountTextView = rootView.findViewById(R.id.Wd);
        TextView SentCountTextView = rootView.findViewById(R.id.Xd);

        TextView dontSentPriceTextView = rootView.findViewById(R.id.Ne);
        TextView SentpriceTextView = rootView.findViewById(R.id.Pe);

        // Calculate goalPrices for mode1Reminders
        if (mode1Reminders.size() == 0) {
            SentpriceTextView.setText("0");
            SentCountTextView.setText("0");
        } else {
            double totalGoalPrices = 0;
            for (int i = 0; i < mode1Reminders.size(); i++) {
                // Each price has its commas removed and Persian digits converted before parsing,
                // so "1,250" becomes 1250.0. A price that does not parse throws
                // NumberFormatException out of this method.
                double goalPrice = Double.parseDouble(Validation.convertPersianDigits(((ReminderCheckModel) mode1Reminders.get(i)).getPrice().replace(",", "")));

                totalGoalPrices += goalPrice;
            }
            // The sum is truncated to long and regrouped by the default locale before currency
            // conversion and formatDecimal. For example, 1250.0 + 2500.0 gives "3,750" in an
            // English locale.
            String formattedGoalPrices = String.format("%,d", Long.parseLong("" + (long) totalGoalPrices));
            SentpriceTextView.setText(NumberCama.formatDecimal(convertTomanToRial.convertTextForCurrency(getActivity(), formattedGoalPrices)));
            SentCountTextView.setText("" + mode1Reminders.size());

        }

        // Calculate balances for mode2Reminders
        double totalBalances = 0;
        if (mode2Reminders.size() == 0) {
            dontSentPriceTextView.setText("0");
            dontSentCountTextView.setText("0");
        } else {
            for (int i = 0; i < mode2Reminders.size(); i++) {
                double balance = Double.parseDouble(Validation.convertPersianDigits(((ReminderCheckModel) mode2Reminders.get(i)).getPrice().replace(",", "")));

                totalBalances += balance;
            }
            // Same steps as the mode-1 total, applied to mode2Reminders.
            String formattedBalances = String.format("%,d", Long.parseLong("" + (long) totalBalances));
            dontSentPriceTextView.setText(NumberCama.formatDecimal(convertTomanToRial.convertTextForCurrency(getActivity(), formattedBalances)));
            dontSentCountTextView.setText("" + mode2Reminders.size());

        }


    }

}
