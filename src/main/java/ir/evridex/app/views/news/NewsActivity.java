/*
 * Shows a tabbed news screen with one page per news category. It reads the category list stored in
 * shared preferences under "newsCategory" and turns each category's name into a tab title. It then
 * builds a ViewPager2 whose ViewPagerAdapter creates one NewsFragment per category.
 * TabLayoutMediator labels tab i with title i. Each fragment reads the same stored list by its
 * position, so tab order and page content stay matched. The toolbar title comes from the "Text"
 * intent extra.
 */
package ir.evridex.app.views.news;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayoutMediator;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.NewsModel.Category.ResultNewsCategoryModel;
import ir.evridex.app.databinding.ActivityNewsBinding;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.news.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends AppCompatActivity {

    private ActivityNewsBinding binding;

    String textExtra;
    String helpText;
    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        int coloring = getResources().getColor(R.color.z);
        UtilsStatusBar.setStatusBarStyle(false,this,coloring,false);

        readIntentExtras();

        List<String> tabTitles = new ArrayList<>();

        ResultNewsCategoryModel model = ResultNewsCategoryModel.deSerialize(SharedPreferencesUtil.readStringSetting(this,"newsCategory"));

        // Titles keep category order: index i here becomes page i, which is the same index
        // NewsFragment uses to pick its category id.
        for (int i = 0 ; i < model.getItems().size() ; i++){
            tabTitles.add(model.getItems().get(i).getName());
        }

        // A limit of 1 keeps one neighbouring page on each side created, so adjacent tabs start
        // fetching their first page before they are shown.
        binding.pager.setOffscreenPageLimit(1);

        // The page count is the number of titles, so an empty stored list gives a pager with no
        // pages.
        pagerAdapter = new ViewPagerAdapter(this, tabTitles.size());
        binding.pager.setAdapter(pagerAdapter);

        new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) -> tab.setText(tabTitles.get(position))).attach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            // The toolbar's home (up) button behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Either extra is null when the launching intent did not set it; the "Text" value is passed as
     * the toolbar title.
     */
    public void readIntentExtras() {
        // getting data from intent
        helpText = getIntent().getStringExtra("Help");
        textExtra = getIntent().getStringExtra("Text");

        Utils.setupToolbar(NewsActivity.this,textExtra,"Back");
    }

}
