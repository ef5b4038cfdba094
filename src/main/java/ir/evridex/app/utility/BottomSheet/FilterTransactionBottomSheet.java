package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.persiandatepicker.sadFonction.DatePickerCall;
import ir.evridex.app.persiandatepicker.sadFonction.ModelDateCallBack;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.transaction.TransactionActivity;

import java.util.Objects;

import java.util.ArrayList;

import saman.zamani.persiandate.PersianDate;

/**
 * Edits the transaction filters of the host activity: a date range, two checkboxes and a list of
 * services. Changes reach the activity only through applyFilters.
 */
public class FilterTransactionBottomSheet extends BaseBottomSheet {

    TextView startDateView, endDateView,filterSummaryView, applyButton;
    CheckBox firstCheckBox, secondCheckBox;
    TransactionActivity activity;
    boolean showOptions;
    /**
     * This is a raw list. updateSummary casts its elements to CharSequence. It is created in
     * onCreateView, and the service picker opened from this sheet writes into it.
     */
    public ArrayList selectedItems;

    /**
     * Show the transaction filter bottom sheet with the provided host activity and display mode.
     *
     * @param activity the TransactionActivity that hosts the sheet and provides filter state/UI callbacks
     * @param showOptions when false, the services row is hidden
     */
    public static void showFilterSheet(
            TransactionActivity activity,
            boolean showOptions
    ) {
        FilterTransactionBottomSheet sheet = new FilterTransactionBottomSheet();
        sheet.activity = activity;
        sheet.showOptions = showOptions;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Apply a selected date to the target TextView for range selection.
     *
     * If updating the end date, the target is set only when the start date is empty
     * or the start date is less than or equal to the selected date; otherwise the
     * operation is aborted and an error alert is displayed. If updating the start date,
     * the target is set only when the end date is empty or the end date is greater than
     * or equal to the selected date; otherwise the operation is aborted and an error alert is displayed.
     *
     * @param model      the date picker result whose `getDate()` method returns the selected date string
     * @param targetView the TextView that will receive the selected date (must be startDateView or endDateView)
     */
    public void onDatePicked(ModelDateCallBack model, TextView targetView) {
        String date = model.getDate();

        if (targetView == endDateView) {
            if (startDateView.getText().equals("")) {
                targetView.setText(date);
            } else if (Long.parseLong(startDateView.getText().toString().replace("/", "")) <= Long.parseLong(date.replace("/", ""))) {
                targetView.setText(date);
            } else {
                // A rejected date leaves the view's earlier value in place. The start and end
                // branches show the same message.
                Alert.showError(getActivity(), "\u062a\u0627\u0631\u06cc\u062e \u0634\u0631\u0648\u0639 \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u0627\u0632 \u062a\u0627\u0631\u06cc\u062e \u067e\u0627\u06cc\u0627\u0646 \u0628\u0632\u0631\u06af\u062a\u0631 \u0628\u0627\u0634\u062f");
            }

        } else if (targetView == startDateView)

        {
            if (endDateView.getText().equals("")) {


                targetView.setText(date);
            } else if (Long.parseLong(endDateView.getText().toString().replace("/", "")) >= Long.parseLong(date.replace("/", ""))) {

                targetView.setText(date);
            } else {
                Alert.showError(getActivity(), "\u062a\u0627\u0631\u06cc\u062e \u0634\u0631\u0648\u0639 \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u0627\u0632 \u062a\u0627\u0631\u06cc\u062e \u067e\u0627\u06cc\u0627\u0646 \u0628\u0632\u0631\u06af\u062a\u0631 \u0628\u0627\u0634\u062f");
            }

        }

    }

    /**
     * Push the current filter UI selections onto the host TransactionActivity state and refresh its UI.
     *
     * <p>Copies start/end dates and the two checkbox states into the activity's filter fields,
     * replaces the activity's service filter contents with the items stored in this sheet's
     * `selectedItems`, and triggers the activity to update its filter chips.
     */
    public void applyFilters() {
        // Every field is overwritten, including empty dates and unchecked boxes. serviceFilters is
        // cleared first, so the activity's list is replaced rather than merged.
        activity.fromDate = startDateView.getText().toString();
        activity.toDate = endDateView.getText().toString();
        activity.hasCreditFilter = firstCheckBox.isChecked();
        activity.hasGatewayFilter = secondCheckBox.isChecked();
        activity.serviceFilters.clear();
        activity.serviceFilters.addAll(this.selectedItems);
        activity.updateFilterChips();
    }

    /**
     * Restore UI filter controls from the host TransactionActivity state and prime this sheet's internal selection list.
     *
     * <p>This copies the host's checkbox toggle states, start/end dates, and existing service-filter selections
     * into the corresponding UI widgets and into {@code selectedItems} so the sheet reflects previously applied filters.</p>
     */
    public void restoreFilters() {
        // Only true states and non-empty dates are copied in. False or empty values leave the
        // widgets at their layout defaults.
        if (activity.hasGatewayFilter) {
            secondCheckBox.setChecked(true);
        }
        if (activity.hasCreditFilter) {
            firstCheckBox.setChecked(true);
        }
        if (!activity.fromDate.equals("")) {
            startDateView.setText(activity.fromDate);
        }
        if (!activity.toDate.equals("")) {
            endDateView.setText(activity.toDate);
        }
        // This appends, so it relies on selectedItems having just been created empty. Calling it
        // twice would duplicate the services.
        this.selectedItems.addAll(activity.serviceFilters);
    }

    /**
     * Update the filterSummaryView text to reflect the current selectedItems.
     *
     * <p>If no items are selected, clears the text; if exactly one item is selected, shows that item's text;
     * if multiple items are selected, shows the count followed by " مورد".
     */
    public void updateSummary() {
        // The three branches cover every size, so the summary is always rewritten.
        if (this.selectedItems.size() == 0) {
            filterSummaryView.setText("");
        } else if (this.selectedItems.size() == 1) {
            filterSummaryView.setText((CharSequence) this.selectedItems.get(0));
        } else if (this.selectedItems.size() > 1) {
            filterSummaryView.setText(this.selectedItems.size() + " \u0645\u0648\u0631\u062f");
        }
    }

    /**
     * Inflates and wires the filter bottom sheet view, initializing UI controls and listeners.
     *
     * Binds the layout, sets up date-picker handlers for start/end dates, a checkbox pair,
     * service selection opener, apply/cancel/close buttons, updates the displayed filter summary,
     * and restores saved filter values into the view.
     *
     * @param inflater the {@link LayoutInflater} used to inflate the view layout
     * @param container optional parent view that the fragment's view will be attached to (may be null)
     * @param savedInstanceState optional saved instance state (may be null)
     * @return the inflated root {@link View} of the bottom sheet
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.Q1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);

            TextView closeButton = rootView.findViewById(R.id.O6);
            TextView cancelButton = rootView.findViewById(R.id.l6);
            startDateView = rootView.findViewById(R.id.A1);
            endDateView = rootView.findViewById(R.id.qb);
            firstCheckBox = rootView.findViewById(R.id.hl);
            secondCheckBox = rootView.findViewById(R.id.ie);
            filterSummaryView = rootView.findViewById(R.id.f2);
            applyButton = rootView.findViewById(R.id.Yd);
            LinearLayout servicesButton = rootView.findViewById(R.id.tc);

            if (!showOptions) {
                servicesButton.setVisibility(View.GONE);
            }
            // The list must exist before restoreFilters appends to it. updateSummary runs after
            // the restore, so the summary shows the restored services.
            this.selectedItems = new ArrayList<>();
            restoreFilters();

            updateSummary();

            startDateView.setOnClickListener(view -> {
                PersianDate pdate = new PersianDate();

                DatePickerCall customDatePickerDialog = new DatePickerCall(
                        getActivity(),
                        1397,
                        pdate.getShYear(),
                        true
                );
                // The current text seeds the picker. The result goes through onDatePicked, so the
                // start/end ordering check applies.
                customDatePickerDialog.show(startDateView.getText().toString(), model -> onDatePicked(model, startDateView));


            });

            endDateView.setOnClickListener(view -> {
                PersianDate pdate = new PersianDate();

                DatePickerCall customDatePickerDialog = new DatePickerCall(
                        getActivity(),
                        1397,
                        pdate.getShYear(),
                        true
                );
                customDatePickerDialog.show(endDateView.getText().toString(), model -> onDatePicked(model, endDateView));
            });

            // The filters are copied to the activity before the dialog closes, while the views are
            // still readable. cancel() also fires any cancel listener before dismissing.
            applyButton.setOnClickListener(view -> {
                applyFilters();
                getDialog().cancel();
            });


            // This sheet is passed to the service picker so it can update selectedItems and the
            // summary.
            filterSummaryView.setOnClickListener(view -> {
                FilterTransactionListServiceBottomSheet.openSheet((AppCompatActivity) getActivity(), this);
            });

            // Closing or cancelling discards the edits, because applyFilters is not called.
            closeButton.setOnClickListener(view -> getDialog().cancel());
            cancelButton.setOnClickListener(view -> getDialog().cancel());


        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return rootView;
    }
}
