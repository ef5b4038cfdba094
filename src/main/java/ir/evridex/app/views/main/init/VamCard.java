/*
 * Loads VamReminder items joined with their installments from the Room database and shows them in
 * a horizontal RecyclerView with page snapping and in a swipeable CardStackView. Both views share
 * one VamCardAdapter over the same list. setupCards must run before refresh, which reuses the
 * stored views. If nothing is loaded, updateCurrentPassComponent is called and a placeholder built
 * from "0" is added, so index 0 always exists for currentVam. A swipe moves the current item to
 * the end of vams.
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

import ir.evridex.app.adapter.VamCardAdapter;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.VamRemindr.VamAndInstalmentInnerJoinModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.views.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VamCard extends MainActivity {
    /**
     * Raw list of VamAndInstalmentInnerJoinModel. loadVams clears and refills it in place, so its
     * reference stays the same.
     */
    private ArrayList vams = new ArrayList();
    private RecyclerView recyclerView;
    CardStackView cardStackView;
    private VamAndInstalmentInnerJoinModel currentVam;
    MainActivity activity;
    private RecyclerView.Adapter adapter;
    PagerSnapHelper snapHelper = null;

    public VamCard(MainActivity activity) {
        this.activity = activity;
    }

    private void addPlaceholder() {
        vams.add(new VamAndInstalmentInnerJoinModel("0"));
    }

    /**
     * Collects the IDs in list order into a raw ArrayList. An empty input gives an empty list.
     */
    private static ArrayList extractIds(List<VamReminderModel> models) {
        ArrayList intList = new ArrayList<>();
        for (int i = 0; i < models.size(); i++)
            intList.add(models.get(i).getID());

        return intList;
    }

    /**
     * Reruns setupCards with the views from the last call and prints the stack trace of any exception.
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

        loadVams();
        if (vams.size() == 0) {
            updateCurrentPassComponent();
            addPlaceholder();
        }
        // loadVams has already reversed the query order, so this restores it. For example, query
        // [A,B,C] is loaded as [C,B,A] and ends as [A,B,C].
        Collections.reverse(vams);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        adapter = new VamCardAdapter(activity, vams, activity);
        recyclerView.setAdapter(adapter);

        if (snapHelper == null) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
        }
        adapter.notifyDataSetChanged();

        // Index 0 exists because an empty load gets the placeholder.
        currentVam = (VamAndInstalmentInnerJoinModel) vams.get(0);

        CardStackListener stackListener = new CardStackListener() {
            @Override
            public void onCardSwiped(Direction direction) {
                ((VamCardAdapter) adapter).removeItem(currentVam);
                // Same rotation as the check card: the swiped item goes to the end of vams and the
                // new head becomes current.
                vams.add(currentVam);
                currentVam = (VamAndInstalmentInnerJoinModel) vams.get(0);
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

        CardStackLayoutManager manager = new CardStackLayoutManager(activity, stackListener);
        cardStackView.setLayoutManager(manager);
        cardStackView.setAdapter(adapter);
        cardStackView.rewind();


        manager.setStackFrom(StackFrom.Bottom);
        manager.setCanScrollVertical(false);
        manager.setScaleInterval(.92f);
        manager.setDirections(Direction.HORIZONTAL);
        manager.setScaleInterval(.85f);

    }

    public void loadVams() {
        // Passes this object as the Context and stores the database in the global
        // Constant.roomDatabase.
        Constant.roomDatabase = RoomDB.getDatabase(this);
        // Two queries: getVams supplies the IDs, and getVamsWithInstallments fetches the joined
        // rows for them. The result is copied into a new ArrayList.
        ArrayList<VamAndInstalmentInnerJoinModel> tempVams = new ArrayList<>(Constant.roomDatabase.getMainDao().getVamsWithInstallments(extractIds(Constant.roomDatabase.getMainDao().getVams())));
        vams.clear();
        try {
            int size = tempVams.size();
            // Copies from the back, so index i takes element size-1-i. With size 0 the loop does
            // not run and vams stays empty.
            for (int i = 0; i < size; i++) {
                vams.add(tempVams.get(size - 1 - i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }
}
