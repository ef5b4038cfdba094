/*
 * Shows a list of counters fetched by CounterRepository, loaded in onCreate and again on retry
 * only while the network is available. Without a network it shows the no-internet layout, hides
 * the list and opens InternetAlertBottomSheet. showCounters is the method that swaps the list back
 * in, making the no-internet layout disappear and the list appear with a CounterAdapter.
 */
package ir.evridex.app.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.CounterAdapter;
import ir.evridex.app.api.NewVersion.Repositoryes.CounterRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;

import java.util.ArrayList;

public class CounterActivity extends BaseDrawerActivity {
    LinearLayout noInternetLayout;
    RecyclerView recyclerView;
    TextView retryButton;
    TextView backButton;

    private void bindViews() {
        this.recyclerView = (RecyclerView) findViewById(R.id.xf);
        this.noInternetLayout = (LinearLayout) findViewById(R.id.Uf);
        this.retryButton = (TextView) findViewById(R.id.q5);
        this.backButton = (TextView) findViewById(R.id.x4);
    }

    /**
     * bindViews must run first, because both listeners dereference the bound buttons.
     */
    private void setListeners() {
        final CounterActivity activity = this;

        backButton.setOnClickListener(v -> onBackPressed());

        // Network state is checked again on every tap, so retry can succeed once connectivity
        // returns. The no-internet layout stays until showCounters runs.
        retryButton.setOnClickListener(v -> {
            if (SharedPreferencesUtil.isNetworkAvailable(activity)) {
                new CounterRepository().loadCounter(activity, activity, true, true);
            } else {
                InternetAlertBottomSheet.show(activity);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityAmination.closeAnimation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q);

        UtilsStatusBar.applyStatusBarStyle(this);

        bindViews();
        setListeners();

        FirebaseAnalytic.sendEvent("Open_CounterActivity", this);

        // The same two true flags are passed to loadCounter here as on retry, so both load paths
        // behave alike.
        boolean hasInternet = SharedPreferencesUtil.isNetworkAvailable(this);

        if (hasInternet) {
            new CounterRepository().loadCounter(this, this, true, true);
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            InternetAlertBottomSheet.show(this);
        }
    }


    public void showCounters(final ArrayList list) {
        // A grid with a span of one lays the counters out as a single column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        this.recyclerView.setAdapter(new CounterAdapter(this, list));
        this.noInternetLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getStatusBarColor() {
        return Utils.getColorCompat(R.color.z);
    }
}
