/*
 * Loads check reminders from the SQLite helper and shows them in two views at once: a horizontal
 * RecyclerView with page snapping, and a swipeable CardStackView. Both views share one
 * CheckReminderAdapter over the same list. setupCards must run before refresh, which reuses the
 * views it stored. If the query returns nothing, updateCurrentPassComponent is called and a
 * placeholder built from -1 is added, so index 0 always exists when currentCheck is taken. A swipe
 * moves the current item to the end of the list and makes the new head current.
 */
package ir.evridex.app.views.main.init;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;

import ir.evridex.app.adapter.CheckReminderAdapter;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CheckCard extends MainActivity {
    /**
     * Raw list of ReminderCheckModel given to the adapter. loadChecks replaces the reference,
     * setupCards reverses it, and the swipe listener appends to it.
     */
    private ArrayList checks = new ArrayList();
    private RecyclerView recyclerView;
    CardStackView cardStackView;
    /**
     * Private to this card and separate from ButtonsOutSideTheListController.currentCheck. It
     * tracks the head of checks for swipe rotation.
     */
    private ReminderCheckModel currentCheck;
    MainActivity activity;
    private RecyclerView.Adapter adapter;
    /**
     * Created once. Repeated setupCards calls then skip attaching a second helper, since
     * PagerSnapHelper throws if the RecyclerView already has a fling listener.
     */
    PagerSnapHelper snapHelper = null;
    private RemindercheckDBhelper dbHelper;

    public CheckCard(MainActivity activity) {
        this.activity = activity;
    }

    private void addPlaceholder() {
        checks.add(new ReminderCheckModel(-1));
    }

    /**
     * Reruns setupCards with the views from the last call and prints the stack trace of any
     * exception, including one from calling this before setupCards.
     */
    public void refresh() {
        try {
            setupCards(cardStackView, recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupCards(CardStackView cardStack, RecyclerView rc) {
        recyclerView = rc;
        cardStackView = cardStack;

        // Requests descending order. The reverse below then flips whatever order the query
        // returned.
        loadChecks("DESC");
        if (checks.size() == 0) {
            // Runs only when nothing was loaded, and before the placeholder is added.
            updateCurrentPassComponent();
            addPlaceholder();
        }
        Collections.reverse(checks);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // A new adapter is built on each call, over the list that loadChecks just assigned.
        adapter = new CheckReminderAdapter(activity, checks, activity);
        recyclerView.setAdapter(adapter);

        if (snapHelper == null) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
        }
        adapter.notifyDataSetChanged();

        // Safe because the list holds at least the placeholder at this point.
        currentCheck = (ReminderCheckModel) checks.get(0);

        CardStackListener stackListener = new CardStackListener() {
            @Override
            public void onCardSwiped(Direction direction) {
                ((CheckReminderAdapter) adapter).removeItem(currentCheck);
                // Appends the swiped card to the end of checks and takes the new head as current.
                // The rotation relies on removeItem having taken the card off the front.
                checks.add(currentCheck);
                currentCheck = (ReminderCheckModel) checks.get(0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCardDragging(Direction direction, float ratio) {

            }

            @Override
            public void onCardAppeared(View view, int position) {

            }

            @Override
            public void onCardCanceled() {

            }

            @Override
            public void onCardDisappeared(View view, int position) {

            }

            @Override
            public void onCardRewound() {

            }
        };

        // The manager carries the swipe listener. The RecyclerView and the card stack use the same
        // adapter instance.
        CardStackLayoutManager manager = new CardStackLayoutManager(activity, stackListener);
        cardStackView.setLayoutManager(manager);
        cardStackView.setAdapter(adapter);
        cardStackView.rewind();


        manager.setStackFrom(StackFrom.Bottom);
        manager.setCanScrollVertical(false);
        manager.setScaleInterval(.92f);
        manager.setDirections(Direction.HORIZONTAL);
        // The later call sets the scale interval that stays in effect, 0.85.
        manager.setScaleInterval(.85f);

    }

    /**
     * Replaces checks with the query result. If the query throws, checks is left
     * empty.
     */
    public void loadChecks(String sort) {
        // Refreshes the global myApp.databaseHandler on every load before building the helper
        // around its database.
        myApp.databaseHandler = dbHandler.getInstance(myApp.appContext);
        dbHelper = new RemindercheckDBhelper(myApp.databaseHandler.database);
        try {
            // Assigns a new list reference. Adapters built earlier keep the old list.
            checks = dbHelper.getLastFiveRemindersSorted(sort);
        } catch (Exception e) {
            e.printStackTrace();
            checks = new ArrayList();
        }
        if (checks != null && checks.size() < 1) {
            Collections.sort(checks, new Comparator<ReminderCheckModel>() {
                @Override
                public int compare(ReminderCheckModel s1, ReminderCheckModel s2) {
                    // Orders by reminding date, and uses reach date to break ties.
                    int result = s1.getRemindingDate().compareTo(s2.getRemindingDate());
                    if (result == 0) {
                        return s1.getReachDate().compareTo(s2.getReachDate());
                    }
                    return result;
                }
            });
        }
    }

    @Override
    public void onResume() {

        super.onResume();

    }
}
