/*
 * Binds a list of job entries to rows that show each title and pass the tapped entry to a
 * listener. The list is raw and each element is cast to JobListModel as its row is bound, so every
 * element must be that type or binding throws ClassCastException.
 */
package ir.evridex.app.activity.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.JobListModel;

import java.util.List;

public class JobsListAdapter extends RecyclerView.Adapter<JobsListAdapter.ViewHolder> {

    Context context;
    List jobs;
    JobsListAdapter.SelectedJob jobListener;

    public interface SelectedJob {
        void onJobSelected(JobListModel selectedJob);
    }

    public JobsListAdapter(Context context, List jobs, JobsListAdapter.SelectedJob jobListener) {
        this.context = context;
        this.jobs = jobs;
        this.jobListener = jobListener;
    }

    /**
     * Looks up the title and container views once per inflated row, so rebinding does not search
     * the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews();
        }

        private View findView(int viewId) {
            return itemView.findViewById(viewId);
        }

        private void bindViews() {
            this.title = (TextView) findView(R.id.job_title);
            this.container = (LinearLayout) findView(R.id.job_container);
        }
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final JobListModel job = (JobListModel) jobs.get(position);
        holder.title.setText(job.getTitle());
        // The listener is set again on each bind, so a recycled row reports the job at its current
        // position.
        holder.container.setOnClickListener(v -> {
            jobListener.onJobSelected(job);
        });
    }

    @Override
    public JobsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so an absent or unparsed job list shows an empty view
        // instead of failing.
        return jobs == null || jobs.isEmpty() ? 0 : jobs.size();
    }
}
