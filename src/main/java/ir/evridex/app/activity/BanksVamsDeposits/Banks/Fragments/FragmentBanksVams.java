/*
 * Shows the vam list of one bank. The index from newInstance is turned into a bank name by
 * BankControler, and GetDetailsBankVamDepositFromJson returns that bank's entries. A VamAdapter
 * binds them to a single-column RecyclerView, and updateVisibility then shows either the list or
 * the empty-state layout. The recyclerView and emptyLayout fields are set in onCreateView before
 * updateVisibility reads them.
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
import ir.evridex.app.activity.BanksVamsDeposits.Banks.GetDetailsBankVamDepositFromJson;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.views.listVams.adapter.VamAdapter;

import java.util.ArrayList;

public class FragmentBanksVams extends Fragment {

    View rootView;
    int index;
    ConstraintLayout emptyLayout;
    RecyclerView recyclerView;

    public FragmentBanksVams() {
    }

    public FragmentBanksVams(int index) {
        this.index = index;
    }

    public static FragmentBanksVams newInstance(int index) {
        FragmentBanksVams fragmentBanksVams = new FragmentBanksVams(index);
        return fragmentBanksVams;
    }

    /**
     * Expects a non-null list: size 0 hides the RecyclerView and shows the empty layout, and any
     * other size does the reverse.
     */
    private void updateVisibility(ArrayList vamDeposits) {
        if (vamDeposits.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionInflater inflater = TransitionInflater.from(getContext());
        setSharedElementEnterTransition(inflater
                .inflateTransition(android.R.transition.move));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_banks_vams, null);
        FirebaseAnalytic.sendEvent("Fragment_Vams_BankDetailsActivity", getActivity());

        ArrayList vamDeposits = new ArrayList<>();
        vamDeposits.clear();
        // index is the value passed to the constructor, or 0 when the no-argument constructor was
        // used.
        String titleBankName = BankControler.getBankName(index);
        // The result replaces the empty list created above, and it is what both the adapter and
        // updateVisibility receive.
        vamDeposits = GetDetailsBankVamDepositFromJson.getVams(getActivity(), titleBankName, "");

        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        VamAdapter vamAdapter = new VamAdapter(getActivity(), vamDeposits, false);
        recyclerView.setAdapter(vamAdapter);

        // Called after the view fields are assigned, since updateVisibility uses both.
        updateVisibility(vamDeposits);
        return rootView;
    }

}
