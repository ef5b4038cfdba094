/*
 * Shows a list of ringtone rows, each a radio button beside a name, and keeps exactly one row
 * drawn as checked. The adapter holds the index of the checked row, and onBindViewHolder checks
 * the radio button only at that index. A tap on a row reports its index to the bottom sheet passed
 * in, moves the checked index there and redraws all rows so the old one is unchecked. The context
 * given to the constructor has to be an Activity, because holder creation casts it.
 */
package ir.evridex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.AlarmRingtoneModel;
import ir.evridex.app.utility.BottomSheet.SelectRingtonesAlertBottomSheet;

import java.util.ArrayList;

public class AlarmRingtonesAdapter extends RecyclerView.Adapter<AlarmRingtonesAdapter.ViewHolder> {
    Context context;
    ArrayList items;

    /**
     * Index into items of the row drawn as checked; it starts at the value passed to the
     * constructor and changes only on a row tap.
     */
    int selectedPosition;
    int initialPosition;

    SelectRingtonesAlertBottomSheet bottomSheet;

    public AlarmRingtonesAdapter(Context context, ArrayList items, int selectedPosition, SelectRingtonesAlertBottomSheet bottomSheet) {
        this.context = context;
        this.items = items;
        this.initialPosition = selectedPosition;
        this.bottomSheet = bottomSheet;

        this.selectedPosition = selectedPosition;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final AlarmRingtoneModel item = (AlarmRingtoneModel) items.get(position);

        // Both selected and checked state are written on every bind, in both branches, because
        // holders are reused and a recycled row would otherwise keep the check of the row it
        // showed before.
        if (selectedPosition == position) {
            holder.radioButton.setSelected(true);
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setSelected(false);
            holder.radioButton.setChecked(false);
        }

        holder.nameText.setText(item.getName());

        holder.container.setOnClickListener(view -> {

            bottomSheet.selectRingtone(position);
            // The full rebind this schedules runs on the next layout pass, after this handler has
            // already updated selectedPosition, so that pass unchecks the row that was checked
            // before.
            notifyDataSetChanged();
            selectedPosition = position;
            holder.radioButton.setSelected(true);
            holder.radioButton.setChecked(true);

            bottomSheet.selectRingtone(position);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.P3, parent, false);

        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public RadioButton radioButton;

        public TextView nameText;

        public ViewHolder(View itemView, final Activity context) {
            super(itemView);


            bindViews();


        }

        private View findView(int resId) {
            return itemView.findViewById(resId);
        }

        private void bindViews() {
            nameText = (TextView) findView(R.id.wh);

            radioButton = (RadioButton) findView(R.id.af);
            container = (LinearLayout) findView(R.id.rb);

        }
    }
}
