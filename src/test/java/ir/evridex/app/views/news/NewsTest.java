/*
 * Opens the news screen from the home menu and checks its category tabs and paged posts. The test
 * drains the home's startup activities, dispatches menu key 42, and waits until the next started
 * activity is NewsActivity before building it from that intent. posts() repeatedly lays out the
 * pager and the page's fragment list until its adapter holds the expected count, which also gives
 * the next page time to load.
 */
package ir.evridex.app.views.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ir.evridex.app.R;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** News from the home menu: the categories as tabs, each with its own posts, page by page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class NewsTest {

    /** The posts of a page of the news screen, laid out, once it holds the given count. */
    private static RecyclerView posts(NewsActivity news, int page, int count) throws InterruptedException {
        // The one-slot array carries the list out of the lambda.
        RecyclerView[] list = new RecyclerView[1];
        Home.waitFor(() -> {
            // Laying out the pager makes it create the current page's fragment, which the lookup
            // below then finds.
            layOut(news.findViewById(R.id.pager));
            // Pages are looked up by the tag "f" plus the position, the tag the pager's fragment
            // adapter gives each page fragment.
            Fragment fragment = news.getSupportFragmentManager().findFragmentByTag("f" + page);
            list[0] = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recyclerView);
            // Laying out the list binds its rows; it also puts the end of the list on screen,
            // which the test comment below says triggers the next page.
            if (list[0] != null) layOut(list[0]);
            // The count check is what waits out paging: a lower count keeps the loop going.
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    private static void layOut(View view) {
        // Exact 1080 by 2000 gives every view the same fixed screen, so row positions are
        // repeatable across calls.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2000);
    }

    @Test
    public void categoriesAreTabsWithTheirPostsByPage() throws Exception {
        Home.signInWithConfig();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // Menu key 42 is the entry the wait below expects to start NewsActivity; the null and 0
        // arguments are passed as they stand.
        OnClickMainController.dispatchMenuClick(42, home, null, null, 0);
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        Home.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null
                && shadowOf(home).peekNextStartedActivity().getComponent().getClassName().equals(NewsActivity.class.getName()));
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The home passes the screen's title as the "Text" extra.
        assertEquals("اخبار", opened.getStringExtra("Text"));

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, opened).setup().get();
        TabLayout tabs = news.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("اخبار بانکی", tabs.getTabAt(0).getText().toString());
        assertEquals("بازار سرمایه", tabs.getTabAt(1).getText().toString());
        // Two posts a page: the next page loads once the end of the list is on screen.
        RecyclerView banking = posts(news, 0, 3);
        assertEquals("نرخ سود سپرده‌ها اعلام شد", ((TextView) banking.getChildAt(0).findViewById(R.id.Ed)).getText().toString());
        // Row 2 is the post that came from the second page.
        assertEquals("سامانه صیاد به‌روز شد", ((TextView) banking.getChildAt(2).findViewById(R.id.Dd)).getText().toString());
        tabs.getTabAt(1).select();
        // The second category has a single post, so one page is enough.
        RecyclerView market = posts(news, 1, 1);
        assertEquals("شاخص بورس رشد کرد", ((TextView) market.getChildAt(0).findViewById(R.id.Ed)).getText().toString());
    }
}
