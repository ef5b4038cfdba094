/*
 * Shows the app's banks as a three-column grid and offers a help sheet. onCreate binds the layout
 * and fills the grid with a BankAdapter over the bank list from GetDetailsBankVamDepositFromJson.
 * It then reads the intent extras, wires the help button and runs the first-visit check, in that
 * order. The order matters because the help title and text are set only by readIntentExtras, and
 * the listener and the first-visit check read them afterwards.
 */
package ir.evridex.app.views.listBanks;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.BanksVamsDeposits.Banks.GetDetailsBankVamDepositFromJson;
import ir.evridex.app.databinding.ActivityListBankBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.listBanks.adapter.BankAdapter;

public class ListBankActivity extends AppCompatActivity {

    /**
     * Filled from the intent extra "Help". When Utils.isNotEmpty rejects it, the title text is
     * hidden and no help sheet opens on its own.
     */
    String helpTitle;
    String helpText;
    ActivityListBankBinding binding;
    TextView btn_help;

    private void setHelpClickListener() {
        btn_help.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_Help_ListBankActivity", this);
            AlertBottomInfoSheet.showInfoSheet(this, helpText, helpTitle);
        });
    }

    // Shows the help sheet once, the first time the screen is opened with help content
    private void showHelpOnFirstVisit() {
        if (Utils.isNotEmpty(helpTitle)) {
            // Only a missing stored value counts as a first visit. The flag is saved before the
            // sheet opens, so later visits skip it whatever the stored value is.
            if (SharedPreferencesUtil.readStringSetting(this, "Help_ListBankActivity") == null) {
                SharedPreferencesUtil.saveString(this, "Help_ListBankActivity", "true");
                AlertBottomInfoSheet.showInfoSheet(this, helpText, helpTitle);
            }
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_bank);

        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        RecyclerView recyclerView = findViewById(R.id.xf);
        // Must be looked up before setHelpClickListener runs, because that method uses it.
        btn_help = findViewById(R.id.q9);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new BankAdapter(this, GetDetailsBankVamDepositFromJson.getBanks(this)));

        readIntentExtras();
        setHelpClickListener();
        showHelpOnFirstVisit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    public void readIntentExtras() {
        helpTitle = getIntent().getStringExtra("Help");
        helpText = getIntent().getStringExtra("Text");
        // The toolbar title comes from the help text extra, not the help title.
        Utils.setupToolbar(this, helpText, "Back");
    }

}
