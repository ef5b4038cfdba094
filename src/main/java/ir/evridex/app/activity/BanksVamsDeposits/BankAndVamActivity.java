/*
 * Hosts a tabbed pager of bank, deposit and Vam fragments. The set and order of those fragments
 * come from a JSON tab list in the launching intent. onCreate runs the steps in a fixed order: the
 * views are looked up, parseTabs fills the tabs list from the "Tabs" extra or a default, and
 * setupTabs builds the pager adapter from that list and binds the TabLayout to it. The toolbar
 * title comes from a "title" extra with a fixed fallback. Back calls the back-transition helper
 * with MainActivity as its target.
 */
package ir.evridex.app.activity.BanksVamsDeposits;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.evridex.app.R;
import ir.evridex.app.activity.BanksVamsDeposits.Tabs.TabBank;
import ir.evridex.app.activity.BanksVamsDeposits.Tabs.TabDeposit;
import ir.evridex.app.activity.BanksVamsDeposits.Tabs.TabVam;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.TabHost.SectionsPageAdapter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.MainActivity;

import java.util.ArrayList;

public class BankAndVamActivity extends BaseReminderActivity {

    Context context;

    /**
     * Refers to the same pager object as viewPager once setupTabs has run; code reaches the pager
     * through both fields.
     */
    ViewPager contentPager;
    public ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Tab keys in display order. Only "vam", "bank" and "deposit" produce pages; setupViewPager
     * drops any other key.
     */
    ArrayList<String> tabs = new ArrayList<>();

    private SectionsPageAdapter pagerAdapter;

    private void initViews(){
        contentPager = (ViewPager) findViewById(R.id.a7);
        tabLayout = findViewById(R.id.vh);
    }

    private String getTitleText(){
        try {
            String title = getIntent().getStringExtra("title");

            // A missing or empty extra falls back to the fixed default title, and so does any
            // exception thrown while reading the intent.
            if (title != null && !title.equals("")){
                return title;
            }else{
                return "بانک ها";
            }
        }catch (Exception ignored){
            return "بانک ها";
        }
    }

    /**
     * A null extra or the literal string "empty" selects the default order deposit, vam, bank. Any
     * other value, including an empty string, goes to ModelMain.deSerializeArrayTab. This needs
     * initViews to have run first, because it reads tabLayout.
     */
    private void parseTabs(String json){
        // if there are tabs then parse and get
        if(json != null && !json.equals("empty")) {
            // Clearing first keeps a second call from appending to tabs left over from an earlier
            // one.
            tabs.clear();
            tabs.addAll(ModelMain.deSerializeArrayTab(json));
        }else{
            // if there are not tabs then set default
            tabs.clear();
            tabs.add("deposit");
            tabs.add("vam");
            tabs.add("bank");
        }
        try {
            // With a single tab the strip is hidden and only the page remains. An exception here,
            // such as a null tabLayout, is swallowed so setup continues.
            if (tabs.size() == 1) tabLayout.setVisibility(View.GONE);
        }catch (Exception ex){
            // ignored
        }
    }

    /**
     * Walks tabs in order and adds one fragment with its title per recognized key. Duplicate keys
     * therefore yield duplicate pages and unknown keys yield none, so the page count can be
     * smaller than tabs.size().
     */
    private void setupViewPager(ViewPager viewPager) {
        SectionsPageAdapter adapter = new SectionsPageAdapter(getSupportFragmentManager());

        for (int i = 0; i < tabs.size() ; i++) {
            if (tabs.get(i).equals("vam")){
                adapter.addFragment(new TabVam(this), "وام ها");
            }else if (tabs.get(i).equals("bank")){
                adapter.addFragment(new TabBank(this), "بانک ها");
            }else if (tabs.get(i).equals("deposit")){
                adapter.addFragment(new TabDeposit(this), "سپرده ها");
            }
        }

        viewPager.setAdapter(adapter);
        contentPager.setCurrentItem(contentPager.getCurrentItem()+1,true);
        // Index 2 is the third page, which is the bank page under the default order; with fewer
        // pages ViewPager clamps the index to the last page.
        viewPager.setCurrentItem(2 , true);
        viewPager.setCurrentItem(2);
    }

    public void setupTabs() {
        pagerAdapter = new SectionsPageAdapter(getSupportFragmentManager());
        // From here on viewPager and contentPager refer to the same pager.
        viewPager = contentPager;
        setupViewPager(viewPager);

        // setupWithViewPager creates one tab per adapter page, so getTabCount below matches the
        // number of pages actually built.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab gets its own freshly inflated TextView as its custom view.
            TextView tv = (TextView) LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.g3, null);
            tabLayout.getTabAt(i).setCustomView(tv);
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
        setContentView(R.layout.g);
        UtilsStatusBar.setStatusBarStyle(false, this,
                getResources().getColor(R.color.z),false);
        Utils.setupToolbar(this, getTitleText(), "Back");

        context = this;
        String json = getIntent().getStringExtra("Tabs");

        // The order matters: initViews supplies the views, parseTabs fills tabs, and setupTabs
        // reads both.
        initViews();
        parseTabs(json);
        setupTabs();

    }

    @Override
    protected int getStatusBarColor() {
        // Uses the same color resource as the status bar style set in onCreate.
        return Utils.getColorCompat( R.color.z);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and passes MainActivity as the transition target.
        ActivityAmination.backPressedAnimationTo(context, MainActivity.class);
    }
}
