/*
 * Shows Android versions as radio buttons inside a dialog. Tapping one shows that version's info
 * through EducationAlarmActivity.showVersionInfo and stores its id in Constant.defaultVersion. The
 * info call and the assignment run at once when the row is tapped. Dismissing the dialog is posted
 * 200 ms later on a Handler, so the dialog is still open while the info is first shown.
 */
package ir.evridex.app.adapter.BottomSheetAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.EducationAlarmActivity;
import ir.evridex.app.model.Model_EducationError.Version_Android;
import ir.evridex.app.utility.Constant;

import java.util.ArrayList;

public class VersionAndroidAdapter extends RecyclerView.Adapter<VersionAndroidAdapter.ViewHolder> {

    Context context;
    ArrayList items;
    Dialog dialog;

    public VersionAndroidAdapter(Context context, ArrayList items, Dialog dialog) {
        this.context = context;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Version_Android branditem = (Version_Android) items.get(position);

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dismissal is delayed; the two statements after this block run before
                // it, within the same click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 200);
                EducationAlarmActivity.showVersionInfo(context, branditem);
                // A static field, so the chosen id outlives this adapter and is visible to any
                // code that reads Constant.defaultVersion.
                Constant.defaultVersion = branditem.getId();
            }
        });

        holder.radioButton.setText(branditem.getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Activity activity = (Activity) context;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_android_version, parent, false);
        return new ViewHolder(view, activity);
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    /**
     * Holds just the radio button, which shows the version name; this row type has no separate
     * text view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public RadioButton radioButton;
        public LinearLayout container;

        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            radioButton = (RadioButton) findView(R.id.item_radio);
            container = (LinearLayout) findView(R.id.item_container);
        }
    }

}
