/*
 * Shows the active loan or deposit filters as rows, each with a remove icon. Tapping the icon
 * removes that filter from the list the adapter shares with its caller, logs an analytics event,
 * and hands the shortened list back to the screen that owns it. Which screen receives the list
 * depends on isVam and on which of the tab references are non-null.
 */
package ir.evridex.app.adapter.BankVamDeposit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.BanksVamsDeposits.Tabs.TabDeposit;
import ir.evridex.app.activity.BanksVamsDeposits.Tabs.TabVam;
import ir.evridex.app.model.ModelFilterVamOrDeposit;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.views.listDeposit.ListDepositActivity;
import ir.evridex.app.views.listVams.ListVamsActivity;

import java.util.ArrayList;

public class FilterVamOrDepositAdapter extends RecyclerView.Adapter<FilterVamOrDepositAdapter.ViewHolder> {
    Context context;

    ArrayList items;
    TabDeposit depositTab;
    TabVam vamTab;
    boolean is_Vam;
    ListVamsActivity vamFragment;
    ListDepositActivity depositActivity;

    /**
     * isVam selects the loan side. Either tab may be null. vamActivity is always used on the loan
     * side, and depositActivity is used when depositTab is null on the deposit side.
     */
    public FilterVamOrDepositAdapter(Context context, ArrayList items, boolean isVam, TabDeposit depositFragment, TabVam vamTab, ListVamsActivity vamActivity,ListDepositActivity depositActivity) {
       this.is_Vam=isVam;
        this.vamFragment = vamActivity;
        this.depositTab=depositFragment;
        this.depositActivity = depositActivity;
        this.vamTab=vamTab;
        this.context=context;
        this.items=items;

    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final ModelFilterVamOrDeposit filter = (ModelFilterVamOrDeposit) this.items.get(i);
        viewHolder.nameText.setText(filter.getName());
        viewHolder.removeIcon.setOnClickListener(view -> {
            // ArrayList.remove(Object) drops the first element equal to this model; because this
            // is the same list object the constructor received, the caller's list shrinks too. The
            // adapter sends no change notification of its own, so the callbacks below receive the
            // already-shortened list.
            this.items.remove(filter);

            if (is_Vam){
                FirebaseAnalytic.sendEvent("TabVam_RemoveFilter_FromList",context);
                if (this.vamTab!=null)
                    this.vamTab.onFilterApplied(this.items);
                // On the loan side vamFragment is called whether or not vamTab was, so it must be
                // non-null whenever isVam is true.
                this.vamFragment.setFilters(this.items);
            }
            else {
                FirebaseAnalytic.sendEvent("TabDeposit_RemoveFilter_FromList",context);
                if (this.depositTab!=null)
                    this.depositTab.applyFilters(this.items);
                else
                this.depositActivity.applyFilterList(this.items);
            }


        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.h4, viewGroup, false);
        return new ViewHolder(view, (Activity) this.context);
    }


    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder from one position at another.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView removeIcon;
        public TextView nameText;
        private View findView(int i){return itemView.findViewById(i);}

        private void bindViews(){
            nameText = (TextView) findView(R.id.wh);
            removeIcon = (ImageView) findView(R.id.O6);
        }

        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();

        }
    }
}
