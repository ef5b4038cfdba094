/*
 * Binds each past number to a list row showing the operator banner, the formatted number, the
 * operator name and a self label when it equals the saved own number. Tapping a row sends that
 * number and operator to the activity's returnResult, which ends the selection screen. The
 * activity builds a new adapter for every filter result and passes in the list it shows.
 */
package ir.evridex.app.views.internetCharge.selectMobileNumber.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.internetCharge.Classes.ClassData;
import ir.evridex.app.views.internetCharge.Classes.ImageOperator;
import ir.evridex.app.views.internetCharge.selectMobileNumber.SelectMobileNumberActivity;
import ir.evridex.app.views.internetCharge.selectMobileNumber.model.LastMobileModel;

import java.util.ArrayList;

public class SelectMobileNumberAdapter extends RecyclerView.Adapter<SelectMobileNumberAdapter.ViewHolder> {

    /**
     * Holds LastMobileModel items; it may be null, which getItemCount treats as an empty list.
     */
    ArrayList mobiles;
    Context context;
    SelectMobileNumberActivity activity;

    public SelectMobileNumberAdapter(Context context, ArrayList simCardModels, SelectMobileNumberActivity activity) {
        this.context = context;
        this.mobiles = simCardModels;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The cast requires every element to be a LastMobileModel.
        final LastMobileModel lastMobileModel = (LastMobileModel) mobiles.get(position);

        holder.operatorImage.setImageResource(ImageOperator.getOperatorBannerRes(lastMobileModel.getOperator()));
        holder.mobileView.setText(Utils.formatCardNumber(lastMobileModel.getMobile()));
        holder.operatorNameView.setText(ClassData.getOperatorName(lastMobileModel.getOperator()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the stored operator, so returnResult detects one only when that operator
                // is the empty string.
                activity.returnResult(Utils.formatCardNumber(lastMobileModel.getMobile()), lastMobileModel.getOperator());

            }
        });
        // Compares the unformatted stored number with the saved "mobile" setting. The label is
        // cleared in the else branch because recycled holders keep their old text.
        if (lastMobileModel.getMobile().equals(SharedPreferencesUtil.readStringSetting(context, "mobile")))
            holder.selfLabelView.setText("خودم");
        else
            holder.selfLabelView.setText("");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.r4, parent, false);
        // The cast requires the adapter's context to be an Activity; SelectMobileNumberActivity
        // passes itself.
        return new ViewHolder(itemView,(Activity)context);
    }

    @Override
    public int getItemCount() {
        if (mobiles == null)
            return 0;
        return mobiles.size();
    }

    /**
     * Looks up its four views once, at creation, so binding a row does no view searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView operatorNameView;
        public TextView mobileView;
        public TextView selfLabelView;
        public ImageView operatorImage;

        public ViewHolder(View v,Activity activity) {
            super(v);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {

            operatorNameView = (TextView) findView(R.id.K7);
            operatorImage = (ImageView) findView(R.id.P9);
            mobileView = (TextView) findView(R.id.di);
            selfLabelView = (TextView) findView(R.id.od);
        }
    }

}
