/*
 * A general single-choice bottom sheet that shows a title and a one-column list of items, with the
 * current value marked. showWithItems stores the items, title, selected value and a CallBackString
 * before the sheet is shown. The adapter reports a tap through onItemSelected, which sends the
 * string to the callback and then closes the sheet.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.Interface.CallBackString;
import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.inquiry.forUseAll.adapter.AdapterSelectorCheckCallBackString;

import java.util.Objects;

import java.util.ArrayList;

public class SelectorCheckItemBottomSheet extends BaseBottomSheet {
    /**
     * Fields are filled by showWithItems before show(), and onCreateView reads them; they are not
     * saved in the fragment's arguments.
     */
    protected String title;
    protected ArrayList items;
    String selectedValue;

    CallBackString callback;

    public static void showWithItems(AppCompatActivity activity, ArrayList arrayList, String title, String selectedValue, CallBackString callback) {
        SelectorCheckItemBottomSheet selectorCheckItemBottomSheet = new SelectorCheckItemBottomSheet();
        selectorCheckItemBottomSheet.items = arrayList;
        selectorCheckItemBottomSheet.title = title;
        selectorCheckItemBottomSheet.selectedValue = selectedValue;
        selectorCheckItemBottomSheet.callback = callback;

        selectorCheckItemBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }


    private void setupRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // The adapter receives this sheet so it can call onItemSelected, and selectedValue so it
        // can mark the current choice.
        recyclerView.setAdapter(new AdapterSelectorCheckCallBackString(getActivity(), items, selectedValue, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.k2, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            final TextView closeBottomSheet = rootView.findViewById(R.id.O6);
            TextView titleText = rootView.findViewById(R.id.di);
            RecyclerView recyclerView = rootView.findViewById(R.id.xf);

            titleText.setText(title);

            closeBottomSheet.setOnClickListener(view -> dismiss());

            setupRecycler(recyclerView);
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);

            dismiss();
        }
        return rootView;
    }

    /**
     * The callback runs before dismiss, so the caller gets the value while the sheet is still
     * attached.
     */
    public void onItemSelected(String item) {
        callback.onStringResult(item);
        dismiss();
    }
}
