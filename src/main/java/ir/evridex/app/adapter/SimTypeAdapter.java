/*
 * Lists SIM types in the internet package flow; each row shows an icon and the type name. The icon
 * is a remote image when the model has a URL and otherwise a local drawable picked by sim type.
 * The row whose type equals the one already chosen on the shared PassDataModelInternet's sim-type
 * bottom sheet gets a highlight background. Tapping a row writes the choice into that shared
 * object, rebuilds the bottom sheet's list for the current operator and opens the package
 * selection sheet.
 */
package ir.evridex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet.ModelSimType;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.InternetPackageSelectionBottomSheet;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.internetCharge.Classes.ClassData;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;

import java.util.ArrayList;

public class SimTypeAdapter extends RecyclerView.Adapter<SimTypeAdapter.ViewHolder> {
   ArrayList<ModelSimType> sims;
   Context context;
   PassDataModelInternet passData;
  /**
   * context must be an AppCompatActivity: it is cast to Activity when holders are made and to
   * AppCompatActivity on click.
   */
  public  SimTypeAdapter(Context context, ArrayList<ModelSimType> sims, PassDataModelInternet passData) {

        this.context = context;
       this.sims=sims;
       this.passData=passData;

    }

    /**
     * Any exception, such as a missing bottom sheet or no selection yet, is swallowed and the
     * background is left unchanged.
     */
    private void highlightSelected(ImageView view, ModelSimType sim) {
        try {
            if (passData.getSimTypeBottomSheet().selectedSimType.getSimType() == sim.getSimType())
                view.setBackgroundResource(R.drawable.S0);
        } catch (Exception e) {
        }
    }

    /**
     * Types 1 and 2 get their own drawables; any other value falls back to y2.
     */
    private void setSimIcon(ImageView icon, int simType) {
        if (simType == 1)
            icon.setImageResource(R.drawable.a3);
        else if (simType == 2)
            icon.setImageResource(R.drawable.b3);
        else
            icon.setImageResource(R.drawable.y2);
    }

    /**
     * K2 serves as both the placeholder and the error image while the remote image loads.
     */
    private void bindSimImage(ModelSimType sim, ImageView icon) {
        if (Utils.isNotEmpty(sim.getImageUrl()))
            Utils.loadImage(icon, R.drawable.K2, R.drawable.K2, sim.getImageUrl());
        else
            setSimIcon(icon, sim.getSimType());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.V4,parent,false);
        return new ViewHolder(view,(Activity)context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelSimType sim = sims.get(position);
        bindSimImage(sim,holder.icon);
        holder.nameText.setText(sim.getSimTypeName());
        highlightSelected(holder.icon,sim);
        // The selection is stored on the bottom sheet before its list is rebuilt, and on passData
        // before the package sheet receives it.
        holder.container.setOnClickListener((view)->{
            FirebaseAnalytic.sendEvent("GroupInternetPackage",context);
            passData.simTypeBottomSheet.selectedSimType = sim;
            passData.simTypeBottomSheet.setupList(
                    ClassData.getSimTypes(context, passData.getOperator())
            );
            passData.setSimType(sim.getSimType());
            InternetPackageSelectionBottomSheet.showPackageSelectionSheet(
                    (AppCompatActivity) context,passData
            );
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return sims==null?0:sims.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView icon;
        public TextView nameText;
        public ViewHolder(@NonNull View itemView,Activity activity) {
            super(itemView);
            icon = (ImageView) findView(R.id.P9);
            nameText = (TextView) findView(R.id.wh);

            container = (LinearLayout) findView(R.id.rb);

        }

        private View findView(int id) {
            return itemView.findViewById(id);
       }
    }
}
