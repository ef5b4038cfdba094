/*
 * Lists past validation transactions, showing the mobile number, the prefixed national code, the
 * creation date and time, and a success or failure status. The boolean status chooses the status
 * text, its colour, the status glyph and the row background. The label colour is the same in both
 * cases. Tapping a row logs an analytics event and opens the item's link in the full web view mode
 * when a network is available; otherwise it shows the no-internet bottom sheet. The context is
 * cast to Activity and AppCompatActivity, so it must be an AppCompatActivity.
 */
package ir.evridex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.HistoryValidation.HistoryValidationData;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.ArrayList;

public  class HistoryValidationAdapter extends RecyclerView.Adapter<HistoryValidationAdapter.ViewHolder> {

    Context context;
    ArrayList items;

    public HistoryValidationAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        // Every element of the raw list must be a HistoryValidationData, or the cast throws.
        HistoryValidationData data = (HistoryValidationData) items.get(i);


        // True selects colour n, background N0 and one glyph. False selects colour k, background
        // K0 and another.
        if (data.isStatus()) {
            holder.statusText.setText("تراکنش موفق");
            holder.statusText.setTextColor(holder.getColor(R.color.n));
            holder.statusIcon.setTextColor(holder.getColor(R.color.n));
            // statusIcon is a TextView, so the icon is a single private-use character rendered by
            // that view's font, not an image.
            holder.statusIcon.setText("\ue96a");
            // Set identically in both branches, so the label colour does not depend on the status.
            holder.labelText.setTextColor(holder.getColor(R.color.z));


            holder.container.setBackgroundResource(R.drawable.N0);

        } else {
            holder.statusText.setText("تراکنش ناموفق");
            holder.statusText.setTextColor(holder.getColor(R.color.k));
            holder.statusIcon.setTextColor(holder.getColor(R.color.k));
            holder.statusIcon.setText("\ue910");
            holder.labelText.setTextColor(holder.getColor(R.color.z));

            holder.container.setBackgroundResource(R.drawable.K0);

        }
        holder.mobileText.setText(data.getMobile());
        // The national code is concatenated after a fixed label, so a null code appears as the
        // text "null".
        holder.nationalCodeText.setText("کد ملی: " + data.getNationalCode());
        holder.dateText.setText(data.getCreateDate());
        holder.timeText.setText(data.getCreateTime());

        // The network is checked at tap time. The analytics event is sent only on the online path,
        // so taps made offline are not counted.
        holder.container.setOnClickListener(v -> {

            if (SharedPreferencesUtil.isNetworkAvailable(context)) {
                FirebaseAnalytic.sendEvent("Item_Validation_History", context);
                // Uses the fixed "WebViewFull" open mode for every row instead of a per-item mode.
                OpenExternalUrl.openUrl(context, data.getLink(), "WebViewFull");
            } else {
                InternetAlertBottomSheet.show((AppCompatActivity) context);
            }

        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.Z4, viewGroup, false);
        return new ViewHolder(view,(Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, which limits holder reuse to the same position.
        return position;
    }

    /**
     * A static holder: it only reads its own views and does not touch the adapter's list.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mobileText, nationalCodeText, statusText, statusIcon, dateText, timeText,labelText;
        public ConstraintLayout container;


        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            mobileText = (TextView) findView(R.id.c2);
            nationalCodeText = (TextView) findView(R.id.m2);
            statusText = (TextView) findView(R.id.Wg);
            statusIcon = (TextView) findView(R.id.D9);
            dateText = (TextView) findView(R.id.f0);
            timeText = (TextView) findView(R.id.y3);
            labelText = (TextView) findView(R.id.B9);
            container = (ConstraintLayout) findView(R.id.rb);
        }

        public int getColor(int resourceId) {
            return ContextCompat.getColor(itemView.getContext(), resourceId);
        }
    }

}
