/*
 * Shows one bank's calls and services. onCreateView reads the bank data saved in shared
 * preferences under "resultBank" and deserializes it into a calls list and a services list. Each
 * list is bound to its own RecyclerView through an adapter. hasItems then checks whether either
 * list has content, and only when neither does are both lists hidden and the empty-state layout
 * shown. onCreate adds a move transition for entering shared elements.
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
import ir.evridex.app.adapter.BankVamDeposit.BankCallsAdapter;
import ir.evridex.app.adapter.BankVamDeposit.BankServicesAdapter;
import ir.evridex.app.model.BankAndVamAndDeposit.BankTabModel;
import ir.evridex.app.model.BankAndVamAndDeposit.CallsBankModel;
import ir.evridex.app.model.BankAndVamAndDeposit.ServicesBankModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.ArrayList;

public class FragmentBanksInfo extends Fragment {

    View rootView;
    int index;

    public FragmentBanksInfo() {
    }

    public FragmentBanksInfo(int index) {
        this.index = index;
    }

    public static FragmentBanksInfo newInstance(int index) {
        FragmentBanksInfo fragmentBanksInfo = new FragmentBanksInfo(index);
        return fragmentBanksInfo;
    }

    /**
     * Returns false only when both lists are null or empty; a size() call that throws also counts
     * as empty. Example: services null and calls holding 2 entries gives hasServices false and
     * hasCalls true, so the result is true.
     */
    public boolean hasItems(ArrayList servicesBankModels, ArrayList callsBankModels) {
        boolean hasServices = true;
        boolean hasCalls = true;

        try {
            if (servicesBankModels == null) {
                hasServices = false;
            } else {
                if (servicesBankModels.size() == 0) {
                    hasServices = false;
                }
            }
        } catch (Exception e) {
            hasServices = false;
        }
        try {
            if (callsBankModels == null) {
                hasCalls = false;
            } else {
                if (callsBankModels.size() == 0) {
                    hasCalls = false;
                }
            }
        } catch (Exception e) {
            hasCalls= false;
        }
        if (hasServices == false && hasCalls == false) {
            return false;
        } else {
            return true;
        }
    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        TransitionInflater inflater = TransitionInflater.from(getContext());
        setSharedElementEnterTransition(inflater
                .inflateTransition(android.R.transition.move));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_banks_info, null);
        FirebaseAnalytic.sendEvent("Fragment_Info_BankDetailsActivity",getActivity());
        ConstraintLayout emptyLayout=rootView.findViewById(R.id.empty_layout);
        RecyclerView recyclerViewCalls = rootView.findViewById(R.id.recycler_calls);
        RecyclerView recyclerViewServices = rootView.findViewById(R.id.recycler_services);

        ArrayList<CallsBankModel> callsBankModels = new ArrayList<>();
        callsBankModels.clear();
        // A missing preference is turned into an empty string, so deSerialize always receives a
        // non-null string.
        String result = SharedPreferencesUtil.getString(getActivity(), "resultBank");
        if (result == null) {
            result = "";
        }

        // The empty list built just above is replaced by whatever getCalls returns; hasItems below
        // treats a null result as empty.
        callsBankModels = BankTabModel.deSerialize(result).getCalls();

        ArrayList<ServicesBankModel> servicesBankModels = new ArrayList<>();
        servicesBankModels.clear();
        // The same string is deserialized a second time to take the services list.
        servicesBankModels = BankTabModel.deSerialize(result).getServices();

        recyclerViewCalls.setNestedScrollingEnabled(false);
        // Calls are laid out in one column and services in a three-column grid; nested scrolling
        // is switched off for both.
        recyclerViewCalls.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        BankCallsAdapter vamAdapter = new BankCallsAdapter(getActivity(), callsBankModels);
        recyclerViewCalls.setAdapter(vamAdapter);

        recyclerViewServices.setNestedScrollingEnabled(false);
        recyclerViewServices.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        BankServicesAdapter bankAdapter = new BankServicesAdapter(getActivity(), servicesBankModels);
        recyclerViewServices.setAdapter(bankAdapter);

        // If only one list is empty, both RecyclerViews stay visible and the empty layout is left
        // as inflated.
        if(!hasItems(servicesBankModels,callsBankModels)){
            recyclerViewServices.setVisibility(View.GONE);
            recyclerViewCalls.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }
}
