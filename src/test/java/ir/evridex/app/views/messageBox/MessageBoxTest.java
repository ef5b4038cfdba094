/*
 * Drives the message box through the real home screen in Robolectric. openBox clears the stored
 * notification config, starts MainActivity, waits until the home has stored a fresh config, checks
 * the home badge, and follows the message button into a MessageBoxActivity. firstMessage lays out
 * the box's list until its first row carries the expected title. The main test clicks one message
 * in each tab, then opens the box again to see every badge and unread marker gone. After each
 * test, forgetClicks empties the Room table of kept clicks. Two smaller tests cover the empty
 * state without a config and the plain notification list built from stored JSON.
 */
package ir.evridex.app.views.messageBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ir.evridex.app.R;
import ir.evridex.app.activity.PmListActivity;
import ir.evridex.app.activity.ReminderActivity;
import ir.evridex.app.adapter.pmList.PmIdControlerFromStorage;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.wallet.WalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message box: the categories as tabs with unread badges, each with its messages; what the user opens is read. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class MessageBoxTest {

    /**
     * Reads the text of view id inside the custom view of tab index; the box's tabs use custom
     * views, so getText on the tab itself would not show these fields.
     */
    private static String tabText(TabLayout tabs, int index, int id) {
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(id)).getText().toString();
    }

    /** Starts the home (which reports the message clicks kept and stores the counts) and opens its message box. */
    private static MessageBoxActivity openBox(Context context, int homeBadge) throws Exception {
        // Clearing the config first makes the wait below meaningful: on the second call a config
        // left from the first open would otherwise satisfy it before the home has reported the
        // clicks.
        SharedPreferencesUtil.saveString(context, "notifiesConfig", null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home.waitFor(() -> SharedPreferencesUtil.readStringSetting(context, "notifiesConfig") != null);
        // Recomputes the badge from the counts just stored, so the visibility check reflects the
        // fresh config rather than whatever the home showed on creation.
        home.updateNotifyBadge();
        // homeBadge is VISIBLE on the first open, while messages are unread, and GONE on the
        // second, after both clicks were reported.
        assertEquals(homeBadge, home.findViewById(R.id.messageBadge).getVisibility());
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The loop above has drained every activity the home started during setup, so the next
        // started intent is the one this button fires.
        home.findViewById(R.id.messageButton).performClick();
        // Building the box from that intent keeps any extras the home put on it.
        return Robolectric.buildActivity(MessageBoxActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The first message of the list the box shows, once it is the one with the given title. */
    private static View firstMessage(MessageBoxActivity box, String title) throws InterruptedException {
        // A one-slot array lets the lambda hand back the row, since it can only capture
        // effectively final locals.
        View[] first = new View[1];
        Home.waitFor(() -> {
            RecyclerView list = box.findViewById(R.id.recyclerView);
            // Returning false while the list or its adapter is absent keeps the wait going instead
            // of failing.
            if (list == null || list.getAdapter() == null) return false;
            // The explicit measure and layout, 1080 wide and up to 4000 tall, make the
            // RecyclerView bind rows, so getChildAt(0) can return one.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            first[0] = list.getChildAt(0);
            // Matching the title, not just a non-null row, makes the wait skip a list that still
            // holds other rows, as after the tab switch below.
            return first[0] != null && ((TextView) first[0].findViewById(R.id.di)).getText().toString().equals(title);
        });
        return first[0];
    }

    @After
    public void forgetClicks() {
        // The app's Room store outlives a test: the clicks kept here would mark the messages read for later users.
        Constant.roomDatabase.syncNotifiesDao().clearSyncNotifies();
    }

    @Test
    public void eachTabListsItsCategoryAndOpenedMessagesAreRead() throws Exception {
        // Signs in with a notification config in place and keeps the returned context for reading
        // stored settings.
        Context context = Home.signInWithConfig();
        MessageBoxActivity box = openBox(context, View.VISIBLE);
        TabLayout tabs = box.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("پیام‌ها", tabText(tabs, 0, R.id.uh));
        // Each of the two category tabs shows a badge of 1, one unread message apiece.
        assertEquals("1", tabText(tabs, 0, R.id.rh));
        assertEquals("1", tabText(tabs, 1, R.id.rh));
        View due = firstMessage(box, "چک شما فردا سررسید می‌شود");
        // The row's parent list has exactly one item, so the first tab holds only this message.
        assertEquals(1, ((RecyclerView) due.getParent()).getAdapter().getItemCount());
        // R.id.De is the marker that the second open expects hidden once the message has been
        // read.
        assertEquals(View.VISIBLE, due.findViewById(R.id.De).getVisibility());
        // Its button opens its target (home-menu key 23, the cheques) and the click is kept for the server.
        due.findViewById(R.id.Kc).performClick();
        assertEquals(ReminderActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
        // The clicked message's id, 11, is now kept in local storage, which is what the next
        // openBox reports.
        assertTrue(PmIdControlerFromStorage.containsId(11, context));

        tabs.getTabAt(1).select();
        // Selecting the second tab swaps the list; firstMessage waits for that tab's title before
        // the button is clicked.
        firstMessage(box, "کیف پول فعال شد").findViewById(R.id.Kc).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());

        // The next start reports both: nothing is unread, on the home or in the box.
        MessageBoxActivity again = openBox(context, View.GONE);
        // The second open passed GONE for the home badge, so both reported clicks cleared the
        // unread count there too.
        tabs = again.findViewById(R.id.tabs);
        assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(R.id.rh).getVisibility());
        assertEquals(View.GONE, tabs.getTabAt(1).getCustomView().findViewById(R.id.rh).getVisibility());
        assertEquals(View.GONE, firstMessage(again, "چک شما فردا سررسید می‌شود").findViewById(R.id.De).getVisibility());
    }

    @Test
    public void withoutAConfigTheEmptyStateShows() throws Exception {
        // Plain signIn gives no config, and the null saved next removes any left by an earlier
        // test.
        Context context = Home.signIn();
        SharedPreferencesUtil.saveString(context, "notifiesConfig", null);
        MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
        // Without a config no category tabs are built, and the container view, the empty state, is
        // shown.
        assertEquals(0, ((TabLayout) box.findViewById(R.id.tabs)).getTabCount());
        assertEquals(View.VISIBLE, box.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void notificationListShowsTheStoredNotifications() throws Exception {
        Context context = Home.signIn();
        // The template has two %d slots, the id and the title suffix, so String.format(one, 2, 2)
        // yields NotificationId 2 with Title t2.
        String one = "{\"NotificationId\":%d,\"Title\":\"t%d\",\"Description\":\"d\",\"CreateDate\":\"1403/05/01\",\"Url\":\"\","
                + "\"ClickType\":\"0\",\"UrlText\":\"\",\"ImageUrl\":\"\",\"Status\":\"1\",\"ModelOpenUrl\":\"\"}";
        // Stores a JSON array of two notifications under the key the list screen reads.
        SharedPreferencesUtil.saveString(context, "Notifications", "[" + String.format(one, 1, 1) + "," + String.format(one, 2, 2) + "]");
        PmListActivity list = Robolectric.buildActivity(PmListActivity.class).setup().get();
        // The adapter holds one item per stored notification, two here.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.xf)).getAdapter().getItemCount());
    }
}
