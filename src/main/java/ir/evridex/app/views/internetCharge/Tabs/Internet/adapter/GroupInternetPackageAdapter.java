/*
 * Shows one selectable row per internet package group and highlights the row whose GID equals
 * selectedGid. Tapping a row logs an analytics event and filters the bottom sheet's categoryModel
 * to that group's GID through ClassData.filterItemsByGroup. It passes the filtered list to the
 * bottom sheet's setupItemList, stores the tapped GID and redraws every row, so the highlight
 * moves to the tapped group. The adapter and the bottom sheet therefore share state: the sheet's
 * categoryModel must be filled before any tap.
 */
package ir.evridex.app.views.internetCharge.Tabs.Internet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternet;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternetGroups;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.InternetPackageSelectionBottomSheet;
import ir.evridex.app.views.internetCharge.Classes.ClassData;

import java.util.ArrayList;

public class GroupInternetPackageAdapter extends RecyclerView.Adapter<GroupInternetPackageAdapter.ViewHolder> {

    Context context;
    InternetPackageSelectionBottomSheet bottomSheet;
    /**
     * This is a raw list, and each element is cast to ModelInternetGroups when it is bound, so any
     * other element type throws ClassCastException.
     */
    ArrayList groups;
    /**
     * This holds the GID of the highlighted group, which the constructor sets and each tap
     * replaces.
     */
    int selectedGid = 0;

    public GroupInternetPackageAdapter(Context context,
                                       ArrayList groups,
                                       InternetPackageSelectionBottomSheet ctx,
                                       int selectedGid) {

        this.context = context;
        this.groups = groups;
        this.selectedGid = selectedGid;
        this.bottomSheet = ctx;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public LinearLayout container;

        public ViewHolder(View v,Activity activity) {
            super(v);
            bindViews();
        }

        private View findViewById(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {

            title = (TextView) findViewById(R.id.wh);
            container = (LinearLayout) findViewById(R.id.rb);
        }

        public int getColor(int res) {
            return ContextCompat.getColor(itemView.getContext(), res);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.m4, parent, false);
        // context is cast to Activity, so the adapter must be built with an Activity context.
        return new ViewHolder(v,(Activity) context);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {


        ModelInternetGroups group = (ModelInternetGroups) groups.get(position);

        holder.title.setText(group.getGroupName());

        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the look from a previous group.
        if (selectedGid == group.getGID()) {

            holder.container.setBackgroundResource(R.drawable.H0);
            holder.title.setTextColor(holder.getColor(R.color.S));

        } else {

            holder.container.setBackgroundResource(R.drawable.G0);
            holder.title.setTextColor(holder.getColor(R.color.R));
        }


        holder.container.setOnClickListener(v -> {

            FirebaseAnalytic.sendEvent("GroupInternetPackage", context);

            // The filter reads the bottom sheet's current categoryModel at tap time, not at bind
            // time.
            ArrayList<ModelInternet> filteredItems = ClassData.filterItemsByGroup(bottomSheet.categoryModel, group.getGID());

            bottomSheet.setupItemList(filteredItems);

            this.selectedGid = group.getGID();

            // A full refresh is needed because two rows change: the previously highlighted one and
            // the tapped one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        if (groups == null) {
            return 0;
        }

        return groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each position its own type, so
        // RecyclerView never reuses a holder across positions.
        return position;
    }
}
