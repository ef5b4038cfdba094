/*
 * Shows one row per traffic fine of a vehicle-violation inquiry result, reading every row from
 * detailsModel.result.inquiryinfo.fines. onBindViewHolder fills the text fields and hands the pay
 * button to updateButtonState. It also wires two taps: the image area opens the fine's image from
 * a SharedPrefManager entry, from the fine's own imageUrl or from a fresh ImageInfoRepository
 * request, and the details area opens ViolationDetailsBottomSheet. The activity passed in is
 * shared by all rows for resources, analytics and the bottom sheets.
 */
package ir.evridex.app.views.vehicleViolations.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.vehicleViolations.VehicleViolationsDetailsActivity;
import ir.evridex.app.views.vehicleViolations.bottomSheet.ImagePlateFactorBottomSheet;
import ir.evridex.app.views.vehicleViolations.bottomSheet.PlateImageBottomSheet;
import ir.evridex.app.views.vehicleViolations.bottomSheet.ViolationDetailsBottomSheet;
import ir.evridex.app.views.vehicleViolations.models.imageInfo.ImageInfoModel;
import ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails.Fine;
import ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails.VehicleViolationsDetailsModel;
import ir.evridex.app.views.vehicleViolations.repositories.ImageInfoRepository;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

public class VehicleViolationsItemAdapter extends RecyclerView.Adapter<VehicleViolationsItemAdapter.ViewHolder> {

    /**
     * The adapter keeps no copy of the list: getItemCount and onBindViewHolder both read this
     * model's fines list, so a change to that list shows only after the adapter is notified.
     */
    final VehicleViolationsDetailsModel detailsModel;
    final VehicleViolationsDetailsActivity activity;

    public VehicleViolationsItemAdapter(VehicleViolationsDetailsActivity activity, VehicleViolationsDetailsModel detailsModel) {
        this.activity = activity;
        this.detailsModel = detailsModel;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeText, locationText, dateText, amountText, payButton;
        /**
         * Label text taken from the freshly inflated layout, once per holder, so updateButtonState
         * can put it back after a recycled holder has shown the paid label.
         */
        CharSequence payText;
        LinearLayout detailsLayout;
        FrameLayout imageLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            typeText = itemView.findViewById(R.id.sj);
            locationText = itemView.findViewById(R.id.T7);
            dateText = itemView.findViewById(R.id.Ya);
            amountText = itemView.findViewById(R.id.Cj);

            payButton = itemView.findViewById(R.id.ge);
            payText = payButton.getText();
            detailsLayout = itemView.findViewById(R.id.V7);
            imageLayout = itemView.findViewById(R.id.Mg);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.d5, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // position indexes the same list whose size getItemCount returns, so it stays within range
        // for every bound row.
        Fine fine = detailsModel.result.inquiryinfo.fines.get(position);

        holder.typeText.setText(fine.type);
        holder.locationText.setText(fine.location);
        holder.dateText.setText(fine.date);
        // amount arrives as a string: "500000" is parsed to 500000 before formatting, and an empty
        // or non-numeric amount throws NumberFormatException here.
        holder.amountText.setText(Utils.formatCurrency(activity, Integer.parseInt(fine.amount)));

        updateButtonState(holder,fine);

        // The image area is shown only for a fine with a non-empty imageId. It is set to GONE
        // otherwise, so a recycled row does not keep the previous fine's image button.
        if (fine.imageId != null && !fine.imageId.isEmpty()) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.imageLayout.setOnClickListener(v -> {
                FirebaseAnalytic.sendEvent("ShowImageButtonItem",activity);
                // An image already fetched for this fine is cached under its id
                String old_show_fine = SharedPrefManager.getString(String.valueOf(fine.trafficFineId), "0");

                // The entry counts as cached when the value stored under the fine id equals that
                // id. For example, key "123" holding "123" makes the URL come from key "123image";
                // that URL is written into the model entry at this position before the sheet
                // opens.
                if (String.valueOf(fine.trafficFineId).equals(old_show_fine)) {
                    detailsModel.result.inquiryinfo.fines.get(position).imageUrl = SharedPrefManager.getString(old_show_fine + "image", "");
                    PlateImageBottomSheet.showFineImage(activity, fine, detailsModel);
                } else if (fine.imageUrl != null && !fine.imageUrl.isEmpty()) {
                    PlateImageBottomSheet.showFineImage(activity, fine, detailsModel);
                } else {
                    // With neither a cached URL nor a URL in the model, image info is requested
                    // for the inquiry's plate and this fine id. The response is shown in
                    // ImagePlateFactorBottomSheet, not in PlateImageBottomSheet.
                    new ImageInfoRepository().execute(activity, true, true,
                            detailsModel.result.inquiryinfo.pelak,
                            fine.trafficFineId,
                            fine.location, new CallBackInterface<ImageInfoModel>() {
                                @Override
                                public void onSuccess(ImageInfoModel result) {
                                    ImagePlateFactorBottomSheet.showImagePlateFactor(activity, result, detailsModel.result.inquiryinfo.pelak, fine.trafficFineId);
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                }
                            });
                }
            });
        } else holder.imageLayout.setVisibility(View.GONE);

        holder.detailsLayout.setOnClickListener(v -> {
            ViolationDetailsBottomSheet.showSheet(activity,fine,detailsModel);
        });
    }

    /**
     * Runs on every bind, so each branch sets the enabled state, background and text color itself.
     * Status 0 and status 1 both disable the button, and status 1 also shows the paid label. Any
     * other status enables the button, and a tap opens payUrl through OpenExternalUrl.
     */
    private void updateButtonState(ViewHolder holder,Fine fine){
        // Restores the original label first; otherwise a holder reused from a status 1 fine would
        // keep the paid text on an unpaid fine.
        holder.payButton.setText(holder.payText);
        if (fine.status == 0) {
            holder.payButton.setEnabled(false);
            holder.payButton.setBackgroundResource(R.drawable.I0);
            holder.payButton.setTextColor(activity.getResources().getColor(R.color.D));
        } else if (fine.status == 1) {
            holder.payButton.setEnabled(false);
            holder.payButton.setBackgroundResource(R.drawable.E0);
            holder.payButton.setTextColor(activity.getResources().getColor(R.color.K));
            holder.payButton.setText("پرداخت شده");
        } else {
            holder.payButton.setEnabled(true);
            holder.payButton.setBackgroundResource(R.drawable.O0);
            holder.payButton.setTextColor(activity.getResources().getColor(R.color.S));
            holder.payButton.setOnClickListener(v -> OpenExternalUrl.openUrl(activity,fine.payUrl,"Chrome"));
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the size of the fines list; an empty list gives an empty
        // RecyclerView.
        return detailsModel.result.inquiryinfo.fines.size();
    }
}
