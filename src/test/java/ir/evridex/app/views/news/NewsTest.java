package ir.evridex.app.views.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

/** News from the home menu: the stand-in's categories as tabs and each one's posts. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class NewsTest {

    @Test
    public void categoriesAreTabsWithTheirPosts() throws Exception {
        Home.signInWithConfig();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        OnClickMainController.dispatchMenuClick(42, home, null, null, 0);
        Home.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null
                && shadowOf(home).peekNextStartedActivity().getComponent().getClassName().equals(NewsActivity.class.getName()));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("اخبار", opened.getStringExtra("Text"));

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, opened).setup().get();
        TabLayout tabs = news.findViewById(R.id.tabs);
        assertEquals(1, tabs.getTabCount());
        assertEquals("اخبار بانکی", tabs.getTabAt(0).getText().toString());
        RecyclerView posts = news.findViewById(R.id.recyclerView);
        Home.waitFor(() -> posts.getAdapter().getItemCount() == 1);
        posts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        posts.layout(0, 0, 1080, 2000);
        assertEquals("نرخ سود سپرده‌ها اعلام شد", ((TextView) posts.getChildAt(0).findViewById(R.id.Ed)).getText().toString());
    }
}
