/*
 * Lists provinces in a bottom sheet, and tapping one opens the city sheet for that province
 * through CityBottomSheet.showCitySheet. The tap passes along the current dialog, the profile
 * fragment and the shared ModelSaveCityAndProvince. This adapter writes nothing into the save
 * model itself. Its only tie to the outcome is the lambda handed to showCitySheet, which forwards
 * to its own SelectProvince listener. Selection is therefore a two-step flow: province here, then
 * city in the sheet this opens.
 */
package ir.evridex.app.adapter.BottomSheetAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.fragments.FragmentProfile;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.ModelProvinces;
import ir.evridex.app.utility.BottomSheet.CityAndProvince.CityBottomSheet;
import ir.evridex.app.utility.BottomSheet.CityAndProvince.ModelSaveCityAndProvince;

import java.util.ArrayList;

public class ModelprovincesAdapter extends RecyclerView.Adapter<ModelprovincesAdapter.ViewHolder> {

    Context context;
    ArrayList provinces;
    /**
     * Province dialog, passed unchanged to showCitySheet on each tap.
     */
    Dialog dialog;
    FragmentProfile profileFragment;
    ModelSaveCityAndProvince saveModel;
    SelectProvince selectProvinceListener;

    public ModelprovincesAdapter(Context context, ArrayList provinces, Dialog dialog, FragmentProfile profileFragment, ModelSaveCityAndProvince saveModel, SelectProvince selectProvinceListener) {
        this.context = context;
        this.provinces = provinces;
        this.dialog = dialog;
        this.profileFragment = profileFragment;
        this.saveModel = saveModel;
        this.selectProvinceListener = selectProvinceListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ModelProvinces item = (ModelProvinces)provinces.get(position);

        // The context must be an AppCompatActivity for this cast. item is captured per row, so its
        // id selects which province's cities the sheet shows.
        holder.container.setOnClickListener((v) ->
                CityBottomSheet.showCitySheet((AppCompatActivity)context, profileFragment, dialog, saveModel, item.getId(), () -> selectProvinceListener.onProvinceSelected())
        );

        holder.provinceName.setText(item.getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Activity activity = (Activity) context;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_sheet_list, parent, false);
        return new ViewHolder(view, activity);
    }

    @Override
    public int getItemCount() {
        if (provinces == null)
            return 0;
        else
            return provinces.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView provinceName;
        public LinearLayout container;

        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            provinceName = (TextView) findView(R.id.item_text);
            container = (LinearLayout) findView(R.id.item_container);
        }
    }

    /**
     * Not called directly by this adapter; it is reached only through the lambda given to
     * showCitySheet.
     */
    public interface SelectProvince {
        void onProvinceSelected();
    }

}
