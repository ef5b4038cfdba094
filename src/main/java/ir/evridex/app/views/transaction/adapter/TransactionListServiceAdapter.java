/*
 * Lists the services offered in the transaction filter sheet as checkboxes. A row is checked when
 * its name is in the bottom sheet's selectedItems. After binding, each check change passes the
 * name to the sheet's toggleItem, so the selection list is kept in the sheet and not here.
 */
package ir.evridex.app.views.transaction.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.FilterTransactionModel;
import ir.evridex.app.utility.BottomSheet.FilterTransactionListServiceBottomSheet;

import java.util.ArrayList;

public class TransactionListServiceAdapter extends RecyclerView.Adapter<TransactionListServiceAdapter.ViewHolder> {
    Context context;
    ArrayList items;
    FilterTransactionListServiceBottomSheet bottomSheet;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout containerLayout;
        public CheckBox checkBox;


        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int viewId) {
            return itemView.findViewById(viewId);
        }

        private void bindViews() {
            // Bind views
            containerLayout = (LinearLayout) findView(R.id.itemLayout);
            // The checkbox carries the service name as its own label, so there is no separate
            // title view.
            checkBox = (CheckBox) findView(R.id.txtTitle);
        }
    }

    public TransactionListServiceAdapter(Context contex, ArrayList items, FilterTransactionListServiceBottomSheet bottomSheet) {
        this.context = contex;
        this.items = items;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public TransactionListServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_service, viewGroup, false);

        // context must be an Activity, or this cast throws ClassCastException.
        return new TransactionListServiceAdapter.ViewHolder(view, (Activity) context);
    }

    @Override
    public void onBindViewHolder(final TransactionListServiceAdapter.ViewHolder viewHolder, final int position) {

        final FilterTransactionModel filterTransactionModel = (FilterTransactionModel) items.get(position);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in);

        viewHolder.checkBox.setText(filterTransactionModel.getName());
        viewHolder.containerLayout.startAnimation(animation);

        // Names are matched exactly against the sheet's selectedItems, whose elements must be
        // Strings. A match only ever sets the box to checked and never clears it.
        for (int i = 0; i < bottomSheet.selectedItems.size(); i++) {

            if (((String) bottomSheet.selectedItems.get(i)).equals(filterTransactionModel.getName())) {
                viewHolder.checkBox.setChecked(true);
            }
        }

        // Attached after the check state is restored, so restoring a selection here does not
        // itself call toggleItem through this listener.
        viewHolder.checkBox.setOnCheckedChangeListener((btn, isChecked) -> {
            bottomSheet.toggleItem(filterTransactionModel.getName());
        });

    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // With the position as view type, holders are reused only for the same position.
        return pos;
    }
}
