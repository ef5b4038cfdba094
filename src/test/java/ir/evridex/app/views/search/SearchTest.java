/*
 * Searches the services from the home's search button. type() sets the query, idles the main
 * looper so the text change's work runs, and lays out the result list so its rows exist to click.
 * One test finds a service and opens it, checking the search history and the static finishOnPause
 * flag. The other shows that each word of a query matches on its own, that counts add up across
 * words, and that an empty query clears the list.
 */
package ir.evridex.app.views.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.AddChecksActivity;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching the services by part of their name, from the home's search button. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class SearchTest {

    private static RecyclerView type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.searchInput)).setText(text);
        // Idling runs whatever the text change posted, so the adapter holds the new results before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = search.findViewById(R.id.resultList);
        // Width is exact and height at most 2000, so the rows fit and child 0 exists to click.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        results.layout(0, 0, 1080, 2000);
        return results;
    }

    @Test
    public void findsAServiceByPartOfItsNameAndOpensIt() throws Exception {
        Context context = Home.signInWithConfig();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The drain above leaves the queue empty, so the next started intent is the search screen.
        home.findViewById(R.id.searchButton).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();

        RecyclerView results = type(search, "یادآور");
        // Two services match the query word.
        assertEquals(2, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        Intent service = shadowOf(search).getNextStartedActivity();
        assertEquals(AddChecksActivity.class.getName(), service.getComponent().getClassName());
        // The chosen service joins the search history, and the search closes behind it.
        assertTrue(SharedPreferencesUtil.readStringSetting(context, "HistorySearch").contains("\"Key\":43"));
        assertEquals(false, SearchActivity.finishOnPause);
    }

    @Test
    public void eachWordOfTheQueryMatchesOnItsOwn() throws Exception {
        Home.signInWithConfig();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A word with no match gives an empty list.
        assertEquals(0, type(search, "ناموجود").getAdapter().getItemCount());
        // "چک" (28 services) or "وام" (4 services)
        assertEquals(32, type(search, "ناموجود چک وام").getAdapter().getItemCount());
        // An empty query clears the results and shows the history again.
        assertEquals(0, type(search, "").getAdapter().getItemCount());
        // The empty query leaves the back icon visible along with the history.
        assertEquals(View.VISIBLE, search.findViewById(R.id.backIcon).getVisibility());
    }
}
