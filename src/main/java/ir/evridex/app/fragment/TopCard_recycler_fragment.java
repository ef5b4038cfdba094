/*
 * Shows the latest check reminders as horizontal cards. onViewCreated loads reminders with sort
 * "DESC", sorts them by reminding date and then reach date, and reverses them. When none load, it
 * adds one placeholder model. One CheckReminderAdapter backs both a paging RecyclerView and a
 * CardStackView. Swiping a card moves the current model to the end of models and makes the first
 * model current.
 */
package ir.evridex.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;

import ir.evridex.app.R;
import ir.evridex.app.adapter.CheckReminderAdapter;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TopCard_recycler_fragment extends Fragment {

    /**
     * Raw list of ReminderCheckModel given to the adapter and reordered by the swipe listener.
     */
    private ArrayList models = new ArrayList();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RemindercheckDBhelper dbHelper;

    private void addDefaultModel() {
        // The -1 model is a placeholder, so models is not empty when models.get(0) runs.
        models.add(new ReminderCheckModel(-1));
    }
    /**
     * The model treated as the top card; each swipe hands it to removeItem and appends it to
     * models.
     */
    ReminderCheckModel currentModel;
    public void loadModels(String sort) {
        // Also stores the handler in myApp.databaseHandler.
        dbHandler dbHandler= myApp.databaseHandler=ir.evridex.app.database.dbHandler.getInstance(myApp.appContext);
        dbHelper = new RemindercheckDBhelper(dbHandler.database);
        // If the query throws, models keeps its earlier contents, which is the empty initial list
        // on first load.
        try {
                models = dbHelper.getLastFiveRemindersSorted(sort);
            } catch (Exception e) {
                e.printStackTrace();
            }

        if (models != null && models.size() > 0) {
            // Sorts ascending by reminding date, breaking ties by reach date.
            Collections.sort(models, new Comparator<ReminderCheckModel>() {
                @Override
                public int compare(ReminderCheckModel model1, ReminderCheckModel model2) {
                    int dateComparison = model1.getRemindingDate().compareTo(model2.getRemindingDate());
                    if (dateComparison == 0) {
                        return model1.getReachDate().compareTo(model2.getReachDate());
                    } else {
                        return dateComparison;
                    }
                }
            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for the fragment
        return inflater.inflate(R.layout.M3, container, false);
    }
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.Mf);
        loadModels("DESC");
        if (models.size() == 0) {
            addDefaultModel();
        }
        // Sorted ascending by reminding and reach date in loadModels and reversed here, so the cards show the latest first.
        Collections.reverse(models);
        SnapHelper snapHelper = new PagerSnapHelper();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The cast requires the host to be a MainActivity.
        adapter = new CheckReminderAdapter((MainActivity) getActivity(), models);
        recyclerView.setAdapter(adapter);
        snapHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
        // After the reversal, this is the latest reminder.
        currentModel = (ReminderCheckModel) models.get(0);


        // The same adapter also backs this card stack, so notifyDataSetChanged in the listener
        // refreshes both views.
        CardStackView cardStackView = view.findViewById(R.id.w6);
        CardStackListener cardStackListener;

        cardStackListener = new CardStackListener() {

            public void onCardSwiped(Direction direction) {
                ((CheckReminderAdapter) adapter).removeItem(currentModel);
                models.add(currentModel);
                currentModel = ((ReminderCheckModel) models.get(0));

                adapter.notifyDataSetChanged();
            }

            public void onCardDragging(Direction direction, float ratio) {
            }

            public void onCardAppeared(View view, int position) {
            }

            public void onCardCanceled() {
            }

            public void onCardDisappeared(View view, int position) {
            }

            public void onCardRewound() {
            }
        };


        CardStackLayoutManager layoutManager = new CardStackLayoutManager(getContext(), cardStackListener);
        cardStackView.setLayoutManager(layoutManager);
        cardStackView.setAdapter(adapter);
        cardStackView.rewind();

        // Cards stack from the bottom, the stack does not scroll vertically, and swipes are
        // limited to horizontal directions.
        layoutManager.setStackFrom(StackFrom.Bottom);
        layoutManager.setCanScrollVertical(false);
        layoutManager.setScaleInterval(1.01f);
        layoutManager.setDirections(Direction.HORIZONTAL);
    }
}
