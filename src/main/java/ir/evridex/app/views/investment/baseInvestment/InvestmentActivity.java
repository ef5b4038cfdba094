/*
 * Shows the user's total investment value, profit and profit percentage from the local Room
 * database, then lists each investment with an adapter. refreshSummary drives the screen: it shows
 * an empty layout when nothing is stored, and otherwise fills the totals, picks colours and an
 * arrow from the profit's sign, and loads rows in the order saved in shared preferences. onCreate
 * reads intent extras before the help check, because the help sheet depends on them. It then wires
 * the buttons and refreshes, and onResume refreshes again so changes made on other screens appear.
 * The sort sheet and the help sheet share state with this screen only through shared preferences.
 */
package ir.evridex.app.views.investment.baseInvestment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.evridex.app.R;
import ir.evridex.app.activity.SyncServerDataToAppActivity;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelTotalSummaryUserInvestmentSummary;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.databinding.ActivityInvestmentBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.InvestmentSelectorBottomSheet;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.SortInvestmentBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.investment.DataInvestment;
import ir.evridex.app.views.investment.baseInvestment.adapter.InvestmentSummaryAdapter;

import java.util.ArrayList;

public class InvestmentActivity extends AppCompatActivity {
    ActivityInvestmentBinding binding;
    String helpText;
    String text;
    /**
     * Created on the first refresh that finds data; later refreshes only swap its list, so the
     * layout manager is set once.
     */
    InvestmentSummaryAdapter summaryAdapter = null;

    /**
     * Assigns the shared static Constant.roomDatabase before use, so loadInvestments, which reads
     * that same field, needs this method to run first.
     */
    private void refreshSummary() {
        Constant.roomDatabase = RoomDB.getDatabase(this);
        // The early return skips totals and the list, so with no investments the adapter is not
        // created yet.
        if (!Constant.roomDatabase.getMainDao().hasInvestments()) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            return;
        }

        binding.emptyLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        ModelTotalSummaryUserInvestmentSummary summary = Constant.roomDatabase.getMainDao().getTotalSummary();

        // The raw sum goes through convertPrice, which depends on the user's currency setting, and
        // then gets thousands separators.
        binding.txtTotalPrice.setText(NumberCama.addComma(convertTomanToRial.convertPrice(this, summary.getSumLivePrice())));
        binding.txtTotalProfit.setText(NumberCama.addComma(convertTomanToRial.convertPrice(this, summary.getProfit())));

        // A total loss is shown as -99.99 percent
        if (summary.getProfitPercentage() != null && "-100.0".equals(summary.getProfitPercentage())) {
            binding.txtProfitPercentage.setText(formatProfitPercentage("-99.99"));
        } else {
            binding.txtProfitPercentage.setText(formatProfitPercentage(summary.getProfitPercentage()));
        }

        // The unit labels follow the same currency setting used by convertPrice above, so numbers
        // and units agree.
        if (convertTomanToRial.isRial(this)) {
            binding.txtPriceUnit.setText("ریال");
            binding.txtProfitUnit.setText("ریال");
        } else {
            binding.txtPriceUnit.setText("تومان");
            binding.txtProfitUnit.setText("تومان");
        }

        // The gain or loss label is chosen only by a minus character in the profit string,
        // separately from the getSign check below.
        if (summary.getProfit() != null && summary.getProfit().contains("-")) {
            binding.txtProfitLabel.setText("ضرر شما");
        } else {
            binding.txtProfitLabel.setText("سود شما");
        }

        String sign = DataInvestment.getSign(summary.getProfit());
        // This is a separate if, not part of the chain below. A zero sign clears the arrow and
        // greys the text but leaves the percentage background as an earlier refresh set it.
        if (sign.equals("zero")) {
            binding.txtProfitArrow.setText("");
            binding.txtProfitPercentage.setTextColor(getResources().getColor(R.color.D));
            binding.txtProfitArrow.setTextColor(getResources().getColor(R.color.D));

        }
        if (sign.equals("positive")) {
            binding.txtProfitArrow.setText("\ue9a7");
            binding.layoutProfitPercentage.setBackground(getResources().getDrawable(R.drawable.Q0));
            binding.txtProfitArrow.setTextColor(getResources().getColor(R.color.n));
            binding.txtProfitPercentage.setTextColor(getResources().getColor(R.color.n));
            binding.txtPercent.setTextColor(getResources().getColor(R.color.n));
        } else if (sign.equals("negative")) {
            binding.txtProfitArrow.setText("\ue9a6");
            binding.layoutProfitPercentage.setBackground(getResources().getDrawable(R.drawable.P0));
            binding.txtProfitPercentage.setTextColor(getResources().getColor(R.color.k));
            binding.txtProfitArrow.setTextColor(getResources().getColor(R.color.k));
            binding.txtPercent.setTextColor(getResources().getColor(R.color.k));

        }

        // The order depends on the sort key saved by the sort sheet.
        ArrayList list = loadInvestments();

        // Reusing the existing adapter keeps the RecyclerView set up and just rebinds the new
        // rows.
        if (summaryAdapter != null) {
            summaryAdapter.updateItems(list);
        } else {
            binding.recyclerInvestments.setLayoutManager(new LinearLayoutManager(this));
            summaryAdapter = new InvestmentSummaryAdapter(this, list);
            binding.recyclerInvestments.setAdapter(summaryAdapter);
        }
    }

    /**
     * Zero becomes "0" and a negative value keeps its own minus. Any other value gets a leading
     * plus, so "12.5" becomes "+" followed by the comma-formatted "12.5".
     */
    private String formatProfitPercentage(String value) {
        String sign = DataInvestment.getSign(value);
        if (sign.equals("zero")) {
            return "0";
        } else if (sign.equals("negative")) {
            return NumberCama.addComma("" + value);
        } else {
            return "+" + NumberCama.addComma("" + value);
        }
    }

    /**
     * Shows the help sheet automatically only the first time: the "Help_Investment" flag is saved
     * before showing, and any stored value blocks later auto-shows. Without help text, the help
     * button is hidden instead.
     */
    private void showHelpIfNeeded() {
        if (Utils.isNotEmpty(helpText)) {
            if (SharedPreferencesUtil.readStringSetting(InvestmentActivity.this, "Help_Investment") == null) {
                SharedPreferencesUtil.saveString(InvestmentActivity.this, "Help_Investment", "true");
                AlertBottomInfoSheet.showInfoSheet(InvestmentActivity.this, text, helpText);
            }
        } else {
            binding.btnHelp.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the saved "SortInvestmentModel" key to a DAO query. A missing, empty, "DEFAULT" or
     * unrecognised key falls back to getSummaries.
     */
    private ArrayList loadInvestments() {
        if (Utils.isNotEmpty(SharedPreferencesUtil.readStringSetting(this, "SortInvestmentModel")) && !SharedPreferencesUtil.readStringSetting(this, "SortInvestmentModel").equals("DEFAULT")) {
            if (SharedPreferencesUtil.readStringSetting(this, "SortInvestmentModel").equals("DESC_PROFIT")) {
                return (ArrayList) Constant.roomDatabase.getMainDao().getSummariesByProfitDesc();
            } else if (SharedPreferencesUtil.readStringSetting(this, "SortInvestmentModel").equals("ASC_PROFIT")) {
                return (ArrayList) Constant.roomDatabase.getMainDao().getSummariesByProfitAsc();
            } else if (SharedPreferencesUtil.readStringSetting(this, "SortInvestmentModel").equals("DESC_PRICE")) {
                return (ArrayList) Constant.roomDatabase.getMainDao().getSummariesByPriceDesc();
            } else if (SharedPreferencesUtil.readStringSetting(this, "SortInvestmentModel").equals("ASC_PRICE")) {
                return (ArrayList) Constant.roomDatabase.getMainDao().getSummariesByPriceAsc();
            } else {
                return (ArrayList) Constant.roomDatabase.getMainDao().getSummaries();
            }
        } else {
            return (ArrayList) Constant.roomDatabase.getMainDao().getSummaries();
        }
    }

    private void setupListeners() {
        binding.btnHelp.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InvestmentActivity", InvestmentActivity.this);
            AlertBottomInfoSheet.showInfoSheet(InvestmentActivity.this, text, helpText);
        });

        binding.btnAddInvestment.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_btnAddInvestment", InvestmentActivity.this);
            InvestmentSelectorBottomSheet.showSheet(InvestmentActivity.this);
        });

        binding.fabAddInvestment.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_fabAddInvestment", InvestmentActivity.this);
            InvestmentSelectorBottomSheet.showSheet(InvestmentActivity.this);
        });

        // The chosen key is saved before refreshSummary runs, so loadInvestments reads it, and it
        // persists for later visits.
        binding.btnSort.setOnClickListener(v -> SortInvestmentBottomSheet.showSortSheet(InvestmentActivity.this, sortKey -> {
            SharedPreferencesUtil.saveString(InvestmentActivity.this, "SortInvestmentModel", sortKey);
            refreshSummary();
        }));
    }

    /**
     * Opens the sync screen with modelSync "Investment" only when the stored flag is exactly
     * "false"; a missing flag or any other value does nothing.
     */
    private void checkServerSync() {
        if (SharedPreferencesUtil.readStringSetting(this, "HasInvestDataServer") != null && SharedPreferencesUtil.readStringSetting(this, "HasInvestDataServer").equals("false")) {
            Intent intent = new Intent(this, SyncServerDataToAppActivity.class);
            intent.putExtra("modelSync", "Investment");
            startActivity(intent);
        }
    }

    /**
     * Stores the help text and title used by showHelpIfNeeded and the help button, and sets the
     * toolbar title from the same title text.
     */
    public void readIntentExtras() {
        helpText = getIntent().getStringExtra("Help");
        text = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, text, "Back");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityInvestmentBinding) DataBindingUtil.setContentView(this, R.layout.activity_investment);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);


        // readIntentExtras has to come first, since showHelpIfNeeded and the help listener use
        // helpText and text.
        readIntentExtras();
        showHelpIfNeeded();
        setupListeners();
        refreshSummary();
        checkServerSync();

        // The Handler uses the main thread's looper here, so after 2134 ms the extended add button
        // collapses on the UI thread.
        new Handler().postDelayed(() -> binding.fabAddInvestment.shrink(), 2134);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the system back action.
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
        // On first launch this runs right after onCreate, so the summary loads twice; afterwards
        // it picks up data changed while the screen was hidden.
        refreshSummary();
    }
}
