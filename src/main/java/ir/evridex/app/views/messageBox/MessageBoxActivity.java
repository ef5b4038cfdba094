/*
 * Builds a tabbed message box from the saved "notifiesConfig" JSON. loadTitleBadges turns each
 * config category into a TitleBadgeModel and one custom tab, in the same order. init then opens
 * the first tab with unread messages and shows a NotificationsFragment for its category. Later tab
 * changes swap the fragment and the tab styling. If no config loads, no tabs exist and the
 * container view is shown instead. updateBadge lets a caller change a tab's visible count after
 * the screen is built.
 */
package ir.evridex.app.views.messageBox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import ir.evridex.app.R;
import ir.evridex.app.databinding.ActivityMessageBoxBinding;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.JsonHelper;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.messageBox.fragments.NotificationsFragment;
import ir.evridex.app.views.messageBox.models.TitleBadgeModel;
import ir.evridex.app.views.messageBox.models.notifiesConfig.Category;
import ir.evridex.app.views.messageBox.models.notifiesConfig.NotifiesConfigModel;

import java.util.stream.IntStream;

import java.util.ArrayList;

public class MessageBoxActivity extends AppCompatActivity {
    /**
     * Stays null unless the config parses; when set, list index i matches tab position i and
     * config category i.
     */
    ArrayList titleBadges;
    ActivityMessageBoxBinding binding;

    private void init() {
        loadTitleBadges();
        Utils.setupToolbar(this, "صندوق پیام", "Back");
        int initialTabIndex = 0;
        if (this.titleBadges != null) {
            // The container is only visible when no config could be loaded.
            this.binding.container.setVisibility(View.GONE);
            // Start on the first tab that has unread messages.
            initialTabIndex = IntStream.range(0, this.titleBadges.size()).filter(new HasUnreadPredicate(this)).findFirst().orElse(0);
            // The config is parsed again here to get the category id; if this parse returns null,
            // category id 1 is used.
            NotifiesConfigModel config = (NotifiesConfigModel) JsonHelper.parseJson(SharedPreferencesUtil.readStringSetting(this, "notifiesConfig"), NotifiesConfigModel.class);
            showFragment(NotificationsFragment.newInstance(initialTabIndex, config == null ? 1 : ((Category)
                    config.getResult().getCategories().get(initialTabIndex)).getCategoryId()));
        } else {
            this.binding.container.setVisibility(View.VISIBLE);
        }
        // Registered after the tabs exist, so their first selection fires no callback. TabLayout
        // selects the first added tab by itself. For index 0, select() below only reaches
        // onTabReselected, which does nothing, so highlightTab is also called directly.
        this.binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position indexes titleBadges directly, which works because addTabs adds tabs
                // in list order.
                MessageBoxActivity.this.showFragment(
                        NotificationsFragment.newInstance(tab.getPosition(), ((TitleBadgeModel) MessageBoxActivity.this.titleBadges.get(tab.getPosition())).getCategoryId()));
                MessageBoxActivity.this.highlightTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MessageBoxActivity.this.resetTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayout.Tab initialTab = this.binding.tabs.getTabAt(initialTabIndex);
        if (initialTab != null) {
            initialTab.select();
            highlightTab(initialTab);
        }
    }

    /**
     * Reads the count captured at load time; updateBadge changes only the tab view, not this list.
     */
    public static boolean hasUnread(MessageBoxActivity activity, int index) {
        return ((TitleBadgeModel) activity.titleBadges.get(index)).getBadgeCount() > 0;
    }

    private void highlightTab(TabLayout.Tab tab) {
        // Tabs without a custom view are left unstyled; every tab built by addTabs has one.
        if (tab.getCustomView() != null) {
            TextView title = (TextView) tab.getCustomView().findViewById(R.id.uh);
            TextView badge = (TextView) tab.getCustomView().findViewById(R.id.rh);
            badge.setTextColor(ContextCompat.getColor(this, R.color.S));
            badge.setBackgroundResource(R.drawable.e);
            title.setTextColor(ContextCompat.getColor(this, R.color.z));
        }
    }

    private void loadTitleBadges() {
        // Any exception is swallowed. If parsing throws, titleBadges stays null and init shows the
        // fallback container.
        try {
            NotifiesConfigModel config = (NotifiesConfigModel) JsonHelper.parseJson(SharedPreferencesUtil.readStringSetting(this, "notifiesConfig"), NotifiesConfigModel.class);
            if (config != null) {
                this.titleBadges = new ArrayList();
                for (int i = 0; i < config.result.getCategories().size(); i++) {
                    this.titleBadges.add(
                            new TitleBadgeModel(((Category) config.result.getCategories().get(i)).getCategoryTitle(), ((Category) config.result.getCategories().get(i)).getCount(), ((Category) config.result.getCategories().get(i)).getCategoryId()));
                }
                // Tabs are added only when a config was parsed, so with none the tab strip stays
                // empty.
                addTabs(this.titleBadges);
            }
        } catch (Exception exception) {
        }
    }

    private void showFragment(Fragment fragment) {
        // Replacing the fragment in the same container keeps only one notifications list on screen
        // at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.sh, fragment).commit();
    }

    private void resetTab(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            TextView title = (TextView) tab.getCustomView().findViewById(R.id.uh);
            TextView badge = (TextView) tab.getCustomView().findViewById(R.id.rh);
            badge.setTextColor(ContextCompat.getColor(this, R.color.E));
            badge.setBackgroundResource(R.drawable.f);
            title.setTextColor(ContextCompat.getColor(this, R.color.C));
        }
    }

    private void addTabs(ArrayList<TitleBadgeModel> badges) {
        for (int i = 0; i < badges.size(); i++) {
            TabLayout.Tab tab = this.binding.tabs.newTab();
            View tabView = LayoutInflater.from(this).inflate(R.layout.n5, null);
            TextView title = (TextView) tabView.findViewById(R.id.uh);
            TextView badge = (TextView) tabView.findViewById(R.id.rh);
            title.setText(badges.get(i).getTitle());
            // A count of zero or less hides the badge; a count of 5 shows "5".
            if (badges.get(i).getBadgeCount() > 0) {
                badge.setText(String.valueOf(badges.get(i).getBadgeCount()));
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }
            tab.setCustomView(tabView);
            this.binding.tabs.addTab(tab);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Every back exit through this method sets the shared isSyncPending flag before the
        // transition runs.
        Constant.isSyncPending = true;
        ActivityAmination.backTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ActivityMessageBoxBinding) DataBindingUtil.setContentView(this, R.layout.activity_message_box);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        init();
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
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    public void updateBadge(int index, int newCount) {
        // An index with no tab returns null and the call does nothing. The count is not written
        // back to titleBadges.
        TabLayout.Tab tab = this.binding.tabs.getTabAt(index);
        if (tab != null && tab.getCustomView() != null) {
            TextView badge = (TextView) tab.getCustomView().findViewById(R.id.rh);
            if (newCount > 0) {
                badge.setText(String.valueOf(newCount));
                badge.setVisibility(View.VISIBLE);
                return;
            }
            badge.setVisibility(View.GONE);
        }
    }
}
