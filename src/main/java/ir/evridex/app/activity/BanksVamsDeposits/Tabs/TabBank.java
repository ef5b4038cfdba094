/*
 * Lists the banks returned by GetDetailsBankVamDepositFromJson.getBanks in a three-column grid
 * through a BankAdapter. The activity given to the second constructor is kept in a field.
 */
package ir.evridex.app.activity.BanksVamsDeposits.Tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.BanksVamsDeposits.BankAndVamActivity;
import ir.evridex.app.activity.BanksVamsDeposits.Banks.GetDetailsBankVamDepositFromJson;
import ir.evridex.app.views.listBanks.adapter.BankAdapter;

import java.util.ArrayList;

public class TabBank extends Fragment {

    BankAndVamActivity activity;

    public TabBank() {
    }

    public TabBank(BankAndVamActivity activity) {

        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container so its layout parameters apply, with attachToRoot false
        // because the fragment framework adds the view.
        View rootView = inflater.inflate(R.layout.tab_bank, container, false);

        RecyclerView listBank = rootView.findViewById(R.id.recycler_view);
        listBank.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Fetched fresh on each onCreateView call, so the grid reflects the data at the time the
        // view is created.
        ArrayList bankDetailsModels = GetDetailsBankVamDepositFromJson.getBanks(getActivity());
        BankAdapter bankAdapter = new BankAdapter(getActivity(), bankDetailsModels);
        listBank.setAdapter(bankAdapter);

        return rootView;
    }


}
