/*
 * Lets the user switch a VamReminderDetailsActivity between four installment list modes. Each
 * option dismisses the sheet, writes its mode number into the activity's listMode, zeroes
 * totalCount and offset, and calls loadPage with the same number. The sheet reads and writes those
 * activity fields directly, so showFilterSheet must set detailsActivity before the sheet is shown.
 * Setup exceptions are reported and the sheet is dismissed.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.evridex.app.R;
import ir.evridex.app.activity.VamReminder.VamReminderDetailsActivity;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class FilterInstallMentBottomSheet extends BaseBottomSheet {
    /**
     * Host whose listMode, totalCount and offset the options overwrite; assigned in
     * showFilterSheet.
     */
    VamReminderDetailsActivity detailsActivity;
    protected LinearLayout option1Layout, option2Layout, option3Layout, option4Layout;
    protected TextView closeButton;

    /**
     * Displays the bottom sheet used to select installment list filter options.
     *
     * @param context host activity that will show the sheet and provide its FragmentManager; also used as the filter handler
     */
    public static void showFilterSheet(
            VamReminderDetailsActivity context
    ) {
        // The host activity serves both as the FragmentManager source and as the target of the
        // filter choices.
        FilterInstallMentBottomSheet sheet = new FilterInstallMentBottomSheet();
        sheet.detailsActivity = context;
        sheet.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.P1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);

            closeButton = rootView.findViewById(R.id.O6);
            option1Layout = rootView.findViewById(R.id.fb);
            option2Layout = rootView.findViewById(R.id.gb);
            option3Layout = rootView.findViewById(R.id.hb);
            option4Layout = rootView.findViewById(R.id.ib);


            // Option 1, for example, leaves listMode 1, totalCount 0 and offset 0, then calls
            // loadPage(1). The counters are reset before loadPage so it does not start from the
            // previous mode's count and offset.
            option1Layout.setOnClickListener(view -> {
                dismiss();
                detailsActivity.listMode = 1;
                detailsActivity.totalCount = 0;
                detailsActivity.offset = 0;
                detailsActivity.loadPage(1);
            });

            // Same sequence as option 1, with mode 2.
            option2Layout.setOnClickListener(view -> {
                dismiss();
                detailsActivity.listMode = 2;
                detailsActivity.totalCount = 0;
                detailsActivity.offset = 0;
                detailsActivity.loadPage(2);
            });

            // Mode 3, with the same reset order.
            option3Layout.setOnClickListener(view -> {
                dismiss();
                detailsActivity.listMode = 3;
                detailsActivity.totalCount = 0;
                detailsActivity.offset = 0;
                detailsActivity.loadPage(3);
            });

            // Mode 4, with the same reset order.
            option4Layout.setOnClickListener(view -> {
                dismiss();
                detailsActivity.listMode = 4;
                detailsActivity.totalCount = 0;
                detailsActivity.offset = 0;
                detailsActivity.loadPage(4);
            });

            // Closing only dismisses; listMode and the paging fields keep their current values.
            closeButton.setOnClickListener(view -> dismiss());


        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return rootView;
    }

}
