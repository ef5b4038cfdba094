/*
 * Shows a list of reasons in a bottom sheet, opened by one of two factories.
 * showForTransferActivity hands the transfer activity to the adapter, while showWithCallback
 * stores a callback. onCreateView gives the list, that activity reference and this sheet to
 * ReasonAdapterResultCheck in a single column. selectReason passes a chosen model to the callback
 * and then closes the sheet.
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

import ir.evridex.app.Interface.CallBackReasonInquiryCheckModel;
import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.ReasonInquiryCheckModel;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.inquiry.forUseAll.adapter.ReasonAdapterResultCheck;
import ir.evridex.app.views.inquiry.inquiryResultTransferCheck.InquiryResultTransferCheckActivity;

import java.util.Objects;

import java.util.ArrayList;

public class ReasonListBottomSheet extends BaseBottomSheet {

    /**
     * Raw list passed unchanged to the adapter, and assigned by either factory before show.
     */
    protected ArrayList reasons;
    InquiryResultTransferCheckActivity transferActivity;
    /**
     * Set only by showWithCallback and read only by selectReason.
     */
    CallBackReasonInquiryCheckModel callback;

    /**
     * Show alert bottom sheet
     *
     * @param activity AppCompatActivity
     * @param reasons  reason list
     */
    public static void showForTransferActivity(AppCompatActivity activity, ArrayList reasons, InquiryResultTransferCheckActivity transferActivity) {
        // Fields are assigned directly on the new fragment rather than through an arguments
        // bundle, so they live only in this instance.
        ReasonListBottomSheet ReasonListBottomSheet = new ReasonListBottomSheet();
        ReasonListBottomSheet.reasons = reasons;
        ReasonListBottomSheet.transferActivity = transferActivity;
        ReasonListBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    public static void showWithCallback(AppCompatActivity activity, ArrayList reasons, CallBackReasonInquiryCheckModel callback) {
        ReasonListBottomSheet ReasonListBottomSheet = new ReasonListBottomSheet();
        ReasonListBottomSheet.reasons = reasons;
        ReasonListBottomSheet.callback = callback;
        ReasonListBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.w2, container, false);

        // Any failure while wiring the views is reported and the sheet dismissed, but the inflated
        // view is still returned.
        try {
            // Set background for bottom sheet
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            // Dismiss action
            TextView tvDismiss = (TextView) v.findViewById(R.id.O6);
            tvDismiss.setOnClickListener(view -> ReasonListBottomSheet.this.dismiss());

            // Setup reason RecyclerView
            RecyclerView rvReason = (RecyclerView) v.findViewById(R.id.xf);
            // A span count of 1 makes the grid one vertical column.
            rvReason.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            // transferActivity is still null here when the sheet was opened through
            // showWithCallback.
            rvReason.setAdapter(new ReasonAdapterResultCheck(getActivity(), reasons, transferActivity, this));

        } catch (Exception ex) {
            // Handle errors
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }
        return v;
    }

    /**
     * The callback gets the model first, and then the sheet closes.
     */
    public void selectReason(ReasonInquiryCheckModel model) {
        callback.onReasonSelected(model);
        dismiss();
    }
}
