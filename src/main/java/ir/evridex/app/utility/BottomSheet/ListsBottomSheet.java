/*
 * Shows a caller-supplied list in a single-column RecyclerView and passes it, with the target
 * TextView and the dialog, to ListsAdapter. showLists stores both on the instance before calling
 * show, so onCreateView finds them when the view is built.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.ListsAdapter;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

import java.util.ArrayList;

public class ListsBottomSheet extends BaseBottomSheet {
    protected TextView targetView;
    /**
     * Raw list passed unchanged to the adapter; it is not copied here.
     */
    protected ArrayList items;


    public static void showLists(
            androidx.appcompat.app.AppCompatActivity activity,
            TextView targetView,
            ArrayList items
    ) {
        ListsBottomSheet bottomSheet = new ListsBottomSheet();
        bottomSheet.targetView = targetView;
        bottomSheet.items = items;

        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.m2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            TextView close = (TextView) view.findViewById(R.id.O6);

            close.setOnClickListener(v -> dismiss());

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.xf);
            // A grid with one column lays out like a plain vertical list.
            int numberOfColumns = 1;
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), numberOfColumns));

            ListsAdapter adapter = new ListsAdapter(getActivity(), items, targetView, getDialog());
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            // Setup errors are reported, and then the sheet closes instead of showing a partial
            // view.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return view;
    }
}
