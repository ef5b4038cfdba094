/*
 * Turns a list of meet-method entries into tappable rows showing each title, and hands the tapped
 * entry to a listener. Elements are cast to MeetMethodModel as they are bound, so a list holding
 * any other type fails at bind time with ClassCastException.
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
import ir.evridex.app.api.NewVersion.Models.Login.Verify.MeetMethodModel;

import java.util.List;

public class MeetMethodAdapter extends RecyclerView.Adapter<MeetMethodAdapter.ViewHolder> {

    Context context;
    List methods;
    MeetMethodAdapter.SelectedMeetMethod methodListener;

    public interface SelectedMeetMethod {
        void onMethodSelected(MeetMethodModel selectedMethod);
    }

    public MeetMethodAdapter(Context context, List methods, SelectedMeetMethod methodListener) {
        this.context = context;
        this.methods = methods;
        this.methodListener = methodListener;
    }

    /**
     * Caches the title and container views found in item_meet_method, so each bind only sets
     * values.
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
            this.title = (TextView) findView(R.id.meet_method_title);
            this.container = (LinearLayout) findView(R.id.meet_method_container);
        }
    }


    @Override
    public void onBindViewHolder(final MeetMethodAdapter.ViewHolder holder, final int position) {
        final MeetMethodModel method = (MeetMethodModel) methods.get(position);
        holder.title.setText(method.getTitle());
        // The click handler captures the model bound here, so a recycled row reports its newest
        // entry rather than an earlier one.
        holder.container.setOnClickListener(v -> {
            methodListener.onMethodSelected(method);
        });
    }

    @Override
    public MeetMethodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meet_method, parent, false);
        MeetMethodAdapter.ViewHolder holder = new MeetMethodAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero, so the sheet can pass the parse result straight
        // through without its own check.
        return methods == null || methods.isEmpty() ? 0 : methods.size();
    }
}
