/*
 * Shows a bottom sheet of meet methods read from the stored "meetMethod" preference and reports
 * the chosen one to a listener. show creates the sheet and sets the listener. onCreateView parses
 * the stored JSON into MeetMethodModel items and gives them to MeetMethodAdapter with a callback
 * that forwards the pick and closes the sheet; cancel also closes it. Failures during setup are
 * reported and close the sheet.
 */
package ir.evridex.app.activity.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.MeetMethodModel;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.JsonHelper;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Objects;

import java.util.List;

public class MeetMethodBottomSheet extends BaseBottomSheet {

    /**
     * Left null when the sheet is built other than through show; a pick then only closes the
     * sheet.
     */
    SelectedMeetMethod methodListener;

    public interface SelectedMeetMethod {
        void onMethodSelected(MeetMethodModel selectedMethod);
    }

    public static void show(AppCompatActivity appCompatActivity, SelectedMeetMethod listener) {
        MeetMethodBottomSheet bottomSheet = new MeetMethodBottomSheet();
        bottomSheet.methodListener = listener;
        bottomSheet.show(appCompatActivity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_meet_method, container, false);
        try {
            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bottom_sheet_background);
            TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_button);
            // Parsed fresh on every view creation, so the choices follow the last value saved
            // under meetMethod.
            List methods = JsonHelper.parseList(SharedPreferencesUtil.readStringSetting(getActivity(), "meetMethod"), MeetMethodModel.class);
            cancelBtn.setOnClickListener(v -> {
                dismiss();
            });
            RecyclerView methodsRv = view.findViewById(R.id.meet_methods_recycler);
            // One span makes the grid a single-column list.
            methodsRv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            MeetMethodAdapter itemAdapter = new MeetMethodAdapter(getActivity(), methods, (selectedMethod) -> {
                if (methodListener != null) {
                    methodListener.onMethodSelected(selectedMethod);
                }
                dismiss();
            });
            methodsRv.setAdapter(itemAdapter);
        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }

        return view;
    }
}
