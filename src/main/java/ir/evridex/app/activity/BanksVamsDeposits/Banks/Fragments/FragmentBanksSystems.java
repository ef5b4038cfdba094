/*
 * Shows a bank's systems list. onCreateView reads the serialized bank data under "resultBank" from
 * shared preferences, deserializes it, and binds its systems list to a single-column RecyclerView.
 * updateVisibility then switches between that list and the empty-state layout. The two view fields
 * are shared between these methods, so they must be found before updateVisibility runs. onCreate
 * sets a move transition for entering shared elements.
 */
package ir.evridex.app.activity.BanksVamsDeposits.Banks.Fragments;

import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.BankVamDeposit.BankSystemsAdapter;
import ir.evridex.app.model.BankAndVamAndDeposit.BankTabModel;
import ir.evridex.app.model.BankAndVamAndDeposit.SystemsBankModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.ArrayList;

public class FragmentBanksSystems extends Fragment {

    View rootView;
    int index;
    /**
     * Assigned in onCreateView; updateVisibility dereferences both, so calling it earlier would
     * throw a NullPointerException.
     */
    ConstraintLayout emptyLayout;
    RecyclerView recyclerView;

    public FragmentBanksSystems() {
    }

    public FragmentBanksSystems(int index) {
        this.index = index;
    }

    public static FragmentBanksSystems newInstance(int index) {
        FragmentBanksSystems fragmentBanksSystems = new FragmentBanksSystems(index);
        return fragmentBanksSystems;
    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        TransitionInflater inflater = TransitionInflater.from(getContext());
        setSharedElementEnterTransition(inflater
                .inflateTransition(android.R.transition.move));
    }

    /**
     * Null and empty lists are handled alike: the RecyclerView is hidden and the empty layout
     * shown. A list with at least one item shows the RecyclerView and hides the empty layout.
     */
    private void updateVisibility(ArrayList<SystemsBankModel> systemsBankModels) {
        if (systemsBankModels == null) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            if (systemsBankModels.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_banks_systems, null);
        FirebaseAnalytic.sendEvent("Fragment_Systems_BankDetailsActivity",getActivity());

        ArrayList<SystemsBankModel> systemsBankModels = new ArrayList<>();
        systemsBankModels.clear();
        String result = SharedPreferencesUtil.getString(getActivity(), "resultBank");
        // A missing preference becomes an empty string before deserialization.
        if (result == null) {
            result = "";
        }

        // Replaces the empty list created above with the deserialized systems list, which
        // updateVisibility checks for null.
        systemsBankModels = BankTabModel.deSerialize(result).getSystems();

        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        BankSystemsAdapter systemsAdapter = new BankSystemsAdapter(getActivity(), systemsBankModels);
        recyclerView.setAdapter(systemsAdapter);
        // Runs last, after both view fields are assigned and the adapter is set.
        updateVisibility(systemsBankModels);

        return rootView;
    }


}
