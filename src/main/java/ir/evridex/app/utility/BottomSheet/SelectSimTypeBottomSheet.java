/*
 * A bottom sheet that shows the SIM types available for an operator as a horizontal list, for the
 * internet purchase flow. showWithData stores a PassDataModelInternet, and onCreateView reads the
 * operator and mobile number from it. setupList chooses which types to show based on the mobile
 * number, registers the sheet on that shared data object and gives the filtered list to
 * SimTypeAdapter.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.SimTypeAdapter;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet.ModelSimType;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.internetCharge.Classes.ClassData;
import ir.evridex.app.views.internetCharge.Classes.DataSimMtn;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;

import java.util.Objects;

import java.util.ArrayList;

public class SelectSimTypeBottomSheet extends BaseBottomSheet {
    RecyclerView simList;
    /**
     * Must be set by showWithData before the sheet is created; if it is null, onCreateView throws,
     * reports the error and dismisses.
     */
    PassDataModelInternet passData;
    View rootView;
    /**
     * Public so that code outside the sheet can store or read the chosen type.
     */
    public ModelSimType selectedSimType;
    TextView closeButton;

    public static void showWithData(AppCompatActivity activity, PassDataModelInternet data) {
        SelectSimTypeBottomSheet selectSimTypeBottomSheet = new SelectSimTypeBottomSheet();
        selectSimTypeBottomSheet.passData = data;
        selectSimTypeBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    private void findViews() {
        simList = rootView.findViewById(R.id.xf);
        closeButton = rootView.findViewById(R.id.O6);
    }

    private void setClickListeners() {
        closeButton.setOnClickListener(view -> dismiss());
    }

    /**
     * Drops every entry whose sim type is 5 or 6 and keeps the rest in order; for example, types
     * [1, 5, 2, 6] become [1, 2]. An empty list returns an empty list.
     */
    private ArrayList filterSimTypes(ArrayList arrayList) {
        ArrayList items = new ArrayList();

        for (int i = 0; i < arrayList.size(); i++) {
            if (((ModelSimType) arrayList.get(i)).getSimType() == 5 || ((ModelSimType) arrayList.get(i)).getSimType() == 6) {
            } else {
                items.add((ModelSimType) arrayList.get(i));
            }
        }

        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.S0, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            findViews();
            setClickListeners();

            ArrayList simTypes = ClassData.getSimTypes(getActivity(), passData.getOperator());

            setupList(simTypes);
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);

            dismiss();
        }
        return rootView;
    }

    public void setupList(ArrayList arrayList) {
        ArrayList simTypeList;

        // Numbers that DataSimMtn.isMtnNumber accepts are filtered by
        // DataSimMtn.removeBasicSimTypes; all other numbers go through filterSimTypes.
        if (DataSimMtn.isMtnNumber(passData.getMobile())) {
            simTypeList = DataSimMtn.removeBasicSimTypes(arrayList);
        } else {
            simTypeList = filterSimTypes(arrayList);
        }

        // Puts a reference to this sheet on the shared passData, so anything holding passData,
        // such as the adapter, can reach the sheet.
        passData.setSimTypeBottomSheet(this);
        simList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));

        SimTypeAdapter adapter = new SimTypeAdapter(getActivity(), simTypeList, passData);
        simList.setAdapter(adapter);

    }
}
