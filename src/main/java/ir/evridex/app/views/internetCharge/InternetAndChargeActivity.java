/*
 * Hosts a tabbed screen whose pages are a charge fragment and an internet fragment, chosen by a
 * serialized "Tabs" intent extra. onCreate sets up the binding, status bar and toolbar. It then
 * must call loadTabs before setupTabs, because setupViewPager builds pages from the tabs list, and
 * findTabLayout before setupTabs, because setupTabs attaches tabLayout to the pager. Back
 * navigation opens MainActivity.
 */
package ir.evridex.app.views.internetCharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.databinding.ActivityInternetChargeBinding;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.TabHost.SectionsPageAdapter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.internetCharge.Tabs.Charge.TabCharge;
import ir.evridex.app.views.internetCharge.Tabs.Internet.TabInternet;
import ir.evridex.app.views.main.MainActivity;

import java.util.ArrayList;

public class InternetAndChargeActivity extends BaseReminderActivity {

    ActivityInternetChargeBinding binding;
    Context context;
    ArrayList tabs = new ArrayList();
    public ViewPager viewPager;
    private SectionsPageAdapter pagerAdapter;

    TabLayout tabLayout;

    private void findTabLayout() {
        tabLayout = findViewById(R.id.vh);
    }

    /**
     * A missing or empty "title" extra, or any exception while reading it, falls back to the
     * default title.
     */
    private String getIntentTitle() {
        try {
            String t = getIntent().getStringExtra("title");
            if (t != null && !t.equals(""))
                return t;
        } catch (Exception ignored) {
        }

        return "شارژ و اینترنت";
    }

    private void loadTabs(String tabsSerialized) {
        // A null extra or the literal "empty" gives the default pair "charge" then "internet";
        // otherwise the list is replaced by the deserialized tabs.
        if (tabsSerialized != null && !tabsSerialized.equals("empty")) {
            tabs.clear();
            tabs.addAll(ModelMain.deSerializeArrayTab(tabsSerialized));
        } else {
            tabs.clear();

            tabs.add("charge");
            tabs.add("internet");
        }
        try {
            // With a single tab the tab strip is hidden, since there is nothing to switch between.
            if (tabs.size() == 1) {
                binding.tabLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        SectionsPageAdapter adapter = new SectionsPageAdapter(getSupportFragmentManager());

        // Entries other than "charge" and "internet" are skipped, so the page count can be lower
        // than tabs.size().
        for (int i = 0; i < tabs.size(); i++) {
            if (((String) tabs.get(i)).equals("charge")) {
                adapter.addFragment(new TabCharge(), "شارژ");
            } else if (((String) tabs.get(i)).equals("internet")) {
                adapter.addFragment(new TabInternet(), "اینترنت");
            }
        }
        viewPager.setAdapter(adapter);

        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);

        // ViewPager clamps an index past the last page to the last page, so with the default two
        // tabs this opens the internet page.
        viewPager.setCurrentItem(2, true);
        viewPager.setCurrentItem(2);
    }

    public void setupTabs() {
        pagerAdapter = new SectionsPageAdapter(getSupportFragmentManager());
        viewPager = binding.viewPager;
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager, which creates one tab per adapter page, so each
        // getTabAt(i) here is non-null and gets its own inflated TextView as custom view.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tab = (TextView) LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.g3, null);
            tabLayout.getTabAt(i).setCustomView(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.getCurrentItem();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                viewPager.getCurrentItem();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                viewPager.getCurrentItem();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_internet_charge);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, getIntentTitle(), "Back");
        context = this;

        loadTabs(getIntent().getStringExtra("Tabs"));
        findTabLayout();
        setupTabs();

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is opened explicitly so leaving this
        // screen lands on the main screen.
        super.onBackPressed();
        ActivityAmination.openActivity(context, MainActivity.class);
    }

    @Override
    protected int getStatusBarColor() {
        return Utils.getColorCompat(R.color.z);
    }
}
