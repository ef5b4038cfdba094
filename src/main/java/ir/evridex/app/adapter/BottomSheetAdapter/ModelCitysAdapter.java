/*
 * Lists the cities of one province in a bottom sheet, and tapping a row records that city and its
 * province in a shared ModelSaveCityAndProvince. The tap handler writes the ids and names into
 * that model and updates the two TextViews the model holds. It then closes the city sheet and any
 * parent dialog, and calls the SelectCity listener last, so the caller learns of the choice only
 * after everything is stored. The province id comes from the constructor, so every row in one
 * adapter shares it.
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

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.ModelCitys;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.CityAndProvince.CityAndProvinceConvertor;
import ir.evridex.app.utility.BottomSheet.CityAndProvince.ModelSaveCityAndProvince;

import java.util.ArrayList;

public class ModelCitysAdapter extends RecyclerView.Adapter<ModelCitysAdapter.ViewHolder> {

    Context context;
    /**
     * Raw list whose elements are cast to ModelCitys on bind; a null list gives zero rows instead
     * of failing.
     */
    ArrayList cities;
    Dialog bottomSheet;
    Dialog parentDialog;
    ModelSaveCityAndProvince saveModel;
    /**
     * Province that every listed city belongs to; its string form is used to look up the province
     * name on each tap.
     */
    int provinceId;
    SelectCity selectCityListener;

    public ModelCitysAdapter(Context context, ArrayList cities, Dialog bottomSheet, Dialog parentDialog, ModelSaveCityAndProvince saveModel, int provinceId, SelectCity selectCityListener) {
        this.context = context;
        this.provinceId = provinceId;
        this.cities = cities;
        this.bottomSheet = bottomSheet;
        this.parentDialog = parentDialog;
        this.saveModel = saveModel;
        this.selectCityListener = selectCityListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ModelCitys citys = (ModelCitys)cities.get(position);
        holder.container.setOnClickListener((v) ->  {
            FirebaseAnalytic.sendEvent("ChangeCityAndProvinceBeforUpdate", context);
            saveModel.setCityId(citys.getId());
            saveModel.setCityName(citys.getName());
            saveModel.setProvinceId(provinceId);
            // provinceId + "" turns the int into its decimal string, e.g. 8 becomes "8", which is
            // the form the name lookup takes.
            saveModel.setProvinceName(CityAndProvinceConvertor.findProvinceName(provinceId + "", context));
            saveModel.cityView.setText(citys.getName());
            saveModel.provinceView.setText(saveModel.provinceName);
            // Both dialogs are dismissed before the listener runs; parentDialog may be null when
            // the city sheet was opened without a province sheet behind it.
            bottomSheet.dismiss();
            if(parentDialog != null)
                parentDialog.dismiss();
            selectCityListener.onCitySelected();
        });
        holder.cityName.setText(citys.getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Activity activity = (Activity) context;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_sheet_list, parent, false);
        return new ViewHolder(view, activity);
    }

    @Override
    public int getItemCount() {
        if (cities == null)
            return 0;
        else
            return cities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView cityName;
        public LinearLayout container;

        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            cityName = (TextView) findView(R.id.item_text);
            container = (LinearLayout) findView(R.id.item_container);
        }
    }

    /**
     * Fired once per tap, after the save model and its views are updated and the dialogs are
     * dismissed.
     */
    public interface SelectCity {
        void onCitySelected();
    }
}
