package ir.evridex.app.views.messageBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ir.evridex.app.R;
import ir.evridex.app.activity.PmListActivity;
import ir.evridex.app.adapter.pmList.PmIdControlerFromStorage;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message box: the stand-in's categories as tabs with unread badges, and their messages. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class MessageBoxTest {

    private static String tabText(TabLayout tabs, int index, int id) {
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCategoriesAndTheirMessages() throws Exception {
        Context context = Home.signInWithConfig();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home.waitFor(() -> SharedPreferencesUtil.readStringSetting(context, "notifiesConfig") != null);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        home.findViewById(R.id.messageButton).performClick();
        MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        TabLayout tabs = box.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("پیام‌ها", tabText(tabs, 0, R.id.uh));
        assertEquals("1", tabText(tabs, 0, R.id.rh));
        assertEquals(View.GONE, tabs.getTabAt(1).getCustomView().findViewById(R.id.rh).getVisibility());

        Home.waitFor(() -> box.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) box.findViewById(R.id.recyclerView)).getAdapter() != null);
        RecyclerView messages = box.findViewById(R.id.recyclerView);
        assertEquals(2, messages.getAdapter().getItemCount());
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        messages.layout(0, 0, 1080, 4000);
        View first = messages.getChildAt(0);
        assertEquals("چک شما فردا سررسید می‌شود", ((TextView) first.findViewById(R.id.di)).getText().toString());
        // Only the first message is unread.
        assertEquals(View.VISIBLE, first.findViewById(R.id.De).getVisibility());
        assertEquals(View.GONE, messages.getChildAt(1).findViewById(R.id.De).getVisibility());

        // Its button opens its target (home-menu key 14) and the click is kept for the server.
        int clicks = Constant.roomDatabase.syncNotifiesDao().getAllSyncNotifies().size();
        first.findViewById(R.id.Kc).performClick();
        Intent target = shadowOf(box).getNextStartedActivity();
        assertEquals(MessageBoxActivity.class.getName(), target.getComponent().getClassName());
        assertTrue(PmIdControlerFromStorage.containsId(11, context));
        assertEquals(clicks + 1, Constant.roomDatabase.syncNotifiesDao().getAllSyncNotifies().size());
    }

    @Test
    public void withoutAConfigTheEmptyStateShows() throws Exception {
        Context context = Home.signIn();
        SharedPreferencesUtil.saveString(context, "notifiesConfig", null);
        MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
        assertEquals(0, ((TabLayout) box.findViewById(R.id.tabs)).getTabCount());
        assertEquals(View.VISIBLE, box.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void notificationListShowsTheStoredNotifications() throws Exception {
        Context context = Home.signIn();
        String one = "{\"NotificationId\":%d,\"Title\":\"t%d\",\"Description\":\"d\",\"CreateDate\":\"1403/05/01\",\"Url\":\"\","
                + "\"ClickType\":\"0\",\"UrlText\":\"\",\"ImageUrl\":\"\",\"Status\":\"1\",\"ModelOpenUrl\":\"\"}";
        SharedPreferencesUtil.saveString(context, "Notifications", "[" + String.format(one, 1, 1) + "," + String.format(one, 2, 2) + "]");
        PmListActivity list = Robolectric.buildActivity(PmListActivity.class).setup().get();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.xf)).getAdapter().getItemCount());
    }
}
