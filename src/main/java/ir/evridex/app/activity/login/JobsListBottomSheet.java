/*
 * Shows a bottom sheet listing jobs read from the stored "jobList" preference and hands the tapped
 * job to a listener. show creates the sheet and sets the listener. onCreateView parses the stored
 * JSON into JobListModel items and feeds them to JobsListAdapter, then closes the sheet after a
 * pick or on cancel. Setup failures are reported and the sheet dismissed.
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
import ir.evridex.app.api.NewVersion.Models.Login.Verify.JobListModel;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.JsonHelper;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Objects;

import java.util.List;

public class JobsListBottomSheet extends BaseBottomSheet {

    /**
     * Set only by show; when null, a tap still closes the sheet but reports nothing.
     */
    SelectedJob jobListener;

    public interface SelectedJob {
        void onJobSelected(JobListModel selectedJob);
    }

    public static void show(AppCompatActivity appCompatActivity, SelectedJob listener) {
        JobsListBottomSheet bottomSheet = new JobsListBottomSheet();
        bottomSheet.jobListener = listener;
        bottomSheet.show(appCompatActivity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_jobs, container, false);
        try {
            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bottom_sheet_background);
            TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_button);
            // The stored string is parsed again on each view creation, so the list follows
            // whatever was last written to the preference; if parsing gives null, the adapter
            // shows zero rows.
            List jobs = JsonHelper.parseList(SharedPreferencesUtil.readStringSetting(getActivity(), "jobList"), JobListModel.class);
            cancelBtn.setOnClickListener(v -> {
                dismiss();
            });
            RecyclerView jobRv = view.findViewById(R.id.jobs_recycler);
            // A grid with one span lays the jobs out as a single vertical column.
            jobRv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            JobsListAdapter itemAdapter = new JobsListAdapter(getActivity(), jobs, (selectedJob) -> {
                if (jobListener != null) {
                    jobListener.onJobSelected(selectedJob);
                }
                dismiss();
            });
            jobRv.setAdapter(itemAdapter);
        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }

        return view;
    }
}
