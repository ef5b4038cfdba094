/*
 * Shows a bottom sheet with a three-column grid of month counts, from one to twelve, and hands the
 * text and ID of the tapped entry to the caller's callback. The static show method stores the host
 * and callback before the fragment builds its view. Tapping an item dismisses the sheet and then
 * runs the callback; cancel only dismisses.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.Interface.CallBackIdAndText;
import ir.evridex.app.R;
import ir.evridex.app.adapter.CallBackTextAndIdAdapter;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.ArrayList;
import java.util.Objects;

public class VamSpaceBottomSheet extends BaseBottomSheet {
    protected Activity hostActivity;
    CallBackIdAndText callback;

    public static void show(AppCompatActivity act, CallBackIdAndText callback) {

        VamSpaceBottomSheet sheet = new VamSpaceBottomSheet();
        sheet.hostActivity = act;
        sheet.callback = callback;
        sheet.show(act.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.R2, container, false);


        try {
            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), true, true);

            ArrayList<String> list = new ArrayList<>();
            // The items are copied from getMonthItems in order, so one month is the first cell of
            // the grid.
            list.addAll(getMonthItems());

            RecyclerView recyclerview = view.findViewById(R.id.xf);
            TextView cancel = view.findViewById(R.id.O6);


            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // Dismiss is requested before the callback runs, so the callback's work starts with
            // this sheet already closing.
            recyclerview.setAdapter(new CallBackTextAndIdAdapter(getActivity(), list, (Text, ID) -> {
                dismiss();
                callback.onIdAndTextResult(Text, ID);
            }));

            cancel.setOnClickListener(v -> dismiss());

        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }
        return view;
    }

    /**
     * Returns twelve Persian labels for one to twelve months in increasing order, built as a new
     * list on each call.
     */
    public ArrayList getMonthItems() {
        ArrayList<String> Lista = new ArrayList<>();

        Lista.add("یک ماه");
        Lista.add("دو ماه");
        Lista.add("سه ماه");
        Lista.add("چهار ماه");
        Lista.add("پنج ماه");
        Lista.add("شش ماه");
        Lista.add("هفت ماه");
        Lista.add("هشت ماه");
        Lista.add("نه ماه");
        Lista.add("ده ماه");
        Lista.add("یازده ماه");
        Lista.add("دوازده ماه");
        return Lista;
    }
}
